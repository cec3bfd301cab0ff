// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
