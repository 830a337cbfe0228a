package cn.callerio.news.basic.receiver.interfaces

/** Told when an app is installed or removed; [packageName] is the intent's "package:" data. */
interface PackageChangeListener {
    fun packageChanged(action: String, packageName: String)
}
