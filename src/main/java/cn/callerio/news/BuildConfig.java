package cn.callerio.news;

public final class BuildConfig {
    public static final String APPLICATION_ID = "cn.callerio.news.big";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 125;
    public static final String VERSION_NAME = "4.15.1";
    public static final long releaseTime = 202311021541L;
}
