// Stand-in for com.scwang.smartrefresh.header.WaterDropHeader of SmartRefreshLayout 1.x (not
// served): a drop drawn above the content, stretching as it is pulled and turning into a
// spinner while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class WaterDropHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RefreshState state = RefreshState.None;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFBBBBBB);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 5f;
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // Refreshing shows a still arc here, not the library's spinning progress icon.
        if (state == RefreshState.Refreshing) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(x - radius, y - radius, x + radius, y + radius, 0, 270, false, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            // The stretch is one fixed step on ReleaseToRefresh, where the library's drop
            // stretches with each pull distance.
            float stretch = state == RefreshState.ReleaseToRefresh ? radius : 0;
            canvas.drawCircle(x, y - stretch / 2, radius, paint);
            canvas.drawCircle(x, y + stretch / 2, radius * 0.6f, paint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
        this.state = state;
        invalidate();
    }
}
