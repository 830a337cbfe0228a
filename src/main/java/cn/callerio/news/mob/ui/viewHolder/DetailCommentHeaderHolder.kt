/*
 * Fills the ad slot in the header above an article's comments. The slot can show list-flow media
 * or a reserve ad. bind resets the shared state, then picks one of three routes. Media that is
 * valid or initial goes to checkMaterialReadType, which either fills the self-rendered material
 * views or hands the template frame to the media. Otherwise, refreshDefaultMaterialView shows
 * ModuleMediaConstants.mediaReserve in the material layout. On the material route, a download
 * listener rewrites the action button label as the download moves on. It also uses the
 * insertDownloadListener flag to add or drop a tap-to-cancel handler on that button.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.view.View

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobDetailCommentHeaderBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder

import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class DetailCommentHeaderHolder(
    private val binding: MobDetailCommentHeaderBinding
) : QuickViewHolder(binding.root) {

    /**
     * True while the action button carries the cancel-download handler. It lets
     * insertDownloadCancelListener and recycleDownloadCancelListener each act once per change of
     * state, however often the progress callbacks fire.
     */
    private var insertDownloadListener = false

    /**
     * Adapter position given to the most recent bind, or -1 before the first bind.
     */
    var bindPosition = -1

    /**
     * Log tag for the download callbacks below.
     */
    private val classTarget = DetailCommentHeaderHolder::class.java.simpleName

    /**
     * Action-button icons are loaded on first use and then reused for every later bind of this
     * holder.
     */
    private val downloadDrawable by lazy {
        itemView.context.resources.getDrawable(R.drawable.mob_icon_video_feed_media_download)
    }
    private val examineDrawable by lazy {
        itemView.context.resources.getDrawable(R.drawable.mob_icon_video_feed_media_link)
    }

    /**
     * Must run on every bind, because holders are reused and the previous item's button state and
     * listeners would otherwise remain.
     */
    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        bindPosition = position
        // 刷新视觉
        binding.clDetailCommentHeaderContainer.visibility = View.VISIBLE
        // Tapping the action button is disabled and the flag is cleared, so a cancel handler left
        // over from a previous item's active download does not fire for this item.
        binding.tvDetailCommentHeaderAction.setClickable(false)
        insertDownloadListener = false
        // A valid media is checked first, then an initial one, and both take the same route. Only
        // when neither applies does the reserve ad fill the slot, and showDefaultMedia records
        // which case was taken.
        if (article.articleComment.checkMobListFlowMediaValid()) {
            article.articleComment.showDefaultMedia = false
            article.articleComment?.mobListFlowMedia?.apply {
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }
        } else if (article.articleComment.checkMobListFlowMediaInitial()) {
            article.articleComment.showDefaultMedia = false
            article.articleComment?.mobListFlowMedia?.apply {
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }
        } else {
            // 无可用广告时显示默认广告
            article.articleComment.showDefaultMedia = true
            refreshDefaultMaterialView(
                context,
                article,
                position,
                articleClickListener
            )
        }
    }

    /**
     * 根据分流渲染类型进行视图加载
     */
    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // The read type picks the renderer. Any type other than material or template hides the
        // whole container and sets showDefaultMedia on the article itself.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                // 物料渲染
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                // 模板自渲染
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                // 设置广告全局默认显示
                article.showDefaultMedia = true
                // 隐藏物料视图
                binding.clDetailCommentHeaderContainer.visibility = View.GONE
            }
        }
    }

    /**
     * 刷新物料信息
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // 刷新视觉
        binding.flDetailCommentHeaderTemplate.visibility = View.GONE
        // Only one of the two frames is visible at a time. Material shows the self-rendered views
        // and hides the template frame.
        binding.flDetailCommentHeaderMaterial.visibility = View.VISIBLE

        // 刷新物料个性化信息图标
        with(binding.ivDetailCommentHeaderPicture) {
            // An empty image URL skips the load, so no request is made for it.
            if (mobListFlowMedia.image.isNotEmpty()) {
                // Rounds only the top corners, with an 8dp radius converted to pixels.
                ImageLoaderHelper.get().loadTopRoundCorner(
                    this, mobListFlowMedia.image, 8F.dp2px, true
                )
            }
        }

        // 刷新物料平台类型图标
        with(binding.ivDetailCommentHeaderPlatform) {
            // Maps the platform name to its logo. A name not listed leaves whatever icon the view
            // already holds.
            when (mobListFlowMedia.platformName) {
                "BQT" -> {
                    this.setImageResource(R.drawable.youth_icon_bqt_logo)
                }
                "CSJ" -> {
                    this.setImageResource(R.drawable.youth_icon_csj_logo)
                }
                "KS" -> {
                    this.setImageResource(R.drawable.youth_icon_ks_logo)
                }
                "JZT" -> {
                    this.setImageResource(R.drawable.youth_icon_jd_logo)
                }
                "YLH" -> {
                    this.setImageResource(R.drawable.youth_icon_adx_logo)
                }
                else -> {}
            }
        }

        // 刷新物料标题/公司名
        with(binding.tvDetailCommentHeaderCompany) {
            // An appName that is null or empty falls back to checkShortString applied to title and
            // description. Otherwise appName is shown as it is.
            text = if (mobListFlowMedia.appName.isNullOrEmpty()) {
                checkShortString(mobListFlowMedia.title, mobListFlowMedia.description)
            } else {
                mobListFlowMedia.appName
            }
        }

        // 刷新物料按钮
        with(binding.tvDetailCommentHeaderAction) {
            // Only the download action type gets the download icon and label. Every other type
            // gets the view icon and label.
            if (mobListFlowMedia.materialActionType == MobMaterialActionType.ACTION_DOWNLOAD) {
                text = "立即下载"
                setCompoundDrawablesWithIntrinsicBounds(downloadDrawable, null, null, null)
            } else {
                text = "立即查看"
                setCompoundDrawablesWithIntrinsicBounds(examineDrawable, null, null, null)
            }
        }

        // 刷新删除按钮
        binding.ivDetailCommentHeaderDelete.setOnClickListener {
            showDeletePopupWindow(
                context,
                itemView,
                binding.ivDetailCommentHeaderDelete,
                position,
                article,
                false,
                articleClickListener
            )
        }

        // 设置回调监听
        mobListFlowMedia.apply {

            // 广告展示回调
            setMediaShowListener {
                // Show and click events are reported for this media through the shared extensions.
                reportMediaShow(this)
            }

            // 广告点击回调
            setMediaClickListener {
                reportMediaClick(this)
            }

            // 自渲染广告下载回调监听
            insertMediaDownloadListener(
                object : MobMediaDownloadListener {

                    // 自渲染广告等待下载
                    override fun downloadIdle() {
                        // Idle, paused, failed and finished each drop the cancel handler and set a
                        // fixed label. Only downloadActive installs the handler.
                        YouthLogger.e(classTarget, "自渲染广告等待下载")
                        // 单独处理广告下载按钮监听
                        recycleDownloadCancelListener()
                        binding.tvDetailCommentHeaderAction.text = "立即下载"
                    }

                    // 自渲染广告下载激活
                    override fun downloadActive(
                        totalBytes: Long, currBytes: Long,
                        fileName: String?, appName: String?
                    ) {
                        // Runs on each progress tick, but the handler is set once per active
                        // stretch, because insertDownloadCancelListener returns early while the
                        // flag is set.
                        YouthLogger.e(
                            classTarget,
                            "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                        )
                        // 单独处理广告下载按钮监听
                        insertDownloadCancelListener(this@apply)

                        // Percent is computed in Long before truncating, e.g. currBytes 500000 of
                        // totalBytes 2000000 gives 50000000 / 2000000 = 25, shown as "25%". A
                        // total of zero or less shows a plain downloading label instead of
                        // dividing.
                        val progress =
                            if (totalBytes <= 0) "下载中" else "${(currBytes * 100 / totalBytes).toInt()}%"
                        binding.tvDetailCommentHeaderAction.text = progress
                    }

                    // 自渲染广告下载暂停
                    override fun downloadPaused(
                        totalBytes: Long, currBytes: Long,
                        fileName: String?, appName: String?
                    ) {
                        YouthLogger.e(
                            classTarget,
                            "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                        )
                        // 单独处理广告下载按钮监听
                        recycleDownloadCancelListener()
                        binding.tvDetailCommentHeaderAction.text = "立即下载"
                    }

                    // 自渲染广告下载失败
                    override fun downloadFailed(
                        totalBytes: Long, currBytes: Long,
                        fileName: String?, appName: String?
                    ) {
                        YouthLogger.e(
                            classTarget,
                            "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                        )
                        // 单独处理广告下载按钮监听
                        recycleDownloadCancelListener()
                        binding.tvDetailCommentHeaderAction.text = "立即下载"
                    }

                    // 自渲染广告下载完成
                    override fun downloadFinished(
                        totalBytes: Long, fileName: String?, appName: String?
                    ) {
                        YouthLogger.e(
                            classTarget,
                            "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                        )
                        // 单独处理广告下载按钮监听
                        recycleDownloadCancelListener()
                        // Once finished, the label switches to install and the button no longer
                        // cancels.
                        binding.tvDetailCommentHeaderAction.text = "立即安装"
                    }

                    // 自渲染广告安装完成
                    override fun appInstalled(fileName: String?, appName: String?) {
                        YouthLogger.e(
                            classTarget,
                            "自渲染广告安装完成: FileName=$fileName, AppName=$appName"
                        )
                        // Installation only changes the label. The cancel handler is not touched
                        // here, since finishing already dropped it.
                        binding.tvDetailCommentHeaderAction.text = "立即打开"
                    }
                }
            )
        }

        // 刷新视觉点击区域
        mobListFlowMedia.registerViewForInteraction(
            binding.flDetailCommentHeaderMaterial,
            null,
            arrayListOf(
                binding.clDetailCommentHeaderMaterial
            ),
            ArrayList()
        )
    }

    /**
     * 刷新模板信息 (此情况无下载按钮)
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // 刷新视觉
        binding.flDetailCommentHeaderTemplate.visibility = View.VISIBLE
        // The template frame is shown and the material frame hidden. The template route has no
        // download button, so no download listener is registered.
        binding.flDetailCommentHeaderMaterial.visibility = View.GONE
        // Clears views left in the frame by an earlier bind, so the media is registered on an
        // empty container.
        binding.flDetailCommentHeaderTemplate.removeAllViews()
        // 设置回调监听
        mobListFlowMedia.apply {

            // 广告展示回调
            setMediaShowListener {
                reportMediaShow(this)
            }

            // 广告点击回调
            setMediaClickListener {
                reportMediaClick(this)
            }

            // 自渲染广告关闭回调
            setMediaCloseListener {
                // The template has no delete icon of its own, so closing the media asks the click
                // listener to delete the item at the position bound here.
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
        }
        // 刷新视觉点击区域
        mobListFlowMedia.registerViewForInteraction(
            binding.flDetailCommentHeaderTemplate,
            null,
            arrayListOf(
                binding.flDetailCommentHeaderTemplate
            ),
            ArrayList()
        )
    }

    /**
     * 刷新广告信息
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        // 刷新视觉
        binding.flDetailCommentHeaderTemplate.visibility = View.GONE
        // The reserve ad reuses the material layout, so the same frames are toggled as on the
        // material route.
        binding.flDetailCommentHeaderMaterial.visibility = View.VISIBLE

        // 刷新物料个性化信息图标
        with(binding.ivDetailCommentHeaderPicture) {
            // The reserve image loads only when its URL is non-empty, with the same 8dp top-corner
            // rounding.
            if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
                ImageLoaderHelper.get().loadTopRoundCorner(
                    this, ModuleMediaConstants.mediaReserve.imageUrl, 8F.dp2px, true
                )
            }
        }

        // 刷新物料平台类型图标
        with(binding.ivDetailCommentHeaderPlatform) {
            // The reserve ad always shows the same platform logo, whatever its source.
            setImageResource(R.drawable.youth_icon_adx_logo)
        }

        // 刷新物料标题/公司名
        with(binding.tvDetailCommentHeaderCompany) {
            // Same title rule as the material route: appName when present, otherwise
            // checkShortString applied to title and description.
            text = if (ModuleMediaConstants.mediaReserve.appName.isNullOrEmpty()) {
                checkShortString(
                    ModuleMediaConstants.mediaReserve.title,
                    ModuleMediaConstants.mediaReserve.description
                )
            } else {
                ModuleMediaConstants.mediaReserve.appName
            }
        }

        // 刷新物料按钮
        with(binding.tvDetailCommentHeaderAction) {
            // The reserve ad always offers view, never download, and registers no download
            // listener.
            text = "立即查看"
            setCompoundDrawablesWithIntrinsicBounds(examineDrawable, null, null, null)
        }

        // 刷新删除按钮
        binding.ivDetailCommentHeaderDelete.setOnClickListener {
            // Delete works the same as on the material route, with position and article captured
            // at bind time.
            showDeletePopupWindow(
                context,
                itemView,
                binding.ivDetailCommentHeaderDelete,
                position,
                article,
                false,
                articleClickListener
            )
        }

        // 设置视觉点击区域
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(
            arrayListOf(
                binding.clDetailCommentHeaderMaterial
            )
        )
    }

    /**
     * 单独刷新下载按钮监听
     * @param mobListFlowMedia MobListFlowMedia
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        // A repeated call during the same active download is a no-op, so the listener is not
        // replaced on every progress tick.
        if (insertDownloadListener) {
            return
        }
        insertDownloadListener = true
        // setOnClickListener also makes the button clickable again, undoing the
        // setClickable(false) from bind or recycle. A tap then cancels this media's download.
        binding.tvDetailCommentHeaderAction.setOnClickListener {
            handleMediaCancelDownload(mobListFlowMedia)
        }
    }

    /**
     * 单独回收下载按钮监听
     */
    fun recycleDownloadCancelListener() {
        // Returns at once when no cancel handler is active, so the idle, paused, failed and
        // finished callbacks can call it freely.
        if (!insertDownloadListener) {
            return
        }
        insertDownloadListener = false
        // The listener stays attached, but the button stops taking taps until the next active
        // download installs the handler again.
        binding.tvDetailCommentHeaderAction.setClickable(false)
    }

}
