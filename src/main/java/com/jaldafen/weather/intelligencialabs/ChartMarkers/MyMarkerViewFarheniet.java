/*
 * Chart marker that shows a touched value rounded to whole degrees, followed by " °F".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewFarheniet extends UnitMarkerView {
    public MyMarkerViewFarheniet(Context context, int layoutResource) {
        super(context, layoutResource, " °F", true);
    }
}
