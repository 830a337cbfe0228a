/*
 * Passes a load result to the optional callback, then counts every result as a request and each
 * success as a fill.
 */
package cn.callerio.news.mob.cache

internal class HandleShowLockedSpecialMediaLoadCallback(private val loadCallback: ((isSuccess: Boolean) -> Unit)?) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        loadCallback?.invoke(result)
        // 统计请求次数和填充次数
        ModuleMediaCacheBase.voiceMediaRequestCount++
        if (result) {
            ModuleMediaCacheBase.voiceMediaInsertCount++
        }
    }

}
