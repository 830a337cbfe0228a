// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): feed player callbacks.
package com.bytedance.android.dy.sdk.api.feed;

import java.util.Map;

public interface FeedLayoutPlayerListener {
    void onPlayerStart(String id, Map<String, Object> extra);

    void onPlayerRestart(String id, Map<String, Object> extra);

    void onPlayerResume(String id, Map<String, Object> extra);

    void onPlayerPause(String id, Map<String, Object> extra);

    void onPlayerStop(String id, Map<String, Object> extra);

    void onPlayerComplete(String id, Map<String, Object> extra);
}
