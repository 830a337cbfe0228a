package cn.callerio.news.model.config;

/**
 * Location data the server adds to the analytics properties.
 */
public class SensorData {
    public String ip;
    public String province;
    public String city;
    public String aid;

    public String getIp() {
        return ip;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAid() {
        return aid;
    }
}
