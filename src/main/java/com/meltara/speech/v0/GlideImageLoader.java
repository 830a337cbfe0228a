/*
 * Implements the SDK's image-loading interface with Glide. Every method first calls
 * isContextAlive, which unwraps ContextWrapper layers to find an Activity and refuses to load for
 * a destroyed or finishing one; most URL methods also ignore empty URLs. Results go into an
 * ImageView, into a view's background through custom targets, or to a caller's callback; GIF
 * backgrounds go through DrawableResourceCallback.
 */
package com.meltara.speech.v0;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.meltara.speech.voicereadsdk.utils.IVoiceImageLoad;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader implements IVoiceImageLoad {

    /**
     * Glide rejects loads for a destroyed Activity, so this check runs before every Glide.with
     * call. A null context returns false. A ContextThemeWrapper around an Activity is unwrapped to
     * that Activity, and an Application context ends the walk and counts as alive.
     */
    public final boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }

        Context cur = context;
        while (cur != null) {
            if (cur instanceof Activity) {
                Activity activity = (Activity) cur;
                return !activity.isDestroyed() && !activity.isFinishing();
            }
            // A context that is not a wrapper cannot be unwrapped further, so the walk stops and
            // the method returns true.
            if (!(cur instanceof ContextWrapper)) {
                break;
            } else {
                cur = ((ContextWrapper) cur).getBaseContext();
            }
        }

        return true;
    }

    @Override
    public void loadBackgroundImage(Context context, String imageUrl, View view) {
        if (!isContextAlive(context)) {
            return;
        }

        // getFileExtensionFromUrl ignores any query or fragment. The comparison is case-sensitive,
        // so only a lowercase "gif" takes the animated path.
        String extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
        if (TextUtils.equals(extension, "gif")) {
            RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
            Glide.with(context).asGif().load(imageUrl).apply(options).into(new DrawableResourceCallback(this, view));
        } else {
            // Any other extension is loaded as a plain Drawable and set as the view's background
            // once ready.
            Glide.with(context)
                    .load(imageUrl)
                    .into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            view.setBackground((Drawable) resource);
                        }

                        // Clearing does nothing, so the last background stays on the view.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public void loadBlurImage(Context context, int resource, float blur, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }
        // fitCenter runs before the blur bitmap transform, and dontAnimate skips the fade-in so
        // the blurred image appears at once.
        RequestOptions options = new RequestOptions().fitCenter().
                apply(RequestOptions.bitmapTransform(new BlurTransformation(context, blur))).dontAnimate();
        Glide.with(context)
                .load(resource)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurImage(Context context, String resource, float blur, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }

        // An empty or null path returns without touching the ImageView, so it keeps whatever it
        // showed before.
        if (TextUtils.isEmpty(resource)) {
            return;
        }
        RequestOptions options = new RequestOptions().fitCenter().
                apply(RequestOptions.bitmapTransform(new BlurTransformation(context, blur))).dontAnimate();
        Glide.with(context)
                .load(resource)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resource, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }

        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        // applyDefaultRequestOptions also changes the defaults of the request manager for this
        // context, so later loads through it prefer ARGB_8888 as well. The per-request options
        // repeat the same format.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).asGif().load(resource).apply(options).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }

        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).asGif().load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resource, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }

        RequestOptions options = new RequestOptions().fitCenter().dontAnimate();
        Glide.with(context).load(resource).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url) {
        if (!isContextAlive(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The ready callback discards the bitmap, so the only effect is that Glide fetches and
        // caches the image.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).asBitmap().load(url).into(new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {

            }
        });
    }

    /**
     * The callback fires only on a successful load. A dead context, an empty URL or a failed load
     * never calls it, so callers must not wait on it.
     */
    @Override
    public void loadImage(Context context, String url, ValueCallback<Drawable> callback) {
        if (!isContextAlive(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888))
                .load(url)
                .into(new CustomTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // Without asBitmap or asGif, Glide delivers a Drawable, which makes this
                        // cast valid.
                        callback.onReceiveValue((Drawable) resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!isContextAlive(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions().fitCenter().dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        if (!isContextAlive(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The same drawable shows while loading and on error. An empty URL returns earlier, so in
        // that case the placeholder is never set.
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder).fitCenter().dontAnimate();
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).load(url).apply(options).into(imageView);
    }

}
