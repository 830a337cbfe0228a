package cn.callerio.news.ui.taskcenter.model

import androidx.lifecycle.ViewModel
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.network.api.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Task-center requests that outlive a configuration change.
 */
class TaskCenterModel : ViewModel() {
    private val disposables = CompositeDisposable()

    /** Turns on this week's coin doubling; [result] gets true on success, false otherwise. */
    fun setWeekCoinDoubleTaskPromotion(result: (Boolean?) -> Unit) {
        disposables.add(ApiService.getInstance().setWeekCoinDoubleTaskPromotion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result(it.success) }, {
                YouthLogger.e("TaskCenterModel", "week coin double: $it")
                result(false)
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
