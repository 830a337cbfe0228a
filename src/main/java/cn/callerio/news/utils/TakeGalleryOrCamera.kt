/*
 * Starts a gallery pick or a camera capture from a FragmentActivity and turns the result into an
 * Image for the one registered listener. The activity must pass its onActivityResult calls on to
 * this class, where the request code decides how the Intent is read. Cancelled, unknown or empty
 * results reach no listener. An Image decodes its bitmap lazily from the content uri, downsampled,
 * unless the camera supplied a preview.
 */
package cn.callerio.news.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity

/**
 * Picks a picture from the gallery or takes one with the camera for [activity]; the activity
 * passes its results on through [onActivityResult].
 */
class TakeGalleryOrCamera<T : FragmentActivity>(private val activity: T) {

    /** A chosen picture. [bitmap] is read from [uri] on first use (off the main thread if wanted). */
    class Image(val uri: Uri?, preview: Bitmap?, private val resolver: ContentResolver) {
        /**
         * The camera preview takes precedence over the uri; the lazy block runs once, so a failed
         * decode stays null for later reads.
         */
        val bitmap: Bitmap? by lazy { preview ?: uri?.let { decode(resolver, it) } }

        private companion object {
            /** Largest side of a decoded picture. */
            const val MAX_SIDE = 1080

            fun decode(resolver: ContentResolver, uri: Uri): Bitmap? = try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // This first pass reads only the size; the stream is then opened again for the
                // real decode, because this one has been consumed.
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                // The sample doubles while halving once more still leaves a side of at least
                // MAX_SIDE. For 4000x3000, 4000/2 = 2000 reaches 1080, so sample becomes 2; 1000
                // and 750 do not, so the picture decodes at 2000x1500.
                while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
                    sample *= 2
                }
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun interface OnImageSelectedListener {
        fun onImageSelected(image: Image)
    }

    private var listener: OnImageSelectedListener? = null

    fun setOnImageSelectedListener(listener: OnImageSelectedListener) {
        this.listener = listener
    }

    /** Opens the gallery. */
    fun gotoPhoto() {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        start(intent, REQUEST_GALLERY)
    }

    /** Opens the camera (the camera permission must be granted). */
    fun gotoCamera() {
        start(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    private fun start(intent: Intent, requestCode: Int) {
        try {
            @Suppress("DEPRECATION")
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("未找到可用的应用")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val image = when (requestCode) {
            // A gallery result counts only when it carries a content uri; without one it is
            // dropped.
            REQUEST_GALLERY -> data?.data?.let { Image(it, null, activity.contentResolver) }
            REQUEST_CAMERA -> {
                @Suppress("DEPRECATION")
                val preview = data?.extras?.get("data") as? Bitmap
                // Without an output uri the camera returns a thumbnail Bitmap in the "data" extra.
                // Either that thumbnail or a returned uri is enough to build an Image, and the
                // thumbnail then serves as its bitmap.
                if (preview != null || data?.data != null) Image(data?.data, preview, activity.contentResolver) else null
            }
            else -> null
        } ?: return
        listener?.onImageSelected(image)
    }

    companion object {
        const val REQUEST_GALLERY = 0x3101
        const val REQUEST_CAMERA = 0x3102
    }
}
