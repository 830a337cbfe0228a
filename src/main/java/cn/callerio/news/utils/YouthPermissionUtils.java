/*
 * Asks for runtime permissions at the moment a feature needs them, through the utilcode
 * PermissionUtils request flow.
 */
package cn.callerio.news.utils;

import android.Manifest;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * Runtime permissions asked for on the spot.
 */
public final class YouthPermissionUtils {

    private YouthPermissionUtils() {
    }

    /** Runs {@code onGranted} once the camera may be used, asking the user first if needed. */
    public static void requestCamera(Runnable onGranted) {
        request(onGranted, "需要相机权限才能拍照", Manifest.permission.CAMERA);
    }

    private static void request(Runnable onGranted, String deniedTip, String... permissions) {
        // If the permission is already held, onGranted runs at once on the caller's thread and no
        // dialog appears.
        if (PermissionUtils.isGranted(permissions)) {
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }
        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        if (onGranted != null) {
                            onGranted.run();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        // A plain denial and a "don't ask again" denial both just show the tip,
                        // and onGranted never runs.
                        ToastUtils.showToast(deniedTip);
                    }
                })
                .request();
    }
}
