/*
 * Renders one entry of the video-detail recommendation list as an ad. The ad is one of three
 * kinds: an SDK template view, a self-rendered card built from the MobListFlowMedia fields, or a
 * reserve card filled from ModuleMediaConstants.mediaReserve. bind is the entry point. It resets
 * click state, picks a path from the article's media checks and the media's listFlowReadType, and
 * records the choice in article.showDefaultMedia. The self-rendered path installs a download
 * listener that rewrites the action button text. That listener also adds or removes a
 * cancel-download tap handler, coordinated through the insertDownloadListener flag shared by
 * insertDownloadCancelListener and recycleDownloadCancelListener. Because the holder is reused,
 * each path sets the visibility of both the template and material containers itself.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobVideoDetailRecommendItemBinding
import cn.callerio.news.extensions.dp2px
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
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * 刷视频列表 - 创建 VH
 */
class VideoDetailRecommendItemHolder constructor(private val binding: MobVideoDetailRecommendItemBinding) :
    QuickViewHolder(binding.root) {

    /**
     * Log tag for the YouthLogger calls made from the download callbacks.
     */
    private val classTarget = VideoDetailRecommendItemHolder::class.java.simpleName

    // 是否添加了下载的点击事件
    private var insertDownloadListener = false

    /**
     * Both media checks lead to the same rendering path; only when both fail is the reserve card
     * drawn. Because mobListFlowMedia is read with a safe call, a null media after a passing check
     * renders nothing and leaves showDefaultMedia false.
     */
    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // 强制显示自渲染素材容器
        binding.mediaContainer.setVisibility(View.VISIBLE)
        // 移除点击事件
        clearViewClickListener()
        // Resetting the flag here keeps a cancel handler installed for the previous item from
        // being treated as present for this one. Its taps are already disabled by
        // clearViewClickListener.
        insertDownloadListener = false
        // 优先显示自渲染广告
        if (article.checkMobListFlowMediaValid()) {
            // 标记为自渲染
            article.showDefaultMedia = false
            // 自渲染广告
            article.mobListFlowMedia?.checkMaterialReadType(
                context,
                article,
                position,
                articleClickListener
            )
        } else if (article.checkMobListFlowMediaInitial()) {
            // 标记为自渲染
            article.showDefaultMedia = false
            // 自渲染广告
            article.mobListFlowMedia?.checkMaterialReadType(
                context,
                article,
                position,
                articleClickListener
            )
        } else {
            // 说明视频广告不存在
            article.showDefaultMedia = true
            // 刷新默认素材
            refreshDefaultMaterialView(
                context,
                article,
                position,
                articleClickListener
            )
        }
    }

    /**
     * 区分广告素材的类型
     * 1、模板素材
     * 2、自渲染素材
     * 3、其他状态
     */
    private fun MobListFlowMedia.checkMaterialReadType(
        context: Context,
        article: Article,
        position: Int,
        clickListener: OnArticleClickListener?
    ) {
        // Only TYPE_TEMPLATE and TYPE_MATERIAL render an ad. Any other read type sets
        // showDefaultMedia to true and hides the whole media container, without drawing the
        // reserve card.
        when (listFlowReadType) {
            MobListFlowReadType.TYPE_TEMPLATE -> {
                // 模版样式
                refreshMaterialTemplate(
                    mediaInfo = this,
                    article = article,
                    position = position,
                    clickListener = clickListener
                )
            }
            MobListFlowReadType.TYPE_MATERIAL -> {
                // 广告素材播放
                refreshMaterialView(
                    context = context,
                    mediaInfo = this,
                    article = article,
                    position = position,
                    clickListener = clickListener
                )
            }
            else -> {
                // 标记显示默认素材
                article.showDefaultMedia = true
                // 移除视频广告
                binding.mediaContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * 填充自渲染广告素材
     */
    private fun refreshMaterialView(
        context: Context,
        mediaInfo: MobListFlowMedia,
        article: Article,
        position: Int,
        clickListener: OnArticleClickListener?
    ) {
        // 隐藏模版
        binding.templateContainer.setVisibility(View.GONE)
        // 显示自渲染广告
        binding.materialContainer.setVisibility(View.VISIBLE)
        // set title
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize)
        binding.materialTitle.text = mediaInfo.title.checkLongString(mediaInfo.description)
        // set image -> 优先显示大图
        if (mediaInfo.image.isNotEmpty()) {
            // The large image is preferred, with the icon as a fallback, both drawn with 4dp
            // rounded corners. If both are empty, materialPicture is not reloaded and keeps
            // whatever an earlier bind put there.
            ImageLoaderHelper.get()
                .loadRoundCorner(
                    binding.materialPicture,
                    mediaInfo.image,
                    4f.dp2px,
                    true
                )
        } else if (mediaInfo.icon.isNotEmpty()) {
            ImageLoaderHelper.get()
                .loadRoundCorner(
                    binding.materialPicture,
                    mediaInfo.icon,
                    4f.dp2px,
                    true
                )
        }
        // 营销组件
        val marketingWidget = mediaInfo.checkMarketingWidgetUrl()
        // INVISIBLE rather than GONE keeps the widget's layout space, so the card's layout does
        // not shift between ads with and without a widget.
        if (marketingWidget.isNullOrEmpty()) {
            binding.materialMarketingWidget.setVisibility(View.INVISIBLE)
        } else {
            binding.materialMarketingWidget.setVisibility(View.VISIBLE)
            // The marketing widget URL is loaded as an animated GIF.
            ImageLoaderHelper.get()
                .loadGif(binding.materialMarketingWidget, marketingWidget)
        }
        // set info
        binding.materialInfo.text = "广告 • " + mediaInfo.recommendActionText
        // 渠道
        when (mediaInfo.platformName) {
            "JZT" -> {
                // Each recognised platformName code selects its own logo. Any other value falls
                // through to the ADX logo, the same one the reserve card uses.
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            }
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            }
            else -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
            }
        }
        // 关闭广告
        binding.materialDelete.setOnClickListener {
            // position and article are captured when this bind runs, so a later tap acts on the
            // item rendered here. This holds even though the holder may have been rebound by then.
            showDeletePopupWindow(
                context,
                binding.root,
                binding.materialDelete,
                position,
                article,
                false,
                clickListener
            )
        }
        // 曝光上报
        mediaInfo.setMediaShowListener {
            // Setting the show and click listeners on every bind replaces the ones from earlier
            // binds of the same media.
            mediaInfo.reportMediaShow()
        }
        // 点击上报
        mediaInfo.setMediaClickListener {
            mediaInfo.reportMediaClick()
        }
        // 插入下载监听
        mediaInfo.insertMediaDownloadListener(object : MobMediaDownloadListener {
            // The idle state removes any cancel handler and restores the download label. Only a
            // GONE button is made visible; an INVISIBLE one stays hidden.
            override fun downloadIdle() {
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                // 移除可能存在的数据
                recycleDownloadCancelListener()
                // 状态：空闲
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = "立即下载"
            }

            // This callback can fire many times during one download. The insertDownloadListener
            // guard makes the cancel handler install only on the first call.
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
                // 插入取消下载的能力
                insertDownloadCancelListener(mediaInfo)
                // 刷新进度
                val value = if (totalBytes <= 0) {
                    "下载中"
                } else {
                    // Multiplying before dividing keeps Long precision. For example, 25,000,000 of
                    // 100,000,000 bytes gives 2,500,000,000 / 100,000,000 = 25, shown as "25%". A
                    // total of 0 or less takes the branch above, avoiding division by zero.
                    val current = (currBytes * 100 / totalBytes).toInt()
                    "$current" + "%"
                }
                // 状态：下载中
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = value
            }

            // Pausing drops the cancel handler, so tapping the button no longer cancels. The label
            // returns to the download text.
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
                // 移除可能存在的数据
                recycleDownloadCancelListener()
                // 状态：暂停
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = "立即下载"
            }

            // A failed download resets the button exactly as a pause does: the cancel handler is
            // removed and the download text is shown.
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
                // 移除可能存在的数据
                recycleDownloadCancelListener()
                // 状态：失败
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = "立即下载"
            }

            // On completion the cancel handler is removed and the label changes to the install
            // prompt.
            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                )
                // 移除可能存在的数据
                recycleDownloadCancelListener()
                // 状态：下载完成
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = "立即安装"
            }

            // Only the label changes to the open prompt here. The insertDownloadListener flag and
            // any cancel handler are left as they are.
            override fun appInstalled(fileName: String?, appName: String?) {
                YouthLogger.e(
                    classTarget,
                    "自渲染广告安装完成: FileName=$fileName, AppName=$appName"
                )
                // 状态：已安装
                if (binding.materialAction.getVisibility() == View.GONE) {
                    binding.materialAction.setVisibility(View.VISIBLE)
                }
                binding.materialAction.text = "立即打开"
            }
        })
        // 注册交互事件
        mediaInfo.registerViewForInteraction(
            binding.materialContainer,
            null,
            arrayListOf(
                binding.materialRoot,
                binding.materialMarketingWidget
            ),
            ArrayList()
        )
    }

    /**
     * 填充广告模板视图
     */
    private fun refreshMaterialTemplate(
        mediaInfo: MobListFlowMedia,
        article: Article,
        position: Int,
        clickListener: OnArticleClickListener?
    ) {
        // 显示模版
        binding.templateContainer.setVisibility(View.VISIBLE)
        // 隐藏自渲染广告
        binding.materialContainer.setVisibility(View.GONE)
        // 移除老的模版
        binding.templateContainer.removeAllViews()
        // 曝光上报
        mediaInfo.setMediaShowListener {
            // The template path removes all old child views first, then sets its own show, click
            // and close listeners. The SDK-provided template view is registered through
            // templateContainer.
            mediaInfo.reportMediaShow()
        }
        // 点击上报
        mediaInfo.setMediaClickListener {
            mediaInfo.reportMediaClick()
        }
        // 关闭广告
        mediaInfo.setMediaCloseListener {
            // The SDK close event removes the item through clickListener.delete, passing -1 for
            // both integer arguments and null for the rest. With a null clickListener, closing
            // does nothing.
            clickListener?.delete(
                null,
                position,
                article,
                -1,
                -1,
                null,
                null
            )
        }
        // 注册交互事件
        mediaInfo.registerViewForInteraction(
            binding.templateContainer,
            null,
            arrayListOf(
                binding.templateContainer
            ),
            ArrayList()
        )
    }

    /**
     * 填充默认自渲染广告素材
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        clickListener: OnArticleClickListener?
    ) {
        // 隐藏模版
        binding.templateContainer.setVisibility(View.GONE)
        // 显示自渲染广告
        binding.materialContainer.setVisibility(View.VISIBLE)
        // set title
        binding.materialTitle.setTextSize(FontHelper.getInstance().fontSize)
        // The reserve card reuses the self-rendered layout, filled from the shared mediaReserve
        // object instead of per-item SDK data.
        binding.materialTitle.text = ModuleMediaConstants.mediaReserve.title.checkLongString(
            ModuleMediaConstants.mediaReserve.description
        )
        // set image -> 优先显示大图
        if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
            // The same image-then-icon order applies as for the SDK card. With both URLs empty,
            // the previous picture remains.
            ImageLoaderHelper.get()
                .loadRoundCorner(
                    binding.materialPicture,
                    ModuleMediaConstants.mediaReserve.imageUrl,
                    4f.dp2px,
                    true
                )
        } else if (ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty()) {
            ImageLoaderHelper.get()
                .loadRoundCorner(
                    binding.materialPicture,
                    ModuleMediaConstants.mediaReserve.iconUrl,
                    4f.dp2px,
                    true
                )
        }
        // set info
        binding.materialInfo.text = "广告 • " + ModuleMediaConstants.mediaReserve.loadActionText()
        // The reserve data has no marketing widget, so the widget is always hidden here.
        binding.materialMarketingWidget.setVisibility(View.INVISIBLE)
        // 渠道 -> 兜底广告使用 ADX 图标
        binding.materialPlatform.setVisibility(View.VISIBLE)
        // Visibility is set explicitly on this path. The SDK path only changes the image, so it
        // relies on the view already being visible.
        binding.materialPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        // 关闭广告
        binding.materialDelete.setOnClickListener {
            // The reserve card gets the same delete popup as the SDK card, bound to this position
            // and article.
            showDeletePopupWindow(
                context,
                binding.root,
                binding.materialDelete,
                position,
                article,
                false,
                clickListener
            )
        }
        // 注册交互事件
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(
            arrayListOf(
                binding.materialContainer
            )
        )
    }

    /**
     * 移除点击事件
     */
    private fun clearViewClickListener() {
        // Turning clickability off stops taps from reaching listeners left over from a previous
        // bind. A later setOnClickListener call turns clickability back on for that view.
        binding.materialContainer.setClickable(false)
        binding.templateContainer.setClickable(false)
        binding.materialRoot.setClickable(false)
        binding.materialAction.setClickable(false)
    }

    /**
     * 设置取消下载逻辑
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        // The guard means repeated downloadActive callbacks install the cancel handler only once
        // per active period.
        if (insertDownloadListener) return
        insertDownloadListener = true
        binding.materialAction.setOnClickListener {
            // The handler holds the MobListFlowMedia passed in, so a tap cancels that media's
            // download.
            mobListFlowMedia.handleMediaCancelDownload()
        }
    }

    /**
     * 移除取消下载的点击事件
     */
    fun recycleDownloadCancelListener() {
        // This does nothing unless a cancel handler was installed since the last reset.
        if (!insertDownloadListener) return
        insertDownloadListener = false
        // The listener object stays attached but can no longer be tapped. A later
        // insertDownloadCancelListener replaces it and makes the button clickable again.
        binding.materialAction.setClickable(false)
    }
}
