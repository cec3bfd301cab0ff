// Stand-in for MPAndroidChart 3.1 (not served by Maven Central): what every chart part has. Nothing
// is drawn, so the looks the app sets are taken and not kept.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
