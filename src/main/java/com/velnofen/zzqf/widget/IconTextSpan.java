/*
 * Draws a rounded coloured badge with white centred text in place of the characters the span
 * covers. getSize reports the badge width plus rightMargin so layout reserves that space, and draw
 * paints the box and its label at that position.
 */
package com.velnofen.zzqf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Describe：文字前的圆角色块标签（如 京东/淘宝/拼多多），替换所覆盖的字符
 */
public class IconTextSpan extends ReplacementSpan {

    private final String text;

    private final int bgColor;

    private final float textSize;

    private final float radius;

    private final float paddingHorizontal;

    private final float bgHeight;

    private int rightMargin;

    public IconTextSpan(Context context, @ColorRes int bgColorResId, String text) {
        this.text = text;
        this.bgColor = ContextCompat.getColor(context, bgColorResId);
        // scaledDensity follows the user's font scale, so text 10, corner 2, padding 3 and height
        // 15 are all in sp.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        this.textSize = 10 * density;
        this.radius = 2 * density;
        this.paddingHorizontal = 3 * density;
        this.bgHeight = 15 * density;
    }

    /**
     * 标签右侧与正文的间距（像素）
     */
    public void setRightMarginDpValue(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    private float bgWidth() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        // Measured at the same text size that draw uses, so the box width matches the drawn label.
        return paint.measureText(text) + paddingHorizontal * 2;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height comes from the surrounding text; the int cast
        // truncates the fraction.
        return (int) (bgWidth() + rightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        // Centres the box vertically in the line: top 0, bottom 40 and bgHeight 30 give bgTop 5.
        float bgTop = top + (bottom - top - bgHeight) / 2;
        RectF rect = new RectF(x, bgTop, x + bgWidth(), bgTop + bgHeight);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their mean from the centre
        // centres the glyphs: ascent -20 and descent 6 give baseline centerY + 7.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }
}
