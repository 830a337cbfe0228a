/*
 * A launch screen that forwards at once when the user agreement was already accepted, and shows
 * the agreement dialog first when it was not. Accepting runs the service setup that waits for
 * consent and then goNextAct. Declining, or a dialog already declined once, opens HomeActivity
 * without the agreement. goNextAct hands scheme and push data from the intent to
 * ThirdStartAppHelper, then either lets a running HomeActivity take it or opens
 * SplashEmptyActivity.
 */
package cn.callerio.news.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.callerio.news.R;
import cn.callerio.news.basic.utils.YouthToastUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.helper.FeedCacheHelper;
import cn.callerio.news.service.point.sensors.TimeReportUtil;
import cn.callerio.news.third.mobpush.YouthPushManager;
import cn.callerio.news.ui.appwidget.NewsAppWidget;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.ThirdStartAppHelper;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.sputils.YouthSpDeviceUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 启动页
 */
public class SplashActivity extends AbsFullscreenActivity {

    /**
     * Preference key set when the dialog is declined on a cold start, so later launches skip the
     * dialog and go through disAgree.
     */
    public static final String IS_SHOW_AGREEMENT = "is_show_agreement";

    /**
     * NEW_TASK is set so callers can pass a non-Activity context.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YouthLogger.d("SplashActivity", "onNewIntent-> intent: " + intent.toUri(Intent.URI_INTENT_SCHEME));
        // setIntent stores the new intent so later getIntent calls, such as the one in goNextAct,
        // see its data. Scheme and push data are parsed only once the agreement has been accepted.
        setIntent(intent);
        if (LauncherHelper.isPassUserAgreement()) {
            parseThirdStartData(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfigHelper.getConfig().is_gray_style() == 1) {
            GrayUtil.setActivityGrey(getWindow());
        }
        setContentView(R.layout.activity_main);

        // A stored forbidden-login flag ends the launch with a network message, before any push,
        // agreement or reporting work.
        boolean forbiddenLogin = YouthSpDeviceUtils.INSTANCE.getForbiddenLogin().getValue();
        if (forbiddenLogin) {
            YouthToastUtils.showToast("网络连接不稳定，请检查网络后重试");
            finish();
            return;
        }
        YouthLogger.d("SplashActivity", "onCreate-> intent: " + getIntent().toUri(Intent.URI_INTENT_SCHEME));
        YouthPushManager.getInstance().clearBadge();

        if (LauncherHelper.isPassUserAgreement()) {
            goNextAct();
        } else {
            // The dialog appears at most once; after it has been declined, later launches go
            // straight to disAgree.
            if (!SP2Util.getBoolean(IS_SHOW_AGREEMENT)) {
                UserAgreementDialog.showDialog(this, this::checkVersion, this::disAgree);
            } else {
                disAgree();
            }
        }
        TimeReportUtil.reportSplash();
        NewsAppWidget.Companion.startScheduledTask(getActivity());
    }

    /**
     * If HomeActivity is already in the stack, this screen just closes. Otherwise it records the
     * declined dialog, sets up the device ID and opens HomeActivity.
     */
    private void disAgree() {
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            finish();
        } else {
            SP2Util.putBoolean(IS_SHOW_AGREEMENT, true);
            DeviceInfoUtils.initDeviceID();
            HomeActivity.newInstance(SplashActivity.this);
            finish();
        }
    }

    /**
     * Runs after the user accepts the dialog: it starts the splash load timer, starts the services
     * held back until consent, then continues as an accepted launch.
     */
    private void checkVersion() {
        TimeReportUtil.startSplashLoad();
        LauncherHelper.initServiceByAfterShowPermissionDialog();
        goNextAct();
    }


    private void parseThirdStartData(Intent intent) {
        YouthLogger.d("SplashActivity", "parseThirdStartData-> activitys: " + ActivityUtils.getActivityList() + "; isTaskRoot: " + isTaskRoot());
        if (intent != null) {
            YouthLogger.d("SplashActivity", "parseThirdStartData-> " + intent);
            ThirdStartAppHelper.getInstance().processScheme(intent.getData());
            YouthPushManager.getInstance().dealPushResponse(intent);
        }
    }

    public void goNextAct() {
        // Third-party data is parsed first so that a running HomeActivity can receive it through
        // dispatchThirdData. On a cold start, home category data is preloaded before
        // SplashEmptyActivity opens.
        parseThirdStartData(getIntent());
        if (ActivityUtils.isActivityExistsInStack(HomeActivity.class)) {
            ThirdStartAppHelper.getInstance().dispatchThirdData(this);
            finish();
        } else {
            FeedCacheHelper.preloadHomeCatData();
            SplashEmptyActivity.start(this);
            finish();
            TimeReportUtil.reportSplashLoad();
        }
    }

    @Override
    public void finish() {
        // Removes the exit animation for every finish call on this screen.
        super.finish();
        overridePendingTransition(0, 0);
    }
}
