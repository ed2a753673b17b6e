/*
 * Chart marker that shows a touched value rounded to a whole number, followed by " Km/h ".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewWindKilometer extends UnitMarkerView {
    public MyMarkerViewWindKilometer(Context context, int layoutResource) {
        super(context, layoutResource, " Km/h ", true);
    }
}
