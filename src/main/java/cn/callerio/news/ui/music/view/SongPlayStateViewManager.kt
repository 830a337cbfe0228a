/*
 * A singleton that owns one shared SongPlayStateView and switches which PlayState drives it. Every
 * switch goes through doAction, which loads the cover first and then swaps states only when the
 * new state differs from the current one. Read-article playback and web-song playback each keep
 * their own lazily created state. checkWindowVisibleStatus hides or restores the window depending
 * on the activity.
 */
package cn.callerio.news.ui.music.view

import android.app.Activity

import cn.callerio.news.musci.CustomMusicManager
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.window.YouthWindowManager

import java.lang.ref.SoftReference

object SongPlayStateViewManager {

    private var currentPlayState: PlayState<*>? = null

    internal val sSongPlayStateView: Lazy<SongPlayStateView> = lazy { createSongPlayStateView() }


    /**
     * The cover loads even when the state is unchanged. When the state changes, the old one is
     * disabled before the new one is bound and enabled. With a null state nothing loads and the
     * current state is cleared.
     */
    private fun <T : Any?> doAction(playState: PlayState<T>?, coverUrl: String?, manager: T) {
        playState?.playStateView?.getCoverImageGroup()?.loadCoverUrl(coverUrl);
        if (currentPlayState == playState) {
            return
        }
        currentPlayState?.disable()
        playState?.bindManager(manager)
        playState?.enable()
        this.currentPlayState = playState
    }

    fun getTargetActivity(): Activity? {
        // Returning early avoids creating the view only to answer this query.
        if (!sSongPlayStateView.isInitialized()) {
            return null
        }
        return YouthWindowManager.getInstance().getTargetActivity(sSongPlayStateView.value)
    }

    fun changeToEmpty() {
        doAction(null, null, Unit)
    }


    private val readArticlePlayState: Lazy<CustomMusicPlayState> = lazy {
        createReadArticlePlayState()
    }


    fun changeToReadArticle(
        manager: CustomMusicManager,
        coverUrl: String?,
        onDetailClickCallback: (() -> Boolean?)
    ) {
        // The callback is held softly, so the state may lose it under memory pressure.
        readArticlePlayState.value.setOnDetailClickCallback(SoftReference(onDetailClickCallback))
        doAction(readArticlePlayState.value, coverUrl, manager)
    }

    private val webSongPlayState: Lazy<CustomMusicPlayState> = lazy {
        createWebSongPlayState()
    }

    fun changeToWebSongPlay(
        manager: CustomMusicManager,
        coverUrl: String?,
        onDetailClickCallback: (() -> Boolean?)
    ) {
        webSongPlayState.value.setOnDetailClickCallback(SoftReference(onDetailClickCallback))
        doAction(webSongPlayState.value, coverUrl, manager)
    }

    fun checkWindowVisibleStatus(originActivity: Activity) {
        if (currentPlayState == null) {
            return
        }

        if (!sSongPlayStateView.isInitialized()) {
            return
        }
        // Only a HomeActivity can hide the window; any other activity restores it.
        val isShowSongPlayWindow = if (originActivity is HomeActivity) {
            originActivity.showSongPlayWindow
        } else {
            true
        }
        if (!isShowSongPlayWindow) {
            YouthWindowManager.getInstance()
                .hideWindowView(sSongPlayStateView.value)
            // Hiding the window also force-closes the option area and pauses playback.
            sSongPlayStateView.value.closeOptionAreaView(true)
            currentPlayState?.pauseMusic()
        } else {
            YouthWindowManager.getInstance()
                .restoreWindowView(sSongPlayStateView.value)
        }
    }
}
