/*
 * A base activity that asks for the phone-state permission, at most once per configured interval.
 * It shows an explanation dialog over the top activity and tracks pop-up events in Sensors.
 * checkPhoneStatePermission decides whether to ask and sends request code 1.
 * onRequestPermissionsResult handles that code: it tracks the user's choice, reports activity to
 * the server, closes the dialog and runs the callback given to setLoginCallback. The time of the
 * last request is kept in preferences under key 529, which the interval check reads and a
 * successful request writes.
 */
package cn.callerio.news.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam;
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam;
import cn.callerio.news.ui.homearticle.dialog.PermissionExplainDialog;
import cn.callerio.news.ui.splash.ZQPermissionUtils;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.utils.ServerUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.component.common.base.BaseActivity;
import com.component.common.core.control.preference.preference.PrefernceUtils;

public class GetPermissionActivity extends BaseActivity {
    private static final String TAG = "GetPermissionActivity";
    private Runnable mLoginRunnable;
    private PermissionExplainDialog mPermissionExplainDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * True when more milliseconds than read_phone_permission_time have passed since the stored
     * time. For example, stored 1000, now 5000 and config 3000 give 4000 > 3000, so the result is
     * true.
     */
    private boolean isGetPermissionTimeOk() {
        return System.currentTimeMillis() - PrefernceUtils.getLong(529) > AppConfigHelper.getHomeStyleConfig().getRead_phone_permission_time();
    }

    /**
     * Returns true only when a request was actually sent. If the permission is already granted, it
     * reports activity and returns false. If the previous request was too recent, it returns false
     * without tracking.
     */
    public boolean checkPhoneStatePermission() {
        if (ZQPermissionUtils.isPhoneStatePermission()) {
            ServerUtils.appCountActive(false);
        } else if (!isGetPermissionTimeOk()) {
            return false;
        } else {
            SensorsUtils.track(new SensorPopWindowParam(0, "telephone_authorization_pop", "电话授权弹窗", "0", "首页", "", ""));
            // The cast below relies on ActivityUtils.getTopActivity() being a GetPermissionActivity; otherwise nothing is
            // requested.
            if (ActivityUtils.getTopActivity() instanceof GetPermissionActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) ActivityUtils.getTopActivity();
                // Kept in a field so onRequestPermissionsResult can close it later.
                this.mPermissionExplainDialog = PermissionExplainDialog.showDialog(fragmentActivity);
                try {
                    ActivityCompat.requestPermissions(fragmentActivity, ZQPermissionUtils.mPermissions, 1);
                    // Written only after requestPermissions returns without throwing, so a failed
                    // request leaves the interval clock unchanged.
                    PrefernceUtils.setLong(529, System.currentTimeMillis());
                    return true;
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        return false;
    }

    public void setLoginCallback(Runnable runnable) {
        this.mLoginRunnable = runnable;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is read; empty or null results count as denial.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SensorsUtils.track(new SensorPopWindowElementClickParam(0, "telephone_authorization_pop", "telephone_always_allow_button", "始终允许", "首页", ""));
            } else {
                SensorsUtils.track(new SensorPopWindowElementClickParam(0, "telephone_authorization_pop", "telephone_prohibit_button", "禁止", "首页", ""));
            }
            // Runs whether the user granted or denied, so the callback below fires either way.
            ServerUtils.appCountActive(false);
            PermissionExplainDialog permissionExplainDialog = this.mPermissionExplainDialog;
            if (permissionExplainDialog != null) {
                permissionExplainDialog.dismiss();
            }
            if (this.mLoginRunnable != null) {
                this.mLoginRunnable.run();
            }
        }
    }
}
