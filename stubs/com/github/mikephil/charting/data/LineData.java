// Stand-in for MPAndroidChart's LineData: the data set that a line chart shows.
package com.github.mikephil.charting.data;

public class LineData {
    /**
     * Holds exactly one set, whereas MPAndroidChart's LineData holds any number.
     */
    private final LineDataSet dataSet;
    private boolean drawValues = true;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
