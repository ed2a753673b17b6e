/*
 * Chart marker that shows a touched value rounded to a whole number, followed by " kPa".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewPressureKpa extends UnitMarkerView {
    public MyMarkerViewPressureKpa(Context context, int layoutResource) {
        super(context, layoutResource, " kPa", true);
    }
}
