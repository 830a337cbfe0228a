package cn.callerio.news.model.event;

/** The user left a video for the media home page. */
public class VideoGoHomePageEvent {
}
