/*
 * Declares the hook that receives Glide's Registry for registering components.
 */
package cn;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
interface GlideComponentsRegistrar {
    void registerComponents(Context context, Glide glide, Registry registry);
}
