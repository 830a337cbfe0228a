package cn.callerio.news.ui.music.view

/**
 * What the floating player is playing for (an article read aloud, a web song...): it binds the
 * player's buttons to its manager while enabled.
 */
abstract class PlayState<T>(val playStateView: SongPlayStateView?) {

    protected var manager: T? = null
        private set

    var isEnabled: Boolean = false
        private set

    fun bindManager(manager: T) {
        this.manager = manager
    }

    /** Takes over the player's buttons. */
    open fun enable() {
        isEnabled = true
    }

    /** Gives the buttons up (another state takes over, or nothing plays). */
    open fun disable() {
        isEnabled = false
    }

    abstract fun pauseMusic()
}
