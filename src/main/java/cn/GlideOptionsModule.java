/*
 * Declares the hook that adjusts options on a GlideBuilder.
 */
package cn;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
interface GlideOptionsModule {
    void applyOptions(Context context, GlideBuilder builder);
}
