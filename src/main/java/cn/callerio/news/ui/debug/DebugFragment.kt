/*
 * Builds the in-app debug screen as a list of DebugModel rows, each carrying its own click
 * callback, shown by DebugAdapter in the bound RecyclerView. Most rows take their start state from
 * a stored DebugSpUtils flag and write it back when clicked. Other rows open input dialogs,
 * sub-screens or the shop plugin. The server picker and the new-user action both end in sureNew,
 * which logs out, wipes data and caches in the background, then stores the server chosen by
 * mServiceIndex and relaunches the app. mServiceIndex is seeded from the current server URL when
 * the view is created, so a new-user reset keeps the current server unless the picker changed it.
 */
package cn.callerio.news.ui.debug

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.databinding.ActivityDebugBinding
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.utils.plugin.PluginDownloadConfig
import cn.callerio.news.utils.plugin.PluginInfo
import cn.callerio.news.utils.plugin.PluginManager
import cn.callerio.news.utils.sputils.DebugSpUtils
import cn.callerio.news.view.recyclerview.DividerItemDecoration

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.component.common.utils.DeviceScreenUtils
import com.qihoo360.replugin.RePlugin
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mob.media.YouthMobMedia

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * 标题: 调试页面
 */
class DebugFragment : TitleBarFragment() {

    /**
     * Server choice shared by onViewCreated, selectServer and sureNew: 0 is the test server, 1 the
     * beta server, 2 production. sureNew reads it only after its two-second delay, so it persists
     * whatever value is current at that moment.
     */
    private var mServiceIndex: Int = 0
    /**
     * Assigned in onCreateView, so any use of it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDebugBinding

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ActivityDebugBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val url = ZQNetUtils.getServerUrl()
        setTitle("调试模式")
        // Runs on every opening of this screen and stores true unconditionally; no row on this
        // screen turns it off.
        DebugSpUtils.DEBUG_SCREEN_SHOOT.setValue(true)
        val title: String
        // Only the test and beta URLs are matched exactly, so any other URL is labelled production
        // and gives index 2. A later sureNew with index 2 clears DEBUG_URL instead of storing a
        // URL.
        when (url) {
            "http://test-server.example" -> {
                title = "测试环境"
                mServiceIndex = 0
            }
            "http://beta-server.example" -> {
                title = "预上线环境"
                mServiceIndex = 1
            }
            else -> {
                title = "生产环境"
                mServiceIndex = 2
            }
        }

        AppConfigHelper.getNewsContentConfig()
        val debugModelList = listOf(
            DebugModel(
                title = "当前环境：${title}",
                subTitle = DeviceScreenUtils.getStr(
                    R.string.test_server_url,
                    ZQNetUtils.getServerUrl()
                ),
                viewType = 1,
                defaultCheck = false
            ) {
                // The model itself is passed in so that selectServer can rewrite this row's
                // subTitle once a server is picked.
                selectServer(it)
            },
            DebugModel(
                title = "文章详情使用X5WebView",
                subTitle = null,
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_ARTICLE_DETAIL_USE_X5.getValue(),
                onCheckedListener = {
                    DebugSpUtils.DEBUG_ARTICLE_DETAIL_USE_X5.setValue(it.isChecked)
                }
            ),
            // 听歌数据上报测试
            DebugModel(
                title = "听歌曝光数据上报阈值",
                subTitle = String.format(
                    "当前上报阈值: %s",
                    DebugSpUtils.DEBUG_MUSIC_ALBUM_EXPOSURE_THRESHOLD.getValue()
                ),
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {
                    selectedMusicExposureThreshold(it)
                }
            ),
            DebugModel(
                title = "跳过请求加密",
                subTitle = null,
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_SKIP_REQUEST_ENCRYPT.getValue(),
                onCheckedListener = {
                    DebugSpUtils.DEBUG_SKIP_REQUEST_ENCRYPT.setValue(it.isChecked)
                }
            ),
            // 添加抓包开关
            DebugModel(
                title = "允许抓包(需重启)",
                subTitle = "允许Charles/Fiddler等抓包",
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_ENABLE_PROXY.getValue(),
            ) {
                // This listener flips the model's flag itself before persisting it, unlike the
                // rows that store it.isChecked as given. killApp then restarts the app so the new
                // flag takes effect.
                it.isChecked = !it.isChecked
                DebugSpUtils.DEBUG_ENABLE_PROXY.setValue(it.isChecked)
                killApp(view)
            },
            DebugModel(
                title = "神策平台日志开关",
                subTitle = null,
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_SENSORS.getValue(),
            ) {
                // Same flip-then-persist pattern as the capture switch; the change only applies
                // after the relaunch in killApp.
                it.isChecked = !it.isChecked
                DebugSpUtils.DEBUG_SENSORS.setValue(it.isChecked)
                killApp(view)
            },
            DebugModel(
                title = "Log日志开关",
                subTitle = null,
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_SWITCH.getValue(),
                onCheckedListener = {
                    DebugSpUtils.DEBUG_SWITCH.setValue(it.isChecked)
                }
            ),
            DebugModel(
                title = "WebView是否不限制H5展示",
                subTitle = null,
                viewType = 0,
                defaultCheck = DebugSpUtils.DEBUG_WEB_VIEW_PROXY_STATE.getValue(),
                onCheckedListener = {
                    DebugSpUtils.DEBUG_WEB_VIEW_PROXY_STATE.setValue(it.isChecked)
                }
            ),
            DebugModel(
                title = "中青广告SDK日志开关",
                subTitle = null,
                viewType = 0,
                defaultCheck = YouthMobMedia.loadDebugMode(),
                onCheckedListener = {
                    it.isChecked = !it.isChecked
                    YouthMobMedia.insertDebugMode(it.isChecked)
                }
            ),
            DebugModel(
                title = "应用信息",
                subTitle = "查看应用渠道,版本,版本号",
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {
                    val bundle = Bundle()
                    bundle.putString("title", it.title)
                    MoreActivity.toActivity(
                        this.activity,
                        DebugAppInfoFragment::class.java,
                        bundle
                    )
                }
            ),
            DebugModel(
                title = "其他配置",
                subTitle = "清空应用缓存信息,清空线上频道,线上历史等",
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {
                    val bundle = Bundle()
                    bundle.putString("title", it.title)
                    MoreActivity.toActivity(
                        this.activity,
                        DebugOtherFragment::class.java,
                        bundle
                    )
                }
            ),
            DebugModel(
                title = "临时测试",
                subTitle = "新用户浏览广告",
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {
                    SimpleMobRoi10Activity.start(requireActivity())
                }
            ),
            DebugModel(
                title = "商城插件",
                subTitle = null,
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {

                    val localPluginFile = File(requireActivity().externalCacheDir, "plugin-shop-release.apk")
                    val rePluginStart = Runnable {
                        // requireActivity is resolved when the Runnable runs, not when it is
                        // built, so it throws if the fragment has been detached by then.
                        val context = requireActivity()
                        val intent = RePlugin.createIntent("youth-shop", "cn.callerio.news.plugin.shop.MainActivity")
                        // Passes the current user's id to the plugin activity under the "userId"
                        // extra.
                        intent.putExtra("userId", MyApp.getUser().userId)
                        RePlugin.startActivity(context, intent)
                    }

                    if (localPluginFile.exists()) {
                        // A plugin APK already present in the external cache dir is installed
                        // directly and no download happens.
                        ToastUtils.showToast("商城插件(本地)开始安装")
                        // Install and launch run together on the main thread 300 ms after the
                        // toast is posted. Launch follows install in the same block, so the plugin
                        // is never started before install has been called.
                        binding.recyclerView.postDelayed({
                            RePlugin.install(localPluginFile.absolutePath)
                            rePluginStart.run()
                        }, 300L)
                    } else {
                        // Appending the current time makes every download URL different from the
                        // previous one.
                        val downloadUrl = "https://plugin-download.example/mall/plugin-shop-release.apk?time=${System.currentTimeMillis()}"
                        // The trailing lambda hides the loading view and starts the plugin; it
                        // runs whenever PluginManager invokes it.
                        PluginManager.install(PluginInfo(downloadUrl, "youth-shop", 1), PluginDownloadConfig(
                            "DebugFragment",
                            this.context,
                            "商城插件下载中"
                        ) {
                            hideLoading()
                            rePluginStart.run()
                        })
                    }
                }
            ),
            DebugModel(
                title = "处理新用户",
                subTitle = "会清空当前用户所有的数据！！",
                viewType = 1,
                defaultCheck = false,
                onCheckedListener = {
                    httpClearUserInfo()
                }
            )
        )

        // An empty set is passed, so no positions are singled out for the decoration.
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL, HashSet<Int>())
        decoration.setDrawable(DeviceScreenUtils.getDrawable2(R.drawable.divider))
        binding.recyclerView.addItemDecoration(decoration)
        // 条目点击时执行对应配置项的回调
        binding.recyclerView.adapter = DebugAdapter(debugModelList) { _, position, _ ->
            val model = debugModelList[position]
            // The model is handed to its own callback, so callbacks can change the model's
            // isChecked or subTitle before the redraw.
            model.onCheckedListener(model)
            // Redraws every row so that changed flags and subtitles appear. Dialog-based callbacks
            // return at once and refresh again after the user confirms.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun selectedMusicExposureThreshold(debugModel: DebugModel) {

        val et = EditText(activity)
        // The number input type only allows digits, so a negative value cannot be typed.
        et.inputType = InputType.TYPE_CLASS_NUMBER
        et.isFocusable = true
        val dialog = AlertDialog.Builder(activity)
            .setTitle("设置新的阈值")
            .setView(et)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, which ->
                if (et.text?.isNotEmpty() == true) {
                    // Text that does not parse as an Int, such as an 11-digit number, becomes
                    // Int.MAX_VALUE and is then clamped like any other value.
                    val value = et.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                    // The stored threshold always lies in 1..50. For example, "0" is stored as 1,
                    // "80" as 50 and "12" as 12.
                    val thresholdValue = value.coerceIn(1, 50)
                    DebugSpUtils.DEBUG_MUSIC_ALBUM_EXPOSURE_THRESHOLD.setValue(thresholdValue)
                    debugModel.subTitle = String.format("当前上报阈值: %s", thresholdValue)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }
                // Runs on every positive click, including empty input, where nothing is saved and
                // the dialog simply closes.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        dialog.show()

    }

    private fun selectServer(debugModel: DebugModel) {
        val serverDialog = AlertDialog.Builder(activity)
            .setTitle("选择服务器环境")
            .setItems(
                arrayOf(
                    "测试环境 http://test-server.example",
                    "预上线环境 http://beta-server.example",
                    "生产环境 https://release-server.example"
                )
            ) { dialog: DialogInterface, which: Int ->
                when (which) {
                    // The which indices follow the order of the item array: 0 is the test server,
                    // 1 beta, 2 production.
                    0 -> {
                        mServiceIndex = 0
                        ToastUtils.toast("已切换成测试环境 数据清理后，稍后会杀死APP")
                    }
                    1 -> {
                        mServiceIndex = 1
                        ToastUtils.toast("已切换成预上线环境 数据清理后，稍后会杀死APP")
                    }
                    2 -> {
                        mServiceIndex = 2
                        ToastUtils.toast("已切换成生产环境 数据清理后，稍后会杀死APP")
                    }
                }
                // The subtitle is rebuilt from mServiceIndex, so it shows the newly chosen server
                // even though the app has not restarted yet.
                debugModel.subTitle = DeviceScreenUtils.getStr(
                    R.string.test_server_url,
                    when (mServiceIndex) {
                        0 -> "http://test-server.example"
                        1 -> "http://beta-server.example"
                        else -> "https://release-server.example"
                    }
                )
                // Picking an item starts the wipe and relaunch at once; there is no separate
                // confirmation step.
                sureNew()
                binding.recyclerView.adapter?.notifyDataSetChanged()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
            .create()
        serverDialog.show()
    }

    private fun killApp(view: View) {
        ToastUtils.showToast("修改配置成功，稍后会杀死App")
        view.postDelayed({
            ActivityUtils.finishAllActivities()
            AppUtils.relaunchApp(true)
        }, 1000)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button is handled as back and reported as consumed. Every other item goes to
        // the superclass.
        val result = if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        // Tracking runs after the result is computed, for every menu item, whether it was handled
        // or not.
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return result
    }


    private fun httpClearUserInfo() {
        // No schedulers are set here, so the callbacks run on whatever thread newUser emits on.
        ApiService.getInstance().newUser()
            .subscribe({
                if (it.success) {
                    ToastUtils.toast("处理为新用户成功 数据清理后，稍后会杀死APP")
                    sureNew()
                } else {
                    // The "1" and "2" suffixes tell the two failures apart. "1" means the server
                    // answered without success; "2" means the request itself failed.
                    ToastUtils.toast("处理为新用户失败 1")
                }
            }, {
                ToastUtils.toast("处理为新用户失败 2")
                it.printStackTrace()
            })

    }

    private fun sureNew() {
        // Logout, data clearing, WebView teardown and Glide's disk-cache clear run inside the
        // emitter on the io scheduler; Glide requires its disk cache to be cleared off the main
        // thread.
        Observable.create<Any> {
            ZqModel.getLoginModel().logout()
            UserUtil.clearAppData()
            WebViewUtils.destroyWebViewClear(activity)
            Glide.get(requireActivity()).clearDiskCache()
            // The "ok" value is ignored; the emission only signals that cleanup finished. The
            // delay then holds it two seconds before it reaches the main thread.
            it.onNext("ok")
            it.onComplete()
        }.delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread only if cleanup threw nothing. Index 0 or 1 stores that
                // server URL and enables INTEGRAL_WALL_TEST; index 2 clears the stored URL and
                // disables it.
                when (mServiceIndex) {
                    0 -> {
                        DebugSpUtils.DEBUG_URL.setValue("http://test-server.example")
                        DebugSpUtils.INTEGRAL_WALL_TEST.setValue(true)
                    }
                    1 -> {
                        DebugSpUtils.DEBUG_URL.setValue("http://beta-server.example")
                        DebugSpUtils.INTEGRAL_WALL_TEST.setValue(true)
                    }
                    2 -> {
                        DebugSpUtils.DEBUG_URL.clear()
                        DebugSpUtils.INTEGRAL_WALL_TEST.setValue(false)
                    }
                }
                // 处理信任设备
                DebugSpUtils.DEBUG_TRUSTED_EQUIPMENT.setValue(DebugSpUtils.trustedEquipment)
                // Glide's memory cache must be cleared on the main thread, which is why this call
                // sits after observeOn and not in the emitter.
                Glide.get(requireActivity()).clearMemory()
                AppUtils.relaunchApp(true)
            }, {
                // Any exception from the cleanup lands here. The server choice is not stored and
                // the app is not relaunched.
                ToastUtils.toast("数据清理失败，配置未生效")
                it.printStackTrace()
            })
    }
}
