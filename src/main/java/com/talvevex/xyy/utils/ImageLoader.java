/*
 * Thin Glide wrappers that load a URL or a drawable into an ImageView. The square default image is
 * used as both placeholder and error image unless the caller gives others. loadAvatar crops the
 * image to a circle, and loadDrawable sets no placeholder or error image. Glide.with(context) ties
 * each request to that context's lifecycle.
 */
package com.talvevex.xyy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvevex.xml.R;

public final class ImageLoader {

    private static final int DEFAULT_IMAGE = R.drawable.sy_ic_logo_default_img_square;

    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView, DEFAULT_IMAGE, DEFAULT_IMAGE);
    }

    /**
     * The one drawable given serves as both the placeholder and the error image.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(context, url, imageView, placeholder, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(DEFAULT_IMAGE).error(DEFAULT_IMAGE).circleCrop().into(imageView);
    }

    public static void loadDrawable(Context context, int drawableRes, ImageView imageView) {
        Glide.with(context).load(drawableRes).into(imageView);
    }
}
