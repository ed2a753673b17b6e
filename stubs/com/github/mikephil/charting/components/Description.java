// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
