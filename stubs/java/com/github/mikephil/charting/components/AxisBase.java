// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): an axis' range,
// grid lines, label step and label formatter.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private Float axisMinimum;
    private Float axisMaximum;
    private int gridColor = Color.LTGRAY;
    private boolean drawGridLines = true;
    private float granularity;
    private ValueFormatter valueFormatter;

    public void setAxisMinimum(float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    public void setAxisMaximum(float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /**
     * Only stores the step. MPAndroidChart's setGranularity also switches granularity on, and its
     * default step is 1, where this stub starts at 0.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public float minimumOr(float fallback) {
        return axisMinimum != null ? axisMinimum : fallback;
    }

    public float maximumOr(float fallback) {
        return axisMaximum != null ? axisMaximum : fallback;
    }

    public int getGridColor() {
        return gridColor;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public float getGranularity() {
        return granularity;
    }

    public String format(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : ValueFormatter.plain(value);
    }
}
