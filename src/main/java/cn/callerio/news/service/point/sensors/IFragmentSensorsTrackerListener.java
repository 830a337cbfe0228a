package cn.callerio.news.service.point.sensors;

/**
 * A fragment that reports its page view and exit (SensorsUtils.trackAppViewEvent / trackExitPageEvent).
 */
public interface IFragmentSensorsTrackerListener {
    String getSensorsPageName();

    String getSensorsPageTitle();
}
