/*
 * Builds and immediately shows a bottom sheet with refresh, feedback and cancel rows, because all
 * the work happens in the constructor and show only creates an instance. Refresh and feedback run
 * their callback first and then dismiss the sheet, while cancel only dismisses it.
 */
package cn.callerio.news.view.webview.game

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 游戏浮框的BottomSheetDialog
 */
class GameBottomSheetDialog(
        val context: FragmentActivity?,
        val refreshCallback: () -> Unit,
        val feedbackCallback: () -> Unit) {

    companion object {
        @JvmStatic
        fun show(context: FragmentActivity?, refreshCallback: () -> Unit, feedbackCallback: () -> Unit): GameBottomSheetDialog {
            return GameBottomSheetDialog(context, refreshCallback, feedbackCallback)
        }
    }

    /**
     * This is created before the init block runs, so init can give it content; a null context
     * makes the non-null assertion throw here, before anything is inflated.
     */
    private val mBottomSheetDialog = BottomSheetDialog(context!!)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_game_bottom_sheet, null)
        view.findViewById<LinearLayout>(R.id.ll_refresh).setOnClickListener {
            refreshCallback()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.ll_feedback).setOnClickListener {
            feedbackCallback()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        // This must come before reading view.parent, because the view gets its CoordinatorLayout
        // child parent only once it is set as the dialog's content.
        mBottomSheetDialog.setContentView(view)
        val parent = view.parent as View
        val behavior = (parent.layoutParams as CoordinatorLayout.LayoutParams).behavior
        // Expanded plus skipCollapsed opens the sheet fully and skips the collapsed stop when it
        // is dragged down.
        if (behavior is BottomSheetBehavior<*>) {
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
          behavior.skipCollapsed = true
        }
        // Any exception from show is swallowed, so the constructor still returns an instance.
        try {
          mBottomSheetDialog.show()
        } catch (e: Exception) {
        }
    }

    private fun dismiss() {
        mBottomSheetDialog.dismiss()
    }
}
