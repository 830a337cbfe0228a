/*
 * Renders the ad slot in a video-detail recommend footer from an article's list-flow media, or
 * from the reserve ad in ModuleMediaConstants when no usable media exists. bind resets click
 * state, then either routes through checkMaterialReadType to a self-rendered or template layout,
 * or falls back to refreshDefaultMaterialView, recording the outcome in article.showDefaultMedia.
 * In the self-rendered layout, a download listener relabels the action button as the download
 * moves through its states. insertDownloadCancelListener and recycleDownloadCancelListener share
 * the insertDownloadListener flag so the cancel handler is attached once while a download is
 * active. Holders are reused, so every bind reassigns visibility and listeners.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobVideoDetailRecommendFooterBinding
import cn.callerio.news.extensions.getDp2px
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * Binds one footer view; the same instance is rebound to different articles as the list scrolls.
 */
class VideoDetailRecommendFooterHolder(private val binding: MobVideoDetailRecommendFooterBinding) : QuickViewHolder(binding.root) {

    /**
     * Tag passed to YouthLogger for every download-state log line.
     */
    private val classTarget: String = VideoDetailRecommendFooterHolder::class.java.simpleName
    /**
     * True while materialAction holds the cancel-download click handler; reset to false on every
     * bind by clearViewClickListener.
     */
    private var insertDownloadListener = false

    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // Shown first because checkMaterialReadType hides it for unknown read types, and a reused
        // holder could otherwise stay GONE.
        binding.mediaContainer.visibility = View.VISIBLE
        // Clears clickability left by the previous article before any branch sets new handlers.
        clearViewClickListener()

        // The first two branches do the same work; only the condition differs. If mobListFlowMedia
        // is null there, let skips rendering and the views keep their earlier content.
        when {
            // 拉取是否成功
            article.checkMobListFlowMediaValid() -> {
                article.showDefaultMedia = false
                article.mobListFlowMedia?.let {
                    checkMaterialReadType(context, it, article, position, articleClickListener)
                }
            }
            // 是否需要初始化
            article.checkMobListFlowMediaInitial() -> {
                article.showDefaultMedia = false
                article.mobListFlowMedia?.let {
                    checkMaterialReadType(context, it, article, position, articleClickListener)
                }
            }
            else -> {
                article.showDefaultMedia = true
                refreshDefaultMaterialView(context, article, position, articleClickListener)
            }
        }

    }

    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // TYPE_MATERIAL fills the holder's own views and TYPE_TEMPLATE lets the media draw into
        // templateContainer. Any other type marks the article as default but hides the container
        // instead of drawing the reserve ad.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                // 自渲染广告
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                // 模板渲染广告
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // 默认广告
                article.showDefaultMedia = true
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // The two layouts are exclusive, so each refresh path shows one container and hides the
        // other.
        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE
        // Font size comes from FontHelper on each bind, so a changed font setting applies the next
        // time the row is bound.
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize)
        binding.materialTitle.text =
            checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
        // 加载图像
        when {
            // The large image wins over the icon. If both are empty, the picture view is cleared.
            mobListFlowMedia.image.isNotEmpty() -> {
                ImageLoaderHelper.get()
                    .loadRoundCorner(binding.materialPicture, mobListFlowMedia.image, getDp2px(4f), true)
            }
            mobListFlowMedia.icon.isNotEmpty() -> {
                ImageLoaderHelper.get()
                    .loadRoundCorner(binding.materialPicture, mobListFlowMedia.icon, getDp2px(4f), true)
            }
            else -> binding.materialPicture.setImageDrawable(null)
        }
        // 营销组件
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // INVISIBLE rather than GONE keeps the widget's space, so the surrounding layout does not
        // shift between ads with and without it.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.visibility = View.INVISIBLE
        } else {
            binding.materialMarketingWidget.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.materialMarketingWidget, marketingWidgetUrl)
        }
        // The label joins a fixed prefix and the media's recommendActionText; a null action text
        // is rendered as the word null by string templates.
        binding.materialInfo.text = "广告 • ${mobListFlowMedia.recommendActionText}"
        // Each known platformName selects its logo; any other value, null included, gets the adx
        // logo.
        when (mobListFlowMedia.platformName) {
            "YLH" -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            "JZT" -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "CSJ" -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "KS" -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            else -> binding.materialPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // Reassigned on every bind so the popup receives the current position and article.
        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(
                context,
                binding.root,
                binding.materialDelete,
                position,
                article,
                false,
                articleClickListener
            )
            // Reports the click to the Sensors auto-track helper, since a custom listener is used.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Show and click reports are bound to this media object, replacing any listeners set on a
        // previous bind.
        mobListFlowMedia.mediaShowListener = {
            reportMediaShow(mobListFlowMedia)
        }
        mobListFlowMedia.mediaClickListener = {
            reportMediaClick(mobListFlowMedia)
        }
        // Each callback makes materialAction visible if GONE, because the reserve path hides it
        // and the holder may be reused.
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener{

            // Idle, paused and failed all detach the cancel handler and show the same
            // start-download label.
            override fun downloadIdle() {
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                recycleDownloadCancelListener()
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = "立即下载"
            }

            override fun downloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                // Called on every progress callback; only the first attaches the handler, later
                // calls return on the flag.
                insertDownloadCancelListener(mobListFlowMedia)
                // Multiplication happens in Long before dividing, e.g. currBytes 500000 of
                // totalBytes 2000000 gives 50000000 / 2000000 = 25, shown as 25%. A total of zero
                // or less shows a text label instead of dividing by zero.
                val appProgress = if (totalBytes <= 0L) "下载中" else ((currBytes * 100 / totalBytes).toInt()).toString() + "%"
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = appProgress
            }

            override fun downloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                recycleDownloadCancelListener()
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = "立即下载"
            }

            override fun downloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                )
                recycleDownloadCancelListener()
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = "立即下载"
            }

            // The cancel handler is detached and the label switches to install.
            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                )
                recycleDownloadCancelListener()
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = "立即安装"
            }

            // Unlike the other terminal states this does not call recycleDownloadCancelListener;
            // it only relabels the button to open.
            override fun appInstalled(fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告安装完成: FileName=$fileName, AppName=$appName"
                )
                if (binding.materialAction.visibility == View.GONE) {
                    binding.materialAction.visibility = View.VISIBLE
                }
                binding.materialAction.text = "立即打开"
            }
        })
        // 添加点击事件
        mobListFlowMedia.registerViewForInteraction(
            binding.materialContainer,
            null,
            arrayListOf(binding.materialRoot, binding.materialMarketingWidget),
            arrayListOf()
        )
    }

    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // Old children are removed so a reused container does not show the previous template ad
        // alongside the new one.
        binding.templateContainer.visibility = View.VISIBLE
        binding.materialContainer.visibility = View.GONE
        binding.templateContainer.removeAllViews()
        mobListFlowMedia.mediaShowListener = {
            reportMediaShow(mobListFlowMedia)
        }
        mobListFlowMedia.mediaClickListener = {
            reportMediaClick(mobListFlowMedia)
        }
        // A close from the template asks the article listener to delete this row, passing -1 and
        // null for the remaining arguments.
        mobListFlowMedia.mediaCloseListener = {
            articleClickListener?.delete(
                null,
                position,
                article,
                -1,
                -1,
                null,
                null
            )
        }
        // The container is passed both as the root and as the only clickable view.
        mobListFlowMedia.registerViewForInteraction(
            binding.templateContainer,
            null,
            arrayListOf(binding.templateContainer),
            arrayListOf()
        )
    }

    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // Uses the shared mediaReserve object, so every holder on this path shows the same title,
        // image and action text.
        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize)
        binding.materialTitle.text = checkLongString(
            ModuleMediaConstants.mediaReserve.title,
            ModuleMediaConstants.mediaReserve.description
        )
        // 加载图像
        when {
            // There is no else branch here, so when both URLs are empty the picture view keeps
            // whatever image the reused holder last had.
            ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty() -> {
                ImageLoaderHelper.get()
                    .loadRoundCorner(
                        binding.materialPicture,
                        ModuleMediaConstants.mediaReserve.imageUrl,
                        getDp2px(4f),
                        true
                    )
            }
            ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty() -> {
                ImageLoaderHelper.get()
                    .loadRoundCorner(
                        binding.materialPicture,
                        ModuleMediaConstants.mediaReserve.iconUrl,
                        getDp2px(4f),
                        true
                    )
            }
        }
        binding.materialInfo.text = "广告 • ${ModuleMediaConstants.mediaReserve.loadActionText()}"
        binding.materialMarketingWidget.visibility = View.INVISIBLE
        // The reserve ad has no download flow, so the action button is hidden and the platform
        // logo is forced visible with the adx icon.
        binding.materialAction.visibility = View.GONE
        binding.materialPlatform.visibility = View.VISIBLE
        binding.materialPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        // Same delete popup as the material path, bound to the current position and article.
        binding.materialDelete.setOnClickListener {
            showDeletePopupWindow(
                context,
                binding.root,
                binding.materialDelete,
                position,
                article,
                false,
                articleClickListener
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 添加点击事件
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(
            arrayListOf(binding.materialContainer)
        )
    }

    /**
     * Only clickability is reset; listeners stay attached, and Android's setOnClickListener makes
     * a view clickable again when a new handler is set.
     */
    private fun clearViewClickListener() {
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false
        binding.materialRoot.isClickable = false
        binding.materialAction.isClickable = false
        insertDownloadListener = false
    }

    /**
     * 取消下载
     * */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        // The early return keeps the handler from being reattached on every progress tick.
        if (insertDownloadListener) {
            return
        }
        insertDownloadListener = true
        binding.materialAction.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 回收下载事件
     * */
    fun recycleDownloadCancelListener() {
        // Does nothing if no handler was attached, so repeated idle or failed callbacks are
        // harmless.
        if (!insertDownloadListener) {
            return
        }
        insertDownloadListener = false
        // The handler stays set but the view stops taking clicks; insertDownloadCancelListener's
        // setOnClickListener makes it clickable again.
        binding.materialAction.isClickable = false
    }
}
