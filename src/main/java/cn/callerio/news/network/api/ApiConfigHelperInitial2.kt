/*
 * Supplies the app, user and device values that YouthApiExtraParams asks for, reading each one
 * from MyApp, PackageUtils, DeviceInfoUtils, preferences or the anti-fraud SDK at the moment it is
 * requested rather than caching it. Most sources that can be null fall back to an empty string, so
 * callers get a String from these overrides without null checks.
 */
package cn.callerio.news.network.api

import cn.callerio.news.MyApp
import cn.callerio.news.basic.config.YouthApiExtraParams
import cn.callerio.news.helper.WiFiHelper
import cn.callerio.news.ui.splash.helper.LauncherHelper
import cn.callerio.news.utils.DeviceInfoUtils
import cn.callerio.news.utils.PackageUtils

import com.component.common.core.control.preference.preference.PrefernceUtils
import com.ishumei.smantifraud.SmAntiFraud

class ApiConfigHelperInitial2 internal constructor() : YouthApiExtraParams() {

    override fun getAppVersion(): String = PackageUtils.getAppVersoin()

    override fun getAppVersionCode(): String = PackageUtils.getAppCode().toString()

    override fun getInnerVersion(): String = PackageUtils.getInnerVersion() ?: ""

    override fun getUserId(): String = MyApp.getUser().userId ?: ""

    override fun getChannel(): String = MyApp.getChannel() ?: ""

    /**
     * The anti-fraud SDK is queried only once LauncherHelper.IS_INIT_SHUMEI is set; before that
     * this returns an empty string instead of calling into the SDK.
     */
    override fun getSmDeviceId(): String =
        if (LauncherHelper.IS_INIT_SHUMEI) SmAntiFraud.getDeviceId() ?: "" else ""

    override fun getDeviceIdNew(): String = DeviceInfoUtils.getCommonDeviceId() ?: ""

    override fun getZqkey(): String = MyApp.getUser().zqkey ?: ""

    override fun getZqkeyId(): String = MyApp.getUser().zqkey_id ?: ""

    override fun getDeviceId(): String =
        PrefernceUtils.getString(109) ?: ""

    override fun getOpenUDID(): String = DeviceInfoUtils.DEVICE_ID ?: ""

    override fun getOaId(): String = DeviceInfoUtils.DEVICE_OAID ?: ""

    override fun getImei(): String = DeviceInfoUtils.DEVICE_IMEI ?: ""

    override fun getAndroidId(): String = DeviceInfoUtils.DEVICE_ANDROID_ID

    /**
     * The proxy check is reported as the literal text "true" or "false", matching the String type
     * of every other value here.
     */
    override fun getProxyState(): String = if (WiFiHelper.checkWiFiProxyState()) "true" else "false"
    override fun getUnionId(): String {
        return MyApp.getUser().unionid?:""
    }

    /**
     * Always an empty string; no source is consulted.
     */
    override fun getEbUid(): String {
        return ""
    }
}
