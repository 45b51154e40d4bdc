// Stand-in for AVLoadingIndicatorView (com.wang.avi): a view drawing three dots that pulse in turn
// while it is shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed here and the attributes are ignored, unlike the library, which reads
        // indicatorName and indicatorColor from them.
        paint.setColor(Color.parseColor("#FF6A00"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / 3f;
        float radius = Math.min(step, getHeight()) / 3f;
        long phase = SystemClock.uptimeMillis() / (FRAME_MS * 3) % 3;
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(i == phase ? 255 : 110);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, i == phase ? radius : radius * 0.7f, paint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
