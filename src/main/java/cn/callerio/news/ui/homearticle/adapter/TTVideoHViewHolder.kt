/*
 * Binds a feed item to a horizontally scrolling video card from DouYinSDK and caches one card per
 * article in ArticleFeedAdapter.cardByArticle, so binding the same article again reuses the card
 * instead of creating a new one. On first bind, a new callback object is passed to the SDK and
 * registered in ArticleFeedAdapter.holderByHozCallback against this holder. On reuse, the card's
 * original callback is found through cardToCallback and pointed at the current holder. The card's
 * view is then moved from any earlier parent into the item's root RelativeLayout. The callbacks
 * look up their holder only when they fire, so bind must have registered them before a click or
 * close arrives.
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
import com.bytedance.android.dy.sdk.api.card.ICardView
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard

/**
 * @description 横版的字节视频
 */
class TTVideoHViewHolder(itemView: View, context: Context, listener: OnArticleClickListener?) : TTVideoBaseViewHolder(itemView, context, listener) {

    /**
     * The map lives in the companion object, so every instance shares it and a card created by one
     * holder can be found by another.
     */
    companion object {
        // Callback object each card was created with, so a reused card can be pointed at its new holder.
        private val cardToCallback = HashMap<ICardView, IVideoHozScrollCard>()
    }

    override fun bind(article: Article, position: Int, fontSize: Int, listType: Int) {

        super.bind(article, position, fontSize, listType)

        YouthLogger.d("TTVideoViewHolder", "bind LITTLE_VIDEO_TT_H_ITEM")

        var cardView: ICardView? = null

        // The cache is keyed by the article, so a hit depends on Article equality; a stored null
        // counts as a miss, and creation is tried again.
        if (ArticleFeedAdapter.cardByArticle[article] != null) {
            cardView = ArticleFeedAdapter.cardByArticle[article]
            // The card's callback still belongs to the holder that created it. Re-pointing it here
            // makes clicks on a reused card report this holder's article and position.
            cardView?.let { cardToCallback[it] }?.let { ArticleFeedAdapter.holderByHozCallback[it] = this }
            YouthLogger.d("TTVideoViewHolder", "use cache view ")
        } else {
            val card = getiVideoHozScrollCard()
            // If the SDK returns null, no callback mapping is recorded, and that null is cached
            // below for this article.
            cardView = DouYinSDK.getInstance().createVideoHozScrollCard(card)
            // Callbacks find their holder through this entry. It is written when the card is
            // created and again whenever a cached card is bound to another holder.
            ArticleFeedAdapter.holderByHozCallback[card] = this
            cardView?.let { cardToCallback[it] = card }
            YouthLogger.d("TTVideoViewHolder", "use new view ")
        }
        YouthLogger.d("TTVideoHViewHolder", "isSVideoReady()：" + DouYinSDK.getInstance().isSVideoReady)

        if (cardView != null) {
            // The card is attached only when the root is a RelativeLayout. Otherwise it is still
            // cached but not shown.
            if (cardView.view != null && itemView.rootView is RelativeLayout) {
                (itemView.rootView as RelativeLayout).removeAllViews()
                // A view can have only one parent, so a cached card still inside an earlier
                // holder's layout has to be detached first, or addView throws
                // IllegalStateException.
                val parent = cardView.view.parent
                if (parent != null) {
                    (parent as ViewGroup).removeView(cardView.view)
                }
                (itemView.rootView as RelativeLayout).addView(cardView.view)
                YouthLogger.d("TTVideoViewHolder", "addView success")
            }
        }
        //按文章缓存卡片视图，下次绑定时复用
        ArticleFeedAdapter.cardByArticle[article] = cardView
    }

    private fun getiVideoHozScrollCard(): IVideoHozScrollCard {
        // Each call returns a new object, and its identity is the key in holderByHozCallback.
        return object : IVideoHozScrollCard {
            override fun onItemClick(position: Int): Boolean {
                YouthLogger.d("TTVideoHViewHolder", "onItemClick")
                MoreActivity.toLittleVideoTTSdk(mContext)
                // The holder is resolved at click time, so the tracked article is the one most
                // recently bound to this card.
                SensorsUtils.trackArticleClickEvent(ArticleFeedAdapter.holderByHozCallback[this]?.mArticle)
                return true
            }

            /**
             * Pulling opens the same screen as an item click but does not send a tracking event.
             */
            override fun onPullToFeed(): Boolean {
                YouthLogger.d("TTVideoHViewHolder", "onPullToFeed")
                MoreActivity.toLittleVideoTTSdk(mContext)
                return true
            }

            override fun onCloseClick() {
                // Throws if this callback object was never registered in holderByHozCallback.
                val holder = ArticleFeedAdapter.holderByHozCallback[this]!!
                val pos = holder.adapterPosition
                // If the holder is no longer bound to an adapter position, the close is ignored
                // and no popup is shown.
                if (pos == RecyclerView.NO_POSITION) return
                YouthLogger.d("TTVideoHViewHolder", "LITTLE_VIDEO_TT_ITEM p:" + holder.currentPosition)
                val closeView = holder.getCloseView()
                holder.showDeletePopupWindow(mContext, holder.itemView, closeView, pos, holder.mArticle, false, mListener)
            }

            /**
             * Data errors are only logged; the card stays in place and stays cached.
             */
            override fun onCardDataError() {
                YouthLogger.d("TTVideoHViewHolder", "onCardDataError 111")
            }
        }
    }
}
