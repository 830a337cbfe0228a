/*
 * Callbacks keyed by URL across a download's lifecycle: start, float or segment-count progress,
 * pause, resume, cancel, completion, error and a success result.
 */
package com.ms.sdk.video.download;

public interface DownloadListener2 {
    void onStart(final String url);

    void onProgress(String url, float progress);

    void onSegmentProgress(String url, long current, long total);

    void onResult(String url, boolean isSuccess);

    void onPause(String url);

    void onResume(String url);

    void onCancel(String url);

    void onComplete(final String url);

    void onError(final String url);
}
