/*
 * A phone-state permission request from GetPermissionActivity sends exactly
 * ZQPermissionUtils.mPermissions, and a login callback waiting on it still runs when the answer is
 * a denial.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.base.GetPermissionActivity;
import cn.callerio.news.ui.splash.ZQPermissionUtils;

/** The phone-state permission, asked with its explanation, and the login that waits on it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void phoneStateIsAskedThenTheWaitingLoginGoesOn() {
        GetPermissionActivity activity = Robolectric.buildActivity(GetPermissionActivity.class).setup().get();
        // A one-element array, because the lambda can only capture an effectively final local, yet
        // it must record that it ran.
        boolean[] resumed = {false};
        activity.setLoginCallback(() -> resumed[0] = true);
        assertTrue(activity.checkPhoneStatePermission());
        // Robolectric's shadow records the last requestPermissions call, so this checks what was
        // asked, not what was granted.
        assertArrayEquals(ZQPermissionUtils.mPermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Request code 1 with a denied result: the waiting login must run even though the
        // permission was refused.
        activity.onRequestPermissionsResult(1, ZQPermissionUtils.mPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(resumed[0]);
    }
}
