/*
 * Glide target that takes a decoded GIF, sets it as a view's background and plays it in an endless
 * loop; GlideImageLoader.loadBackgroundImage uses it for URLs ending in gif.
 */
package com.meltara.speech.v0;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableResourceCallback extends CustomTarget {
    public final View view;

    public DrawableResourceCallback(GlideImageLoader loader, View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was built with asGif(); any other resource type throws
        // ClassCastException.
        GifDrawable gifDrawable = (GifDrawable) resource;
        view.setBackground(gifDrawable);
        // A loop count of -1 makes Glide repeat the animation without end.
        gifDrawable.setLoopCount(-1);
        gifDrawable.start();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
