package com.meltara.speech.v0;

import android.graphics.drawable.Drawable;
import android.view.View;

import gif.AnimatedGifDrawable;
import target.DrawableTarget;
import transition.ResourceTransition;

public class DrawableResourceCallback extends DrawableTarget {
    public final View view;

    public DrawableResourceCallback(GlideImageLoader loader, View view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Object resource, ResourceTransition transition) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource;
        view.setBackground(gifDrawable);
        gifDrawable.setLoopCount(-1);
        gifDrawable.start();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
