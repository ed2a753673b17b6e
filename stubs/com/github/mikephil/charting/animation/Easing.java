// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInCubic
}
