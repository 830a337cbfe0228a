package com.bytedance.android.dy.sdk.stub;

import com.bytedance.android.dy.sdk.platform.ZeusPlatformProxyActivity;

public class VideoStubActivity {

    /**
     * The ten stubs add nothing and differ only in class name.
     */
    public static class Activity_Portrait extends SuperActivity {
    }

    public static class Activity_Portrait2 extends SuperActivity {
    }

    public static class Activity_Portrait3 extends SuperActivity {
    }

    public static class Activity_Portrait4 extends SuperActivity {
    }

    public static class Activity_Portrait5 extends SuperActivity {
    }

    public static class Activity_Portrait6 extends SuperActivity {
    }

    public static class Activity_Portrait7 extends SuperActivity {
    }

    public static class Activity_Portrait8 extends SuperActivity {
    }

    public static class Activity_Portrait9 extends SuperActivity {
    }

    public static class Activity_Portrait10 extends SuperActivity {
    }

    /**
     * Supplies the plugin package name to ZeusPlatformProxyActivity for every stub above, so
     * changing this string changes it for all ten.
     */
    static class SuperActivity extends ZeusPlatformProxyActivity {

        @Override
        public String getPluginPkgName() {
            return "com.byted.saas.video";
        }
    }

}
