/*
 * Loads a remote image into an ImageView through the shared Picasso instance, and skips an empty
 * URL or a null view.
 */
package com.velnofen.zzqf.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Describe：图片加载
 */
public class PicassoHelper {

    /**
     * 空地址不加载（Picasso对空串抛异常）
     */
    public static void load(String url, ImageView imageView) {
        if (StrUtils.isEmpty(url) || imageView == null) {
            return;
        }
        Picasso.get().load(url).into(imageView);
    }
}
