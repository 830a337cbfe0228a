/*
 * Shows a full-screen short-video feed taken from the DouYinSDK inside a home tab, with a status
 * view for loading and errors. newInstance starts SDK initialization, and onViewCreated then
 * builds a feed layout config. If the SDK is already ready, the feed layout is created at once;
 * otherwise the fragment waits for an init callback, and a tap on the status view retries init.
 * Once created, the feed view is added to the content container, and the feed's lifecycle calls
 * are tied to the fragment's lifecycle.
 */
package cn.callerio.news.ui.shortvideo2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.FragmentShortVideoClearBinding
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.ui.homearticle.HomeBaseFragment

import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.InitializeListener
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutLoadListener
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout

class ShortVideoClearFragment : HomeBaseFragment() {
    /**
     * The tab name is read from a string resource, so it follows the app's locale.
     */
    override fun getFragmentName(): String {
        return YouthResUtils.getString(R.string.main_tab_little_video)
    }

    override fun initStatusBar() {
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    /**
     * Set in onCreateView and then used by the SDK init callbacks, which is why
     * onInitializeSuccess checks the view before touching it.
     */
    private lateinit var binding: FragmentShortVideoClearBinding
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentShortVideoClearBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * Stays null until the SDK hands back a layout, either right away or in the init callback.
     */
    private var feedLayout: IFeedLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedConfigBuilder: FeedLayoutConfig.Builder = FeedLayoutConfig.Builder()
        feedConfigBuilder.bottomOffset(0)
        feedConfigBuilder.loadListener(object : FeedLayoutLoadListener {
            override fun onLoadError(code: Int, errorMessage: String) {
                YouthLogger.d(TAG, "feedFragmentListener onLoadError (" + code + "," + errorMessage)
            }

            override fun onLoadSuccess() {
                YouthLogger.d(TAG, "feedFragmentListener onLoadSuccess")
            }
        })
        feedConfigBuilder.bottomOffset(0)
        feedConfigBuilder.loadListener(object : FeedLayoutLoadListener {
            override fun onLoadError(code: Int, errorMessage: String) {
                YouthLogger.d(TAG, "feedFragmentListener onLoadError (" + code + "," + errorMessage)
            }

            override fun onLoadSuccess() {
                YouthLogger.d(TAG, "feedFragmentListener onLoadSuccess")
            }
        })
        // The readiness check picks the path: create the feed now, or register for the init
        // result.
        if (DouYinSDK.getInstance().isSVideoReady) {
            //创建FeedLayout容器
            feedLayout = DouYinSDK.getInstance().createSVideoFeedLayout(activity, feedConfigBuilder.build())
            if (feedLayout != null) {
                binding.fragmentContent.addView(feedLayout!!.view)
                binding.statusView.showContent()
                initContentPageListener(feedLayout!!)
            }
        } else {
            // A tap on the status view shows loading and asks the init helper to restart, so a
            // failed init can be retried by the user.
            binding.statusView.setOnDefaultClickListener(View.OnClickListener { v ->
                binding.statusView.showLoading()
                DouyinSDKInitUtil.restart()
            })

            //监听SDK初始化
            DouYinSDK.getInstance().registerInitializeListener(object : InitializeListener {
                override fun onInitializeSuccess() {
                    // Init can finish after the fragment is detached or its view is gone, so both
                    // cases return without creating a layout.
                    val act = activity ?: return
                    if (view == null) return
                    //创建FeedLayout容器
                    val layout = DouYinSDK.getInstance().createSVideoFeedLayout(act, feedConfigBuilder.build()) ?: return
                    feedLayout = layout
                    binding.fragmentContent.addView(layout.view)
                    binding.statusView.showContent()
                    initContentPageListener(layout)
                    // Resumes the new feed at once, since init success can arrive after the
                    // fragment is already resumed.
                    feedLayout?.onResume()
                }

                override fun onInitializeFail(reason: Int) {
                    // On failure the status view shows its error state, and a tap on it then goes
                    // through the retry listener above.
                    binding.statusView.showError()
                    YouthLogger.d(TAG, "DouYinSDK onInitializeFail $reason")
                }
            })
        }
    }

    /**
     * Passes the feed's create, start, resume, pause, stop and destroy calls to an observer on the
     * fragment lifecycle, not on the view lifecycle, so the feed follows the fragment itself.
     */
    private fun initContentPageListener(feedLayout: IFeedLayout) {
        lifecycle.addObserver(LifecycleEventObserverExt(
                { feedLayout.onCreate() },
                { feedLayout.onStart() },
                { feedLayout.onResume() },
                { feedLayout.onPause() },
                { feedLayout.onStop() },
                { feedLayout.onDestroy() }
        ))
    }

    companion object {
        private const val TAG = "ShortVideoClearFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            // SDK init starts before the fragment exists, which gives it time to become ready
            // before onViewCreated checks it.
            DouyinSDKInitUtil.initSDK(MyApp.getAppContext())
            return ShortVideoClearFragment()
        }
    }
}
