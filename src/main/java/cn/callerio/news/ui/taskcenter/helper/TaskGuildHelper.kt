/*
 * Builds and drives a per-user queue of onboarding guide steps. checkUserGuildTask chooses a queue
 * for each user id. Users who registered today get a new-user queue chosen by new_user_read_exp;
 * other users get a returning-user queue chosen by back_user_type from the sign info. Each create
 * method clears the shared list, fills it in order and calls nextGuildModelShow, which walks the
 * list on the UI thread and runs the first step whose isValid returns true. initNewUserNoLogin
 * separately shows a login dialog to logged-out users, and clearTaskInfo resets the queue and the
 * per-user marker so the check can run again.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.annotation.SuppressLint
import android.content.Context

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterNewLoginDialog
import cn.callerio.news.utils.UserUtil

import com.blankj.utilcode.util.TimeUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object TaskGuildHelper {

    private const val TAG = "TaskGuildHelper"

    /**
     * 提现引导的类型
     */
    var withDrawGuideType = 0

    /**
     * Ordered queue shared by the create methods and nextGuildModelShow; earlier entries take
     * precedence, and an entry is dropped once its isValid returns false.
     */
    private val taskGuildModel: MutableList<TaskGuildModel> = mutableListOf()

    fun contains(clazz: Class<*>): Boolean {
        // Compares exact runtime classes, so an instance of a subclass of clazz does not match.
        return taskGuildModel.find { it::class.java == clazz } != null
    }

    private fun printLog(msg: String) {
        YouthLogger.v(TAG, msg)
    }

    /**
     * Id of the user whose queue was already decided, including the cases that ended with no
     * queue; while it equals the current user id, checkUserGuildTask returns early.
     */
    private var userGuildTaskInitialize: String? = null

    fun clearTaskInfo() {
        userGuildTaskInitialize = null
        taskGuildModel.clear()
    }

    @SuppressLint("CheckResult")
    fun initNewUserNoLogin(context: Context) {
        if (!MyApp.isRedPacket()) {
            printLog("新用户登录弹窗 非红包版本,中止")
            return
        }
        if (UserUtil.isLogin()) {
            printLog("新用户登录弹窗 已登录,中止")
            return
        }
        // Loads the config off the main thread and shows the dialog on it; the empty error
        // callback in subscribe keeps a failure away from RxJava's global error handler, so it is
        // only logged.
        TaskCenterDataHelper.newcomerGuideConfig
            .requestOrCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it == null) {
                    printLog("新用户登录弹窗 引导配置为空,中止")
                    return@doOnNext
                }
                TaskCenterNewLoginDialog.showDialog(context, it)
            }.doOnError {
                printLog("新用户登录弹窗 发生异常($it)")
            }.subscribe({}, {})
    }

    @SuppressLint("CheckResult")
    fun checkUserGuildTask(context: Context) {
        if (userGuildTaskInitialize == MyApp.getUser().userId) {
            printLog("检测用户引导任务 队列已生成(${userGuildTaskInitialize}),中止")
            return
        }
        if (UserUtil.isLogin().not()) {
            printLog("检测用户引导任务 未登录,中止")
            return
        }
        // register_time is treated as seconds and scaled to milliseconds for TimeUtils.isToday.
        if (TimeUtils.isToday(AppConfigHelper.getConfig().register_time.toLong() * 1000)) {
            //1.新用户 不请求任务中心的数据
            YouthLogger.v(TAG, "新用户不请求任务中心的数据")
            // Set before the two checks below, so if either one stops here, this user gets no
            // queue until clearTaskInfo runs or the user id changes.
            userGuildTaskInitialize = MyApp.getUser().userId
            // 非红包版本
            if (MyApp.isRedPacket().not()) {
                printLog("新用户登录弹窗 非红包版本,中止")
                return
            }
            // 非当前用户
            if (AppConfigHelper.getConfig().user_id != UserUtil.getUser().userId) {
                printLog("新用户登录弹窗 用户id不一致,中止")
                return
            }
            // A value of 0 picks queue A (login reward, browse, withdraw, share); any other value
            // picks queue B.
            if (AppConfigHelper.getConfig().new_user_read_exp == 0) {
                createNewUserGuideTask(context)
            } else {
                createNewUserBGuideTask(context)
            }
            return
        }
        TaskCenterDataHelper.signInfo.requestOrCache()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The marker and user id are checked again because either may have changed while
                // the request ran; a response for a different user is dropped without setting the
                // marker.
                YouthThreadUtils.runOnUiThread {
                    //  1.检测是否生成队列
                    if (userGuildTaskInitialize == MyApp.getUser().userId) {
                        printLog("检测用户引导任务 队列已生成(二次检测,${userGuildTaskInitialize}),中止")
                        return@runOnUiThread
                    }
                    // 2.非当前用户
                    if (it.user_id != MyApp.getUser().userId) {
                        printLog("检测用户引导任务 非请求时候的用户(${it.user_id},${MyApp.getUser().userId}),中止")
                        return@runOnUiThread
                    }
                    // The user must have is_back_user() == 1; back_user_type 1, 2 and 3 pick the
                    // C, B and default queues. For example, 1 and 2 gives queue B.
                    if (it.user?.is_back_user() == 1 && it.user.back_user_type == 1) {
                        userGuildTaskInitialize = MyApp.getUser().userId
                        createReturnUserCGuildTask(context)
                        return@runOnUiThread

                    } else if (it.user?.is_back_user() == 1 && it.user.back_user_type == 2) {
                        userGuildTaskInitialize = MyApp.getUser().userId
                        createReturnUserBGuildTask(context)
                        return@runOnUiThread

                    } else if (it.user?.is_back_user() == 1 && it.user.back_user_type == 3) {
                        userGuildTaskInitialize = MyApp.getUser().userId
                        createReturnUserDefaultGuildTask(context)
                        return@runOnUiThread

                    } else {
                        // The marker is set even when nothing matches, so this user is not checked
                        // again.
                        userGuildTaskInitialize = MyApp.getUser().userId
                        val msg =
                            "${it.user?.is_back_user()},${it.user?.back_user_type},${MyApp.isRedPacket()}"
                        printLog("检测用户引导任务 没有找到匹配的队列(${userGuildTaskInitialize},$msg)")
                        return@runOnUiThread
                    }
                }
            }
            .doOnError {
                // The marker is left unset on failure, so a later call retries the request.
                YouthLogger.postException(
                    TAG,
                    RuntimeException("检测用户引导任务 发生异常", it)
                )
            }
            .subscribe({}, {})
    }

    private fun createReturnUserBGuildTask(context: Context) {
        // Each create method clears the list first, so only one queue exists at a time.
        taskGuildModel.clear()
        taskGuildModel.add(ReturnUserBLoginRewardModel(context))
        taskGuildModel.add(BrowseEarnGuildModel(context))
        taskGuildModel.add(DailyWithdrawGuideModel(context))
        taskGuildModel.add(HotShareGuideModel(context))
        printLog("检测用户引导任务 回归用户B组队列已生成")
        nextGuildModelShow()
    }

    private fun createReturnUserCGuildTask(context: Context) {
        taskGuildModel.clear()
        taskGuildModel.add(ReturnUserCLoginRewardModel(context))
        taskGuildModel.add(ReturnUserCReadRewardModel(context))
        taskGuildModel.add(ReturnUserWithdrawTaskModel(context))
        printLog("检测用户引导任务 回归用户C组队列已生成")
        nextGuildModelShow()
    }

    private fun createReturnUserDefaultGuildTask(context: Context) {
        taskGuildModel.clear()
        taskGuildModel.add(ReturnUserDefaultLoginRewardModel(context))
        YouthLogger.v(TAG, "检测用户引导任务 回归用户默认组队列已生成")
        nextGuildModelShow()
    }

    private fun createNewUserGuideTask(context: Context) {
        taskGuildModel.clear()
        taskGuildModel.add(NewUserLoginRewardModel(context))
        taskGuildModel.add(BrowseEarnGuildModel(context, false))
        taskGuildModel.add(DailyWithdrawGuideModel(context))
        taskGuildModel.add(HotShareGuideModel(context))
        printLog("检测用户引导任务 新用户A队列已生成")
        nextGuildModelShow()
    }

    private fun createNewUserBGuideTask(context: Context) {
        taskGuildModel.clear()
        taskGuildModel.add(NewUserLoginRewardModel(context))
        taskGuildModel.add(DailyWithdrawGuideModel(context))
        taskGuildModel.add(NewUserReadRewardModel(context))
        taskGuildModel.add(HotShareGuideModel(context, true))
        printLog("检测用户引导任务 新用户B队列已生成")
        nextGuildModelShow()
    }

    /**
     * @param params 下一个模型，允许携带参数 [isValid] [execute]
     */
    fun nextGuildModelShow(params: Any? = null) {
        // Entries are handled in order: false removes the entry and moves on, true runs it unless
        // it is already executing and then stops, and null stops without any change. For example,
        // [X false, Y true, Z] removes X, runs Y and leaves Z for a later call. The same params go
        // to both isValid and execute.
        YouthThreadUtils.runOnUiThread {
            // 遍历快照，以便在循环中从队列移除任务
            val list = taskGuildModel.toList()
            printLog(if (list.isEmpty()) "empty" else list.joinToString())
            list.forEach {
                val valid = it.isValid(params)
                if (valid == null) {
                    printLog("忽略引导任务: $it  $params")
                    // null stops the whole walk, so later entries are not looked at on this call.
                    return@runOnUiThread
                }
                if (valid == true) {
                    // A step that is still executing blocks every later step until a later call
                    // sees it report false.
                    if (it.isExecuting()) {
                        printLog("正在执行引导任务: $it  $params")
                    } else {
                        it.execute(params)
                        printLog("执行引导任务: $it  $params")
                    }
                    return@runOnUiThread
                }
                if (valid == false) {
                    taskGuildModel.remove(it)
                    printLog("移除引导任务: $it")
                }
            }
        }
    }

}
