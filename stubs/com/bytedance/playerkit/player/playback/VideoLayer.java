// Stand-in for the Volcengine PlayerKit: base of the layers stacked on a video view (they draw nothing here).
package com.bytedance.playerkit.player.playback;

public abstract class VideoLayer {
}
