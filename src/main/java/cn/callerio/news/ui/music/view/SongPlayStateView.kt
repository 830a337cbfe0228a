/*
 * A floating play-state widget that pairs a cover image group with an option area, which expands
 * and collapses by animating the width of the option area's first child. A tap on the cover either
 * toggles the expansion or calls the detail listener. A main-looper handler collapses the area
 * five seconds after delayedCloseFloatWindow is called. A forced close cancels the animation,
 * resets it to the start and removes the option area from the float window manager. The click
 * handler and both close runnables share rootViewAnimator and the reversing flag, which records
 * whether the current run is collapsing.
 */
package cn.callerio.news.ui.music.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import cn.callerio.news.window.YouthWindowManager
import cn.callerio.news.window.impl.FloatWindowContainer

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SongPlayStateView(context: Context) : FrameLayout(context) {

    private val playStateView: SongPlayStateView = this

    @get:JvmName("lazyCoverImageGroup") private val coverImageGroup: CoverImageGroup by lazy {
        createCoverImageGroup(context)
    }

    var onDetailListener: (() -> Unit)? = null

    var onNextListener: (() -> Unit)? = null

    var onPlayListener: (() -> Unit)? = null

    var onCloseListener: (() -> Unit)? = null

    var enableOptionArea = true

    init {
        addView(coverImageGroup)

        // Toggles the option area while it is enabled, otherwise opens the detail
        coverImageGroup.setOnClickListener {
            when {
                // While the animation runs, a tap flips its direction, so tapping again during a
                // collapse makes it expand again.
                enableOptionArea && rootViewAnimator.isRunning -> {
                    reversing = !reversing
                    rootViewAnimator.reverse()
                }
                // A fraction of 0 with no run in progress means fully collapsed, so the tap starts
                // the expansion.
                enableOptionArea && rootViewAnimator.animatedFraction == 0f -> {
                    rootViewAnimator.start()
                    reversing = false
                }
                else -> {
                    // This is reached when the option area is disabled or fully expanded and idle,
                    // so a tap on an opened cover goes to the detail.
                    onDetailListener?.invoke()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }

    }

    fun updatePlayStatus(play: Boolean) {
        coverImageGroup.updatePlayStatus(play)
        optionAreaView.updatePlayStatus(play)

    }

    /**
     * max defaults to 1 and both values go unchanged to the cover group.
     */
    fun updatePlayProgress(progress: Int, max: Int = 1) {
        coverImageGroup.updatePlayProgress(progress, max)
    }


    /**
     * This is built on first access and is handed this view.
     */
    @get:JvmName("lazyOptionAreaView") private val optionAreaView: OptionAreaView by lazy {
        createOptionAreaView(context, playStateView)
    }

    fun getCoverImageGroup(): CoverImageGroup {
        return coverImageGroup
    }

    fun getOptionAreaView(): OptionAreaView {
        return optionAreaView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver?.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        // Forcing the close before the view detaches leaves no pending close callbacks on the
        // handler and no option area in the float window manager.
        closeOptionAreaView(true)
        viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Index 1 keeps the last screen y; it starts at 0, so the first layout at a nonzero y also
     * closes the area.
     */
    private val tempLocation = IntArray(2)

    private var reversing = false

    // Closes the option area once the view's vertical position on screen changes
    private val mOnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val oldLocation = tempLocation[1]
        getLocationOnScreen(tempLocation)
        if (oldLocation != tempLocation[1]) {
            closeOptionAreaView(true)
        }
    }

    /**
     * Removing the callback first restarts the countdown, so repeated calls push the collapse back
     * by five seconds each time.
     */
    fun delayedCloseFloatWindow() {
        mHandle.removeCallbacks(closeOptionAreaRunnable)
        mHandle.postDelayed(closeOptionAreaRunnable, 5 * 1000)
    }

    private val mHandle = Handler(Looper.getMainLooper())

    private val closeOptionAreaRunnable = Runnable {
        // This clears every pending message on the handler, so a manual close also drops the
        // delayed one.
        mHandle.removeCallbacksAndMessages(null)
        // The area is already collapsed and idle, so there is nothing to do.
        if (!rootViewAnimator.isRunning && rootViewAnimator.animatedFraction == 0f) {
            return@Runnable
        }
        if (!rootViewAnimator.isRunning && rootViewAnimator.animatedFraction != 0f) {
            reversing = true;
            rootViewAnimator.reverse();
        } else if (rootViewAnimator.isRunning && !reversing) {
            // The area is expanding, so it is turned around; if it is already collapsing it is
            // left alone.
            reversing = true
            rootViewAnimator.reverse()
        }
    }

    private val forceCloseOptionAreaRunnable = Runnable {
        mHandle.removeCallbacksAndMessages(null)
        reversing = false
        rootViewAnimator.cancel()
        // Seeking to time 0 after the cancel sets the fraction back to 0, so the next tap is
        // treated as a fresh expansion.
        rootViewAnimator.currentPlayTime = 0;
        (optionAreaView.parent as? FloatWindowContainer)?.removeOnTouchOutsideListener(
            closeOptionAreaRunnable
        )
        YouthWindowManager.getInstance().removeFloatWindowView(optionAreaView)
    }

    fun closeOptionAreaView(force: Boolean = false) {
        if (force) {
            forceCloseOptionAreaRunnable.run()
        } else {
            closeOptionAreaRunnable.run()
        }
    }

    /**
     * This animates an integer width over 500 ms, and each frame writes the value into the layout
     * params of the option area's first child.
     */
    private val rootViewAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(
            minWidth - viewMargin * 2,
            maxWidth - viewMargin * 2
        ).also {
            it.duration = 500
            it.addUpdateListener { animator ->
                val childOptionAreaView = optionAreaView.getChildAt(0);
                val childLayoutParams = childOptionAreaView.layoutParams
                childLayoutParams.width = animator.animatedValue as Int
                childOptionAreaView.layoutParams = childLayoutParams
            }
            it.addListener(
                RootViewAnimatorListener(
                    this@SongPlayStateView,
                    it
                )
            )
        }
    }

}
