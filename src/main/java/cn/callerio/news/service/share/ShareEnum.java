package cn.callerio.news.service.share;

/**
 * The places a share can go to; the sensor name is the way reported for it.
 */
public enum ShareEnum {
    WEIXIN("wx"),
    WEIXIN_CIRCLE("pyq"),
    QQ("qq"),
    QZONE("qzone");

    private final String sensorName;

    ShareEnum(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getSensorName() {
        return sensorName;
    }
}
