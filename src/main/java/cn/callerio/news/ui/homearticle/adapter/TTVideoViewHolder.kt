/*
 * Binds a feed item to the SDK's standard video card and uses the same per-article card cache in
 * ArticleFeedAdapter.cardByArticle. A newly created card's callback is recorded in stdCards and
 * registered in ArticleFeedAdapter.holderByStdCallback. When a cached card is bound again, its
 * callback is taken from stdCards and pointed at this holder. The card's view is detached from any
 * earlier parent and placed in the item's root RelativeLayout, and a card that failed or has no
 * view is only logged. The click and close callbacks look up their holder in holderByStdCallback
 * each time they fire.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.view.adapter.OnArticleClickListener

import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.DouYinVideoSDK
import com.bytedance.android.dy.sdk.api.card.ICardView
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard

class TTVideoViewHolder(itemView: View, context: Context, listener: OnArticleClickListener?) : TTVideoBaseViewHolder(itemView, context, listener) {

    /**
     * Same caching scheme as the horizontal card, but it uses the standard card, holderByStdCallback
     * and a separate null check on the view.
     */
    override fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {
        super.bind(article, position, fontSize, listType)
        YouthLogger.d("TTVideoViewHolder", "bind LITTLE_VIDEO_TT_ITEM")
        var cardView: ICardView? = null
        if (ArticleFeedAdapter.cardByArticle.get(article) != null) {
            cardView = ArticleFeedAdapter.cardByArticle[article]
            // Pointing the creating callback at this holder makes later clicks and closes use this
            // holder's article and position, not those of the holder that built the card.
            cardView?.let { cached -> stdCards[cached]?.let { ArticleFeedAdapter.holderByStdCallback[it] = this } }
            YouthLogger.d("TTVideoViewHolder", "use cache view ")
        } else {
            val card = getiVideoStdCard()
            // A null result skips the stdCards entry, but the callback is still registered below.
            cardView = DouYinVideoSDK.getInstance().createVideoStdCard(2, card)
            cardView?.let { stdCards[it] = card }
            // Written on creation and again on reuse, so a card's callbacks reach the holder that
            // shows it.
            ArticleFeedAdapter.holderByStdCallback[card] = this
            YouthLogger.d("TTVideoViewHolder", "use new view ")
        }
        YouthLogger.d("TTVideoViewHolder", "isSVideoReady:" + DouYinSDK.getInstance().isSVideoReady)
        // A card that exists but has no view is also treated as a failure, so nothing is attached.
        if (cardView != null && cardView.view != null) {
            if (itemView.rootView is RelativeLayout) {
                (itemView.rootView as RelativeLayout).removeAllViews()
                // The card can only join this layout after it leaves its old parent, because a
                // view has only one parent.
                val parent = cardView.view.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(cardView.view)
                }
                (itemView.rootView as RelativeLayout).addView(cardView.view)
                YouthLogger.d("TTVideoViewHolder", "addView success")
            }
        } else {
            // The null card is still cached below, so the next bind of this article misses the
            // cache and tries to create the card again.
            YouthLogger.d("TTVideoViewHolder", "createVideoStdCard failed")
        }
        //按文章缓存卡片视图，下次绑定时复用
        ArticleFeedAdapter.cardByArticle[article] = cardView
    }

    private companion object {
        /**
         * With weak keys, an entry can go once nothing else strongly references the card. While
         * the card stays cached, its callback can still be found.
         */
        private val stdCards = java.util.WeakHashMap<ICardView, IVideoStdCard>()
    }

    private fun getiVideoStdCard(): IVideoStdCard {
        return object : IVideoStdCard {
            override fun onItemClick(): Boolean {
                YouthLogger.d("TTVideoViewHolder", "onItemClick")
                MoreActivity.toLittleVideoTTSdk(mContext)
                // The article comes from the holder currently mapped to this callback, which can
                // differ from the holder that created the card.
                SensorsUtils.trackArticleClickEvent(ArticleFeedAdapter.holderByStdCallback[this]?.mArticle)
                return true
            }

            override fun onCloseClick() {
                // Throws if this callback object was never registered in holderByStdCallback.
                val holder = ArticleFeedAdapter.holderByStdCallback[this]!!
                // The position is read from the holder at close time, so the delete popup targets
                // the row where the card is now shown.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return
                YouthLogger.d("TTVideoViewHolder", "onCloseClick p:" + holder.currentPosition)
                val closeView = holder.getCloseView()
                holder.showDeletePopupWindow(mContext, holder.itemView, closeView, pos, holder.mArticle, false, mListener)
            }

            /**
             * Errors are only logged, so the card keeps its current content.
             */
            override fun onCardDataError() {
                YouthLogger.d("TTVideoViewHolder", "onCardDataError2222")
            }
        }

    }
}
