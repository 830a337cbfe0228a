// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): host methods offered to the live service.
package com.bytedance.android.dy.sdk.internal.live;

import java.util.Map;

public interface ISmallVideoMethodInvoker {
    boolean isCanOpenHostProfilePage();

    void openUserProfilePage(String secUid, Map<String, String> extraReportParam);
}
