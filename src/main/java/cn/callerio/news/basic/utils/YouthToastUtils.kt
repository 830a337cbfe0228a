package cn.callerio.news.basic.utils

import android.widget.Toast
import cn.callerio.news.basic.application.BaseApplication

/**
 * Short toasts from any thread; empty messages are skipped.
 */
object YouthToastUtils {

    @JvmStatic
    fun showToast(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        RunUtils.runByMainThread {
            Toast.makeText(BaseApplication.application, message, Toast.LENGTH_SHORT).show()
        }
    }
}
