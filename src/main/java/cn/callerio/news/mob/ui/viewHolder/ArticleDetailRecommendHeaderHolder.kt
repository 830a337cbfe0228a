/*
 * Binds one recommendation slot of an article detail list in one of three ways: a self-rendered
 * material ad, a platform template ad, or a reserve ad from ModuleMediaConstants. bind clears old
 * clickability and the download-cancel flag, then picks the path from the article's list-flow
 * media and the adapter's detailBindMediaStatus, and sets article.showDefaultMedia to match.
 * Listeners are registered on MobListFlowMedia, and its callbacks write straight back into this
 * holder's views. The download listener switches the action labels on and off through
 * insertDownloadCancelListener and recycleDownloadCancelListener, which share the
 * insertDownloadListener flag. Holders are reused, so each path resets the visibility of views
 * another path may have left shown.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.content.Intent
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobArticleDetailRecommendHeaderBinding
import cn.callerio.news.extensions.getDp2px
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.bindSigmobImageView
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.checkShowPreferentialView
import cn.callerio.news.mob.extension.checkShowShoppingAwardView
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.helper.ModuleMediaPromotionHelper
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import cn.callerio.news.model.Article
import cn.callerio.news.ui.homearticle.articledetail.local.adapter.ArticleDetailLocalAdapter
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * Holder for the header slot; the same binding hosts both the material layout and the template
 * layout, and only one container is shown per bind.
 */
class ArticleDetailRecommendHeaderHolder(val binding: MobArticleDetailRecommendHeaderBinding) :
    QuickViewHolder(binding.root) {

    /**
     * Log tag passed to every YouthLogger call in the listeners below.
     */
    private val classTarget = ArticleDetailRecommendHeaderHolder::class.java.simpleName

    /**
     * Entry point per bind; the first matching case returns early, so the reserve path runs only
     * when neither media check passes.
     */
    fun bind(context: Context, article: Article, position: Int, articleClickListener: OnArticleClickListener?) {
        // The close button is shown only by the template path for the "BZ" platform, so it starts
        // hidden on each bind.
        binding.templateClose.visibility = View.GONE
        binding.mediaContainer.visibility = View.VISIBLE
        // Must run before any path registers views, because a reused holder can still carry
        // clickable views from an earlier bind.
        clearViewClickListener()
        // Resetting the flag lets the first downloadActive callback of this bind attach the cancel
        // listener again.
        insertDownloadListener = false
        // A valid media renders at once, whatever the adapter's state.
        if (article.checkMobListFlowMediaValid()) {
            article.showDefaultMedia = false
            article.mobListFlowMedia?.apply {
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }
            return
        }

        // Only ArticleDetailLocalAdapter exposes detailBindMediaStatus; under any other adapter,
        // media that is merely initial falls through to the reserve ad.
        val localAdapter = bindingAdapter
        if (localAdapter is ArticleDetailLocalAdapter) {
            if (localAdapter.detailBindMediaStatus && article.checkMobListFlowMediaInitial()) {
                article.showDefaultMedia = false
                article.mobListFlowMedia?.apply {
                    checkMaterialReadType(context, this, article, position, articleClickListener)
                }
                return
            }
        }

        // Marks the article as showing the reserve ad; checkMaterialReadType may also set this
        // flag for an unknown read type.
        article.showDefaultMedia = true
        refreshDefaultMaterialView(context, article, position, articleClickListener)
    }

    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        // Dispatches on how the media must be drawn: TYPE_MATERIAL fills this holder's own views,
        // TYPE_TEMPLATE lets the platform fill templateResult.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // For other read types nothing is rendered: the flag is set and the whole media
                // container is hidden, with no reserve fallback.
                article.showDefaultMedia = true
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the material layout from the media fields, wires the compliance links and listeners,
     * and registers the views with the media as the last step.
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        binding.materialContainer.visibility = View.VISIBLE
        binding.templateContainer.visibility = View.GONE
        // SIGMOB binds its own picture; the others try image, then icon, with a 6dp top-corner
        // radius; if both are empty, no image is loaded.
        if (mobListFlowMedia.platformName == "SIGMOB") {
            bindSigmobImageView(mobListFlowMedia, binding.materialPicture)
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadTopRoundCorner(
                binding.materialPicture,
                mobListFlowMedia.image,
                6f.getDp2px(),
                true
            )
        } else if (mobListFlowMedia.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadTopRoundCorner(
                binding.materialPicture,
                mobListFlowMedia.icon,
                6f.getDp2px(),
                true
            )
        }

        // Both helpers receive the views and decide for themselves whether to show them for this
        // media.
        checkShowPreferentialView(mobListFlowMedia, binding.materialPreferential)
        checkShowShoppingAwardView(
            mobListFlowMedia, binding.materialShoppingAward, binding.materialShoppingAwardPrompt
        )

        // The video container is emptied before registerViewForInteraction receives it at the end,
        // so old content cannot stay in it.
        binding.materialVideo.removeAllViews()
        binding.materialVideo.visibility = View.VISIBLE
        // The play overlay is shown only for a "CSJ" video; videoPlayStart hides it again once
        // playback begins.
        if (mobListFlowMedia.materialShowType == MobMaterialShowType.TYPE_VIDEO) {
            if (mobListFlowMedia.platformName == "CSJ") {
                binding.materialVideoPlay.visibility = View.VISIBLE
            } else {
                binding.materialVideoPlay.visibility = View.INVISIBLE
            }
        } else {
            binding.materialVideoPlay.visibility = View.INVISIBLE
        }

        // A null or empty URL hides the widget but keeps its space (INVISIBLE); otherwise it is
        // loaded as a GIF.
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.visibility = View.INVISIBLE
        } else {
            binding.materialMarketingWidget.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.materialMarketingWidget, marketingWidgetUrl)
        }

        // The delete handler captures this bind's position and article.
        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(
                context, binding.root, binding.materialDelete,
                position, article, false, articleClickListener
            )
        }

        // Sets the platform logo and a fallback description used only when no text is found below;
        // "YLH" and "SIGMOB" keep the initial fallback text, and unknown platforms hide the logo.
        binding.materialPlatform.visibility = View.VISIBLE
        var tempMaterialDesc = "优量汇"
        when (mobListFlowMedia.platformName) {
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
                tempMaterialDesc = "穿山甲"
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
                tempMaterialDesc = "快手联盟"
            }
            "SIGMOB" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_sigmob_logo)
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
                tempMaterialDesc = "百青藤"
            }
            "JZT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
                tempMaterialDesc = "京准通"
            }
            else -> {
                binding.materialPlatform.visibility = View.GONE
                tempMaterialDesc = "美数科技"
            }
        }

        // Title text is 2 below the FontHelper size here, while the reserve path uses the full
        // size.
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize - 2)
        binding.materialTitle.text = checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)

        // Download ads prefer appName over the short title/description text; other ads prefer the
        // short text over appName. For example, a download ad with an empty appName uses
        // checkShortString, and its labels get the download text.
        var materialDesc = if (mobListFlowMedia.materialActionType == MobMaterialActionType.ACTION_DOWNLOAD) {
            val appName = mobListFlowMedia.appName
            if (!appName.isNullOrEmpty()) {
                appName
            } else {
                checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
            }.also {
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
            }
        } else {
            val shortText = checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
            if (!shortText.isNullOrEmpty()) {
                shortText
            } else {
                mobListFlowMedia.appName
            }.also {
                binding.materialInfoAction.text = "查看详情"
                binding.materialInfoAwardActionText.text = "查看详情"
            }
        }

        // If both sources were empty, the platform fallback chosen above fills the description.
        if (materialDesc.isNullOrEmpty()) {
            materialDesc = tempMaterialDesc
        }
        binding.materialDesc.text = materialDesc

        // The award row and the plain action row are exclusive: clickRewardStatus shows one and
        // hides the other.
        binding.materialInfoAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
        binding.materialInfoAward.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
        binding.materialInfoAction.visibility = if (mobListFlowMedia.clickRewardStatus) View.GONE else View.VISIBLE

        // Stays empty unless appName, publisher, privacyLink and permissionLink are all present;
        // only then are the info, picture and more-info views passed as click views.
        val clickViews = ArrayList<View>()
        if (mobListFlowMedia.appName.isNullOrEmpty()
            || mobListFlowMedia.publisher.isNullOrEmpty()
            || mobListFlowMedia.privacyLink.isNullOrEmpty()
            || mobListFlowMedia.permissionLink.isNullOrEmpty()
        ) {
            binding.materialMoreInfo.visibility = View.GONE
        } else {
            binding.materialMoreInfo.visibility = View.VISIBLE
            clickViews.add(binding.materialInfo)
            clickViews.add(binding.materialPicture)
            clickViews.add(binding.materialMoreInfo)

            binding.materialPublisher.text = mobListFlowMedia.publisher
            if (mobListFlowMedia.privacyLink.isNullOrEmpty()) {
                binding.materialArgument.visibility = View.GONE
            } else {
                binding.materialArgument.visibility = View.VISIBLE
                binding.materialArgument.setOnClickListener {
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that
                    // may not be an Activity; the URL goes under the "Youth_Url" extra.
                    context.startActivity(Intent(
                        context,
                        MobWebViewActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("Youth_Url", mobListFlowMedia.privacyLink))
                }
            }

            if (mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                binding.materialPermission.visibility = View.GONE
            } else {
                binding.materialPermission.visibility = View.VISIBLE
                binding.materialPermission.setOnClickListener {
                    if (!mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                        context.startActivity(Intent(
                            context,
                            MobWebViewActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("Youth_Url", mobListFlowMedia.permissionLink))
                    }
                }
            }

            // A missing versionName clears the text, so a reused holder does not show the previous
            // ad's version.
            if (mobListFlowMedia.versionName.isNullOrEmpty()) {
                binding.materialVersion.text = ""
            } else {
                binding.materialVersion.text = "版本${mobListFlowMedia.versionName}"
            }
        }

        // Show and click reports go to the shared helpers for this media object.
        mobListFlowMedia.setMediaShowListener { reportMediaShow(mobListFlowMedia) }
        mobListFlowMedia.setMediaClickListener { reportMediaClick(mobListFlowMedia) }
        // On a promotion reward, parameters are built from the media; if they exist, a successful
        // award callback swaps the award row back to the plain action row, and if they are null a
        // toast is shown and nothing is requested.
        mobListFlowMedia.setMediaPromotionRewardListener { awardType, awardAmount ->
            val promotionParams = ModuleMediaPromotionHelper.requestMobMediaPromotionParams(mobListFlowMedia)
            if (promotionParams != null) {
                ModuleMediaPromotionHelper.requestMobMediaPromotionAward(promotionParams, awardType, awardAmount) {
                    binding.materialInfoAward.visibility = View.GONE
                    binding.materialInfoAction.visibility = View.VISIBLE
                }
            } else {
                YouthToastUtils.showToast("广告参数异常，无法领取广告奖励")
            }
        }

        // Mirrors the download state into both action labels so they agree whichever row is
        // visible.
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener {
            override fun downloadIdle() {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告等待下载"
                )
                // Idle, paused and failed states all restore the download label and drop
                // cancel-on-click.
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
            }

            override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                // Called on every progress tick; the flag makes only the first call attach
                // listeners.
                insertDownloadCancelListener(mobListFlowMedia)
                // The percentage uses Long arithmetic and multiplies before dividing: 2,500,000 of
                // 10,000,000 bytes gives 25%. A zero totalBytes shows the generic in-progress text
                // and avoids dividing by zero.
                val currentMaterialText = if (totalBytes > 0) {
                    val percent = (currBytes * 100 / totalBytes).toInt()
                    "$percent%"
                } else {
                    "下载中"
                }
                binding.materialInfoAction.text = currentMaterialText
                binding.materialInfoAwardActionText.text = currentMaterialText

            }

            override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
            }

            override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"
            }

            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                )
                // Once finished, cancel no longer applies and the label becomes the install text.
                recycleDownloadCancelListener()
                binding.materialInfoAction.text = "立即安装"
                binding.materialInfoAwardActionText.text = "立即安装"
            }

            override fun appInstalled(fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告安装完成: FileName=$fileName, AppName=$appName"
                )
                // After install the label becomes the open text; clickability is left as it was.
                binding.materialInfoAction.text = "立即打开"
                binding.materialInfoAwardActionText.text = "立即打开"
            }
        })

        mobListFlowMedia.insertMediaVideoPlayListener(object : MobMediaVideoPlayListener {
            override fun videoPlayStart() {
                // Playback has started, so the play overlay is hidden.
                binding.materialVideoPlay.visibility = View.INVISIBLE
                YouthLogger.e(
                    classTarget,
                    "自渲染广告视频开始播放: Position=$position, Title=${mobListFlowMedia.title}"
                )
            }

            override fun videoPlayError() {
                // On a video error the container is emptied and collapsed, leaving only the
                // picture.
                binding.materialVideoPlay.visibility = View.INVISIBLE
                binding.materialVideo.removeAllViews()
                binding.materialVideo.visibility = View.GONE
                YouthLogger.e(
                    classTarget,
                    "自渲染广告视频异常: Position=$position, Title=${mobListFlowMedia.title}"
                )
            }
        })

        // Registered last, after all views are filled; the video container, the root and widget
        // list, and the clickViews list are handed to the media.
        mobListFlowMedia.registerViewForInteraction(
            binding.materialContainer, binding.materialVideo,
            arrayListOf(binding.materialRoot, binding.materialMarketingWidget), clickViews
        )
    }

    /**
     * The template path hands rendering to the platform through templateResult and keeps only a
     * header and an optional close button.
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        binding.materialContainer.visibility = View.GONE
        binding.templateContainer.visibility = View.VISIBLE
        // Cleared first so an earlier template's content is not kept.
        binding.templateResult.removeAllViews()
        binding.templateTitle.text = "示例资讯为您推荐"

        // Only "BZ" templates get a close button here; both it and the media's own close callback
        // remove the item through delete with -1 placeholders and null views.
        if (mobListFlowMedia.platformName == "BZ") {
            binding.templateClose.visibility = View.VISIBLE
            binding.templateClose.setOnClickListener {
                articleClickListener?.delete(null, position, article, -1, -1, null, null)
            }
        } else {
            binding.templateClose.visibility = View.GONE
        }

        mobListFlowMedia.setMediaShowListener { reportMediaShow(mobListFlowMedia) }
        mobListFlowMedia.setMediaClickListener { reportMediaClick(mobListFlowMedia) }
        mobListFlowMedia.setMediaCloseListener {
            articleClickListener?.delete(null, position, article, -1, -1, null, null)
        }

        // Templates register no video view and no click views; templateResult is the only view
        // passed.
        mobListFlowMedia.registerViewForInteraction(
            binding.templateResult, null,
            arrayListOf(binding.templateResult), ArrayList()
        )
    }

    /**
     * Reserve ad taken from the shared ModuleMediaConstants.mediaReserve, used when no list-flow
     * media can be shown.
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE
        // shareViewContainer is cleared only on this path.
        binding.shareViewContainer.removeAllViews()

        // Same picture choice as the material path: image first, then icon; if both are empty,
        // nothing is loaded.
        if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
            ImageLoaderHelper.get().loadTopRoundCorner(
                binding.materialPicture,
                ModuleMediaConstants.mediaReserve.imageUrl,
                6f.getDp2px(),
                true
            )
        } else if (ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty()) {
            ImageLoaderHelper.get().loadTopRoundCorner(
                binding.materialPicture,
                ModuleMediaConstants.mediaReserve.iconUrl,
                6f.getDp2px(),
                true
            )
        }

        // Hidden here because the reserve media has no shopping award, marketing widget or
        // preferential view; other binds may have shown them.
        binding.materialShoppingAward.visibility = View.INVISIBLE
        binding.materialMarketingWidget.visibility = View.INVISIBLE
        binding.materialPreferential.visibility = View.GONE
        // Video content and the play overlay from an earlier material bind are removed.
        binding.materialVideo.removeAllViews()
        binding.materialVideoPlay.visibility = View.GONE

        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(
                context, binding.root, binding.materialDelete,
                position, article, false, articleClickListener
            )
        }
        // Full FontHelper size here, unlike the material path's size minus 2.
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize)
        binding.materialTitle.text = checkLongString(
            ModuleMediaConstants.mediaReserve.title,
            ModuleMediaConstants.mediaReserve.description
        )
        // Unlike the material path, there is no appName or platform fallback, so an empty result
        // leaves the description empty.
        binding.materialDesc.text = checkShortString(
            ModuleMediaConstants.mediaReserve.title,
            ModuleMediaConstants.mediaReserve.description
        )
        // The reserve ad has no click reward, so the plain action row is always the one shown.
        binding.materialInfoAward.visibility = View.GONE
        binding.materialInfoAction.visibility = View.VISIBLE

        // The label follows the reserve ad's action type: download text for ACTION_DOWNLOAD, view
        // text otherwise.
        if (ModuleMediaConstants.mediaReserve.mobMaterialActionType == MobMaterialActionType.ACTION_DOWNLOAD) {
            binding.materialInfoAction.text = "立即下载"
        } else {
            binding.materialInfoAction.text = "立即查看"
        }

        binding.materialPlatform.visibility = View.GONE
        binding.materialMoreInfo.visibility = View.GONE
        // Only the material container is registered with the reserve ad.
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(arrayListOf(binding.materialContainer))
    }

    /**
     * setOnClickListener makes a view clickable again, so these flags are reset to false at each
     * bind before the chosen path registers its views.
     */
    private fun clearViewClickListener() {
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false
        binding.materialRoot.isClickable = false
        binding.materialInfo.isClickable = false
        binding.materialPicture.isClickable = false
        binding.materialMoreInfo.isClickable = false
        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false
    }

    /**
     * Tracks whether cancel-on-click is attached to the action labels; it is reset in bind and
     * switched by the two methods below.
     */
    private var insertDownloadListener = false
    /**
     * Idempotent while the flag is set, so repeated downloadActive ticks do not rebuild the
     * listeners; both labels cancel the same media's download.
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        if (insertDownloadListener) return
        insertDownloadListener = true

        binding.materialInfoAction.setOnClickListener { 
            handleMediaCancelDownload(mobListFlowMedia)
        }
        binding.materialInfoAwardActionText.setOnClickListener { 
            handleMediaCancelDownload(mobListFlowMedia)
        }
    }

    /**
     * Makes the labels unclickable but leaves the listener objects attached; the next
     * insertDownloadCancelListener call replaces them and makes the labels clickable again.
     */
    fun recycleDownloadCancelListener() {
        if (!insertDownloadListener) return
        insertDownloadListener = false

        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false
    }
}
