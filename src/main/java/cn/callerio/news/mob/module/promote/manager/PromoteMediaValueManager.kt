package cn.callerio.news.mob.module.promote.manager

import cn.callerio.news.basic.storage.YouthSpContainer
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.youth.mob.basic.bean.other.MobMediaAppInfo
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager
import com.youth.mob.basic.helper.common.MobMediaCommonHelper
import com.youth.mob.media.YouthMobMedia

/**
 * Keeps the state of each app-trial task (by package, for today) and offers the apps the reader
 * downloaded from ads and has not installed or tried yet.
 */
object PromoteMediaValueManager {

    private val classTarget = PromoteMediaValueManager::class.java.simpleName

    private class TaskState(
        @SerializedName("trial_time") var trialTime: Long = 0L,
        @SerializedName("status") var status: Int = 0
    )

    private object Store : YouthSpContainer("PromoteMediaValue") {
        val taskStates = YouthSpString("task_states")
        val statesDay = YouthSpTimestamp("states_day")
    }

    private val gson = Gson()

    @Synchronized
    private fun loadTaskStates(): HashMap<String, TaskState> {
        if (!Store.statesDay.isToday()) return hashMapOf()
        val json = Store.taskStates.value
        if (json.isEmpty()) return hashMapOf()
        return try {
            gson.fromJson<HashMap<String, TaskState>>(json, object : TypeToken<HashMap<String, TaskState>>() {}.type) ?: hashMapOf()
        } catch (e: Exception) {
            YouthLogger.e(classTarget, "任务状态解析异常: ${e.message}")
            hashMapOf()
        }
    }

    @Synchronized
    private fun saveTaskStates(states: HashMap<String, TaskState>) {
        Store.taskStates.value = states.toJson()
        Store.statesDay.updateTimestamp()
    }

    /** Tasks rewarded today. */
    val promoteMediaCompletedCount: Int
        get() = loadTaskStates().values.count { it.status == 2 }

    /**
     * The tasks on offer: apps downloaded from ads, with today's progress.
     */
    fun loadPromoteMediaValueList(): List<PromoteMediaValueData> {
        val config = ModuleMediaConfigHelper.loadPromoteMediaValueConfig()
        val trialTime = config?.promoteTrialTime ?: 30L
        val amount = config?.promoteRewardAmount ?: 0
        val states = loadTaskStates()
        return MobMediaCacheManager.loadDownloadMediaInfoList()
            .filter { !it.packageName.isNullOrEmpty() }
            .map { appInfo ->
                PromoteMediaValueData(appInfo, trialTime, amount).apply {
                    states[appInfo.packageName]?.let { state ->
                        this.trialTime = state.trialTime
                        this.trialState = state.trialTime > 0
                        this.mediaCompleteStatus = state.status
                    }
                }
            }
    }

    /**
     * An app to offer on the home or article page: downloaded from an ad, not installed yet and its
     * task still open; null when there is none.
     */
    @JvmStatic
    fun loadAvailableMediaAppInfo(): MobMediaAppInfo? {
        val states = loadTaskStates()
        return MobMediaCacheManager.loadDownloadMediaInfoList().firstOrNull { appInfo ->
            val packageName = appInfo.packageName
            !packageName.isNullOrEmpty() && (states[packageName]?.status ?: 0) == 0 &&
                    !MobMediaCommonHelper.checkApplicationInstalled(packageName)
        }
    }

    /**
     * Stores the task's progress.
     *
     * @param state "completed" (trial done) or "rewarded"
     */
    fun insertPromoteMediaValueStatus(promoteMediaValueData: PromoteMediaValueData, state: String) {
        val packageName = promoteMediaValueData.packageName ?: return
        val states = loadTaskStates()
        val taskState = states.getOrPut(packageName) { TaskState() }
        taskState.trialTime = promoteMediaValueData.trialTime
        taskState.status = when (state) {
            "rewarded" -> 2
            "completed" -> 1
            else -> promoteMediaValueData.mediaCompleteStatus
        }
        saveTaskStates(states)
        // a rewarded app is no longer offered
        if (taskState.status == 2) MobMediaCacheManager.removeDownloadMediaInfo(packageName)
    }

    /**
     * Tells the ad SDK's report server how the reader got on with the advertised app.
     */
    fun reportPartnerTaskState(promoteMediaValueData: PromoteMediaValueData, state: String) {
        YouthMobMedia.reportPromoteMediaTaskState(promoteMediaValueData.packageName, state, promoteMediaValueData.trialTime)
    }
}
