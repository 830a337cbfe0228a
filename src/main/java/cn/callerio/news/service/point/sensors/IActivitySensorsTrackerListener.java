package cn.callerio.news.service.point.sensors;

/**
 * A screen that reports its page view and exit (SensorsUtils.trackAppViewEvent / trackExitPageEvent).
 */
public interface IActivitySensorsTrackerListener {
    String getSensorsPageName();

    String getSensorsPageTitle();
}
