// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): a chart that holds line data (the
// app only names it in its fill formatters, which the stand-in never asks).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
