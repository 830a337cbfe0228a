// Stand-in for the Meishu (MS) ad SDK: download progress callbacks (the stand-in never downloads).
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerDownloadListener {
    void onIdle();
    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);
    void onDownloadFinished(long totalBytes, String fileName, String appName);
    void onInstalled(String fileName, String appName);
}
