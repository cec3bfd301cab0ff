// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): the chart's description (not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
