package cn.callerio.news;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The application: keeps the app context and the values that screens read from it.
 */
public class MyApp extends Application {

    private static MyApp sApplication;

    /** Set while the splash ad screen is starting, cleared when it closes. */
    public static boolean mIsStartSplashAd;

    /** Whether the voice-read ad entry is shown. */
    public static boolean showVoiceMedia;

    private static String sChannel;

    private final long START_TIME = System.currentTimeMillis();

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static MyApp getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    /** The moment the process started, for the launch time report. */
    public long getSTART_TIME() {
        return START_TIME;
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /** The install channel named by the manifest's UMENG_CHANNEL meta-data. */
    public static String getChannel() {
        if (sChannel == null) {
            String channel = null;
            try {
                ApplicationInfo info = sApplication.getPackageManager()
                        .getApplicationInfo(sApplication.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            sChannel = channel == null ? "" : channel;
        }
        return sChannel;
    }
}
