package cn.callerio.news.ui.homearticle.helper

import androidx.lifecycle.LiveData
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.network.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The hot search words shown in the home search box. Observing it the first time fetches them;
 * observers are told each time the words change.
 */
class HotSearchHelper private constructor() : LiveData<List<String>>() {

    private var requested = false

    /** The current words (empty before the first answer). */
    fun getHotSearchString(): List<String> = value ?: emptyList()

    override fun onActive() {
        super.onActive()
        if (!requested) {
            refresh()
        }
    }

    fun refresh() {
        requested = true
        ApiService.getInstance().searchSuggest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val words = response.items.orEmpty().mapNotNull { it?.trim()?.takeIf { t -> t.isNotEmpty() } }
                if (words != value) {
                    value = words
                }
            }, {
                requested = false
                YouthLogger.e("HotSearchHelper", "hot search: $it")
            })
    }

    companion object {
        private val INSTANCE by lazy { HotSearchHelper() }

        @JvmStatic
        fun get(): HotSearchHelper = INSTANCE
    }
}
