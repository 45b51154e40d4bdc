/*
 * Supplies a view outline that is a rounded rectangle covering the whole view, so a view clipping
 * to its outline is cut to that shape.
 */
package com.velnofen.zzqf.widget.video_player;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Describe：圆角裁剪（配合 setClipToOutline(true)）
 */
public class RadiusVideoPlayerProvider extends ViewOutlineProvider {

    private final float radius;

    public RadiusVideoPlayerProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Width and height are read on each call, so the outline follows the view's current size;
        // the radius is in pixels.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
