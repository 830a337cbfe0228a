/*
 * Binds one recommendation row on the article detail page to an ad: a ready list-flow media
 * object, or a shared reserve ad when none can be shown. bind picks the source and hands a media
 * object to checkMaterialReadType. That method sends template media to refreshMaterialTemplate and
 * self-rendered material media to refreshMaterialView; any other read type hides the row. Download
 * callbacks registered on material media drive the action button's label. They use the
 * insertDownloadListener flag so the cancel-download click handler is attached once and detached
 * when the download stops.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobArticleDetailRecommendItemBinding
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.bindSigmobImageView
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.checkShowPreferentialView
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.Article
import cn.callerio.news.ui.homearticle.articledetail.local.adapter.ArticleDetailLocalAdapter
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * Each bind fully resets the visibility, text and listeners it touches, because a recycled holder
 * may last have shown a different media kind or the reserve ad.
 */
class ArticleDetailRecommendItemHolder(val binding: MobArticleDetailRecommendItemBinding) :
    QuickViewHolder(binding.root) {

    /**
     * Tag passed to every YouthLogger call in this holder.
     */
    private val classTarget = ArticleDetailRecommendItemHolder::class.java.simpleName

    /**
     * True while the action button carries the cancel-download click handler;
     * clearViewClickListener, insertDownloadCancelListener and recycleDownloadCancelListener all
     * read or change it.
     */
    private var insertDownloadListener = false

    /**
     * Media is used when it passes checkMobListFlowMediaValid, or when the owning adapter is an
     * ArticleDetailLocalAdapter with detailBindMediaStatus set and the media passes
     * checkMobListFlowMediaInitial. In both cases showDefaultMedia becomes false and the method
     * returns early. Otherwise showDefaultMedia becomes true and the reserve ad is drawn.
     */
    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // Restored on every bind because checkMaterialReadType hides the container for an unknown
        // read type, and a recycled holder would otherwise stay hidden.
        binding.mediaContainer.visibility = View.VISIBLE
        // Runs before either branch so no clickable state or cancel-listener flag carries over
        // from the item this holder showed before.
        clearViewClickListener()
        if (article.checkMobListFlowMediaValid()) {
            article.showDefaultMedia = false
            article.mobListFlowMedia?.let {
                checkMaterialReadType(context, it, article, position, articleClickListener)
            }
            return
        } else {
            // The safe cast is checked first, so this branch only applies when the holder sits in
            // an ArticleDetailLocalAdapter; other adapters fall through to the reserve ad.
            if (bindingAdapter != null && bindingAdapter is ArticleDetailLocalAdapter) {
                if ((bindingAdapter as ArticleDetailLocalAdapter).detailBindMediaStatus && article.checkMobListFlowMediaInitial()) {
                    article.showDefaultMedia = false
                    article.mobListFlowMedia?.let {
                        checkMaterialReadType(context, it, article, position, articleClickListener)
                    }
                    return
                }
            }
        }

        article.showDefaultMedia = true
        refreshDefaultMaterialView(
            context,
            article,
            position,
            articleClickListener
        )
    }

    /**
     * Read type decides the layout: TYPE_TEMPLATE uses the template container and TYPE_MATERIAL
     * uses the self-rendered views.
     */
    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(
                    mobListFlowMedia,
                    article,
                    position,
                    articleClickListener
                )
            }
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // Neither known type, so showDefaultMedia goes back to true even though bind had
                // cleared it, and the whole row is hidden rather than shown half-filled.
                article.showDefaultMedia = true
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the self-rendered views from the media, wires the delete button and the show, click
     * and reward listeners, and attaches download-state handling. It then registers the material
     * container with the media. The template container is hidden first so only one layout is
     * visible.
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE
        YouthLogger.e(classTarget, "刷新信息流自渲染广告布局: Position=$position, Title=${checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)}")

        binding.materialTitle.textSize = FontHelper.getInstance().fontSize.toFloat()
        binding.materialTitle.text = checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
        // Picture source order: the SIGMOB binder wins by platform name, then the large image,
        // then the icon. With an empty image and an empty icon on another platform, no branch
        // loads anything into the picture.
        when {
            mobListFlowMedia.platformName == "SIGMOB" -> {
                mobListFlowMedia.bindSigmobImageView(binding.materialPicture)
            }
            mobListFlowMedia.image.isNotEmpty() -> {
                ImageLoaderHelper.get()
                    .loadRoundCorner(binding.materialPicture, mobListFlowMedia.image, getDp2px(3f), true)
            }
            mobListFlowMedia.icon.isNotEmpty() -> {
                ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, mobListFlowMedia.icon, getDp2px(3f), true)
            }
        }
        mobListFlowMedia.checkShowPreferentialView(binding.materialPreferential)

        // INVISIBLE, not GONE, when there is no URL, so the widget keeps its layout space and the
        // row does not shift between items.
        val materialWidgetUrl = mobListFlowMedia.checkMarketingWidgetUrl()
        if (materialWidgetUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.visibility = View.INVISIBLE
        } else {
            binding.materialMarketingWidget.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.materialMarketingWidget, materialWidgetUrl)
        }

        binding.materialPlatform.visibility = View.VISIBLE
        // Each recognised platform name selects its logo drawable. Any other name hides the logo,
        // which is why visibility is set to VISIBLE just before.
        when (mobListFlowMedia.platformName) {
            "SIGMOB" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_sigmob_logo)
            }
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            }
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            }
            "JZT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            else -> {
                binding.materialPlatform.visibility = View.GONE
            }
        }

        binding.materialNormalAwardView.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
        // The amount text is set even when the badge is hidden; it only shows once
        // clickRewardStatus makes the badge visible.
        binding.materialNormalAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
        // Passes true and this row's position and article, so the popup can act on this item
        // through articleClickListener.
        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(context, binding.root, binding.materialDelete, position, article, true, articleClickListener)
        }

        // Assigning replaces any lambda from an earlier bind of the same media, so show and click
        // reports are not stacked.
        mobListFlowMedia.mediaShowListener = {
            mobListFlowMedia.reportMediaShow()
        }

        mobListFlowMedia.mediaClickListener = {
            mobListFlowMedia.reportMediaClick("")
        }

        // Reward arguments are ignored; only the badge visibility reacts.
        mobListFlowMedia.setMediaPromotionRewardListener { _, _ ->
            // Hide the click reward badge once the promotion reward is handled
            binding.materialNormalAwardView.visibility = View.GONE
        }

        // Each state callback makes the action button visible if it was GONE and sets its label.
        // While the download runs the button cancels it; in the idle, paused, failed and finished
        // states the cancel handler is dropped.
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener {
            // Idle and paused/failed states share the same download-now label and all drop the
            // cancel handler.
            override fun downloadIdle() {
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                recycleDownloadCancelListener()

                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = "立即下载"
            }

            override fun downloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(classTarget, "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // Called on every progress tick; the flag check inside makes only the first tick
                // attach the click handler.
                insertDownloadCancelListener(mobListFlowMedia)

                // A non-positive total shows a plain text label instead of dividing by zero.
                // Example: currBytes 512, totalBytes 2048 gives 51200 / 2048 = 25, shown as "25%".
                val progressString = if (totalBytes <= 0) {
                    "下载中"
                } else {
                    ((currBytes * 100) / totalBytes).toInt().toString() + "%"
                }

                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = progressString
            }

            override fun downloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(classTarget, "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                recycleDownloadCancelListener()
                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = "立即下载"
            }

            override fun downloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(classTarget, "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                recycleDownloadCancelListener()
                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = "立即下载"
            }

            // Finished switches the label to the install prompt.
            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                recycleDownloadCancelListener()

                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = "立即安装"
            }

            // Install done switches the label to the open prompt; the cancel-listener flag is left
            // as it is.
            override fun appInstalled(fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告安装完成: FileName=$fileName, AppName=$appName")
                if (binding.materialNormalAction.visibility == View.GONE) {
                    binding.materialNormalAction.visibility = View.VISIBLE
                }
                binding.materialNormalAction.text = "立即打开"
            }

        })

        // The container is registered together with the root and the marketing widget as click
        // views; the last list is empty.
        mobListFlowMedia.registerViewForInteraction(
            binding.materialContainer,
            null,
            arrayListOf(
                binding.materialRoot,
                binding.materialMarketingWidget
            ),
            arrayListOf()
        )
    }

    /**
     * Template rendering draws nothing itself: it empties the template container, sets report and
     * close listeners, and registers the container with the media.
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        binding.materialContainer.visibility = View.GONE
        binding.templateContainer.visibility = View.VISIBLE
        // Clears views left by an earlier bind of this recycled holder before the media is
        // registered on the container.
        binding.templateContainer.removeAllViews()

        mobListFlowMedia.mediaShowListener = {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.mediaClickListener = {
            mobListFlowMedia.reportMediaClick()
        }
        // Closing a template ad asks the listener to delete this row, passing -1 and null for the
        // arguments this path does not have.
        mobListFlowMedia.mediaCloseListener = {
            articleClickListener?.delete(null, position, article, -1, -1, null, null)
        }

        mobListFlowMedia.registerViewForInteraction(
            binding.templateContainer,
            null,
            arrayListOf(binding.templateContainer),
            arrayListOf()
        )
    }

    /**
     * Draws the shared ModuleMediaConstants.mediaReserve ad into the material layout, preferring
     * its image URL over its icon URL. It hides every element tied to a platform, reward,
     * marketing widget, preferential label or download, because the reserve ad supplies none of
     * them.
     */
    private fun refreshDefaultMaterialView(context: Context, article: Article, position: Int, articleClickListener: OnArticleClickListener?) {

        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE

        binding.materialTitle.textSize = FontHelper.getInstance().fontSize.toFloat()
        binding.materialTitle.text = checkLongString(ModuleMediaConstants.mediaReserve.title, ModuleMediaConstants.mediaReserve.description)
        YouthLogger.e(classTarget, "刷新打底信息流广告布局: Position=$position, Title=${checkLongString(ModuleMediaConstants.mediaReserve.title, ModuleMediaConstants.mediaReserve.description)}")
        if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, ModuleMediaConstants.mediaReserve.imageUrl, getDp2px(3f), true)
        } else if (ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, ModuleMediaConstants.mediaReserve.iconUrl, getDp2px(3f), true)
        }

        // These resets matter on a recycled holder that last showed real material media, whose
        // logo, badge or action label would otherwise remain.
        binding.materialPlatform.visibility = View.GONE
        binding.materialNormalAwardView.visibility = View.GONE
        binding.materialMarketingWidget.visibility = View.INVISIBLE
        binding.materialPreferential.visibility = View.GONE
        binding.materialNormalAction.visibility = View.GONE
        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(context, binding.root, binding.materialDelete, position, article, true, articleClickListener)
        }

        // The same reserve object is registered against whichever holder binds it, with only the
        // material container as the click area.
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(arrayListOf(binding.materialContainer))

    }

    /**
     * Marks the four interactive views non-clickable and clears the cancel-listener flag. A later
     * setOnClickListener or registration in this bind can make views clickable again.
     */
    private fun clearViewClickListener() {
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false
        binding.materialRoot.isClickable = false
        binding.materialNormalAction.isClickable = false
        insertDownloadListener = false
    }

    /**
     * Idempotent: repeated calls during progress ticks leave the first handler in place until
     * recycleDownloadCancelListener clears the flag.
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        if (insertDownloadListener) {
            return
        }
        insertDownloadListener = true
        binding.materialNormalAction.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }
    }

    /**
     * Returns at once when no cancel handler was attached. Otherwise it clears the flag and marks
     * the action button non-clickable, so the next active download can attach the handler again.
     */
    fun recycleDownloadCancelListener() {
        if (!insertDownloadListener) {
            return
        }
        insertDownloadListener = false
        binding.materialNormalAction.isClickable = false
    }

}
