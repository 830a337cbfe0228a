/*
 * A static holder that sets up the video settings and the player SDK with fixed app info and keeps
 * one lazily created PlaybackController for the process. initSdk needs the Application to exist,
 * because both init calls take MyApp.getApplication(). It ends by creating the shared controller.
 */
package cn.callerio.news.ui.littlevideo;

import cn.callerio.news.MyApp;
import cn.callerio.news.model.LittleVideoBean;

import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.volcengine.VolcPlayerInit;
import com.bytedance.playerkit.utils.L;
import com.bytedance.volc.vod.scenekit.VideoSettings;

public class TTPlayerUtil {
    /**
     * Created on the first getPlaybackController call and returned to every later caller.
     */
    private static PlaybackController mController;
    public static LittleVideoBean littleVideoBean;
    public static  LittleVideoBean currentLittleVideoBean;
    public static void initSdk() {
        // SDK logging is switched on here for every build.
        L.ENABLE_LOG = true;
        VideoSettings.init(MyApp.getApplication());
        VolcPlayerInit.AppInfo appInfo =
                new VolcPlayerInit.AppInfo.Builder()
                        .setAppId("YOUR_VOD_APP_ID")
                        .setAppName("zqkd")
                        .setAppRegion("china")
                        .setAppChannel(MyApp.getChannel())
                        .setAppVersion("4.15.1")
                        .setLicenseUri(
                                "assets:///license2/l-102377-ch-vod-a-450647.lic")
                        .build();
        VolcPlayerInit.init(MyApp.getApplication(), appInfo);
        getPlaybackController();
    }
    public static PlaybackController getPlaybackController() {
        if (mController == null) {
            mController = new PlaybackController();
        }
        return mController;
    }

}
