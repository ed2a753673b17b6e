/*
 * Chart marker that shows a touched value unrounded, with its decimals, followed by " m/s ".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewWindMeter extends UnitMarkerView {
    public MyMarkerViewWindMeter(Context context, int layoutResource) {
        super(context, layoutResource, " m/s ", false);
    }
}
