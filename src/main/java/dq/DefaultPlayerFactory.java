package dq;

import com.ms.sdk.vplayer.VideoPlayer;

/**
 * The player the video module uses when none is configured: the SDK's own VideoPlayer.
 */
public final class DefaultPlayerFactory {

    private DefaultPlayerFactory() {
    }

    public static VideoPlayer create() {
        return new VideoPlayer();
    }
}
