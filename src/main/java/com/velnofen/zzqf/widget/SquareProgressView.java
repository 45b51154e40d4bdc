/*
 * Draws a stroked square outline whose visible length is the progress share of its perimeter. The
 * path is rebuilt from the current size on every draw.
 */
package com.velnofen.zzqf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Describe：沿方形边框绘制的进度（0-100），从上边中点顺时针
 */
public class SquareProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int progress;

    private float strokeWidth;

    public SquareProgressView(Context context) {
        this(context, null);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        setWidthInDp(3);
    }

    public void setProgress(int progress) {
        // Clamped to 0–100: 150 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setWidthInDp(int widthInDp) {
        // Converts dp to pixels; the default stroke is 3 dp.
        strokeWidth = widthInDp * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the outer edge of the line stays inside the view.
        float half = strokeWidth / 2;
        float left = half;
        float top = half;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        Path border = new Path();
        border.moveTo(getWidth() / 2f, top);
        border.lineTo(right, top);
        border.lineTo(right, bottom);
        border.lineTo(left, bottom);
        border.lineTo(left, top);
        border.close();
        // forceClosed counts the final edge back to the top middle in the length.
        PathMeasure measure = new PathMeasure(border, true);
        Path done = new Path();
        // A 100×100 view with a 0 stroke has a perimeter of 400, so progress 25 draws a length of
        // 100: half the top edge, then half the right edge.
        measure.getSegment(0, measure.getLength() * progress / 100f, done, true);
        canvas.drawPath(done, paint);
    }
}
