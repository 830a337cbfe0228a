/*
 * A service that passes both bind and start requests to GTServiceManager.onServiceCreate, so the
 * push SDK is told whichever way the service is launched. Start commands are also reported to
 * Sensors auto-tracking.
 */
package cn.callerio.news;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class GetuiLiveService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        GTServiceManager.getInstance().onServiceCreate(this, intent);
        // No binder is returned, so clients cannot bind, but the SDK call above still runs.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        GTServiceManager.getInstance().onServiceCreate(this, intent);
        // A killed service is not restarted.
        return Service.START_NOT_STICKY;
    }
}
