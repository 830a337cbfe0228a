/*
 * Downloads, installs and launches RePlugin plugins, and keeps per-plugin state in three maps
 * keyed by plugin name. install runs the runnable at once when the plugin is running or already at
 * the required version. Otherwise it registers a dialog-driven PluginDownloadListener and starts a
 * FileDownloader task tagged with the plugin name. The shared downloadListener reads that tag to
 * find the plugin's notification and listeners, forwards progress, and on completion installs
 * through RePlugin while moving the plugin's install flag from false to true. A second install
 * call during that window waits on the flag instead of downloading again, and
 * installAndStartPlugin chains install with tryStartPlugin.
 */
package cn.callerio.news.utils.plugin

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.ext.getOrAssign
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.utils.YouthStorageUtils
import cn.callerio.news.view.dialog.LoadingProgressDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.qihoo360.replugin.RePlugin
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PluginManager {

    private const val TAG = "PluginManager"

    /**
     * 插件安装状态(false:安装中,true:安装完成)
     */
    internal val pluginInstallObserver by lazy {
        // Only completed() creates an entry here. install joins an in-progress install only when
        // the entry exists and holds false.
        HashMap<String, ObservableField<Boolean>>()
    }

    /**
     * 更新通知栏.
     */
    internal val pluginDownloadNotification by lazy {
        // downloadListener reads these entries, then cancels and drops a plugin's entry on error
        // or completion.
        HashMap<String, PluginNotification>()
    }


    /**
     * 下载的回调
     */
    internal val pluginDownloadListener by lazy {
        // install appends listeners, and a listener is removed when its dialog is cancelled or its
        // LifecycleOwner is destroyed. The whole list is dropped after error or completion, so a
        // later install starts with a fresh list.
        HashMap<String, MutableList<PluginDownloadListener>>()
    }

    /**
     * One listener instance serves every task, and all per-plugin routing relies on install
     * setting the task tag to the plugin name.
     */
    internal val downloadListener by lazy {
        object : FileDownloadSampleListener() {
            override fun progress(task: BaseDownloadTask?, soFar: Int, total: Int) {
                task ?: return
                val pluginName = task.getTag().toString()
                // Fraction from 0 to 1: for example, 512 of 2048 bytes gives 0.25. Each listener
                // scales this value itself.
                val progress = (soFar * 1.0f) / total
                val progressFormat = String.format(Locale.CHINA, "%02f", progress)
                YouthLogger.d(TAG, "下载中($pluginName)  $progressFormat%...")
                //刷新通知栏
                GlobalScope.launch(Dispatchers.Main) {
                    PluginManager.pluginDownloadNotification[pluginName]?.run {
                        refreshDownloadTaskNotification("示例资讯", "插件下载中...", progress, pluginName)
                    }
                    PluginManager.pluginDownloadListener[pluginName]?.forEach { listener ->
                        try {
                            // Each listener call sits in its own try/catch, so one failing
                            // callback does not stop the others.
                            listener.progress(progress)
                        } catch (throwable: Throwable) {
                            YouthLogger.d(TAG, throwable)
                        }
                    }
                }
            }

            /**
             * A pause is routed to error, so a paused download tears down its notification and
             * listeners exactly like a failure.
             */
            override fun paused(task: BaseDownloadTask?, soFar: Int, total: Int) = error(task, RuntimeException("手动暂停,与错误统一处理"))

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                task ?: return
                val pluginName = task.getTag().toString()
                YouthLogger.d(TAG, "下载出错($pluginName)...    $e")
                // The map updates run on the main dispatcher, the same dispatcher install uses
                // when it adds listeners.
                GlobalScope.launch(Dispatchers.Main) {
                    PluginManager.pluginDownloadNotification[pluginName]?.cancel(pluginName)
                    PluginManager.pluginDownloadNotification.remove(pluginName)
                    PluginManager.pluginDownloadListener[pluginName]?.forEach {
                        try {
                            it.cancel()
                        } catch (throwable: Throwable) {
                            YouthLogger.d(TAG, throwable)
                        }
                    }
                    // After removal, a retried install registers against a new list rather than
                    // the torn-down one.
                    PluginManager.pluginDownloadListener.remove(pluginName)
                }
            }

            override fun completed(task: BaseDownloadTask?) {
                task ?: return
                // Order matters here: the notification is cleared, listeners get startInstall, the
                // flag is set to false, the install runs, the flag is set to true, and only then
                // do listeners get completed.
                GlobalScope.launch(Dispatchers.Main) {
                    val pluginName = task.getTag().toString()
                    YouthLogger.d(TAG, "下载完成($pluginName)...")
                    //下载完成,去掉进度通知
                    PluginManager.pluginDownloadNotification[pluginName]?.cancel(pluginName)
                    PluginManager.pluginDownloadNotification.remove(pluginName)
                    //回调
                    val listeners = PluginManager.pluginDownloadListener[pluginName]
                    listeners?.forEach {
                        try {
                            it.startInstall()
                        } catch (throwable: Throwable) {
                            YouthLogger.d(TAG, throwable)
                        }
                    }
                    //安装
                    YouthLogger.d(TAG, "开始安装($pluginName)...")
                    // Resetting to false before installing lets any install() call that arrives
                    // meanwhile see an install in progress.
                    val observableField = PluginManager.pluginInstallObserver.getOrPut(pluginName) {
                        ObservableField()
                    }
                    //重置安装标记
                    observableField.set(false)
                    //安装插件
                    withContext(Dispatchers.Default) {
                        // Install, preload and warm-up of the class loader, context and resources
                        // all run off the main thread, and flag observers see true only after all
                        // four calls return.
                        RePlugin.preload(RePlugin.install(task.getPath()))
                        RePlugin.fetchClassLoader(pluginName)
                        RePlugin.fetchContext(pluginName)
                        RePlugin.fetchResources(pluginName)
                    }
                    //标志位置位
                    observableField.set(true)
                    YouthLogger.d(TAG, "安装完成($pluginName)...")
                    // These completed callbacks run after the flag is already true, so listeners
                    // and flag observers both see the finished state.
                    listeners?.forEach {
                        try {
                            it.completed()
                        } catch (throwable: Throwable) {
                            YouthLogger.d(TAG, throwable)
                        }
                    }
                    //清空下载回调
                    PluginManager.pluginDownloadListener.remove(pluginName)
                }
            }
        }
    }


    /**
     * 安装插件
     */
    fun install(pluginInfo: PluginInfo?, pluginConfig: PluginDownloadConfig) {
        // A null pluginInfo is ignored, and the runnable does not run.
        pluginInfo ?: return
        GlobalScope.launch(Dispatchers.Main) {
            val observableField = pluginInstallObserver[pluginInfo.name]
            // A false value means completed() is between resetting and setting the flag. A null or
            // true value falls through to the running and version checks.
            if (observableField != null && observableField.get() == false) {
                //插件正在安装中,直接监听安装回调
                pluginConfig.loadingContext?.let { loadingContext ->
                    LoadingProgressDialog.newInstance(loadingContext).apply {
                        this.showDialog(pluginConfig.loadingTips, pluginConfig.loadingCancel, pluginConfig.loadingTimeoutClose)
                        // Progress starts at 90%, where a download handoff would leave it, then
                        // rises one point per second. For example, i=3 fires after 3000 ms and
                        // shows 0.93, and the last step shows 0.99 at 9 s.
                        updateProgress(0.9f)
                        for (i in 0 until 10) {
                            RunUtils.runByMainThreadDelayed({
                                if (isShowing) {
                                    this.updateProgress((90f + i) / 100f)
                                }
                            }, i * 1000L)
                        }
                        //安装完成时关闭弹框并执行回调
                        val changedCallback = object : Observable.OnPropertyChangedCallback() {
                            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                                // The callback fires on every change, but only true ends the wait.
                                // It removes itself first, so the runnable runs once.
                                if (observableField.get() == true) {
                                    observableField.removeOnPropertyChangedCallback(this)
                                    this@apply.dismiss()
                                    pluginConfig.runnable.run()
                                }
                            }
                        }
                        observableField.addOnPropertyChangedCallback(changedCallback)
                        // Cancelling the dialog stops the wait, so this call's runnable is not
                        // run.
                        setOnCancelListener {
                            observableField.removeOnPropertyChangedCallback(changedCallback)
                        }
                        this.show()
                    }
                }
                // With no loadingContext, nothing subscribes to the flag, so this call returns
                // without running its runnable.
                YouthLogger.d(TAG, "插件正在安装中,直接监听安装回调(${pluginInfo.name})")
                return@launch
            }

            //插件正在运行,跳过安装
            withContext(Dispatchers.IO) {
                // Both conditions must hold. The runnable then runs on main, and cancelling the
                // outer launch ends the coroutine before the version check or download.
                if (RePlugin.isPluginUsed(pluginInfo.name) && RePlugin.isPluginRunning(pluginInfo.name)) {
                    val log = "插件正在运行中,跳过安装检测(${pluginInfo.name})"
                    YouthLogger.d(TAG, log)
                    withContext(Dispatchers.Main) {
                        pluginConfig.runnable.run()
                    }
                    //取消后续的安装流程
                    this@launch.cancel(log)
                }
            }
            //已安装,不安装
            withContext(Dispatchers.IO) {
                // An installed version equal to or above versionValue counts as current: for
                // example, installed 5 against required 5 skips the download.
                if (RePlugin.getPluginVersion(pluginInfo.name) >= pluginInfo.versionValue) {
                    val log = "检测到已安装(${pluginInfo.name})"
                    YouthLogger.d(TAG, log)
                    withContext(Dispatchers.Main) {
                        pluginConfig.runnable.run()
                    }
                    //取消后续的安装流程
                    this@launch.cancel(log)
                }
            }

            //加载弹框
            val loadingDialog by lazy { pluginConfig.loadingContext?.let { LoadingProgressDialog.newInstance(it) } }

            // loadingDialog is null when no loadingContext was given. In that case no
            // PluginDownloadListener is registered, and this call's runnable is not run after the
            // download.
            loadingDialog?.showDialog(pluginConfig.loadingTips, pluginConfig.loadingCancel, pluginConfig.loadingTimeoutClose)

            //有加载窗口,需要做取消事件的回调.
            if (loadingDialog != null) {
                // Download progress fills the first 90% of the dialog, so a half-finished download
                // shows 0.45. startInstall jumps to 0.9, and completed dismisses the dialog and
                // runs the caller's runnable.
                val realDownloadListener = PluginDownloadListener(
                    progress = { loadingDialog?.updateProgress(it * 0.9f) },
                    startInstall = { loadingDialog?.updateProgress(0.9f) },
                    cancel = { loadingDialog?.dismiss() },
                    completed = {
                        loadingDialog?.dismiss()
                        pluginConfig.runnable.run()
                    }
                )
                //下载队列
                val downloadListeners = pluginDownloadListener.getOrAssign(pluginInfo.name) {
                    mutableListOf()
                }
                // Concurrent install calls for one plugin each add their own listener to the same
                // shared list.
                downloadListeners.add(realDownloadListener)
                // Cancelling removes only this call's listener; the download itself continues.
                loadingDialog?.setOnCancelListener {
                    downloadListeners.remove(realDownloadListener)
                }

                //附着的生命周期结束时,去掉下载局部回调
                (pluginConfig.loadingContext as? LifecycleOwner)?.let {
                    // Once the owner is destroyed, later download callbacks no longer reach this
                    // call's dialog or runnable.
                    it.lifecycle?.addDestroyObserver {
                        downloadListeners.remove(realDownloadListener)
                    }
                }
            }
            val fileDownloader = FileDownloader.getImpl()
            // The file name joins name and version, for example name_12, so each version downloads
            // to its own path.
            val file = File(YouthStorageUtils.getPluginCacheFile(), "${pluginInfo.name}_${pluginInfo.versionValue}")

            val task = fileDownloader.create(pluginInfo.url)
            //任务已经在运行中,不再下载
            if (task.isRunning()) {
                YouthLogger.d(TAG, "任务正在运行中,取消触发下载(${pluginInfo.name})")
                return@launch
            }
            //任务已经完毕,不再下载
            if (task.getSmallFileSoFarBytes() == task.getSmallFileTotalBytes() && task.getSmallFileTotalBytes() != 0) {
                YouthLogger.d(TAG, "任务已经下载完毕,取消触发下载(${pluginInfo.name})")
                return@launch
            }
            YouthLogger.d(TAG, "开始下载(${pluginInfo.name})   ${pluginConfig.loadingContext}")
            // The tag must be the plugin name, because downloadListener uses it as the key for
            // every map lookup.
            task.setTag(pluginInfo.name).setPath(file.absolutePath).setListener(downloadListener).start()
        }
    }


    /**
     * 安装并启动插件
     */
    fun installAndStartPlugin(context: Context, plugin: PluginInfo?) {
        plugin ?: return
        // Only the tips text depends on the plugin name; every other setting is fixed.
        val loadingTips = if (plugin.name == "youth-shop") {
            "首次进商城有点慢\n请耐心等待"
        } else {
            "正在加载,请稍后..."
        }
        // The dialog is cancellable and does not close on timeout. install invokes this runnable
        // once the plugin is running, current or freshly installed.
        val config = PluginDownloadConfig(
            "installAndStartPlugin", context, loadingTips, loadingCancel = true,
            loadingTimeoutClose = false, runnable = Runnable {
                GlobalScope.launch(Dispatchers.Main) {
                    //插件未使用过时才显示弹框
                    var loadingDialog: LoadingProgressDialog? = null
                    // RePlugin's used state decides whether the dialog appears: a plugin not yet
                    // used gets the slow-progress dialog.
                    if (!RePlugin.isPluginUsed(plugin.name)) {
                        loadingDialog = LoadingProgressDialog.newInstance(context)
                        loadingDialog.showDialog(loadingTips, true, false)
                        loadingDialog.updateProgress(0.9f)
                        for (i in 0 until 10) {
                            RunUtils.runByMainThreadDelayed({
                                if (loadingDialog?.isShowing == true) {
                                    loadingDialog?.updateProgress((90f + i) / 100f)
                                }
                            }, i * 1000L)
                        }
                    }
                    //初始化ClassLoader
                    withContext(Dispatchers.Default) {
                        RePlugin.fetchClassLoader(plugin.name)
                        RePlugin.fetchContext(plugin.name)
                        RePlugin.fetchResources(plugin.name)
                    }
                    loadingDialog?.updateProgress(1f)
                    // isShowing != false holds when there is no dialog or the dialog is still
                    // open. If the user cancelled it, the plugin is not started.
                    if (loadingDialog?.isShowing != false) {
                        loadingDialog?.dismiss()
                        tryStartPlugin(context, plugin)
                    }
                }
            })
        // install may run the runnable almost immediately or only after a download and install
        // finish.
        install(plugin, config)
    }


    /**
     * 启动插件
     */
    fun tryStartPlugin(context: Context, pluginInfo: PluginInfo) {
        // A null result means RePlugin has no record of the plugin, so nothing is launched.
        val installedPlugin = RePlugin.getPluginInfo(pluginInfo.name)
        if (installedPlugin == null) {
            YouthLogger.d(TAG, "检测到未安装(${pluginInfo.name})")
            return
        }
        // An older installed version is only logged, and the launch still goes ahead.
        if (installedPlugin.version < pluginInfo.versionValue) {
            YouthLogger.d(TAG, "检测到(${pluginInfo.name}_${installedPlugin.version})已过时. pluginInfo:($pluginInfo)")
        }
        if (pluginInfo.targetClass.isNullOrEmpty()) {
            YouthLogger.d(TAG, "无法启动(${pluginInfo.name}),targetClass 为空.")
            return
        }
        val intent = RePlugin.createIntent(pluginInfo.name, pluginInfo.targetClass)
        pluginInfo.targetParams?.run {
            entries.forEach {
                // The types are tried in order, so a String, or a value that is both Parcelable
                // and Serializable, takes the earlier overload. Values of any other type,
                // including null, are skipped.
                when (val value = it.value) {
                    is Int -> intent.putExtra(it.key, value)
                    is Long -> intent.putExtra(it.key, value)
                    is Float -> intent.putExtra(it.key, value)
                    is Double -> intent.putExtra(it.key, value)
                    is Boolean -> intent.putExtra(it.key, value)
                    is String -> intent.putExtra(it.key, value)
                    is Parcelable -> intent.putExtra(it.key, value)
                    is Serializable -> intent.putExtra(it.key, value)
                }
            }
        }
        RePlugin.startActivity(context, intent)
        // The plugin's own runnable runs after startActivity returns.
        pluginInfo.runnable?.run()
    }

}
