package cn.callerio.news.model;

/**
 * Parameters for starting the Alipay authorization.
 */
public class AlipayParamsTask {
    /** The signed auth info string handed to the Alipay SDK, null when unavailable. */
    public String params_str;
}
