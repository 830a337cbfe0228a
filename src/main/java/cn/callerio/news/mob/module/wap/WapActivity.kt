package cn.callerio.news.mob.module.wap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.mob.module.wap.bean.WapConfig
import cn.callerio.news.mob.module.wap.helper.WapHelper
import cn.callerio.news.mob.ui.service.MainProcessService
import cn.callerio.news.view.webview.game.SystemWebView

/**
 * The partner-site task page: the site in a web view, a prompt with the page's progress; a finished
 * page asks the main process (MainProcessService) for the reward, whose answer comes back through
 * [rewardResultCallback].
 */
class WapActivity : BaseActivity() {

    companion object {
        private const val EXTRA_WAP_CONFIG = "WapConfig"

        /** told (granted, amount or error message) for each reward request */
        var rewardResultCallback: ((Boolean, String) -> Unit)? = null

        @JvmStatic
        fun startWapBoostActivity(context: Context, wapConfig: WapConfig) {
            val intent = Intent(context, WapActivity::class.java)
            intent.putExtra(EXTRA_WAP_CONFIG, wapConfig)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var webView: SystemWebView? = null
    private var wapHelper: WapHelper? = null
    private var wapConfig: WapConfig? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getSerializableExtra(EXTRA_WAP_CONFIG) as? WapConfig
        if (config == null || !config.checkParamsValidity()) {
            YouthToastUtils.showToast("任务配置异常，暂时无法完成任务~")
            finish()
            return
        }
        wapConfig = config
        val density = resources.displayMetrics.density
        val pad = (12 * density).toInt()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        val header = LinearLayout(this).apply { setPadding(pad, pad, pad, pad) }
        header.addView(ImageView(this).apply {
            setImageResource(com.youth.mob.basic.R.drawable.mob_media_common_back)
            setOnClickListener { onBackPressed() }
        }, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        header.addView(TextView(this).apply {
            text = config.wapTitle
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            setPadding(pad, 0, 0, 0)
        })
        root.addView(header)
        val messageView = TextView(this).apply { setPadding(pad, 0, pad, pad / 2); setTextColor(Color.parseColor("#666666")) }
        root.addView(messageView)
        val progressView = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        root.addView(progressView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (4 * density).toInt()))
        val view = SystemWebView(this)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        webView = view

        val helper = WapHelper(config, view)
        helper.insertWapPagePromptView(messageView, progressView)
        helper.wapPageCompleteCallback = { requestWapReward(config) }
        wapHelper = helper
        rewardResultCallback = { granted, value ->
            runOnUiThread {
                if (granted) {
                    wapHelper?.handleWapPageTaskFinish()
                    YouthToastUtils.showToast("恭喜获得${value}青豆")
                } else {
                    YouthToastUtils.showToast(value)
                }
            }
        }

        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                wapHelper?.insertWapAvailablePageStatus(config.checkAvailablePage(url), config.checkCollectPage(url))
            }

            override fun onPageFinished(webView: WebView, url: String?) {
                wapHelper?.handleWapPageLoaded()
            }
        }
        view.loadUrl(config.wapUrl)
    }

    private fun requestWapReward(config: WapConfig) {
        val intent = Intent(this, MainProcessService::class.java)
        intent.putExtra(MainProcessService.paramExecuteAction, "RequestWapReward")
        intent.putExtra(MainProcessService.paramPositionId, config.positionId)
        intent.putExtra(MainProcessService.paramRewardAction, config.rewardAction)
        MainProcessService.handleEnqueueWork(this, intent)
    }

    override fun onResume() {
        super.onResume()
        wapHelper?.activityResume()
    }

    override fun onPause() {
        super.onPause()
        wapHelper?.activityPause()
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        rewardResultCallback = null
        wapHelper?.activityPause()
        webView?.destroy()
        webView = null
        super.onDestroy()
    }
}
