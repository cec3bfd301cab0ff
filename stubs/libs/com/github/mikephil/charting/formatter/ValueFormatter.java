// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract here; in MPAndroidChart it defaults to String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
