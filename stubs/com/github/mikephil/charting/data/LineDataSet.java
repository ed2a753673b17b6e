// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;

    /**
     * The label is dropped here; the library keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void setFillDrawable(Drawable drawable) {
    }

    public void setLineWidth(float width) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawFilled(boolean filled) {
    }

    public void setColor(int color) {
    }

    public void setValueTextColor(int color) {
    }
}
