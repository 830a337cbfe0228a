/*
 * Fills a reward dialog with an optional title, an optional prompt text and one native list-flow
 * ad, then shows it. The two show overloads read their texts from different models (the img_two_ad
 * fields of DialogInfo, or the title and desc of HttpDialogRewardInfo) and hide any text view
 * whose text is empty. Both pass the ad to handleMobListFlowMediaDisplay, which renders it only
 * for material-type ads. refreshMaterialView binds the picture, the platform logo and the text,
 * and reports show and click events under the given sceneId. The close button takes its ids from
 * youthMediaConfig, not from sceneId.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.DialogRewardMediaBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.setHtmlText
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.DialogInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.utils.StringUtils

import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class RewardMediaDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    /**
     * Lazy, so the first of onCreate or a show overload to touch it inflates it, and both work on
     * the same views.
     */
    private val binding by lazy {
        DialogRewardMediaBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
    }

    fun show(
        mobListFlowMedia: MobListFlowMedia,
        dialogInfo: DialogInfo,
        sceneId: String = ""
    ) {
        // The title is rendered as HTML through setHtmlText, while the prompt below is set as
        // plain text.
        if (StringUtils.isNotEmpty(dialogInfo.img_two_ad.rewardTitle)) {
            binding.dialogRewardTitle.setHtmlText(dialogInfo.img_two_ad.rewardTitle.orEmpty())
            binding.dialogRewardTitle.visibility = View.VISIBLE
        } else {
            binding.dialogRewardTitle.visibility = View.GONE
        }
        if (StringUtils.isNotEmpty(dialogInfo.img_two_ad.rewardWhy)) {
            binding.dialogRewardPrompt.text = dialogInfo.img_two_ad.rewardWhy
            binding.dialogRewardPrompt.visibility = View.VISIBLE
        } else {
            binding.dialogRewardPrompt.visibility = View.GONE
        }
        handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
        // A null youthMediaConfig gives an empty scene id and a null position id to the close
        // handler.
        binding.dialogRewardClose.setOnClickListener {
            handleDialogCloseAction(
                dialogInfo.youthMediaConfig?.media_scene_id ?: "",
                dialogInfo.youthMediaConfig?.media_interstitial_position_id
            )
        }
        showInternal()
    }

    fun show(
        mobListFlowMedia: MobListFlowMedia,
        dialogRewardInfo: HttpDialogRewardInfo,
        sceneId: String = ""
    ) {
        if (dialogRewardInfo.title.isNullOrEmpty()) {
            binding.dialogRewardTitle.visibility = View.GONE
        } else {
            binding.dialogRewardTitle.setHtmlText(dialogRewardInfo.title)
            binding.dialogRewardTitle.visibility = View.VISIBLE
        }
        if (dialogRewardInfo.desc.isNullOrEmpty()) {
            binding.dialogRewardPrompt.visibility = View.GONE
        } else {
            binding.dialogRewardPrompt.text = dialogRewardInfo.desc ?: ""
            binding.dialogRewardPrompt.visibility = View.VISIBLE
        }
        handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
        binding.dialogRewardClose.setOnClickListener {
            handleDialogCloseAction(
                dialogRewardInfo.youthMediaConfig?.media_scene_id ?: "",
                dialogRewardInfo.youthMediaConfig?.media_interstitial_position_id
            )
        }
        showInternal()
    }

    private fun handleMobListFlowMediaDisplay(
        mobListFlowMedia: MobListFlowMedia,
        sceneId: String = ""
    ) {
        // Only TYPE_MATERIAL ads are drawn; any other read type makes the container INVISIBLE, so
        // it keeps its layout space but shows nothing.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(mobListFlowMedia, sceneId)
            }
            else -> binding.mobMediaContainer.visibility = View.INVISIBLE
        }
    }

    private fun refreshMaterialView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.mobMediaContainer.visibility = View.VISIBLE
        binding.mobMediaMaterial.visibility = View.VISIBLE
        binding.mobMediaTemplate.visibility = View.GONE
        // An empty image URL skips loading entirely, and the picture view keeps whatever it
        // already shows; otherwise the corners are rounded by 4dp converted to pixels.
        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.mobMediaPicture,
                mobListFlowMedia.image,
                4f.dp2px(),
                true
            )
        }
        // Each known platform name picks its own logo; any other name, including an empty one,
        // falls back to the generic logo.
        when (mobListFlowMedia.platformName) {
            "KS" -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // checkLongString chooses the text from the title and the description; when it returns
        // empty, a fixed recommendation line is shown instead.
        binding.mobMediaDesc.text = checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
            .ifEmpty { "星河资讯为您推荐" }
        // Both callbacks report with the sceneId passed to show, so this ad's events carry the
        // caller's scene rather than the config's.
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow(sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick(sceneId)
        }
        // The confirm button is listed next to the material view, so the ad SDK gets it as one of
        // the ad's interaction views.
        mobListFlowMedia.registerViewForInteraction(
            binding.mobMediaContainer,
            null,
            arrayListOf<View>(
                binding.mobMediaMaterial,
                binding.dialogRewardConfirm
            ),
            arrayListOf()
        )
    }

    companion object {

        /**
         * Each call builds a new dialog; if sceneId is left out, the reports receive an empty
         * string.
         */
        fun showDialog(
            activity: Activity,
            mobListFlowMedia: MobListFlowMedia,
            dialogInfo: DialogInfo,
            sceneId: String = ""
        ) {
            RewardMediaDialog(activity).show(mobListFlowMedia, dialogInfo, sceneId)
        }

        fun showDialog(
            activity: Activity,
            mobListFlowMedia: MobListFlowMedia,
            dialogRewardInfo: HttpDialogRewardInfo,
            sceneId: String = ""
        ) {
            RewardMediaDialog(activity).show(mobListFlowMedia, dialogRewardInfo, sceneId)
        }
    }

}
