package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import hg.a_2
import hg.c_2
import hg.i_2
import razerdp.basepopup.BasePopupWindow

/**
 * Popup built from dialog_permission_explain, shown over the current activity.
 */
class PermissionExplainDialog(context: Context) : BasePopupWindow(context) {

    init {
        setOverlayStatusbarMode(268435456)
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: FragmentActivity): PermissionExplainDialog {
            // Returns the instance that is already showing, so the caller can dismiss it later.
            return PermissionExplainDialog(activity)
                .also { it.showPopupWindow() }
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_permission_explain)
    }

    override fun onCreateShowAnimation(): Animation {
        // Show and dismiss animations both run for 200 ms.
        return c_2.a()
            .a(a_2.d)
            .a(i_2.w)
            .a()
            .apply { duration = 200 }
    }

    override fun onCreateDismissAnimation(): Animation {
        return c_2.a()
            .a(a_2.e)
            .a(i_2.A)
            .b()
            .apply { duration = 200 }
    }
}
