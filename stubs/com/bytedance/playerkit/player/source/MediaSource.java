// Stand-in for the Volcengine PlayerKit: what a video view plays, identified by its media id.
package com.bytedance.playerkit.player.source;

public class MediaSource {
    private final String mediaId;

    public MediaSource(String mediaId) { this.mediaId = mediaId; }

    public String getMediaId() { return mediaId; }
}
