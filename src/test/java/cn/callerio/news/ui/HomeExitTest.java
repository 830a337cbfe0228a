/*
 * Checks HomeExitHelp and HomeActivity's back handling under Robolectric. The exit helper is built
 * on a plain FragmentActivity, fed the server's exit data, and asked whether to show its dialog.
 * The back-press test instead runs the real home page against the local server.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.callerio.news.MyApp;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.helper.HomeExitHelp;

/**
 * Leaving home offers the exit dialog built from the server's data, once per home screen; two
 * back presses close the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {

    /**
     * The exit dialog would otherwise stay open and be the latest dialog a later test finds.
     */
    @After
    public void closeDialogs() {
        Screen.closeDialogs();
    }

    @Test
    public void leavingHomeOffersTheExitDialogOnce() throws Exception {
        ServerHost.signIn("13800000009");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The host gets an AppCompat theme before the helper builds its dialog on it.
        home.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        HomeExitHelp exit = HomeExitHelp.Companion.createHomeExitHelp(home);
        exit.httpGetExitData();
        // Idling delivers the fetched exit data to the helper before it is asked to decide.
        ShadowLooper.idleMainLooper();
        assertTrue(exit.checkShowDialog());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second ask on the same helper is refused, so the dialog shows once per home screen.
        assertFalse(exit.checkShowDialog());
    }

    @Test
    public void aLoggedOutReaderLeavesWithoutIt() {
        // With no signed-in user the helper refuses without any server data.
        MyApp.setUser(null);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(HomeExitHelp.Companion.createHomeExitHelp(home).checkShowDialog());
    }

    @Test
    public void twoBackPressesOnHomeCloseTheApp() throws Exception {
        MyApp.setUser(null);
        ServerHost.start();
        org.robolectric.android.controller.ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = page.get();
        Screen.settle();
        home.onBackPressed();
        // The first press only arms the exit; the second within the app's window finishes the
        // page.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        page.pause().stop().destroy(); // as the system ends a finished page; a live one would take later tests' sign-outs
    }
}
