package cn.callerio.news.basic.config

/**
 * The device and account values the app adds to its server requests; the app supplies them.
 */
abstract class YouthApiExtraParams {

    abstract fun getAppVersion(): String

    abstract fun getAppVersionCode(): String

    abstract fun getInnerVersion(): String

    abstract fun getUserId(): String

    abstract fun getChannel(): String

    abstract fun getSmDeviceId(): String

    abstract fun getDeviceIdNew(): String

    abstract fun getZqkey(): String

    abstract fun getZqkeyId(): String

    abstract fun getDeviceId(): String

    abstract fun getOpenUDID(): String

    abstract fun getOaId(): String

    abstract fun getImei(): String

    abstract fun getAndroidId(): String

    abstract fun getProxyState(): String

    abstract fun getUnionId(): String

    abstract fun getEbUid(): String
}
