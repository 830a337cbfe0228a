// Stand-in for the Meishu video player: the player DownloadConfig and PlayerFactory hand out (the stand-in core, nothing decoded).
package com.ms.sdk.vplayer;

public class VideoPlayer extends MediaPlayerCore {
}
