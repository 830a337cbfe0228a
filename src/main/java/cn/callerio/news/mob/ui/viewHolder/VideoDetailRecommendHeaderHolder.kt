/*
 * Binds the header row of a video-detail recommendation list to a list-flow ad and shows one of
 * three layouts: a self-rendered material card, a platform template, or a reserve ad from
 * ModuleMediaConstants. bind resets click state and the download flag, then chooses a path from
 * the article's checks and the media's listFlowReadType. The material path fills the title, image
 * and marketing GIF, and switches between a plain info block and a download block. It also
 * registers show, click and download listeners, and the download callbacks rewrite the download
 * button text. insertDownloadCancelListener and recycleDownloadCancelListener share the
 * insertDownloadListener flag, so the cancel click is attached once per download run.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobVideoDetailRecommendHeaderBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * 视频详情页，推荐列表头部广告
 */
class VideoDetailRecommendHeaderHolder(
    private val binding: MobVideoDetailRecommendHeaderBinding,
) : QuickViewHolder(binding.root) {

    /**
     * Entry point for each bind of a recycled holder. It sets article.showDefaultMedia so the
     * caller can tell whether the reserve ad was used.
     */
    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // 默认显示广告容器
        binding.mediaContainer.isVisible = true

        // The holder is reused, so clickability left by a previous registration is turned off
        // before new views are registered.
        clearViewClickListener()
        // Resetting the flag lets the first downloadActive callback of this bind attach the cancel
        // click again.
        insertDownloadListener = false

        // The valid check runs first and the initial check second. Both lead to the same rendering
        // path, and the method returns early so the reserve ad is not drawn over the media.
        if (article.checkMobListFlowMediaValid()) {
            article.mobListFlowMedia?.also { mobListFlowMedia ->
                checkMaterialReadType(context, mobListFlowMedia, article, position, articleClickListener)
            }
            article.showDefaultMedia = false
            return
        }
        if (article.checkMobListFlowMediaInitial()) {
            article.mobListFlowMedia?.also { mobListFlowMedia ->
                checkMaterialReadType(context, mobListFlowMedia, article, position, articleClickListener)
            }
            article.showDefaultMedia = false
            return
        }
        // Reached only when neither check passes. The reserve ad from ModuleMediaConstants fills
        // the slot instead.
        article.showDefaultMedia = true
        refreshDefaultMaterialView(context, article, position, articleClickListener)
    }

    /**
     * 检测广告物料的渲染类型
     */
    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // Routes on the media's render type. Only TYPE_MATERIAL and TYPE_TEMPLATE produce a view.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // For any other type the whole media container is hidden, so the row takes no
                // visible space.
                article.showDefaultMedia = true

                // 隐藏广告容器
                binding.mediaContainer.isVisible = false
            }
        }
    }

    /**
     * 广告位，自渲染广告位
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // The two containers are exclusive, and the template container is hidden so stale template
        // views don't show under the card.
        binding.templateContainer.isVisible = false
        binding.materialContainer.isVisible = true

        // 设置广告标题
        binding.materialTitle.setTextSize(FontHelper.getInstance().getFontSize())
        // The title text comes from checkLongString applied to the media's title and description.
        binding.materialTitle.text = checkLongString(
            mobListFlowMedia.title,
            mobListFlowMedia.description
        )

        // 设置图片
        if (mobListFlowMedia.image.isNotEmpty()) {
            // The image loads with 6dp rounded corners, and only when the URL is non-empty.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.materialPicture,
                mobListFlowMedia.image,
                6f.dp2px,
                true
            )
        }

        // 营销组件动图
        val marketingUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // isInvisible keeps the widget's layout space (View.INVISIBLE), so the card does not shift
        // when no GIF is present.
        if (marketingUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.isInvisible = true
        } else {
            binding.materialMarketingWidget.isVisible = true

            ImageLoaderHelper.get().loadGif(
                binding.materialMarketingWidget,
                marketingUrl
            )
        }

        // 关键数据 判定
        val appName = mobListFlowMedia.appName
        val publisher = mobListFlowMedia.publisher
        val privacyLink = mobListFlowMedia.privacyLink
        val permissionLink = mobListFlowMedia.permissionLink

        // 下载广告的点击视图
        val jumpViewList = ArrayList<View>()

        // The download block needs all four of appName, publisher, privacyLink and permissionLink.
        // If any one is null or empty, the plain info block is used. For example, appName "X" with
        // an empty privacyLink gives the plain block showing "X".
        if (appName.isNullOrEmpty() ||
            publisher.isNullOrEmpty() ||
            privacyLink.isNullOrEmpty() ||
            permissionLink.isNullOrEmpty()
        ) {
            binding.materialInfo.isVisible = true
            binding.materialDownloadInfo.isVisible = false

            // 无下载广告
            binding.materialCompany.text = if (appName.isNullOrEmpty()) {
                checkShortString(
                    mobListFlowMedia.title,
                    mobListFlowMedia.description
                )
            } else {
                // Here appName is known to be non-empty.
                mobListFlowMedia.appName
            }

        } else {
            // In this branch all four fields are non-empty.
            binding.materialInfo.isVisible = false
            binding.materialDownloadInfo.isVisible = true

            // Jump views are collected only for download ads and passed as the last list to
            // registerViewForInteraction. For non-download ads the list stays empty.
            jumpViewList.add(binding.materialTitle)
            jumpViewList.add(binding.materialPicture)
            jumpViewList.add(binding.materialDownloadInfo)

            // 下载广告
            binding.materialPublisher.text = "开发者:${mobListFlowMedia.publisher}"
            // When there is a link, a click opens MobWebViewActivity with the URL under the
            // "Youth_Url" extra.
            if (privacyLink.isNullOrEmpty()) {
                binding.materialArgument.text = ""
            } else {
                binding.materialArgument.text = "隐私协议"
                binding.materialArgument.setOnClickListener {
                    val intent = Intent(context, MobWebViewActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the given context
                    // is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Youth_Url", mobListFlowMedia.privacyLink)
                    context.startActivity(intent)
                }
            }

            if (permissionLink.isNullOrEmpty()) {
                binding.materialPermission.text = ""
            } else {
                binding.materialPermission.text = "应用权限"
                binding.materialPermission.setOnClickListener {
                    // The lambda reads the media property at click time rather than the captured
                    // local, so it checks again before launching.
                    if (!mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                        val intent = Intent(context, MobWebViewActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Youth_Url", mobListFlowMedia.permissionLink)
                        context.startActivity(intent)
                    }
                }
            }

            // The version line is cleared when there is no versionName, so a recycled view does
            // not keep an earlier ad's version.
            val versionName = mobListFlowMedia.versionName
            if (versionName.isNullOrEmpty()) {
                binding.materialVersion.text = ""
            } else {
                binding.materialVersion.text = "版本号:v${mobListFlowMedia.versionName}"
            }
        }

        // 删除 点击事件
        binding.materialInfoDelete.setOnClickListener {
            // Both delete buttons open the same popup with false, anchored at the clicked view and
            // the row root. Only the visible block's button can be tapped.
            showDeletePopupWindow(
                context, binding.root, it,
                position, article, false, articleClickListener
            )
        }
        binding.materialDownloadDelete.setOnClickListener {
            showDeletePopupWindow(
                context, binding.root, it,
                position, article, false, articleClickListener
            )
        }

        // 具体平台
        binding.materialPlatform.isVisible = true
        // The platform code picks a small logo, for example "KS" gives youth_icon_ks_small_logo.
        // Any unlisted code, including null, hides the logo view.
        when (mobListFlowMedia.platformName) {
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_small_logo)
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_small_logo)
            }
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_small_logo)
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_small_logo)
            }
            "JZT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_small_logo)
            }
            else -> {
                binding.materialPlatform.isVisible = false
            }
        }

        // 媒体平台广告 显示 监听
        mobListFlowMedia.setMediaShowListener {
            // Show and click events from the media platform are forwarded to the shared report
            // helpers with this media.
            reportMediaShow(mobListFlowMedia)
        }
        // 媒体平台广告 点击 监听
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia)
        }
        // 下载监听
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener {
            // Idle, paused and failed all restore "立即下载" and release the cancel click. This lets a
            // tap on the button restart the download through the registered interaction.
            override fun downloadIdle() {
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                recycleDownloadCancelListener()
                binding.materialDownload.text = "立即下载"
            }

            override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // This runs on every progress callback, and the flag makes it attach the listener
                // only once.
                insertDownloadCancelListener(mobListFlowMedia)

                // The multiplication happens in Long before dividing, so small progress is not
                // truncated to zero. With total 2000 and current 500, 100*500/2000 = 25 gives
                // "25%". A total of zero or less skips the division and shows "下载中".
                binding.materialDownload.text = if (totalBytes <= 0) {
                    "下载中"
                } else {
                    "${(100 * currBytes / totalBytes).toInt()}%"
                }
            }

            override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                recycleDownloadCancelListener()
                binding.materialDownload.text = "立即下载"
            }

            override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                recycleDownloadCancelListener()
                binding.materialDownload.text = "立即下载"
            }

            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                // After completion the cancel click is released and the button prompts
                // installation.
                recycleDownloadCancelListener()
                binding.materialDownload.text = "立即安装"
            }

            override fun appInstalled(fileName: String?, appName: String?) {
                YouthLogger.e(classTarget, "自渲染广告安装完成: FileName=$fileName, AppName=$appName")
                // Installation changes only the text, and the cancel flag is left as it was.
                binding.materialDownload.text = "立即打开"
            }
        })

        // 注册交互事件
        mobListFlowMedia.registerViewForInteraction(
            binding.materialContainer,
            null,
            arrayListOf(binding.materialRoot, binding.materialMarketingWidget),
            jumpViewList
        )
    }

    /**
     * 广告位，模板广告位
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // Template mode hands the container to the media platform. The container's old children
        // are removed before registration, so a recycled holder doesn't show the previous
        // template.
        binding.templateContainer.isVisible = true
        binding.materialContainer.isVisible = false

        // 清楚缓存view
        binding.templateContainer.removeAllViews()

        // 媒体平台广告 显示 监听
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia)
        }
        // 媒体平台广告 点击 监听
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia)
        }
        // 媒体平台广告 关闭 监听
        mobListFlowMedia.setMediaCloseListener {
            // A platform close removes this row through the article listener with -1 and null
            // placeholders. If no listener is set, closing does nothing here.
            articleClickListener?.delete(null, position, article, -1, -1, null, null)
        }

        // 注册交互事件
        mobListFlowMedia.registerViewForInteraction(
            binding.templateContainer,
            null,
            arrayListOf(binding.templateContainer),
            arrayListOf()
        )
    }

    /**
     * 默认广告位
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?,
    ) {
        // Reserve path. It reuses the material card but always uses the plain info block and never
        // the download block.
        binding.templateContainer.isVisible = false
        binding.materialContainer.isVisible = true

        binding.materialTitle.setTextSize(FontHelper.getInstance().getFontSize())

        // 设置广告标题
        binding.materialTitle.text = checkLongString(
            ModuleMediaConstants.mediaReserve.title,
            ModuleMediaConstants.mediaReserve.description
        )

        // 设置图片
        if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
            // Unlike the material path, only the top corners are rounded here.
            ImageLoaderHelper.get().loadTopRoundCorner(
                binding.materialPicture,
                ModuleMediaConstants.mediaReserve.imageUrl,
                6f.dp2px,
                true
            )
        }

        // 关键数据 判定
        // 只显示 无下载广告
        binding.materialInfo.isVisible = true
        binding.materialDownloadInfo.isVisible = false

        // Falls back to checkShortString of the reserve title and description when the reserve has
        // no appName.
        binding.materialCompany.text = if (ModuleMediaConstants.mediaReserve.appName.isNullOrEmpty()) {
            checkShortString(
                ModuleMediaConstants.mediaReserve.title,
                ModuleMediaConstants.mediaReserve.description
            )
        } else {
            ModuleMediaConstants.mediaReserve.appName
        }

        // 删除 点击事件
        binding.materialInfoDelete.setOnClickListener {
            // Only the info delete button gets a handler here, since the download block is hidden
            // in this path.
            showDeletePopupWindow(context, binding.root, it, position, article, false, articleClickListener)
        }

        // 具体平台
        binding.materialPlatform.isVisible = false

        // 注册交互事件
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(
            arrayListOf(binding.materialContainer)
        )
    }

    /**
     * 清除之前一些点击事件
     */
    private fun clearViewClickListener() {
        // Only clickability is turned off and existing listeners stay attached. A later
        // setOnClickListener or registration makes a view clickable again.
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false

        binding.materialRoot.isClickable = false
        binding.materialTitle.isClickable = false
        binding.materialPicture.isClickable = false
        binding.materialDownloadInfo.isClickable = false

        binding.materialDownload.isClickable = false
    }

    /**
     * True while the cancel click is attached to materialDownload. It is cleared by bind, by
     * recycleDownloadCancelListener, and by the idle, paused, failed and finished callbacks.
     */
    private var insertDownloadListener = false

    /**
     * 插入下载取消按钮的点击事件，取消下载
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        // The flag keeps the cancel listener from being set again on every progress callback. It
        // is reset each time the holder is bound again.
        if (insertDownloadListener) return
        // The flag is set before the listener so repeated progress callbacks return at the guard.
        insertDownloadListener = true

        // 下载取消点击事件
        binding.materialDownload.setOnClickListener {
            // A tap during an active download asks the media to cancel it.
            mobListFlowMedia.handleMediaCancelDownload()
        }
    }

    /**
     * 解除取消下载点击事件
     */
    fun recycleDownloadCancelListener() {
        // Does nothing if no cancel click is attached.
        if (!insertDownloadListener) return
        // The button is made unclickable rather than having its listener removed. The next insert
        // replaces the listener and makes it clickable again.
        insertDownloadListener = false

        // 关闭下载按钮点击
        binding.materialDownload.isClickable = false
    }

    /**
     * Log tag for the download callbacks above.
     */
    private val classTarget = VideoDetailRecommendHeaderHolder::class.java.simpleName
}
