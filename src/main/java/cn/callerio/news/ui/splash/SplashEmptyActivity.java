package cn.callerio.news.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.callerio.news.ui.splash.helper.ThirdStartAppHelper;

/**
 * Blank launch step after the splash. A pending outside start (push, deep link) is opened on top
 * of it, and ThirdStartAppHelper starts the splash ad from here once that page closes. Otherwise
 * it goes straight on to the splash ad.
 */
public class SplashEmptyActivity extends AbsFullscreenActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashEmptyActivity.class));
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ThirdStartAppHelper.getInstance().dispatchThirdData(this)) {
            SplashAdActivity.startSplashAdActivity(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving here would end the launch with nothing shown, so go on to the splash ad instead.
        SplashAdActivity.startSplashAdActivity(this);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
