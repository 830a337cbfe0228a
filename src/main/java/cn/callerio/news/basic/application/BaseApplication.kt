package cn.callerio.news.basic.application

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Base of the app's Application class; gives library code the running application.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        current = this
        Utils.init(this)
    }

    companion object {
        private var current: Application? = null

        /** The running application (found through the framework when no BaseApplication started). */
        @JvmStatic
        @get:JvmName("application")
        val application: Application
            get() = current ?: Utils.getApp().also { current = it }

        @JvmStatic
        fun getApplication(): Application = application
    }
}
