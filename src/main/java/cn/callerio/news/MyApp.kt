package cn.callerio.news

import android.app.Activity
import android.app.Application
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.event.RxStickyBus
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.event.AppBackgroundEvent
import cn.callerio.news.model.event.AppForegroundEvent
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.window.impl.FullActivityLifecycleCallbacks
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader

/**
 * The application: keeps the app context and the values that screens read from it. Kotlin, so that
 * the static getUser() can stand beside the framework's hidden Context.getUser().
 */
class MyApp : BaseApplication() {

    /** The moment the process started, for the launch time report. */
    val START_TIME = System.currentTimeMillis()

    override fun onCreate() {
        super.onCreate()
        sApplication = this
        FileDownloader.setup(this)
        registerActivityLifecycleCallbacks(appStatus)
        // The application's start: analytics pre-init, the services once the agreement was accepted
        // on an earlier launch (the first launch starts them from SplashActivity), the first-open
        // time and the cached-ad callback.
        LauncherHelper.preInitUmengService()
        LauncherHelper.delayInit(true)
        LauncherHelper.initMainThreadService()
    }

    /**
     * Counts the started activities: with the last one stopped the app has gone to the background,
     * with the next one started it is back in the foreground (a configuration change is neither).
     */
    private val appStatus = object : FullActivityLifecycleCallbacks() {
        private var started = 0
        private var inBackground = false

        override fun onActivityStarted(activity: Activity) {
            if (++started == 1 && inBackground) {
                inBackground = false
                RxStickyBus.getInstance().post(AppForegroundEvent())
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started == 0 && !activity.isChangingConfigurations) {
                inBackground = true
                RxStickyBus.getInstance().post(AppBackgroundEvent())
            }
        }
    }

    companion object {

        private var sApplication: MyApp? = null

        private var sChannel: String? = null

        private const val USER_FILE = "youth_user"

        private const val KEY_USER = "user_info"

        private val GSON = Gson()

        @Volatile
        private var sUser: UserInfo? = null

        /** Set while the splash ad screen is starting, cleared when it closes. */
        @JvmField
        var mIsStartSplashAd = false

        /** Whether the voice-read ad entry is shown. */
        @JvmField
        var showVoiceMedia = false

        @JvmStatic
        fun getApplication(): MyApp = sApplication!!

        @JvmStatic
        fun getAppContext(): Application = sApplication!!

        @JvmStatic
        fun isDebug(): Boolean = BuildConfig.DEBUG

        /** The logged-in user, kept as JSON in SharedPreferences, or an empty user when nobody is logged in. */
        @JvmStatic
        fun getUser(): UserInfo {
            sUser?.let { return it }
            val json = getAppContext().getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).getString(KEY_USER, null)
            val user = try {
                if (TextUtils.isEmpty(json)) null else GSON.fromJson(json, UserInfo::class.java)
            } catch (e: RuntimeException) {
                null
            } ?: UserInfo()
            sUser = user
            return user
        }

        /** Stores the user after a login or an update of its data; null forgets it (logout). */
        @JvmStatic
        fun setUser(user: UserInfo?) {
            val editor = getAppContext().getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).edit()
            if (user == null) editor.remove(KEY_USER) else editor.putString(KEY_USER, GSON.toJson(user))
            editor.apply()
            sUser = user ?: UserInfo()
        }

        /** Logged in: the stored user has both a uid and a token. */
        @JvmStatic
        fun isLogin(): Boolean {
            val user = getUser()
            return !TextUtils.isEmpty(user.uid) && !TextUtils.isEmpty(user.token)
        }

        /** The install channel named by the manifest's UMENG_CHANNEL meta-data. */
        @JvmStatic
        fun getChannel(): String {
            return sChannel ?: (metaData()?.getString("UMENG_CHANNEL") ?: "").also { sChannel = it }
        }

        /** Whether this is the red-packet build, as the manifest's RED_PACKET meta-data says. */
        @JvmStatic
        fun isRedPacket(): Boolean = metaData()?.getBoolean("RED_PACKET") ?: false

        private fun metaData(): Bundle? {
            val app = sApplication ?: return null
            return try {
                app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }
}
