/*
 * Chart marker whose single text view shows the touched entry's y value with a fixed unit suffix;
 * the subclasses differ only in that suffix and in whether the value is rounded.
 */
package com.jaldafen.weather.intelligencialabs.ChartMarkers;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jaldafen.weather.intelligencialabs.R;

public class UnitMarkerView extends MarkerView {
    private final TextView tvContent;
    private final String unit;
    private final boolean round;

    public UnitMarkerView(Context context, int layoutResource, String unit, boolean round) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
        this.unit = unit;
        this.round = round;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Math.round on the float y returns an int, so 21.6 shows as "22" plus the unit;
        // unrounded, it shows as "21.6".
        if (round)
            tvContent.setText(Math.round(e.getY()) + unit);
        else
            tvContent.setText(e.getY() + unit);
        // Called after setText so the base class measures and lays out the marker with the new
        // text.
        super.refreshContent(e, highlight);
    }
}
