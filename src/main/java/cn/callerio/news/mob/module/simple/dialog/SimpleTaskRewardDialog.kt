/*
 * Shows a reward dialog whose title reads "+score 青豆", and can also request one list-flow ad to
 * show inside it. showDialog sets up the title, the close action and the ad request, then calls
 * showInternal. When an ad arrives, its read type decides whether refreshMaterialView fills the
 * native views or refreshTemplateView hosts the rendered template. The lazily inflated binding is
 * the state that every method shares. The close icon is made visible 800 ms after the dialog is
 * shown.
 */
package cn.callerio.news.mob.module.simple.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardSimpleTaskBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog

import com.blankj.utilcode.util.SpanUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class SimpleTaskRewardDialog(context: Activity) : BaseMobMediaDialog(context) {

    private val classTarget = SimpleTaskRewardDialog::class.java.simpleName
    /**
     * Inflation happens on first access, so onCreate and showDialog share the same view tree no
     * matter which of them reaches it first.
     */
    private val binding by lazy { DialogRewardSimpleTaskBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDialog(binding.root)
    }

    /**
     * All listeners and content are set before showInternal, so they are in place by the time the
     * dialog appears. Each call starts a new ad request.
     */
    fun showDialog(score: CharSequence, youthMediaConfig: YouthMediaConfig) {
        setOnShowListener {
            // The show listener posts the runnable with an 800 ms delay, so the close icon can
            // only become visible 800 ms after the dialog appears.
            YouthThreadUtils.runOnUiThreadDelayed(showCloseIconRunnable, 800)
        }

        checkMobListFlowMediaConfig(youthMediaConfig)

        binding.dialogTitle.let {
            // SpanUtils' second argument marks each size as sp. For score "10", the text is "+" at
            // 44sp, "10" at 48sp and "青豆" at 16sp.
            SpanUtils.with(it)
                .append("+").setFontSize(44, true)
                .append(score.toString()).setFontSize(48, true)
                .append("青豆").setFontSize(16, true)
                .create()
            // Fake bold is set on the paint, so it applies to the whole title and not to a single
            // span.
            it.paint.isFakeBoldText = true
        }

        binding.closeIcon.setOnClickListener {
            // Closing hands both the scene id and the interstitial position id to the base dialog.
            handleDialogCloseAction(
                youthMediaConfig.media_scene_id, youthMediaConfig.media_interstitial_position_id
            )
        }

        showInternal()
    }

    private fun checkMobListFlowMediaConfig(mediaConfig: YouthMediaConfig) {
        // Both the ad container and its close view are hidden first, so nothing shows if the
        // position id is empty or the request fails.
        binding.rewardSimpleTaskMedia.mobMediaContainer.setVisibility(View.INVISIBLE)
        binding.rewardSimpleTaskMediaClose.visibility = View.INVISIBLE

        val sceneId = mediaConfig.media_scene_id
        val listFlowPositionId = mediaConfig.media_list_flow_position_id
        // An empty list-flow position id skips the request completely, and the ad area stays
        // invisible.
        if (listFlowPositionId.isEmpty()) return

        // Asks for one ad sized to a 300 by 268 slot, along with the cash-back amount loaded from
        // the module config.
        val params = SlotRequestParams().also {
            it.requestCount = 1

            it.viewAcceptedWidth = 300f
            it.viewAcceptedHeight = 268f
            it.mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
        // A failure only gets logged. On success, the ad is handed to the display step along with
        // the scene id.
        requestMobListFlowMedia(sceneId, listFlowPositionId, false, { code, message ->
            YouthLogger.e(
                classTarget, "中青看点信息流广告请求失败: PositionId=$listFlowPositionId, Code=$code, Message=$message"
            )
        }, { ad ->
            YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$listFlowPositionId")

            handleMobListFlowMediaDisplay(ad, sceneId)
        }, params)
    }

    private fun handleMobListFlowMediaDisplay(innerAd: MobListFlowMedia, sceneId: String = "") {
        // Only the material and template read types are rendered. Any other type leaves the
        // container invisible.
        when (innerAd.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(innerAd, sceneId)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshTemplateView(innerAd, sceneId)
            }

            else -> {
                binding.rewardSimpleTaskMedia.mobMediaContainer.setVisibility(
                    View.INVISIBLE
                )
            }
        }
    }

    private fun refreshMaterialView(innerAd: MobListFlowMedia, sceneId: String = "") = binding.run {
        // The material path shows the native layout and removes the template host with GONE.
        rewardSimpleTaskMedia.mobMediaContainer.visibility = View.VISIBLE
        rewardSimpleTaskMedia.mobMediaMaterial.visibility = View.VISIBLE
        rewardSimpleTaskMedia.mobMediaTemplate.visibility = View.GONE

        // 图片
        if (innerAd.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                rewardSimpleTaskMedia.mobMediaPicture, innerAd.image, dp2px(4f), true
            )
        }

        // 营销组件
        val marketingWidgetUrl = innerAd.checkMarketingWidgetUrl()
        // A null or empty marketing widget URL hides the widget but keeps its space, since it uses
        // INVISIBLE. Otherwise the URL is loaded as a GIF.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            rewardSimpleTaskMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            rewardSimpleTaskMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(rewardSimpleTaskMedia.mobMediaMarketing, marketingWidgetUrl)
        }

        // 平台 Logo
        when (innerAd.platformName) {
            "BQT" -> {
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            }
            "CSJ" -> {
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            }
            "KS" -> {
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            }
            "YLH" -> {
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            "JZT" -> {
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            }
            else -> {
                // Any platform name not matched above falls back to the default logo.
                rewardSimpleTaskMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
            }
        }

        // 图标
        if (innerAd.icon.isNotEmpty()) {
            // The icon falls back to the main image when the ad has no icon. If both are empty,
            // the icon view is left as it is.
            ImageLoaderHelper.get().loadRoundCorner(rewardSimpleTaskMedia.mobMediaIcon, innerAd.icon, 4f.dp2px, true)
        } else if (innerAd.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(rewardSimpleTaskMedia.mobMediaIcon, innerAd.image, 4f.dp2px, true)
        }

        // 标题
        rewardSimpleTaskMedia.mobMediaTitle.text =
            innerAd.title.ifEmpty { "广告推广" }

        // 描述
        rewardSimpleTaskMedia.mobMediaDesc.text =
            innerAd.description.ifEmpty { "中青看点为您推荐" }

        // 行动按钮
        rewardSimpleTaskMedia.mobMediaAction.text = innerAd.recommendActionText

        // 广告展示回调
        innerAd.setMediaShowListener { innerAd.reportMediaShow(sceneId) }

        // 广告点击回调
        innerAd.setMediaClickListener { innerAd.reportMediaClick(sceneId) }

        // 注册交互
        innerAd.registerViewForInteraction(
            rewardSimpleTaskMedia.mobMediaContainer, null,
            arrayListOf(rewardSimpleTaskMedia.mobMediaMaterial), arrayListOf()
        )
    }

    private fun refreshTemplateView(innerAd: MobListFlowMedia, sceneId: String = "") = binding.run {
        rewardSimpleTaskMedia.mobMediaContainer.visibility = View.VISIBLE
        rewardSimpleTaskMedia.mobMediaMaterial.visibility = View.GONE
        rewardSimpleTaskMedia.mobMediaTemplate.visibility = View.VISIBLE

        // 移除旧的模板渲染
        rewardSimpleTaskMedia.mobMediaTemplate.removeAllViews()

        // 广告展示回调
        innerAd.setMediaShowListener { innerAd.reportMediaShow(sceneId) }

        // 广告点击回调
        innerAd.setMediaClickListener { innerAd.reportMediaClick(sceneId) }

        // 广告关闭回调
        innerAd.setMediaCloseListener {
            // Only the template path sets a close listener. Closing hides the ad area but leaves
            // the dialog open.
            rewardSimpleTaskMedia.mobMediaContainer.visibility = View.INVISIBLE
        }

        // 注册交互
        innerAd.registerViewForInteraction(
            rewardSimpleTaskMedia.mobMediaTemplate, null, arrayListOf(), arrayListOf()
        )
    }

    /**
     * Created once when the dialog is built, so each show posts the same instance.
     */
    private val showCloseIconRunnable: () -> Unit = {
        binding.closeIcon.visibility = View.VISIBLE
    }
}
