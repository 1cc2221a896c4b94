// Stand-in for MPAndroidChart's XAxis: the range of x values that the chart spans.
package com.github.mikephil.charting.components;

public class XAxis {
    /**
     * Both ends stay 0 until set, whereas MPAndroidChart computes them from the data.
     */
    private float axisMinimum;
    private float axisMaximum;

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMaximum(float maximum) {
        axisMaximum = maximum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }
}
