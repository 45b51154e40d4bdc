// Stand-in for MPAndroidChart's CombinedChart (com.github.mikephil.charting.charts): a line chart
// drawn on a Canvas, with the left axis' grid lines and labels, the x axis' labels from its
// formatter, the line with its fill, and a tap that selects the nearest point (a second tap on it
// clears the selection) and tells the value-selected listener. It does not zoom or scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class CombinedChart extends View {

    private static final int Y_LABEL_COUNT = 5;
    private static final int MAX_X_LABELS = 8;

    /**
     * The description and legend keep their settings but are never drawn here; MPAndroidChart
     * draws both when they are enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never drawn, unlike MPAndroidChart, which draws it when enabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String noDataText = "No chart data available.";
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean drawBorders;
    private CombinedData data;
    private OnChartValueSelectedListener listener;
    private Entry highlighted;
    private float downX;
    private float downY;
    private boolean dragging;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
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

    /**
     * There are no bars to shade.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    /**
     * The chart does not zoom: this and the other scale settings leave it as it is.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /**
     * There are no bars to highlight.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /**
     * Only lines are drawn, so there is nothing to order.
     */
    public void setDrawOrder(DrawOrder[] order) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(CombinedData data) {
        this.data = data;
        this.highlighted = null;
        notifyDataSetChanged();
    }

    /**
     * Drops the data, so the no-data text shows.
     */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /**
     * Works out the ranges again from the data and the axes' limits.
     */
    public void notifyDataSetChanged() {
        List<Entry> entries = entries();
        if (entries.isEmpty()) {
            return;
        }
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            dataYMin = Math.min(dataYMin, entry.getY());
            dataYMax = Math.max(dataYMax, entry.getY());
        }
        xMin = xAxis.minimumOr(entries.get(0).getX());
        xMax = xAxis.maximumOr(entries.get(entries.size() - 1).getX());
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        yMin = axisLeft.minimumOr(dataYMin);
        // Only the top gets extra room, 10% of the span: y values 20 to 70 give yMin 20 and yMax
        // 75. MPAndroidChart's axis by default also leaves 10% below the lowest value.
        yMax = axisLeft.maximumOr(dataYMax + (dataYMax - yMin) * 0.1f);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Entry> entries = entries();
        paint.setTextSize(10 * density);
        if (entries.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        Rect content = contentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, content);
        drawXAxis(canvas, content);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(density);
            canvas.drawRect(content, paint);
        }
        // Only the one line set from getLineData() is drawn, whereas MPAndroidChart draws every
        // data set of every kind that the CombinedData holds.
        drawLine(canvas, content, data.getLineData().getDataSet(), entries);
    }

    private void drawYAxis(Canvas canvas, Rect content) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setStrokeWidth(density / 2);
        // There are always six labels, evenly spaced from yMin to yMax and not rounded;
        // MPAndroidChart picks rounded steps from the axis' label count.
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / Y_LABEL_COUNT;
            float y = pixelY(value, content);
            if (axisLeft.isDrawGridLines()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(axisLeft.format(value), content.left - 4 * density, y + 3 * density, paint);
        }
    }

    private void drawXAxis(Canvas canvas, Rect content) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        // The step doubles from the granularity until at most eight labels fit: x from 0 to 30
        // with granularity 1 goes through steps 1, 2 and 4, giving labels 0, 4, ..., 28.
        while ((xMax - xMin) / step > MAX_X_LABELS) {
            step *= 2;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density / 2);
        for (float value = (float) Math.ceil(xMin / step) * step; value <= xMax; value += step) {
            float x = pixelX(value, content);
            if (xAxis.isDrawGridLines()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            // Labels always sit below the content area; MPAndroidChart's x axis sits on top by
            // default and follows its set position.
            canvas.drawText(xAxis.format(value), x, content.bottom + 14 * density, paint);
        }
    }

    private void drawLine(Canvas canvas, Rect content, LineDataSet dataSet, List<Entry> entries) {
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = pixelX(entries.get(i).getX(), content);
            float y = pixelY(entries.get(i).getY(), content);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (dataSet.isDrawFilled()) {
            Path fill = new Path(line);
            fill.lineTo(pixelX(entries.get(entries.size() - 1).getX(), content), content.bottom);
            fill.lineTo(pixelX(entries.get(0).getX(), content), content.bottom);
            fill.close();
            Drawable fillDrawable = dataSet.getFillDrawable();
            if (fillDrawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                fillDrawable.setBounds(content);
                fillDrawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(dataSet.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(dataSet.getColor());
        paint.setStrokeWidth(dataSet.getLineWidth() * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        if (dataSet.isDrawCircles()) {
            for (Entry entry : entries) {
                float x = pixelX(entry.getX(), content);
                float y = pixelY(entry.getY(), content);
                paint.setColor(dataSet.getColor());
                canvas.drawCircle(x, y, dataSet.getCircleRadius() * density, paint);
                if (dataSet.isDrawCircleHole()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dataSet.getCircleRadius() * density / 2, paint);
                }
            }
        }
        // A vertical line and a dot in the line's colour mark the selection, where MPAndroidChart
        // draws crosshair lines in the set's highlight colour.
        if (highlighted != null) {
            float x = pixelX(highlighted.getX(), content);
            float y = pixelY(highlighted.getY(), content);
            paint.setColor(dataSet.getColor());
            paint.setStrokeWidth(density);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            canvas.drawCircle(x, y, 4 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging && dragEnabled && highlightPerDragEnabled) {
                    Entry nearest = nearest(event.getX());
                    if (nearest != null && nearest != highlighted) {
                        select(nearest);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    Entry nearest = nearest(event.getX());
                    if (nearest == null || nearest == highlighted) {
                        highlighted = null;
                        invalidate();
                        if (listener != null) {
                            listener.onNothingSelected();
                        }
                    } else {
                        select(nearest);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(Entry entry) {
        highlighted = entry;
        invalidate();
        if (listener != null) {
            listener.onValueSelected(entry, new Highlight(entry.getX(), entry.getY()));
        }
    }

    private Entry nearest(float touchX) {
        List<Entry> entries = entries();
        if (entries.isEmpty() || !data.getLineData().getDataSet().isHighlightEnabled()) {
            return null;
        }
        Rect content = contentRect();
        Entry nearest = null;
        for (Entry entry : entries) {
            if (nearest == null || Math.abs(pixelX(entry.getX(), content) - touchX) < Math.abs(pixelX(nearest.getX(), content) - touchX)) {
                nearest = entry;
            }
        }
        return nearest;
    }

    private List<Entry> entries() {
        if (data == null || data.getLineData() == null || data.getLineData().getDataSet() == null) {
            return java.util.Collections.emptyList();
        }
        return data.getLineData().getDataSet().getEntries();
    }

    private Rect contentRect() {
        // The margins are fixed (40 dp left, 12 dp top and right, 22 dp below) whatever the
        // labels' sizes; MPAndroidChart measures its offsets from the labels and the legend.
        return new Rect(getPaddingLeft() + (int) (40 * density), getPaddingTop() + (int) (12 * density),
                getWidth() - getPaddingRight() - (int) (12 * density), getHeight() - getPaddingBottom() - (int) (22 * density));
    }

    private float pixelX(float x, Rect content) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float pixelY(float y, Rect content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    public enum DrawOrder {
        LINE
    }
}
