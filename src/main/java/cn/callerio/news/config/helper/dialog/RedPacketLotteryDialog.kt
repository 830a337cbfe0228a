/*
 * Shows a modal cash red packet, built in code, with an open button and a close mark. showDialog
 * stores the caller's open action and shows the dialog only while the activity is alive; onCreate
 * builds the layout. Open taps pass through NClick before the stored action runs. Outside touches
 * don't close the dialog; the close mark or the caller dismisses it.
 */
package cn.callerio.news.config.helper.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.UiUtil

/**
 * The cash red packet of the lottery page: a closed packet with an "open" button; opening it
 * hands on to the caller (which plays the reward video and dismisses the dialog when done).
 */
class RedPacketLotteryDialog(private val activity: Activity) : Dialog(activity) {

    /**
     * Replaced by each showDialog call, so the latest action is the one that runs.
     */
    private var onOpen: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent, so only the rounded packet and the close mark are drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        setContentView(buildContent())
    }

    /** Shows the packet; [onOpen] runs each time the open button is tapped. */
    fun showDialog(onOpen: () -> Unit) {
        this.onOpen = onOpen
        // Over a finishing or destroyed activity nothing is shown, though the action is still
        // stored.
        if (!activity.isFinishing && !activity.isDestroyed) {
            show()
        }
    }

    private fun buildContent(): FrameLayout {
        val root = FrameLayout(context)
        val packet = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#F2463A"))
                cornerRadius = UiUtil.dp2px(16).toFloat()
            }
            setPadding(0, UiUtil.dp2px(48), 0, UiUtil.dp2px(40))
        }
        packet.addView(TextView(context).apply {
            text = "恭喜获得现金红包"
            setTextColor(Color.parseColor("#FFE9B0"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        })
        packet.addView(TextView(context).apply {
            text = "看完视频即可拆开"
            setTextColor(Color.parseColor("#FFE9B0"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(0, UiUtil.dp2px(8), 0, UiUtil.dp2px(40))
        })
        // A 96dp square with an oval background, so the button draws as a circle.
        val size = UiUtil.dp2px(96)
        packet.addView(TextView(context).apply {
            text = "開"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#8A4A00"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.parseColor("#FFD36B"))
            }
            setOnClickListener {
                // With no action stored, a passing tap does nothing.
                if (NClick.isNotFastClick()) {
                    onOpen?.invoke()
                }
            }
        }, LinearLayout.LayoutParams(size, size))
        // The packet is 280dp wide and centred; the close mark, added later, sits above it in the
        // root's top end corner.
        root.addView(packet, FrameLayout.LayoutParams(UiUtil.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val closeSize = UiUtil.dp2px(32)
        root.addView(TextView(context).apply {
            text = "×"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            // Only dismisses; the open action is not called.
            setOnClickListener { dismiss() }
        }, FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP or Gravity.END))
        return root
    }
}
