/*
 * Chart marker that shows a touched value rounded to a whole number, followed by "% ".
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;

public class MyMarkerViewPercentage extends UnitMarkerView {
    public MyMarkerViewPercentage(Context context, int layoutResource) {
        super(context, layoutResource, "% ", true);
    }
}
