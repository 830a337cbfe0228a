/*
 * An activity that logs its start, then hands its own creation to GTServiceManager so the push SDK
 * can act on it. It reports each new intent to Sensors push auto-tracking.
 */
package cn.callerio.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.callerio.news.basic.utils.logger.YouthLogger;

import com.igexin.sdk.GTServiceManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class GetuiLiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        YouthLogger.d("GetuiLiveActivity", "GetuiLiveActivity start");
        GTServiceManager.getInstance().onActivityCreate(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
