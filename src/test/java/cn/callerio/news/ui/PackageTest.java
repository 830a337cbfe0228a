package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import cn.callerio.news.basic.utils.YouthPackageUtils;

/** J18: other apps are found by package and started through their launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class PackageTest {

    @Test
    public void anInstalledAppIsFoundAndStarted() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "example.partner";
        packages.installPackage(info);
        ComponentName launcher = new ComponentName("example.partner", "example.partner.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        assertTrue(YouthPackageUtils.INSTANCE.checkApplicationInstalled("example.partner"));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(YouthPackageUtils.INSTANCE.startApplicationPackageName(from, "example.partner"));
        assertEquals(launcher, shadowOf(from).getNextStartedActivity().getComponent());
    }

    @Test
    public void aMissingAppIsNeitherFoundNorStarted() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(YouthPackageUtils.INSTANCE.checkApplicationInstalled("example.absent"));
        assertFalse(YouthPackageUtils.INSTANCE.startApplicationPackageName(from, "example.absent"));
        assertFalse(YouthPackageUtils.INSTANCE.checkApplicationInstalled(""));
    }
}
