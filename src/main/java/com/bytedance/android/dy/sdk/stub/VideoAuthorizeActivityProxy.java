/*
 * Activity that, in onCreate, passes its launching intent and itself to
 * AwemeReflectFacade.invokeAuthActivityBack, and shows a long toast if that throws. onNewIntent
 * only reports the new intent to the analytics helper and does not run the auth handoff again.
 */
package com.bytedance.android.dy.sdk.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.android.dy.sdk.internal.awemeopen.AwemeReflectFacade;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class VideoAuthorizeActivityProxy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AwemeReflectFacade.invokeAuthActivityBack(getIntent(), this);
        } catch (Throwable t) {
            t.printStackTrace();
            Toast.makeText(this, "抖音授权失败-界面启动失败", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
