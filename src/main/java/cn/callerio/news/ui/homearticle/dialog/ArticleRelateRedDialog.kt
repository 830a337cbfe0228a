/*
 * Shows a reward dialog with a score and an HTML prompt, and can fill a slot inside it with one
 * list-flow ad. showDialog binds the texts and close buttons, starts the ad request, shows the
 * dialog and sends a tracking event; dismissing the dialog runs the caller's runnable. The ad slot
 * starts hidden and becomes visible only after a successful request returns a material or template
 * ad. handleMobListFlowMediaDisplay then picks the matching refresh method, and both refresh paths
 * attach show and click reporting and register views with the ad object.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.getTransformPixels
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogArticleRelateRedBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.getDp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorRewardParam
import cn.callerio.news.utils.StringUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class ArticleRelateRedDialog(context: Activity) : BaseMobMediaDialog(context) {

  /**
   * Inflated on first access, so showDialog can bind views before show() triggers onCreate, which
   * passes this same root to initDialog.
   */
  private val binding by lazy {
    DialogArticleRelateRedBinding.inflate(layoutInflater)
  }

  /**
   * Tag used for both the failure and success log lines of the ad request.
   */
  private val classTarget = ArticleRelateRedDialog::class.java.simpleName

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initDialog(binding.root)
  }

  fun showDialog(
      score: String,
      prompt: String,
      positionId: String?,
      sceneId: String?,
      runnable: Runnable?
  ) {
    // Runs on every dismissal, whether from the look button, the close icon or any other dismiss
    // path; a null runnable is skipped.
    setOnDismissListener {
      runnable?.run()
    }

    // A null sceneId becomes an empty string, and that value is passed on to every show and click
    // report. This runs before show(), so the ad slot is already hidden when the dialog first
    // appears.
    checkMobListFlowMediaConfig(positionId, sceneId ?: "")

    binding.run {
      binding.tvDialogTitle.text = StringUtils.fromHtmlSafe(prompt)
      binding.tvDialogReward.text = score
      // Bolds the reward text through its paint instead of a typeface.
      binding.tvDialogReward.paint.isFakeBoldText = true

      binding.tvDialogLook.setOnClickListener {
        dismiss()
      }

      binding.ivDialogClose.setOnClickListener {
        dismiss()
      }
    }

    // The tracking event is sent after show() and carries the passed score alongside fixed values.
    show()
    //神策埋点
    SensorsUtils.track(
        SensorRewardParam(
            "0",
            score,
            "1",
            "惊喜彩蛋"
        )
    )
  }

  /*************************************************   中青看点广告   **********************************************************/

  //检查是否支持展示信息流广告
  private fun checkMobListFlowMediaConfig(positionId: String?, sceneId: String) {
    // INVISIBLE rather than GONE keeps the slot's space in the layout while no ad is present. A
    // null or empty positionId returns here and leaves the slot hidden, with no request made.
    binding.articleRelateRedMedia.mobMediaContainer.setVisibility(View.INVISIBLE)
    if (positionId.isNullOrEmpty()) {
      return
    }

    val slotRequestParams =
        SlotRequestParams().apply {
          requestCount = 1
          // The accepted width is the screen width minus 84 dp, converted through
          // getTransformPixels. For example, if the screen is 1080 px and getDp2px returns 252 for
          // 84, the value 828 is passed on.
          viewAcceptedWidth =
              getTransformPixels(YouthResUtils.getScreenWidth() - (12 * 7).getDp2px())
          viewAcceptedHeight = 268F
          mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }

    // No loading indicator is asked for. On failure the code only logs, so the slot stays
    // invisible.
    requestMobListFlowMedia(
        sceneId = sceneId,
        positionId = positionId,
        showLoading = false,
        failedCallback = { code: Int, message: String ->
          YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=${positionId}, Code=${code}, Message=${message}")
        },
        successCallback = { mobListFlowMedia: MobListFlowMedia ->
          YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=${positionId}")
          handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
        },
        slotRequestParams = slotRequestParams
    )
  }

  @Suppress("SameParameterValue")
  private fun handleMobListFlowMediaDisplay(
      mobListFlowMedia: MobListFlowMedia,
      sceneId: String = ""
  ) {
    // Any read type other than material or template leaves the slot invisible.
    when (mobListFlowMedia.listFlowReadType) {
      MobListFlowReadType.TYPE_MATERIAL -> {
        refreshMaterialView(mobListFlowMedia, sceneId)
      }

      MobListFlowReadType.TYPE_TEMPLATE -> {
        refreshTemplateView(mobListFlowMedia, sceneId)
      }

      else -> {
        binding.articleRelateRedMedia.mobMediaContainer.setVisibility(View.INVISIBLE)
      }
    }
  }

  private fun refreshMaterialView(
      mobListFlowMedia: MobListFlowMedia,
      sceneId: String = ""
  ) {
    // Material mode shows the self-drawn layout and removes the template host from the layout.
    binding.articleRelateRedMedia.mobMediaContainer.setVisibility(View.VISIBLE)
    binding.articleRelateRedMedia.mobMediaMaterial.setVisibility(View.VISIBLE)
    binding.articleRelateRedMedia.mobMediaTemplate.setVisibility(View.GONE)

    //配图
    val imageUrl = mobListFlowMedia.image
    // An empty image URL leaves the picture view unchanged; the same URL also serves as the icon
    // fallback below.
    if (imageUrl.length > 0) {
      ImageLoaderHelper.get()
          .loadRoundCorner(binding.articleRelateRedMedia.mobMediaPicture, imageUrl,
              4f.dp2px(),
              true)
    }

    //营销组件
    val marketingLocalUrl = checkMarketingWidgetUrl(mobListFlowMedia)
    // Without a marketing URL the marketing view is hidden but still takes up its space.
    if (marketingLocalUrl.isNullOrEmpty()) {
      binding.articleRelateRedMedia.mobMediaMarketing.setVisibility(View.INVISIBLE)
    } else {
      binding.articleRelateRedMedia.mobMediaMarketing.setVisibility(View.VISIBLE)
      ImageLoaderHelper.get()
          .loadGif(binding.articleRelateRedMedia.mobMediaMarketing, marketingLocalUrl)
    }

    //渠道Logo
    when (mobListFlowMedia.platformName) {
      "KS" -> {
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
      }

      "BQT" -> {
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
      }

      "CSJ" -> {
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
      }

      "JZT" -> {
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
      }

      "YLH" -> {
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
      }

      else -> {
        // Any platform name not matched above gets the generic logo.
        binding.articleRelateRedMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
      }
    }

    //图标
    val iconUrl = mobListFlowMedia.icon
    // If the icon URL is empty and the image URL is not, the image is loaded into the icon view.
    // If both are empty, the icon view is left as it was.
    if (iconUrl.length > 0) {
      ImageLoaderHelper.get()
          .loadRoundCorner(binding.articleRelateRedMedia.mobMediaIcon, iconUrl,
              4f.dp2px(),
              true)

    } else if (imageUrl.length > 0) {
      ImageLoaderHelper.get()
          .loadRoundCorner(binding.articleRelateRedMedia.mobMediaIcon, imageUrl,
              4f.dp2px(),
              true)
    }

    // Empty titles and descriptions fall back to fixed texts; the action text is used as given.
    binding.articleRelateRedMedia.mobMediaTitle.text = mobListFlowMedia.title.ifEmpty { "广告推广" }
    binding.articleRelateRedMedia.mobMediaDesc.text =
        mobListFlowMedia.description.ifEmpty { "中青看点为您推荐" }
    binding.articleRelateRedMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText

    mobListFlowMedia.setMediaShowListener {
      reportMediaShow(mobListFlowMedia, sceneId)
    }

    mobListFlowMedia.setMediaClickListener {
      reportMediaClick(mobListFlowMedia, sceneId)
    }

    // Only the material layout is passed as an interactive view, with the container as the root
    // handed to the ad object.
    val interactionViews = ArrayList<View>()
    interactionViews.add(binding.articleRelateRedMedia.mobMediaMaterial)
    mobListFlowMedia.registerViewForInteraction(
        binding.articleRelateRedMedia.mobMediaContainer,
        null,
        interactionViews,
        ArrayList()
    )
  }

  private fun refreshTemplateView(
      mobListFlowMedia: MobListFlowMedia,
      sceneId: String = ""
  ) {
    binding.articleRelateRedMedia.mobMediaContainer.setVisibility(View.VISIBLE)
    binding.articleRelateRedMedia.mobMediaMaterial.setVisibility(View.GONE)
    binding.articleRelateRedMedia.mobMediaTemplate.setVisibility(View.VISIBLE)
    // Clears any view left in the template host before this ad registers its own.
    binding.articleRelateRedMedia.mobMediaTemplate.removeAllViews()

    mobListFlowMedia.setMediaShowListener {
      reportMediaShow(mobListFlowMedia, sceneId)
    }

    mobListFlowMedia.setMediaClickListener {
      reportMediaClick(mobListFlowMedia, sceneId)
    }

    // Only template ads get a close listener, which hides the slot while keeping its space.
    mobListFlowMedia.setMediaCloseListener {
      binding.articleRelateRedMedia.mobMediaContainer.setVisibility(View.INVISIBLE)
    }

    // The template host itself is the root here, and both view lists are empty.
    mobListFlowMedia.registerViewForInteraction(
        binding.articleRelateRedMedia.mobMediaTemplate,
        null,
        ArrayList(),
        ArrayList()
    )
  }
}
