/*
 * Declares the image operations the pages call, so the host can supply its own loader. Each kind
 * of load takes either an int resource or a URL string. The result goes into a view's background,
 * an ImageView, a callback, or only the cache. Images are loaded plain, blurred by a given amount,
 * or as GIFs.
 */
package com.meltara.speech.voicereadsdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;

/**
 * How the SDK's pages load images.
 */
public interface IVoiceImageLoad {

    void loadBackgroundImage(Context context, String imageUrl, View view);

    void loadBlurImage(Context context, int resource, float blur, ImageView imageView);

    void loadBlurImage(Context context, String resource, float blur, ImageView imageView);

    void loadGifImage(Context context, int resource, ImageView imageView);

    void loadGifImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, int resource, ImageView imageView);

    /** Loads into the cache only. */
    void loadImage(Context context, String url);

    /**
     * Hands the loaded Drawable to callback instead of placing it in a view.
     */
    void loadImage(Context context, String url, ValueCallback<Drawable> callback);

    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView, int placeholder);
}
