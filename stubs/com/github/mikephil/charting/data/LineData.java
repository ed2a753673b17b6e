// Stand-in for the chart library (MPAndroidChart), written from its callers in this app.
package com.github.mikephil.charting.data;

public class LineData {
    private final LineDataSet[] dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * An index out of range throws here; the library returns null.
     */
    public LineDataSet getDataSetByIndex(int index) {
        return dataSets[index];
    }
}
