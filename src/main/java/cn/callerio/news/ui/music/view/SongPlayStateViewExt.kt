package cn.callerio.news.ui.music.view

import android.content.Context
import android.content.res.Resources
import cn.callerio.news.MyApp

// Sizes and factories of the floating music player.

private val density: Float get() = Resources.getSystem().displayMetrics.density

/** Size of the round cover (the closed width of the option area). */
internal val minWidth: Int get() = (56 * density).toInt()

/** Width of the opened option area. */
internal val maxWidth: Int get() = (260 * density).toInt()

/** Margin around the player. */
internal val viewMargin: Int get() = (4 * density).toInt()

internal fun createCoverImageGroup(context: Context): CoverImageGroup = CoverImageGroup(context).apply {
    layoutParams = android.widget.FrameLayout.LayoutParams(minWidth - viewMargin * 2, minWidth - viewMargin * 2)
}

internal fun createOptionAreaView(context: Context, stateView: SongPlayStateView): OptionAreaView =
    OptionAreaView(context, stateView)

internal fun createSongPlayStateView(): SongPlayStateView = SongPlayStateView(MyApp.getAppContext())

/** The player state of an article read aloud. */
internal fun createReadArticlePlayState(): CustomMusicPlayState =
    CustomMusicPlayState(SongPlayStateViewManager.sSongPlayStateView.value, "read_article")

/** The player state of a song played by a web page. */
internal fun createWebSongPlayState(): CustomMusicPlayState =
    CustomMusicPlayState(SongPlayStateViewManager.sSongPlayStateView.value, "web_song")
