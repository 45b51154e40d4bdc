/*
 * A single-line TextView whose marquee runs when the code asks for it instead of when the view has
 * focus.
 */
package com.velnofen.zzqf.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Describe：单行跑马灯文字，startScroll 开始滚动，stopScroll 停止
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean scrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
        // Keeps the text on one unbroken line so long text overflows and can scroll.
        setHorizontallyScrolling(true);
    }

    public void startScroll() {
        scrolling = true;
        // Selecting the view starts the marquee, and isFocused below keeps it running without real
        // focus.
        setSelected(true);
    }

    public void stopScroll() {
        scrolling = false;
        setSelected(false);
    }

    /**
     * 跑马灯只在获得焦点时滚动，滚动中视为始终获得焦点
     */
    @Override
    public boolean isFocused() {
        return scrolling || super.isFocused();
    }
}
