/*
 * Chart marker that shows a touched value rounded to a whole number, followed by " hPa".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewPressure extends UnitMarkerView {
    public MyMarkerViewPressure(Context context, int layoutResource) {
        super(context, layoutResource, " hPa", true);
    }
}
