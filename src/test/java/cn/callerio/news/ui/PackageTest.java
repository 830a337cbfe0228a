/*
 * Checks how the app finds and starts other packages, downloads a plug-in, and hears about newly
 * installed packages, all against Robolectric's package manager and main looper. Package setup is
 * done through ShadowPackageManager so that lookups and launches see a registered app. The plug-in
 * test drives a native navigation and waits on the dialogs it shows, then reads their progress
 * bars. The broadcast test registers a trial app in the media download cache, installs a callback,
 * and removes the cache entry afterwards.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.ServerHost;
import cn.callerio.news.basic.utils.YouthPackageUtils;
import cn.callerio.news.mob.helper.ModulePackageInstallHelper;
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.utils.YouthStorageUtils;
import com.youth.mob.basic.bean.other.MobMediaAppInfo;
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager;

/**
 * Other apps are found by package and started through their launcher entry; a plug-in is
 * downloaded before it is installed. An installed app reaches the app-trial page's install
 * callback through PackageChangeReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageTest {

    @Test
    public void anInstalledAppIsFoundAndStarted() {
        // The package and a MAIN/LAUNCHER activity are registered, giving the package a launcher
        // entry; the start must end at exactly that component.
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
        // An empty package name is also reported as not installed.
        assertFalse(YouthPackageUtils.INSTANCE.checkApplicationInstalled(""));
    }

    @Test
    public void aLiveRoomDownloadsItsPluginThenFindsItNotInstalled() throws Exception {
        // The URL points at the test server; the cache file checked below carries the same version
        // 11 as the navigation's JSON.
        String url = ServerHost.start().baseUrl() + "/files/plugin-shop_v11.apk";
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHelper.nav(from, NavInfo.getNativeInfo("open_live_room", "{\"room_id\":7,\"url\":\"" + url + "\",\"version\":11}"));
        File plugin = new File(YouthStorageUtils.INSTANCE.getPluginCacheFile(), "youth-shop_11");
        // The download's dialog, then the install's, which closes at 100%.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The loop gives up after 100 steps. It waits until a second dialog has been shown and has
        // closed again, re-reading the shown list each pass.
        for (int i = 0; i < 100 && (shown.size() < 2 || shown.get(1).isShowing()); i++) {
            Screen.settle(1);
            shown = ShadowDialog.getShownDialogs();
        }
        assertTrue(plugin.length() > 0);
        // The download dialog's bar is expected to stop at 90, the install dialog's to reach 100.
        assertEquals(90, progress(shown.get(0).getWindow().getDecorView()));
        assertEquals(100, progress(shown.get(1).getWindow().getDecorView()));
        // RePlugin's stand-in installs nothing, so the plug-in is not started.
        assertTrue(ShadowLog.getLogsForTag("RePluginStandIn").stream().anyMatch(l -> l.msg.contains(plugin.getPath())));
        // Null means no activity was started for the room.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    /** The progress of the first progress bar in the view. */
    private static int progress(View view) {
        // The search is depth-first and returns the first ProgressBar in child order; -1 means the
        // tree holds none.
        if (view instanceof ProgressBar) return ((ProgressBar) view).getProgress();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int found = progress(((ViewGroup) view).getChildAt(i));
            // A result of -1 means the subtree had no bar, so the search moves on to the next
            // child.
            if (found >= 0) return found;
        }
        return -1;
    }

    @Test
    public void anInstalledTrialAppReachesTheInstallCallback() {
        // Registering example.trial as a downloaded media app is what lets its install broadcast
        // be matched.
        MobMediaCacheManager.INSTANCE.insertDownloadMediaInfo("example.trial",
                new MobMediaAppInfo("Trial", null, null, "example.trial", null, null, null, null));
        List<PromoteMediaValueData> installed = new ArrayList<>();
        // The lambda returns null because the callback's Java-facing type expects a return value.
        ModulePackageInstallHelper.INSTANCE.setPromoteMediaInstallCallback(task -> {
            installed.add(task);
            return null;
        });
        try {
            // example.other has no cache entry, so only the second broadcast should reach the
            // callback.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:example.other")));
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:example.trial")));
            // Broadcasts are delivered on the main looper, so it is idled before counting.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, installed.size());
            assertEquals("example.trial", installed.get(0).getPackageName());
        } finally {
            // Removing the entry keeps the shared cache from matching installs in later tests.
            MobMediaCacheManager.INSTANCE.removeDownloadMediaInfo("example.trial");
        }
    }
}
