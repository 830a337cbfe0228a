package cn.callerio.news.ui.homearticle.dialog;

/**
 * Flags shared between the home popups.
 */
public final class StaticVariable {
    /** Set while a reward-video prompt is showing; other home popups wait for it. */
    public static volatile boolean isShowJiliVideoRewardDialog = false;

    private StaticVariable() {
    }
}
