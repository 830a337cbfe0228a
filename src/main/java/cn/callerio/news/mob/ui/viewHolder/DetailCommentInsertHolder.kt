/*
 * Binds a list-flow media item shown among detail comments to a reused row layout. Each call to
 * bind picks one of three paths: a self-rendered material layout filled from the media's fields, a
 * template whose content the media draws into a frame, or a fallback built from the shared reserve
 * in ModuleMediaConstants. For material media, download callbacks update the action button's text,
 * and a small flag controls whether that button cancels a running download. Because the holder is
 * recycled, bind resets visibility, clickability and that flag before any path runs.
 */
package cn.callerio.news.mob.ui.viewHolder

import android.content.Context
import android.view.View

import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobDetailCommentInsertBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.constants.ModuleMediaConstants
import cn.callerio.news.mob.extension.checkLongString
import cn.callerio.news.mob.extension.checkShortString
import cn.callerio.news.mob.extension.handleMediaCancelDownload
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.Article
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.view.adapter.QuickViewHolder

import com.youth.mob.basic.media.helper.listener.MobMediaDownloadListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class DetailCommentInsertHolder(private val binding: MobDetailCommentInsertBinding) :
    QuickViewHolder(binding.root) {

    /**
     * Tag passed to every log call in the download callbacks.
     */
    private val classTarget = DetailCommentInsertHolder::class.java.simpleName

    /**
     * Stays -1 until the first bind, then holds the adapter position of the latest bind.
     */
    var bindPosition: Int = -1

    fun bind(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        bindPosition = position

        // A previous bind may have hidden the container through the unsupported read type branch,
        // so each bind makes it visible again.
        binding.clDetailCommentInsertContainer.visibility = View.VISIBLE
        binding.materialNormalAction.isClickable = false
        // Clears the cancel state left by the previous bind. Without this, the next progress
        // callback would skip attaching a cancel listener for the new media.
        insertDownloadListener = false

        // Valid media and initial media both follow the same path. Any other state uses the
        // reserve content and marks the comment as showing default media.
        if (article.articleComment.checkMobListFlowMediaValid()) {

            article.articleComment.showDefaultMedia = false

            article.articleComment.mobListFlowMedia?.apply {
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }

        } else if (article.articleComment.checkMobListFlowMediaInitial()) {

            article.articleComment.showDefaultMedia = false

            article.articleComment.mobListFlowMedia?.apply {
                checkMaterialReadType(context, this, article, position, articleClickListener)
            }

        } else {

            article.articleComment.showDefaultMedia = true

            refreshDefaultMaterialView(context, article, position, articleClickListener)
        }
    }

    /**
     * Chooses the layout from the media's read type. Types other than material and template get no
     * view: the row is collapsed by hiding its container.
     */
    private fun checkMaterialReadType(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(context, mobListFlowMedia, article, position, articleClickListener)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshMaterialTemplate(mobListFlowMedia, article, position, articleClickListener)
            }
            else -> {
                article.showDefaultMedia = true
                binding.clDetailCommentInsertContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the self-rendered layout by hand and wires the show, click and download callbacks. It
     * then registers the views with the media object.
     */
    private fun refreshMaterialView(
        context: Context,
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        binding.flDetailCommentInsertTemplate.visibility = View.GONE
        binding.flDetailCommentInsertMaterial.visibility = View.VISIBLE

        binding.ivDetailCommentInsertIcon.apply {
            // An empty icon URL falls back to the bundled publisher drawable. An empty image URL
            // leaves the picture view unchanged, so a recycled row can keep an earlier image.
            if (mobListFlowMedia.icon.isNotEmpty()) {
                ImageLoaderHelper.get().loadCircle(this, mobListFlowMedia.icon, true)
            } else {
                setImageResource(R.drawable.mob_icon_default_publisher)
            }
        }
        // A non-empty app name is used as the title. Otherwise the title is derived from the
        // media's title and description through checkShortString.
        binding.tvDetailCommentInsertTitle.text = if (mobListFlowMedia.appName.isNullOrEmpty()) {
            mobListFlowMedia.title.checkShortString(mobListFlowMedia.description)
        } else {
            mobListFlowMedia.appName
        }

        binding.tvDetailCommentInsertDesc.text = mobListFlowMedia.title.checkLongString(mobListFlowMedia.description)

        binding.ivDetailCommentInsertPicture.apply {
            if (mobListFlowMedia.image.isNotEmpty()) {
                ImageLoaderHelper.get().loadRoundCorner(
                    this,
                    mobListFlowMedia.image,
                    4f.dp2px,
                    true
                )
            }
        }

        // The click handler captures the position and article from this bind and passes them, with
        // false, to showDeletePopupWindow.
        binding.ivDetailCommentInsertDelete.setOnClickListener {
            showDeletePopupWindow(
                context,
                itemView,
                binding.ivDetailCommentInsertDelete,
                position,
                article,
                false,
                articleClickListener
            )
        }

        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }

        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
        }

        // Download states drive the action button text. Idle, paused and failed show the download
        // label, finished shows the install label and installed shows the open label. Each
        // callback first makes the button visible if it was gone.
        mobListFlowMedia.insertMediaDownloadListener(
            object : MobMediaDownloadListener {
                override fun downloadIdle() {
                    YouthLogger.e(classTarget, "自渲染广告等待下载")
                    // Leaving the active state disables the cancel-on-click behaviour, so the
                    // button no longer cancels a download that is not running.
                    recycleDownloadCancelListener()
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = "立即下载"
                }

                override fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    YouthLogger.e(
                        classTarget,
                        "自渲染广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                    )
                    // Called on every progress event. The flag inside makes only the first event
                    // attach the click listener.
                    insertDownloadCancelListener(mobListFlowMedia)

                    // An unknown or zero total avoids division by zero and shows generic
                    // in-progress text. Otherwise the percent is truncated, e.g. 512 of 2048 bytes
                    // gives 51200 / 2048 = 25, shown as "25%".
                    val text = when {
                        totalBytes <= 0L -> "下载中"
                        else -> "${(currBytes * 100L / totalBytes).toInt()}%"
                    }
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = text
                }

                override fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    YouthLogger.e(
                        classTarget,
                        "自渲染广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                    )
                    recycleDownloadCancelListener()
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = "立即下载"
                }

                override fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
                    YouthLogger.e(
                        classTarget,
                        "自渲染广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currBytes, FileName=$fileName, AppName=$appName"
                    )
                    recycleDownloadCancelListener()
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = "立即下载"
                }

                override fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                    YouthLogger.e(
                        classTarget,
                        "自渲染广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName"
                    )
                    recycleDownloadCancelListener()
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = "立即安装"
                }

                // Does not call recycleDownloadCancelListener, so the button's clickability stays
                // as the previous callback left it.
                override fun appInstalled(fileName: String?, appName: String?) {
                    YouthLogger.e(classTarget, "自渲染广告安装完成: FileName=$fileName, AppName=$appName")
                    if (binding.materialNormalAction.visibility == View.GONE) {
                        binding.materialNormalAction.visibility = View.VISIBLE
                    }
                    binding.materialNormalAction.text = "立即打开"
                }

            }
        )

        // Registers the material frame as the root, the inner material layout as the only entry of
        // the first list, and an empty second list.
        mobListFlowMedia.registerViewForInteraction(
            binding.flDetailCommentInsertMaterial,
            null,
            arrayListOf(binding.clDetailCommentInsertMaterial),
            arrayListOf<View>()
        )
    }

    /**
     * Template media draws its own content into the template frame, so only the show, click and
     * close listeners and the registration are set here.
     */
    private fun refreshMaterialTemplate(
        mobListFlowMedia: MobListFlowMedia,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        binding.flDetailCommentInsertTemplate.visibility = View.VISIBLE
        binding.flDetailCommentInsertMaterial.visibility = View.GONE

        // Clears children left in the reused frame by an earlier bind before the media registers
        // its content.
        binding.flDetailCommentInsertTemplate.removeAllViews()

        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }

        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick()
        }

        mobListFlowMedia.setMediaCloseListener {
            // Closing the template asks the list to delete this row, using the position captured
            // at bind. The -1 values and nulls fill the listener's remaining arguments.
            articleClickListener?.delete(null, position, article, -1, -1, null, null)
        }

        mobListFlowMedia.registerViewForInteraction(
            binding.flDetailCommentInsertTemplate,
            null,
            arrayListOf(binding.flDetailCommentInsertTemplate),
            arrayListOf<View>()
        )
    }

    /**
     * Uses the same material layout and the same fallbacks as refreshMaterialView, but reads every
     * field from the shared reserve object. No download callbacks are set, so the action button
     * keeps its current text.
     */
    private fun refreshDefaultMaterialView(
        context: Context,
        article: Article,
        position: Int,
        articleClickListener: OnArticleClickListener?
    ) {

        binding.flDetailCommentInsertTemplate.visibility = View.GONE
        binding.flDetailCommentInsertMaterial.visibility = View.VISIBLE

        binding.ivDetailCommentInsertIcon.apply {
            if (ModuleMediaConstants.mediaReserve.iconUrl.isNotEmpty()) {
                ImageLoaderHelper.get().loadCircle(this, ModuleMediaConstants.mediaReserve.iconUrl, true)
            } else {
                setImageResource(R.drawable.mob_icon_default_publisher)
            }
        }
        binding.tvDetailCommentInsertTitle.text = if (ModuleMediaConstants.mediaReserve.appName.isNullOrEmpty()) {
            ModuleMediaConstants.mediaReserve.title.checkShortString(ModuleMediaConstants.mediaReserve.description)
        } else {
            ModuleMediaConstants.mediaReserve.appName
        }

        binding.tvDetailCommentInsertDesc.text =
            ModuleMediaConstants.mediaReserve.title.checkLongString(ModuleMediaConstants.mediaReserve.description)

        binding.ivDetailCommentInsertPicture.apply {
            if (ModuleMediaConstants.mediaReserve.imageUrl.isNotEmpty()) {
                ImageLoaderHelper.get().loadRoundCorner(
                    this,
                    ModuleMediaConstants.mediaReserve.imageUrl,
                    4f.dp2px,
                    true
                )
            }
        }

        binding.ivDetailCommentInsertDelete.setOnClickListener {
            showDeletePopupWindow(
                context,
                itemView,
                binding.ivDetailCommentInsertDelete,
                position,
                article,
                false,
                articleClickListener
            )
        }

        // Registers only the material frame with the reserve object.
        ModuleMediaConstants.mediaReserve.registerViewForInteraction(
            arrayListOf(binding.flDetailCommentInsertMaterial)
        )
    }

    // Whether the action button currently cancels the running download on click
    private var insertDownloadListener = false

    /**
     * Attaches the cancel handler once per active download, guarded by the flag. On Android,
     * setting a click listener also makes the view clickable.
     */
    fun insertDownloadCancelListener(mobListFlowMedia: MobListFlowMedia) {
        if (insertDownloadListener) return
        insertDownloadListener = true
        binding.materialNormalAction.setOnClickListener {
            mobListFlowMedia.handleMediaCancelDownload()
        }
    }

    /**
     * Turns the button non-clickable instead of removing the listener. The handler stays attached
     * but receives no clicks until insertDownloadCancelListener sets a listener again. Does
     * nothing if no cancel listener was attached.
     */
    fun recycleDownloadCancelListener() {
        if (!insertDownloadListener) return
        insertDownloadListener = false
        binding.materialNormalAction.isClickable = false
    }

}
