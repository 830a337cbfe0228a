/*
 * Shows a template material ad in a full-width dialog with no title and a transparent background,
 * built from the ad's fields rather than from a network's view. onCreate fills the views from the
 * media wrapper, registers them for interaction and starts a three second count down that reveals
 * the close button. Dialog.show() runs onCreate on the first display, and the show() override then
 * resumes the media. Back presses and outside touches can't close the dialog, so every close goes
 * through dismiss(). Its listener stops the timer, tells the media's close listener and destroys
 * the wrapper.
 */
package com.youth.mob.basic.media.templateMaterial.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.youth.mob.basic.R
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialMediaWrapper
import com.youth.mob.basic.media.templateMaterial.TemplateMaterialViewBinder

/**
 * Dialog the SDK renders itself from a template material ad. The close button appears after a
 * three second count down; closing tells the media's close listener.
 */
class MobTemplateMaterialDialog(
    private val activity: Activity,
    private val mediaWrapper: TemplateMaterialMediaWrapper
) : Dialog(activity) {

    /**
     * Kept so the dismiss listener can cancel the count down; otherwise a tick or finish could
     * still touch the views after the dialog has closed.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.mob_media_dialog_template_material)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val background = requireViewById<FrameLayout>(R.id.materialBackground)
        val picture = requireViewById<ImageView>(R.id.materialPicture)
        val video = requireViewById<FrameLayout>(R.id.materialVideo)
        val action = requireViewById<TextView>(R.id.materialAction)
        val close = requireViewById<ImageView>(R.id.materialClose)
        val closeTime = requireViewById<TextView>(R.id.materialCloseTime)

        // A video ad hides the picture and leaves the video frame for the network to fill; any
        // other show type hides the frame and loads the cover image into the picture.
        if (mediaWrapper.getMaterialShowType() == MobMaterialShowType.TYPE_VIDEO) {
            picture.visibility = View.GONE
            video.visibility = View.VISIBLE
        } else {
            video.visibility = View.GONE
            TemplateMaterialViewBinder.bindImage(picture, mediaWrapper.getImage())
        }
        TemplateMaterialViewBinder.bindImage(findViewById(R.id.materialIcon), mediaWrapper.getIcon())
        TemplateMaterialViewBinder.bindText(findViewById(R.id.materialTitle), mediaWrapper.getTitle())
        TemplateMaterialViewBinder.bindText(findViewById(R.id.materialDescription), mediaWrapper.getDescription())
        TemplateMaterialViewBinder.bindText(findViewById(R.id.materialActionTitle), mediaWrapper.getAppName())
        // With no recommended action text, the button falls back to a fixed label.
        TemplateMaterialViewBinder.bindText(action, mediaWrapper.getRecommendActionText() ?: "查看详情")
        TemplateMaterialViewBinder.bindPlatform(findViewById(R.id.materialPlatform), mediaWrapper.platformName)

        // The video frame is passed only when it was made visible above, that is, for a video ad.
        // The picture and the action button are the click views, and the button is also the
        // creative view.
        mediaWrapper.registerViewForInteraction(
            background,
            if (video.visibility == View.VISIBLE) video else null,
            listOf(picture, action),
            listOf(action)
        )

        close.visibility = View.GONE
        close.setOnClickListener { dismiss() }
        // The text close action works only once the close button is visible, so neither can close
        // the dialog during the first three seconds.
        requireViewById<TextView>(R.id.materialCloseAction).setOnClickListener { if (close.visibility == View.VISIBLE) dismiss() }
        countDownTimer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                closeTime.visibility = View.VISIBLE
                // Rounds the remaining time up to whole seconds: with 2995 ms left, (2995 + 999) /
                // 1000 = 3, so the text reads 3s.
                closeTime.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                closeTime.visibility = View.GONE
                close.visibility = View.VISIBLE
            }
        }.start()
        setOnDismissListener {
            countDownTimer?.cancel()
            mediaWrapper.invokeMediaCloseListener()
            mediaWrapper.destroy()
        }
    }

    override fun show() {
        // A finishing or destroyed activity can't host the window, so in that case the dialog is
        // neither shown nor resumed.
        if (activity.isFinishing || activity.isDestroyed) return
        super.show()
        // Resumes only after super.show() has run onCreate and registered the views.
        mediaWrapper.resume()
    }
}
