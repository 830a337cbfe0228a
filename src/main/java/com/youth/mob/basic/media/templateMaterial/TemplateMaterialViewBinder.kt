/*
 * Each binder does nothing for a null view and hides the view (GONE) when its text or URL is null
 * or empty; otherwise it makes the view visible. Images load asynchronously through
 * MobMediaResourceLoader, and the decoded bitmap is set on the view's UI thread.
 */
package com.youth.mob.basic.media.templateMaterial

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.youth.mob.basic.R
import com.youth.mob.basic.network.resource.MobMediaResourceLoader

/**
 * Fills the views shared by the template material page and dialog from the media's material.
 */
internal object TemplateMaterialViewBinder {

    fun bindText(view: TextView?, text: String?) {
        view ?: return
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    fun bindImage(view: ImageView?, url: String?) {
        view ?: return
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        // Made visible before the bytes arrive; a null result leaves the view visible with
        // whatever image it already had.
        view.visibility = View.VISIBLE
        MobMediaResourceLoader.loadResource(url) { bytes ->
            if (bytes != null) {
                // post runs the bitmap update on the view's UI thread, whichever thread the loader
                // calls back on.
                view.post { view.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) }
            }
        }
    }

    /** The network's logo, by platform name. */
    fun bindPlatform(view: ImageView?, platformName: String) {
        view ?: return
        // Exact matches on short platform codes; any other name, including an empty one, gets the
        // generic template logo.
        val logo = when (platformName) {
            "BQT" -> R.drawable.mob_media_material_platform_bqt
            "CSJ" -> R.drawable.mob_media_material_platform_csj
            "JZT" -> R.drawable.mob_media_material_platform_jzt
            "KS" -> R.drawable.mob_media_material_platform_ks
            "YLH" -> R.drawable.mob_media_material_platform_ylh
            else -> R.drawable.mob_media_template_material_platform
        }
        view.setImageResource(logo)
    }
}
