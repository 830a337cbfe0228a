/*
 * Binds the floating player's four callbacks to the app's music manager while this state is
 * enabled, and clears them on disable. Play and next both only pause here. Close stops the manager
 * and empties the player, and details go to the page's callback.
 */
package cn.callerio.news.ui.music.view

import cn.callerio.news.musci.CustomMusicManager
import java.lang.ref.SoftReference

/**
 * The player driven by the app's music manager: pause/stop through the manager, details through
 * the page's callback (which says whether it handled the click).
 */
class CustomMusicPlayState(stateView: SongPlayStateView, val name: String) : PlayState<CustomMusicManager>(stateView) {

    /**
     * The callback is held through a SoftReference, so the page behind it can still be collected.
     * Once the reference is cleared, a details click does nothing.
     */
    private var detailCallback: SoftReference<() -> Boolean?>? = null

    fun setOnDetailClickCallback(callback: SoftReference<() -> Boolean?>) {
        detailCallback = callback
    }

    override fun enable() {
        super.enable()
        val view = playStateView ?: return
        view.onDetailListener = { detailCallback?.get()?.invoke() }
        view.onPlayListener = { pauseMusic() }
        view.onNextListener = { pauseMusic() }
        view.onCloseListener = {
            manager?.stop()
            view.closeOptionAreaView(true)
            SongPlayStateViewManager.changeToEmpty()
        }
    }

    override fun disable() {
        playStateView?.let {
            it.onDetailListener = null
            it.onPlayListener = null
            it.onNextListener = null
            it.onCloseListener = null
        }
        super.disable()
    }

    override fun pauseMusic() {
        manager?.pause()
        playStateView?.updatePlayStatus(false)
    }
}
