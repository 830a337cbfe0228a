/*
 * Binds one feed advertisement (a MobListFlowMedia) into a reusable item layout, either as a
 * self-drawn material view or as a platform template inside templateContainer. bind validates the
 * media and dispatches on its read type to one of the two render paths. Each path fills the views
 * and hooks show and click reporting, then registers the views with the media. The material path
 * also attaches download and video listeners that rewrite the action button texts as the download
 * moves through its states. The insertDownloadListener flag is shared between bind, the download
 * callbacks and the two cancel-listener methods, so the cancel click handlers are attached at most
 * once per active download.
 */
package cn.callerio.news.mob.module.simple

import android.content.Context
import android.content.Intent
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobArticleFeedItemBinding
import cn.callerio.news.extensions.getDp2px
import cn.callerio.news.helper.FontHelper
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.helper.ModuleMediaPromotionHelper
import cn.callerio.news.mob.ui.activity.MobWebViewActivity
import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * @Desc 广告底部布局
 *
 */
class BottomMobItemHolder(binding: MobArticleFeedItemBinding, clickRewardStatus: Boolean, isClickMobRecord: (() -> Unit?)?, rewardCallback: (() -> Unit?)? = null) {

    /**
     * Log tag for every YouthLogger call in the download and video listeners.
     */
    private val classTarget: String = BottomMobItemHolder::class.java.simpleName
    val binding: MobArticleFeedItemBinding = binding
    private val clickRewardStatus = clickRewardStatus
    /**
     * Invoked after reportMediaClick on every media click, in both the material and the template
     * path.
     */
    private val isClickMobRecord: (() -> Unit?)? = isClickMobRecord
    private val rewardCallback: (() -> Unit?)? = rewardCallback
    /**
     * True while the four action views carry click handlers that cancel the download. bind resets
     * it to false, insertDownloadCancelListener sets it and recycleDownloadCancelListener clears
     * it.
     */
    private var insertDownloadListener = false

    /**
     * Returns true only when the media is non-null and its own checkListFlowMediaState call
     * passes. A null media returns false without calling anything.
     */
    fun checkMobListFlowMediaValid(mobMaterial: MobListFlowMedia?): Boolean {
        if (mobMaterial != null && mobMaterial.checkListFlowMediaState()) return true
        return false
    }


    /**
     * The container is shown, the flag reset and click states cleared before the validity check. A
     * holder reused for another item therefore starts with no leftover cancel state, even when the
     * new media fails the check and nothing else is refreshed.
     */
    fun bind(context: Context, displayMobMaterial: MobListFlowMedia, onDeleteClick: (() -> Unit?)?) {
        binding.mediaContainer.visibility = View.VISIBLE
        insertDownloadListener = false
        clearViewClickListener()
        // 1. 广告状态无效时不刷新广告信息
        if (!checkMobListFlowMediaValid(displayMobMaterial)) return
        // 2. 广告加载正常, 刷新广告信息
        checkMaterialReadType(context, displayMobMaterial, onDeleteClick)
    }

    /**
     * TYPE_MATERIAL draws the layout here and TYPE_TEMPLATE lets the media render into
     * templateContainer. Any other read type hides the whole media container.
     */
    private fun checkMaterialReadType(context: Context, mobListFlowMedia: MobListFlowMedia, onDeleteClick: (() -> Unit?)?) {
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, onDeleteClick)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(mobListFlowMedia, onDeleteClick)
            }
            else -> {
                binding.mediaContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 素材渲染
     */
    private fun refreshMaterialView(context: Context, mobListFlowMedia: MobListFlowMedia, onDeleteClick: (() -> Unit?)?) {
        // 渲染样式
        binding.templateContainer.visibility = View.GONE
        binding.materialContainer.visibility = View.VISIBLE

        // 1. 文章标题
        binding.materialTitle.textSize = FontHelper.instance.getFontSize()
        // When checkLongString yields an empty string, the fixed promotion label is shown so the
        // title is never blank.
        val longTitle = checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
        binding.materialTitle.text = if (longTitle.isEmpty()) "广告推广" else longTitle


        // 2. 图片参数
        val appName = mobListFlowMedia.appName
        val versionName = mobListFlowMedia.versionName
        val publisher = mobListFlowMedia.publisher
        val argument = mobListFlowMedia.privacyLink
        val permission = mobListFlowMedia.permissionLink
        // The download style needs appName, publisher, privacy link and permission link all
        // non-empty; versionName is not required. With any one missing, the item falls back to the
        // plain info layout.
        val showDownlandStyle = !appName.isNullOrEmpty() && !publisher.isNullOrEmpty() && !argument.isNullOrEmpty() && !permission.isNullOrEmpty()
        // The image is preferred and the icon is the fallback; if both are empty the picture is
        // not reloaded. In download style only the top corners are rounded, because the download
        // info panel sits under the picture.
        if (mobListFlowMedia.image.isNotEmpty()) {
            if (!showDownlandStyle) {
                ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, mobListFlowMedia.image, 6f.getDp2px(), true)
            } else {
                ImageLoaderHelper.get().loadTopRoundCorner(binding.materialPicture, mobListFlowMedia.image, 6f.getDp2px(), true)
            }
        } else if (mobListFlowMedia.icon.isNotEmpty()) {
            if (!showDownlandStyle) {
                ImageLoaderHelper.get().loadRoundCorner(binding.materialPicture, mobListFlowMedia.icon, 6f.getDp2px(), true)
            } else {
                ImageLoaderHelper.get().loadTopRoundCorner(binding.materialPicture, mobListFlowMedia.icon, 6f.getDp2px(), true)
            }
        }

        // 3. 清除视频数据
        binding.materialVideo.visibility = View.VISIBLE
        // The video container is cleared on every bind because the holder is reused, and a
        // previous item's video view would otherwise stay attached. Failures are only printed.
        try {
            binding.materialVideo.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The play button is shown only for video material whose platformName is "CSJ". Every
        // other case keeps it INVISIBLE, which holds its layout space.
        if (mobListFlowMedia.materialShowType == MobMaterialShowType.TYPE_VIDEO) {
            // 4-1. 视频广告已加载, 需要展示播放按钮&视频
            if (mobListFlowMedia.platformName == "CSJ") {
                // 只处理穿山甲广告
                binding.materialVideoPlay.visibility = View.VISIBLE
            } else {
                binding.materialVideoPlay.visibility = View.INVISIBLE
            }
        } else {
            // 4-2. 图文广告, 隐藏播放按钮
            binding.materialVideoPlay.visibility = View.INVISIBLE
        }

        // 5. 广告营销控件
        val widgetUrl = mobListFlowMedia.checkMarketingWidgetUrl()
        // A null or empty widget URL hides the widget; otherwise the URL is loaded as a GIF.
        if (widgetUrl.isNullOrEmpty()) {
            binding.materialMarketingWidget.visibility = View.INVISIBLE
        }else {
            binding.materialMarketingWidget.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.materialMarketingWidget,widgetUrl)
        }


        // 6. 广告展示布局
        val downloadArgument = mobListFlowMedia.materialActionType == MobMaterialActionType.ACTION_DOWNLOAD
        // The initial action text depends only on the action type. The download listener replaces
        // it later as the download state changes.
        val clickText = if (downloadArgument) "立即下载" else "立即查看"
        // Filled only in download style, with the info, title, picture and download-info views,
        // and passed as the last argument of registerViewForInteraction. In the plain style it
        // stays empty.
        val pairList: ArrayList<View> = ArrayList<View>()
        if (!showDownlandStyle) {
            // 图文, 视频文件
            binding.materialDownloadInfo.visibility = View.GONE
            binding.materialInfoActionView.visibility = View.VISIBLE

            // 初始化展示控件
            binding.materialInfoAward.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            binding.materialInfoAction.visibility = if (mobListFlowMedia.clickRewardStatus) View.GONE else View.VISIBLE
            // The amount is prefixed with a plus sign, so a clickRewardAmount of 20 shows as
            // "+20".
            binding.materialInfoAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
            binding.materialInfoAction.text = clickText
            binding.materialInfoAwardActionText.text = clickText

        } else {
            // 下载文件
            binding.materialDownloadInfo.visibility = View.VISIBLE
            binding.materialInfoActionView.visibility = View.GONE

            // 初始化展示控件
            binding.materialDownloadAward.visibility = if (mobListFlowMedia.clickRewardStatus) View.VISIBLE else View.GONE
            binding.materialDownloadAction.visibility = if (mobListFlowMedia.clickRewardStatus) View.GONE else View.VISIBLE
            binding.materialDownloadAwardAmount.text = "+${mobListFlowMedia.clickRewardAmount}"
            pairList.add(binding.materialInfo)
            pairList.add(binding.materialTitle)
            pairList.add(binding.materialPicture)
            pairList.add(binding.materialDownloadInfo)

            binding.materialAppName.text = mobListFlowMedia.appName
            // An empty version clears the text instead of leaving the previous item's version,
            // e.g. "1.2" shows as the version label followed by 1.2.
            if (versionName.isNullOrEmpty()) {
                binding.materialVersion.text = ""
            } else {
                binding.materialVersion.text = "版本${mobListFlowMedia.versionName}"
            }
            binding.materialPublisher.text = mobListFlowMedia.publisher
            if (argument.isNullOrEmpty()) {
                binding.materialArgument.visibility = View.GONE
            } else {
                binding.materialArgument.visibility = View.VISIBLE
                // Opens the privacy link in MobWebViewActivity under the "Youth_Url" extra.
                // FLAG_ACTIVITY_NEW_TASK lets the start work when the context is not an Activity.
                binding.materialArgument.setOnClickListener {
                    val intent = Intent(context, MobWebViewActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("Youth_Url", mobListFlowMedia.privacyLink)
                    context.startActivity(intent)
                }
            }
            if (permission.isNullOrEmpty()) {
                binding.materialPermission.visibility = View.GONE
            } else {
                binding.materialPermission.visibility = View.VISIBLE
                binding.materialPermission.setOnClickListener {
                    // The link is read again at click time, so the page opens only if the property
                    // is still non-empty then.
                    if (!mobListFlowMedia.permissionLink.isNullOrEmpty()) {
                        val intent = Intent(context, MobWebViewActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("Youth_Url", mobListFlowMedia.permissionLink)
                        context.startActivity(intent)
                    }
                }
            }
            binding.materialDownloadAction.text = clickText
            binding.materialDownloadAwardActionText.text = clickText
        }

        // 7. 广告平台信息, 根据实际的情况动态的调整
        binding.materialPlatform.visibility = View.VISIBLE
        val platformName = mobListFlowMedia.platformName
        // Each known platform code sets its small logo and yields its label. An unknown code hides
        // the logo and falls back to a fixed label, used only as the last choice for the
        // description.
        var platformDesc = when (platformName) {
            "KS" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ks_small_logo_shadow)
                "快手联盟"
            }
            "BQT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_bqt_small_logo_shadow)
                "百青藤"
            }
            "CSJ" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_csj_small_logo_shadow)
                "穿山甲"
            }
            "JZT" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_jd_small_logo_shadow)
                "京准通"
            }
            "YLH" -> {
                binding.materialPlatform.setImageResource(R.drawable.youth_icon_ylh_small_logo_shadow)
                "优量汇"
            }
            else -> {
                binding.materialPlatform.visibility = View.GONE
                "美数科技"
            }
        }
        // 描述依次取短标题、应用名、平台名
        var shortDesc: String? = checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
        if (shortDesc.isNullOrEmpty()) {
            shortDesc = mobListFlowMedia.appName
        }
        val noEmptyDesc = if (shortDesc.isNullOrEmpty()) platformDesc else shortDesc
        binding.materialDesc.text = noEmptyDesc

        // 8. 广告误点按钮
        binding.materialDelete.setOnClickListener {
            onDeleteClick?.invoke()
        }

        // 9. 广告注册相关监听
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
            isClickMobRecord?.invoke()
        }
        // A reward is requested only when promotion params can be built from the media. On success
        // both award badges are hidden and both action buttons shown, so the reward can't be
        // offered again on this view. Without params a toast is shown.
        mobListFlowMedia.setMediaPromotionRewardListener { awardType, baseAmount ->
            val rewardParams = ModuleMediaPromotionHelper.requestMobMediaPromotionParams(mobListFlowMedia)
            if (rewardParams != null) ModuleMediaPromotionHelper.requestMobMediaPromotionAward(rewardParams, awardType, baseAmount) {
                binding.materialDownloadAward.visibility = View.GONE
                binding.materialDownloadAction.visibility = View.VISIBLE

                binding.materialInfoAward.visibility = View.GONE
                binding.materialInfoAction.visibility = View.VISIBLE
            }
            else YouthToastUtils.showToast("广告参数异常，无法领取广告奖励")
        }
        // Every callback writes the same text into all four action views, so the info layout and
        // the download layout stay in step whichever one is visible.
        mobListFlowMedia.insertMediaDownloadListener(object : MobMediaDownloadListener {
            override fun downloadIdle() {
                // 广告等待下载
                YouthLogger.e(classTarget, "自渲染广告等待下载")
                // 2. 恢复下载监听事件
                recycleDownloadCancelListener()
                // 3. 刷新下载按钮文本
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"

                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                // 广告下载中
                YouthLogger.e(classTarget, "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // 1. 添加下载取消事件
                insertDownloadCancelListener(mobListFlowMedia)
                // 2. 刷新下载百分比
                val downloadActionText = if (totalBytes <= 0) "下载中" else {
                    ((currBytes * 100 / totalBytes).toInt()).toString() + "%"
                }
                binding.materialInfoAction.text = downloadActionText
                binding.materialInfoAwardActionText.text = downloadActionText

                binding.materialDownloadAction.text = downloadActionText
                binding.materialDownloadAwardActionText.text = downloadActionText
            }

            override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                // 广告下载暂停
                YouthLogger.e(classTarget, "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // 1. 移除下载取消事件
                recycleDownloadCancelListener()
                // 2. 刷新下载按钮文本
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"

                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                // 广告下载失败
                YouthLogger.e(classTarget, "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName")
                // 1. 中断下载监听事件, 用户后续可重新下载
                recycleDownloadCancelListener()
                // 2. 刷新下载按钮文本
                binding.materialInfoAction.text = "立即下载"
                binding.materialInfoAwardActionText.text = "立即下载"

                binding.materialDownloadAction.text = "立即下载"
                binding.materialDownloadAwardActionText.text = "立即下载"
            }

            override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                // 广告下载完成, 等待安装
                YouthLogger.e(classTarget, "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                // 1. 恢复下载监听事件
                recycleDownloadCancelListener()
                // 2. 刷新下载按钮文本
                binding.materialInfoAction.text = "立即安装"
                binding.materialInfoAwardActionText.text = "立即安装"

                binding.materialDownloadAction.text = "立即安装"
                binding.materialDownloadAwardActionText.text = "立即安装"
            }

            override fun appInstalled(fileName: String?, appName: String?) {
                // 广告APP安装
                YouthLogger.e(classTarget, "自渲染广告安装完成: FileName=$fileName, AppName=$appName")
                // 1. 刷新下载按钮文本
                binding.materialInfoAction.text = "立即打开"
                binding.materialInfoAwardActionText.text = "立即打开"

                binding.materialDownloadAction.text = "立即打开"
                binding.materialDownloadAwardActionText.text = "立即打开"
            }
        })
        mobListFlowMedia.insertMediaVideoPlayListener(object : MobMediaVideoPlayListener {
            override fun videoPlayStart() {
                // The play button is hidden once playback starts, so it does not cover the playing
                // video.
                binding.materialVideoPlay.visibility = View.INVISIBLE
                YouthLogger.e(classTarget, "自渲染广告视频开始播放: Title=${mobListFlowMedia.title}")
            }

            // On a video error the video views are removed and the container is set to GONE. The
            // next material bind sets it back to VISIBLE.
            override fun videoPlayError() {
                binding.materialVideoPlay.visibility = View.INVISIBLE
                try {
                    binding.materialVideo.removeAllViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.materialVideo.visibility = View.GONE
                YouthLogger.e(classTarget, "自渲染广告视频异常: Title=${mobListFlowMedia.title}")
            }
        })

        // 10. 自渲染通用添加
        mobListFlowMedia.registerViewForInteraction(binding.materialContainer, binding.materialVideo, arrayListOf(binding.materialRoot, binding.materialMarketingWidget), pairList)
    }

    /**
     * 模板渲染
     */
    private fun refreshMaterialTemplate(mobListFlowMedia: MobListFlowMedia, onDeleteClick: (() -> Unit?)?) {
        // 渲染样式
        binding.materialContainer.visibility = View.GONE
        binding.templateContainer.visibility = View.VISIBLE
        // Cleared before registration so a template view from a previous item is not kept beside
        // the new one.
        binding.templateContainer.removeAllViews()

        // 广告接口监听
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
            isClickMobRecord?.invoke()
        }
        // The template's own close action is routed to the same onDeleteClick as the material
        // path's close button.
        mobListFlowMedia.setMediaCloseListener {
            onDeleteClick?.invoke()
        }

        // 渲染广告加载布局
        mobListFlowMedia.registerViewForInteraction(binding.templateContainer, null, arrayListOf(binding.templateContainer), arrayListOf())
    }

    /**
     * Only sets isClickable to false and leaves the listeners attached. An Android
     * setOnClickListener call makes a view clickable again, so later bindings re-enable clicks as
     * they attach handlers.
     */
    private fun clearViewClickListener() {
        binding.materialContainer.isClickable = false
        binding.templateContainer.isClickable = false
        binding.materialRoot.isClickable = false
        binding.materialInfo.isClickable = false
        binding.materialTitle.isClickable = false
        binding.materialPicture.isClickable = false
        binding.materialDownloadInfo.isClickable = false
        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false
        binding.materialDownloadAction.isClickable = false
        binding.materialDownloadAwardActionText.isClickable = false
    }

    /**
     * Idempotent through insertDownloadListener: repeated progress callbacks return early after
     * the first attachment. The four handlers all cancel the download of the media passed in.
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        if (insertDownloadListener) return
        insertDownloadListener = true
        binding.materialInfoAction.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }
        binding.materialInfoAwardActionText.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }

        binding.materialDownloadAction.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }
        binding.materialDownloadAwardActionText.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }
    }

    /**
     * Does nothing unless cancel handlers were attached. Otherwise it clears the flag and disables
     * clicks on the four action views without removing the listeners.
     */
    fun recycleDownloadCancelListener() {
        if (!insertDownloadListener) return
        insertDownloadListener = false
        binding.materialInfoAction.isClickable = false
        binding.materialInfoAwardActionText.isClickable = false

        binding.materialDownloadAction.isClickable = false
        binding.materialDownloadAwardActionText.isClickable = false
    }

    /**
     * Clears only the click states. insertDownloadListener is left as is until the next bind
     * resets it.
     */
    fun recycleView() {
        clearViewClickListener()
    }
}
