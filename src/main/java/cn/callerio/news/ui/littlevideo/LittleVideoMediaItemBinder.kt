/*
 * Binds one ad item in the little-video pager, choosing between a third-party draw-feed ad and a
 * reserve ad from local config. convert decides the path: when the bean's draw-feed media passes
 * either check, the held player is paused and dropped, and checkDrawFeedReadType lays the ad out
 * as a material or template view. Otherwise the reserve ad plays in drawFeedMaterialPlayer, which
 * then becomes the holder's player. Each bind method hides the other container and clears the
 * views it fills, so a recycled holder can switch paths.
 */
package cn.callerio.news.ui.littlevideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.LittleVideoViewpagerMediaItemBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.LittleVideoBean

import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.basic.media.view.drawFeed.bean.MobDrawFeedReadType
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia

/**
 * 小视频广告的布局 item
 */
class LittleVideoMediaItemBinder(
    layoutInflater: LayoutInflater, parent: ViewGroup
) : LittleVideoTTViewHolder<LittleVideoViewpagerMediaItemBinding>(
    LittleVideoViewpagerMediaItemBinding.inflate(layoutInflater, parent, false)
) {
    private var currentItem: LittleVideoBean? = null
    /**
     * Points to drawFeedMaterialPlayer only after convert takes the reserve path, and is null
     * after an ad media is bound, so getVideoPlayer returns null for ad items.
     */
    private var videoPlayer: LittleVideoTTPlayer? = null
    override fun getVideoPlayer(): LittleVideoTTPlayer? = videoPlayer

    /**
     * Any value set here lasts only until the next convert, which always reassigns it.
     */
    fun setVideoPlayer(videoPlayer: LittleVideoTTPlayer?) {
        this.videoPlayer = videoPlayer
    }

    /**
     * The old player is paused before its reference is cleared, so a reserve video cannot keep
     * playing behind a newly bound ad.
     */
    override fun convert(data: LittleVideoBean) {
        currentItem = data
        if (data.checkMobDrawFeedMediaValid()) {
            videoPlayer?.forcePauseVideo()
            videoPlayer = null
            data.mobDrawFeedMedia?.let { checkDrawFeedReadType(it) }
        } else if (data.checkMobDrawFeedMediaInitial()) {
            videoPlayer?.forcePauseVideo()
            videoPlayer = null
            data.mobDrawFeedMedia?.let { checkDrawFeedReadType(it) }
        } else {
            videoPlayer = dataBinding.drawFeedMaterialPlayer
            bindDefaultView()
        }
    }

    /**
     * An unknown read type falls back to the reserve view, but videoPlayer stays null here, so the
     * visible player is not returned by getVideoPlayer.
     */
    fun checkDrawFeedReadType(mobDrawFeedMedia: MobDrawFeedMedia) {
        when (mobDrawFeedMedia.drawFeedReadType) {
            MobDrawFeedReadType.TYPE_MATERIAL -> {
                bindMaterialView(mobDrawFeedMedia)
            }

            MobDrawFeedReadType.TYPE_TEMPLATE -> {
                bindTemplateView(mobDrawFeedMedia)
            }

            else -> {
                bindDefaultView()
            }
        }
    }

    /**
     * The SDK renders the ad video into drawFeedMaterialVideo, so the container is emptied first,
     * and the reserve player is paused and hidden so the two do not overlap.
     */
    fun bindMaterialView(mobDrawFeedMedia: MobDrawFeedMedia) {
        dataBinding.also {
            it.drawFeedMaterial.visibility = View.VISIBLE
            it.drawFeedTemplate.visibility = View.GONE
            it.drawFeedMaterialVideo.removeAllViews()
            it.drawFeedMaterialPlayer.forcePauseVideo()
            it.drawFeedMaterialPlayer.visibility = View.GONE

            // An empty image or icon URL skips the load call.
            if (mobDrawFeedMedia.image.isNotEmpty()) ImageLoaderHelper.get()
                .load(it.drawFeedMaterialPicture, mobDrawFeedMedia.image, true)
            if (mobDrawFeedMedia.icon.isNotEmpty()) ImageLoaderHelper.get()
                .load(it.drawFeedMaterialIcon, mobDrawFeedMedia.icon, true)
            it.drawFeedMaterialPicture.visibility = View.VISIBLE
            // The video container is shown only for the video show type; image ads keep just the
            // picture.
            if (mobDrawFeedMedia.drawFeedShowType == MobMaterialShowType.TYPE_VIDEO) {
                it.drawFeedMaterialVideo.visibility = View.VISIBLE
            } else {
                it.drawFeedMaterialVideo.visibility = View.GONE
            }
            it.drawFeedMaterialTitle.text = mobDrawFeedMedia.getTitle()
            it.drawFeedMaterialDesc.text = mobDrawFeedMedia.getDescription()
            it.drawFeedMaterialAction.visibility = View.VISIBLE
            it.drawFeedMaterialAction.text = mobDrawFeedMedia.getRecommendActionText()

            // 增加播放监听
            mobDrawFeedMedia.insertMediaVideoPlayListener(object : MobMediaVideoPlayListener {
                override fun videoPlayStart() {
                    dataBinding.drawFeedMaterialPicture.visibility = View.GONE
                }
            })
            // 增加事件监听
            mobDrawFeedMedia.setMediaShowListener {
                mobDrawFeedMedia.reportMediaShow()
            }
            mobDrawFeedMedia.setMediaClickListener {
                mobDrawFeedMedia.reportMediaClick()
            }

            // 注册广告交互视图
            mobDrawFeedMedia.registerViewForInteraction(
                dataBinding.drawFeedContainer,
                dataBinding.drawFeedMaterialVideo,
                arrayListOf(dataBinding.drawFeedMaterial),
                arrayListOf()
            )
        }
    }

    /**
     * The SDK draws its own layout through show, so drawFeedTemplate is cleared first and no
     * registerViewForInteraction call is made on this path.
     */
    fun bindTemplateView(mobDrawFeedMedia: MobDrawFeedMedia) {
        dataBinding.also {
            it.drawFeedTemplate.visibility = View.VISIBLE
            it.drawFeedMaterial.visibility = View.GONE
            it.drawFeedMaterialPlayer.forcePauseVideo()
            it.drawFeedMaterialPlayer.visibility = View.GONE
            it.drawFeedTemplate.removeAllViews()
            // 增加事件监听
            mobDrawFeedMedia.setMediaShowListener {
                mobDrawFeedMedia.reportMediaShow()
            }
            mobDrawFeedMedia.setMediaClickListener {
                mobDrawFeedMedia.reportMediaClick()
            }
            mobDrawFeedMedia.show(it.drawFeedTemplate)
        }
    }

    /**
     * Fills the material layout from the reserve config and plays its video in
     * drawFeedMaterialPlayer.
     */
    private fun bindDefaultView() {
        dataBinding.also {
            it.drawFeedMaterial.visibility = View.VISIBLE
            it.drawFeedTemplate.visibility = View.GONE
            it.drawFeedMaterialVideo.removeAllViews()
            it.drawFeedMaterialPlayer.visibility = View.VISIBLE

            val config = ModuleMediaConfigHelper.loadVideoMediaReserve()

            if (config.image.isNotEmpty()) ImageLoaderHelper.get()
                .load(it.drawFeedMaterialPicture, config.image, true)
            if (config.icon.isNotEmpty()) ImageLoaderHelper.get()
                .load(it.drawFeedMaterialIcon, config.icon, true)
            it.drawFeedMaterialPicture.visibility = View.VISIBLE

            // The video container is shown only when the reserve config has a video URL.
            if (config.videoUrl.isNotEmpty()) {
                it.drawFeedMaterialVideo.visibility = View.VISIBLE
            } else {
                it.drawFeedMaterialVideo.visibility = View.GONE
            }
            // This is set right after the possible load of config.icon.
            it.drawFeedMaterialIcon.setImageResource(R.drawable.mob_icon_default_publisher)
            it.drawFeedMaterialTitle.text = config.getTitle()
            it.drawFeedMaterialDesc.text = config.getDescription()
            // The reserve ad shows no action button.
            it.drawFeedMaterialAction.visibility = View.GONE

            it.drawFeedMaterialPlayer.initData(config.videoUrl, config.image)

            // 默认视频注册点击事件
            config.registerViewForInteraction(arrayListOf(dataBinding.drawFeedMaterial))
        }
    }

}
