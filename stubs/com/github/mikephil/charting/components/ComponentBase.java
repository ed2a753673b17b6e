// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    /**
     * Both setters are ignored here; the library stores them.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
