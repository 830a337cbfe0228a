/*
 * Every callback has an empty default body, so an implementer overrides only the stages it needs.
 * Progress stages carry total and current bytes, the finished stage only the total, and the
 * installed stage no byte counts.
 */
package com.youth.mob.basic.media.helper.listener;

/**
 * Download progress of an ad's app, as the platform reports it.
 */
public interface MobMediaDownloadListener {

    default void downloadIdle() {
    }

    default void downloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void downloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void downloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
    }

    default void downloadFinished(long totalBytes, String fileName, String appName) {
    }

    default void appInstalled(String fileName, String appName) {
    }
}
