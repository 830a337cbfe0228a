/*
 * A Glide bitmap transformation that blurs by scaling the image to a quarter of its size, running
 * a box blur first along rows and then along columns on its ARGB pixel array, and returning that
 * small bitmap. The radius is used both by the blur and in the cache key, so images blurred with
 * different radii are cached apart.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs an image with a box blur of the given radius (px), run on a quarter-size copy.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.meltara.speech.v0.BlurTransformation";
    private final int radius;

    public BlurTransformation(Context context, float radius) {
        // Rounds to whole pixels and keeps at least 1, e.g. 0.3 becomes 1 and 25.6 becomes 26.
        this.radius = Math.max(1, Math.round(radius));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A quarter of each side, at least 1 px, e.g. 1080x1920 becomes 270x480.
        int width = Math.max(1, toTransform.getWidth() / 4);
        int height = Math.max(1, toTransform.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the image: 26 becomes 6, and any radius under 8 becomes 1.
        int r = Math.max(1, radius / 4);
        // Two one-dimensional passes give the same square (2r+1)-wide window as a two-dimensional
        // box, at much lower cost.
        boxBlur(pixels, width, height, r, true);
        boxBlur(pixels, width, height, r, false);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each channel over up to 2r+1 neighbours along a row or a column. At the edges the
     * window is clipped and n counts only the pixels inside it, so borders are not darkened.
     * Results go to a separate array because averaging in place would feed already blurred values
     * into later windows.
     */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int[] out = new int[pixels.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = pixels[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha in 0..255 even though an opaque pixel's int
                    // is negative.
                    a += p >>> 24;
                    red += (p >> 16) & 0xFF;
                    green += (p >> 8) & 0xFF;
                    blue += p & 0xFF;
                    n++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        ((a / n) << 24) | ((red / n) << 16) | ((green / n) << 8) | (blue / n);
            }
        }
        // Copies back into the caller's array so the vertical pass reads the horizontal pass's
        // output.
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Class id plus radius, matching equals and hashCode, so each radius has its own cache
        // entry.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
