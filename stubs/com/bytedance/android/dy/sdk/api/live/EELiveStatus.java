// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): a user's live status (room id 0 when not live).
package com.bytedance.android.dy.sdk.api.live;

public class EELiveStatus {
    public final String openUserId;
    public final long roomId;

    public EELiveStatus(String openUserId, long roomId) {
        this.openUserId = openUserId;
        this.roomId = roomId;
    }
}
