/*
 * Gives the Glide option and component hooks empty defaults, and turns manifest parsing on.
 */
package cn;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule extends GlideComponentsBase implements GlideOptionsModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
