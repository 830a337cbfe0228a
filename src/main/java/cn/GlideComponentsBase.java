/*
 * Gives component registration an empty default, so subclasses override it only when they register
 * Glide components.
 */
package cn;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class GlideComponentsBase implements GlideComponentsRegistrar {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
