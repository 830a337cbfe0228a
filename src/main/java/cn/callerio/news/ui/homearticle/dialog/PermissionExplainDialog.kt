/*
 * Shows a bottom popup holding the permission explanation layout, built on BasePopupWindow. The
 * popup fades and slides in from the bottom, then fades and slides back down, over 200 ms each
 * way. showDialog shows the popup at once and returns it so the caller keeps a handle.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import razerdp.basepopup.BasePopupWindow

class PermissionExplainDialog(context: Context) : BasePopupWindow(context) {

    /**
     * The overlay mode is set in init, so it is already in place before the popup is first shown.
     */
    init {
        setOverlayStatusbarMode(268435456)
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: FragmentActivity): PermissionExplainDialog {
            return PermissionExplainDialog(activity)
                .also { it.showPopupWindow() }
        }
    }

    /**
     * The library calls this to build the content and inflates the layout into the popup.
     */
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_permission_explain)
    }

    /**
     * Combines alpha and translation into one show animation and overrides its duration to 200 ms.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = 200 }
    }

    /**
     * This mirrors the show animation: it fades out and moves toward the bottom, also over 200 ms.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = 200 }
    }
}
