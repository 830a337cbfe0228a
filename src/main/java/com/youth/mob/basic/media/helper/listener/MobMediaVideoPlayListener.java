package com.youth.mob.basic.media.helper.listener;

/**
 * Playback events of an ad's video.
 */
public interface MobMediaVideoPlayListener {

    default void videoPlayLoading() {
    }

    default void videoPlayStart() {
    }

    default void videoPlayPause() {
    }

    default void videoPlayResume() {
    }

    default void videoPlayCompleted() {
    }

    default void videoPlayError() {
    }

    /** Seconds left until the video ends. */
    default void videoPlayCountDown(int seconds) {
    }

    /** Seconds left until the reward is earned. */
    default void videoPlayRewardContDown(int seconds) {
    }
}
