package cn.callerio.news.service.point.sensors;

/**
 * A list item whose show event is reported once; isSensor tells whether it was.
 */
public interface SensorsRecycleShowData {
    boolean isSensor();

    void setSensor(boolean sensor);
}
