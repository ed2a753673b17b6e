/*
 * Chart marker that shows a touched value rounded to whole degrees, followed by " °C".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewCelcius extends UnitMarkerView {
    public MyMarkerViewCelcius(Context context, int layoutResource) {
        super(context, layoutResource, " °C", true);
    }
}
