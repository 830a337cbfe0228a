package cn.callerio.news.ui.homearticle.articledetail.local.helper

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.callerio.news.model.Article
import cn.callerio.news.musci.CustomMusicManager
import cn.callerio.news.ui.music.view.SongPlayStateViewManager

/**
 * "Listen to this article": a bar in the page's read group that plays/pauses the article audio;
 * it shrinks to an icon while the reader scrolls down the article. Stops with the page.
 */
class ArticleLocalDetailSongPlayHelper(
    lifecycle: Lifecycle,
    private val audioUrl: String?,
    private val article: Article?,
    private val group: ViewGroup
) : LifecycleEventObserver {

    private val label = TextView(group.context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(Color.parseColor("#F5402B"))
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
    }
    private var playing = false
    private var loaded = false
    private var compact = false

    init {
        if (!audioUrl.isNullOrEmpty()) {
            group.removeAllViews()
            group.addView(label, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            group.visibility = View.VISIBLE
            label.setOnClickListener { toggle() }
            showState()
            lifecycle.addObserver(this)
        }
    }

    private fun toggle() {
        val manager = CustomMusicManager.instance()
        if (playing) {
            manager.pause()
            playing = false
        } else {
            // A paused article goes on where it stopped, unless other audio has taken the player.
            if (!loaded || !manager.resume(audioUrl)) {
                manager.stop()
                manager.prepare(audioUrl, mapOf(), false, 1.0f, true, null)
            }
            SongPlayStateViewManager.changeToReadArticle(manager, article?.thumb) { false }
            playing = true
            loaded = true
        }
        showState()
    }

    /** Compact (icon only) while the reader is past the article's top. */
    fun switchTitleState(scrolledDown: Boolean) {
        if (compact == scrolledDown) return
        compact = scrolledDown
        showState()
    }

    private fun showState() {
        label.text = when {
            compact -> if (playing) "❚❚" else "▶"
            playing -> "❚❚ 暂停收听"
            else -> "▶ 听文章"
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            if (playing || loaded) CustomMusicManager.instance().stop()
            playing = false
            loaded = false
        }
    }
}
