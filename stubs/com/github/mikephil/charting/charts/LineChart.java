// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private LineData data;
    private MarkerView marker;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setNoDataTextColor(int color) {
    }

    /**
     * No animation runs here; the library animates the y values over the duration.
     */
    public void animateY(int durationMillis, Easing easing) {
    }

    /**
     * Unlike the library, which maps touches through the chart's content area, this maps the touch
     * straight across the view width, e.g. half the width over x 0..8 gives 4. It then hands the
     * first data set's nearest entry to the marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && data != null && marker != null) {
            LineDataSet set = data.getDataSetByIndex(0);
            int count = set.getEntryCount();
            if (count > 0) {
                float first = set.getEntryForIndex(0).getX();
                float last = set.getEntryForIndex(count - 1).getX();
                float x = first + (last - first) * event.getX() / getWidth();
                Entry nearest = set.getEntryForIndex(0);
                for (int i = 1; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x))
                        nearest = e;
                }
                marker.refreshContent(nearest, new Highlight());
            }
        }
        return true;
    }
}
