/*
 * Permission helpers used by the splash flow. One checks the phone state permission; the other
 * runs a callback once storage write access is held, asking for it through RxPermissions when it
 * is missing. When the request is refused and the system will no longer show its prompt, a dialog
 * sends the user to the app's settings page instead.
 */
package cn.callerio.news.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.callerio.news.utils.PackageUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ZQPermissionUtils {

    /**
     * Checked as a group by isPhoneStatePermission.
     */
    public static final String[] mPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    public static final int REQUEST_CODE_READ_PHONE_STATE_PERMISSION = 0x01;

    /**
     * Any exception from the check is logged and reported as not granted.
     */
    public static boolean isPhoneStatePermission() {
        try {
            return PermissionUtils.isGranted(mPermissions);
        } catch (Exception e) {
            Log.e(ZQPermissionUtils.class.getSimpleName(), e.getMessage());
            return false;
        }
    }

    /**
     * Runs unit at once when access is already granted; a null unit is skipped. Without a
     * FragmentActivity no request can be made, so unit never runs.
     */
    public static void checkSdCardPermission(final Activity activity, final Runnable unit) {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (PermissionUtils.isGranted(permission)) {
            if (unit != null) {
                unit.run();
            }
        } else {
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            new RxPermissions((FragmentActivity) activity)
                    .requestEachCombined(permission)
                    .subscribe(result -> {
                        if (result.granted) {
                            if (unit != null) {
                                unit.run();
                            }
                        } else {
                            // A refusal with the rationale flag false means the system prompt will
                            // not reappear, so this dialog is the only route left. It is skipped
                            // when the activity is finishing or destroyed.
                            if (!result.shouldShowRequestPermissionRationale && !activity.isFinishing() && !activity.isDestroyed()) {
                                new AlertDialog.Builder(activity)
                                        .setTitle("提示")
                                        .setMessage("系统检测到应用缺少 存储权限 \n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                                        .setNegativeButton("不授权", (dialog, which) -> {
                                            dialog.dismiss();
                                            // Each button also reports its click to analytics.
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        })
                                        .setPositiveButton("去设置", (dialog, which) -> {
                                            PackageUtils.showInstalledAppDetails(activity);
                                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        })
                                        .create()
                                        .show();
                            }
                        }
                    }, throwable -> {
                    });
        }
    }

}
