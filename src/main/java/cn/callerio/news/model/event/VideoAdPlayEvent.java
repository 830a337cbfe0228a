package cn.callerio.news.model.event;

/** The video tab was entered; the feed video ads are paused (false) or played. */
public class VideoAdPlayEvent {
    public boolean isPlay;

    public VideoAdPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
