package cn.callerio.news.mob.module.promote.viewModel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService

/**
 * Data of the app-trial page: the apps to try, and the reward for a finished trial.
 */
class PromoteMediaValueViewModel : ViewModel() {

    val mediaDownloadListData: MutableLiveData<List<PromoteMediaValueData>> = MutableLiveData()

    /** Loads the tasks on a background thread and posts them. */
    fun requestPromoteMediaValueData() {
        runBackgroundThread {
            mediaDownloadListData.postValue(PromoteMediaValueManager.loadPromoteMediaValueList())
        }
    }

    /**
     * Claims the coins of a finished trial; [result] is told (success, error message) on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    fun handlePromoteMediaValueReward(
        promoteMediaValueData: PromoteMediaValueData,
        result: (Boolean, String?) -> Unit
    ) {
        val extra = mapOf(
            "package_name" to promoteMediaValueData.packageName,
            "app_name" to promoteMediaValueData.mediaAppInfo.name,
            "trial_time" to promoteMediaValueData.trialTime
        ).toJson()
        ApiService.getInstance()
            .sendActionReward(promoteMediaValueData.mediaTrialAmount.toString(), "promote_media_value", extra)
            .compose(RxSchedulers.io_main())
            .subscribe({ response ->
                result(response.success, if (response.success) null else response.message)
            }, { error ->
                result(false, error.message)
            })
    }
}
