// Stand-in for MPAndroidChart's LineChart: a plain view that draws its data set's line and circles
// across the x axis' range and between the lowest and highest y.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(LineData data) {
        // Only stores the data, whereas MPAndroidChart's setData also recomputes the chart's value
        // ranges.
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing without data, unlike MPAndroidChart, which shows its no-data text.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        // Only the one set's straight line and circles are drawn; its mode, circle hole, values,
        // axes, grid and legend are skipped, unlike MPAndroidChart.
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getEntries();
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float spanX = Math.max(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 1f);
        float spanY = Math.max(maxY - minY, 1f);
        float margin = set.getLineWidth() + set.getCircleRadius();
        float width = getWidth() - 2 * margin, height = getHeight() - 2 * margin;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < entries.size(); i++) {
            float x = margin + (entries.get(i).getX() - xAxis.getAxisMinimum()) / spanX * width;
            float y = margin + (maxY - entries.get(i).getY()) / spanY * height;
            if (i > 0) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth());
                canvas.drawLine(lastX, lastY, x, y, paint);
            }
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, set.getCircleRadius(), paint);
            lastX = x;
            lastY = y;
        }
    }
}
