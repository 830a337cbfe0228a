/*
 * A FrameLayout that requests one list-flow ad for a position id and shows it in one of two
 * containers. The host calls requestVideoPlayAreaMedia first. A successful response comes back on
 * the main thread and goes through checkMaterialReadType to either the self-drawn material layout
 * or the template container. Both render paths hook show and click reporting and send close events
 * to viewDeleteListener. The lateinit media object and the three host listeners are shared state,
 * and destroy clears all of them.
 */
package cn.callerio.news.mob.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runMainThread
import cn.callerio.news.databinding.MobVideoPlayAreaBinding
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * 视频播放区的视图
 */
class MobVideoPlayAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot true on first access, so the views join this layout
     * only when a render method first touches binding.
     */
    private val binding: MobVideoPlayAreaBinding by lazy {
        //ViewBinding的初始化
        MobVideoPlayAreaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This is assigned only after the precheck passes, so destroy checks isInitialized before
     * using it.
     */
    lateinit var mobListFlowMedia: MobListFlowMedia

    //监听器
    var requestFailListener: (() -> Unit)? = null
    var requestSuccessListener: (() -> Unit)? = null
    var viewDeleteListener: (() -> Unit)? = null

    /**
     * 请求广告
     */
    fun requestVideoPlayAreaMedia(positionId: String?) {
        // A null or empty id, or a failed activity check, fires the fail listener before destroy
        // nulls it. Swapping these two calls would silently drop the notification.
        if (positionId.isNullOrEmpty() || !ModuleMediaConstants.checkPreloadActivity()) {
            requestFailListener?.invoke()
            destroy()
            return
        }

        this.mobListFlowMedia = MobListFlowMedia(positionId)
        mobListFlowMedia.setMediaRequestSuccessListener {
            // The success callback touches the host and the views, so it is moved to the main
            // thread first.
            runMainThread {
                requestSuccessListener?.invoke()
                checkMaterialReadType()
            }
        }
        mobListFlowMedia.setMediaRequestFailedListener { code, msg ->
            YouthLogger.e("MobVideoPlayAreaView", "请求广告失败：Code=$code, Message=$msg")
            // The fail listener is invoked inside the block before destroy, so the host still
            // hears the failure.
            runMainThread {
                requestFailListener?.invoke()
                destroy()
            }
        }
        // The request asks for one ad whose video plays muted and always autoplays.
        val slotRequestParams = SlotRequestParams().apply {
            requestCount = 1
            videoMutePlay = true
            videoAutoPlay = "ALWAYS"
            viewAcceptedWidth = -1F
            viewAcceptedHeight = 54F
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
        // If preloadActivity is null at this point, no load starts and neither listener ever runs.
        ModuleMediaConstants.preloadActivity
            ?.let { mobListFlowMedia.loadListFlowMedia(it, slotRequestParams) }
    }

    /**
     * 清除控件
     */
    fun destroy() {
        // The listeners are nulled so that any late callbacks reach nothing on the host side.
        this.viewDeleteListener = null
        this.requestFailListener = null
        this.requestSuccessListener = null
        if (this::mobListFlowMedia.isInitialized) {
            mobListFlowMedia.destroy()
        }
    }

    /**
     * 判定广告渲染体样式
     */
    private fun checkMaterialReadType() {
        // Every read type other than TYPE_MATERIAL is rendered as a template.
        if (mobListFlowMedia.listFlowReadType == MobListFlowReadType.TYPE_MATERIAL) {
            refreshMaterialView()
        } else {
            refreshMaterialTemplate()
        }
    }

    /**
     * 填充广告信息
     */
    private fun refreshMaterialView() {
        YouthLogger.e(
            "MobVideoPlayAreaView",
            "渲染广告：${mobListFlowMedia.title} : ${mobListFlowMedia.description}"
        )
        // Exactly one container is visible at a time, and refreshMaterialTemplate sets the
        // reverse.
        binding.flVideoPlayAreaMaterial.visibility = View.VISIBLE
        binding.flVideoPlayAreaTemplate.visibility = View.GONE

        //填充基础数据
        binding.tvVideoPlayAreaTitle.text =
            checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
        binding.tvVideoPlayAreaDesc.text =
            checkLongString(mobListFlowMedia.title, mobListFlowMedia.description)
        // With an empty image URL no load happens, and the picture view keeps whatever it showed
        // before.
        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get()
                .loadRoundCorner(binding.ivVideoPlayAreaPicture, mobListFlowMedia.image, 4, true)
        }

        // The badge is made visible first, so a GONE left over from an unknown platform is reset.
        // Names outside the five listed hide it again.
        binding.ivVideoPlayAreaPlatform.visibility = View.VISIBLE
        when (mobListFlowMedia.platformName) {
            "KS" -> binding.ivVideoPlayAreaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.ivVideoPlayAreaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.ivVideoPlayAreaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.ivVideoPlayAreaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.ivVideoPlayAreaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.ivVideoPlayAreaPlatform.visibility = View.GONE
        }

        //设置关闭按钮
        binding.ivVideoPlayAreaDelete.setOnClickListener {
            // This only notifies the host; the view itself is not removed here.
            viewDeleteListener?.invoke()
        }

        //设置按钮
        if (mobListFlowMedia.materialActionType == MobMaterialActionType.ACTION_DOWNLOAD) {
            binding.tvVideoPlayAreaAction.text = "立即下载"
        } else {
            binding.tvVideoPlayAreaAction.text = "立即查看"
        }

        //监听器
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
        }

        //注册交互事件
        try {
            // The whole material block is clickable. A registration exception is printed and
            // swallowed, unlike the template path where it propagates.
            mobListFlowMedia.registerViewForInteraction(
                binding.flVideoPlayAreaMaterial, null,
                arrayListOf(binding.clVideoPlayAreaMaterial), arrayListOf()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 填充广告信息
     */
    private fun refreshMaterialTemplate() {
        binding.flVideoPlayAreaMaterial.visibility = View.GONE
        binding.flVideoPlayAreaTemplate.visibility = View.VISIBLE
        // Earlier template content is cleared so the container holds only the current ad.
        binding.flVideoPlayAreaTemplate.removeAllViews()

        //监听器
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
        }
        // In template mode, closing comes from the media's own close event instead of the delete
        // icon.
        mobListFlowMedia.setMediaCloseListener {
            viewDeleteListener?.invoke()
        }

        //注册交互事件
        mobListFlowMedia.registerViewForInteraction(
            binding.flVideoPlayAreaTemplate, null,
            arrayListOf(binding.flVideoPlayAreaTemplate), arrayListOf()
        )
    }
}
