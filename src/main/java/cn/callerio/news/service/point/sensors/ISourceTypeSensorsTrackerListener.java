package cn.callerio.news.service.point.sensors;

/**
 * A screen whose page events also carry where it was opened from and the content it shows.
 */
public interface ISourceTypeSensorsTrackerListener extends IActivitySensorsTrackerListener {
    String getSourceType();

    String getContentId();
}
