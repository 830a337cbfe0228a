/*
 * Assembles device, OS, host-app and media identifiers into two sorted maps: one has descriptive
 * keys and all-string values for network calls, and the other has three-letter keys for
 * statistics. Both builders draw on the same private getters. Each getter returns a fixed field
 * when that field holds a value, and otherwise reads live data from the application's resources,
 * the package manager or system properties. OS detection runs once, when the object is first
 * touched, and decides whether standard build values or reflected vendor properties are reported.
 */
package com.youth.mob.basic.manager.helper

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.youth.mob.basic.constants.MobMediaConstants
import java.util.Locale
import java.util.TreeMap

internal object MobMediaCommonParamsHelper {

    /**
     * Resolved on first use, so MobMediaConstants.application must already be set before either
     * map is built.
     */
    val resources: Resources by lazy { MobMediaConstants.application.resources }

    private val partnerPackageName = ""

    private val partnerVersionName = ""

    private val deviceScreenWidth = 0

    private val deviceScreenHeight = 0

    private val deviceDensityDpi = 0

    private val harmonySystemVersion = ""

    private val harmonySystemApi = ""

    /**
     * Holds -1 only until init finishes; after that it is 1 for a matching OS brand and 0
     * otherwise.
     */
    private var harmonySystem = -1

    init {
        // Any failure, such as the reflected class or method being absent, sets the flag to 0, so
        // detection never throws out of object initialisation.
        try {
            val clazz = Class.forName("com.huawei.system.BuildEx")
            val osBrand = clazz.getMethod("getOsBrand").invoke(clazz)
            // The getOsBrand call is static, so the receiver passed to invoke is ignored. The
            // comparison ignores case, so "HARMONY" also yields 1.
            harmonySystem = if (osBrand is String && osBrand.equals("Harmony", ignoreCase = true)) 1 else 0
        } catch (e: Exception) {
            harmonySystem = 0
        }
    }

    fun loadNetworkCommonParams(): Map<String, String> {
        val locale = Locale.getDefault()
        // TreeMap keeps entries in ascending key order, so iteration sees keys alphabetically
        // regardless of insertion order.
        return TreeMap<String, String>().apply {
            put("system_type", "${if (harmonySystem == 1) 2 else 1}")
            // Both branches become a string: either the reflected property text or the SDK
            // integer, for example 33 becomes "33".
            put("system_api", "${if (harmonySystem == 1) getHarmonySystemApi() else android.os.Build.VERSION.SDK_INT}")
            put("system_display", android.os.Build.DISPLAY)
            put("system_version", if (harmonySystem == 1) getHarmonySystemVersion() else android.os.Build.VERSION.RELEASE)
            put("device_brand", android.os.Build.BRAND)
            put("device_model", android.os.Build.MODEL)
            // If the locale has no country, the value ends in a dash, for example "en-".
            put("device_language", "${locale.language}-${locale.country}")
            // Width 1080 and height 2340 give "1080*2340"; both numbers follow the current
            // orientation.
            put("device_screen", "${getDeviceScreenWidth()}*${getDeviceScreenHeight()}")
            put("device_dpi", "${getDeviceDensityDpi()}")
            put("device_orientation", loadScreenOrientation())
            put("device_oaid", MobMediaConstants.deviceOaid ?: "")
            put("device_imei", MobMediaConstants.deviceImei ?: "")
            put("device_android_id", MobMediaConstants.deviceAndroidId ?: "")
            // Whole seconds plus a stored offset: 12_345_678 ms with localTimeInterval 5 gives
            // "12350".
            put("device_time", "${System.currentTimeMillis().div(1000L) + MobMediaConstants.localTimeInterval}")
            put("partner_package_name", getPartnerPackageName())
            put("partner_version_name", getPartnerVersionName())
            put("partner_channel", MobMediaConstants.partnerChannel ?: "")
            put("partner_user_id", MobMediaConstants.partnerUserId ?: "")
            put("partner_launch_user", if (MobMediaConstants.partnerLaunchUser) "1" else "0")
            put("partner_extra_params", MobMediaConstants.partnerExtraParams ?: "")
            put("media_app_id", MobMediaConstants.mediaAppId)
            put("media_user_id", MobMediaConstants.mediaUserId)
            put("media_sdk_version", "1.2.3.15")
        }
    }

    /**
     * Carries the same values as loadNetworkCommonParams under short keys, except that sty and dti
     * stay numeric (Int and Long) instead of strings.
     */
    fun loadStatisticCommonParams(): Map<String, Any> {
        val locale = Locale.getDefault()
        return TreeMap<String, Any>().apply {
            put("sap", "${if (harmonySystem == 1) getHarmonySystemApi() else android.os.Build.VERSION.SDK_INT}")
            put("sty", if (harmonySystem == 1) 2 else 1)
            put("sdi", android.os.Build.DISPLAY)
            put("sve", if (harmonySystem == 1) getHarmonySystemVersion() else android.os.Build.VERSION.RELEASE)
            put("dbr", android.os.Build.BRAND)
            put("dmo", android.os.Build.MODEL)
            put("dla", "${locale.language}-${locale.country}")
            put("dsc", "${getDeviceScreenWidth()}*${getDeviceScreenHeight()}")
            put("ddp", "${getDeviceDensityDpi()}")
            put("dor", loadScreenOrientation())
            put("dti", System.currentTimeMillis().div(1000L) + MobMediaConstants.localTimeInterval)
            put("doa", MobMediaConstants.deviceOaid ?: "")
            put("dim", MobMediaConstants.deviceImei ?: "")
            put("dai", MobMediaConstants.deviceAndroidId ?: "")
            put("ppn", getPartnerPackageName())
            put("pvn", getPartnerVersionName())
            put("pch", MobMediaConstants.partnerChannel ?: "")
            put("pui", MobMediaConstants.partnerUserId ?: "")
            put("plu", if (MobMediaConstants.partnerLaunchUser) "1" else "0")
            put("pep", MobMediaConstants.partnerExtraParams ?: "")
            put("mai", MobMediaConstants.mediaAppId)
            put("mui", MobMediaConstants.mediaUserId)
            put("msv", "1.2.3.15")
        }
    }

    /**
     * Any value other than landscape, including undefined or square, reports "Portrait".
     */
    private fun loadScreenOrientation(): String {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait"
    }

    private fun getPartnerPackageName(): String {
        return partnerPackageName.ifEmpty { MobMediaConstants.application.packageName }
    }

    /**
     * Public, unlike the other getters. A missing package or a null versionName yields "" instead
     * of an exception.
     */
    fun getPartnerVersionName(): String {
        return partnerVersionName.ifEmpty {
            try {
                MobMediaConstants.application.packageManager.getPackageInfo(getPartnerPackageName(), 0).versionName.orEmpty()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * When the field is 0, displayMetrics is read on every call, so rotation changes show up in
     * later maps.
     */
    private fun getDeviceScreenWidth(): Int {
        return if (deviceScreenWidth == 0) resources.displayMetrics.widthPixels else deviceScreenWidth
    }

    private fun getDeviceScreenHeight(): Int {
        return if (deviceScreenHeight == 0) resources.displayMetrics.heightPixels else deviceScreenHeight
    }

    private fun getDeviceDensityDpi(): Int {
        return if (deviceDensityDpi == 0) resources.displayMetrics.densityDpi else deviceDensityDpi
    }

    /**
     * Calls SystemProperties.get(key) through reflection; a non-string, empty or failing lookup
     * collapses to "". Only consulted when harmonySystem is 1.
     */
    private fun getHarmonySystemVersion(): String {
        return harmonySystemVersion.ifEmpty {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val platformVersion = clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, "hw_sc.build.platform.version")
                if (platformVersion is String && platformVersion.isNotEmpty())
                    platformVersion
                else
                    ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Uses the same lookup pattern as getHarmonySystemVersion with the API-version property, and
     * its text is sent unchanged as system_api and sap.
     */
    private fun getHarmonySystemApi(): String {
        return harmonySystemApi.ifEmpty {
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                val apiVersion = clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, "hw_sc.build.os.apiversion")
                if (apiVersion is String && apiVersion.isNotEmpty())
                    apiVersion
                else
                    ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
