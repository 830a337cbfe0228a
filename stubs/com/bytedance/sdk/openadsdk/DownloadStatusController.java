// Stand-in for the Pangle (CSJ) ad SDK: download control of a feed ad (nothing is ever downloading).
package com.bytedance.sdk.openadsdk;

public class DownloadStatusController {
    public void cancelDownload() {}
}
