/*
 * Base for one guide step. nextGuildModelShow asks isValid, then calls execute, which marks the
 * step as executing and runs onExecuted, logging any error instead of throwing it.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo

/**
 * 用户引导任务基类
 */

abstract class TaskGuildModel {

    companion object {
        const val TAG = "TaskGuildModel"

        fun printLog(message: String) {
            YouthLogger.v(TAG, message)
        }
    }

    /**
     * 正在执行
     */
    open fun isExecuting(): Boolean {
        return _isExecuting
    }

    fun execute(params: Any?) {
        try {
            // Set before onExecuted and never reset here, so a step that throws still reports that
            // it is executing.
            _isExecuting = true
            onExecuted(params)
        } catch (e: Throwable) {
            YouthLogger.e("TaskGuildModel#execute", e)
        }
    }

    /**
     * 是否执行引导任务
     *
     * true 执行
     * false 移除队列
     * null 忽略，不执行任何操作
     */
    abstract fun isValid(params: Any?): Boolean?

    private var _isExecuting: Boolean = false

    protected abstract fun onExecuted(params: Any?)

    protected val signInfo: TaskCenterSignInfo?
        get() = TaskCenterDataHelper.signInfo.cache

}
