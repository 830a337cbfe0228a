/*
 * Tests of the update offer home shows for the server's newest version: its notes, its buttons,
 * and how often it returns. home() keeps every controller it builds in homes, so the @After can
 * close dialogs and then destroy each home. openAgain backdates the stored
 * "update_dialog_show_time" by whole days, clears ShadowDialog and opens a new home, and offer()
 * waits for an UpdateDialog to be the latest dialog. The settings version row must offer the same
 * version as the launch check.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.model.Version;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.usercenter.fragment.SettingFragment;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.view.dialog.UpdateDialog;

/** Home offers the server's newest version; the offer returns only as often as the server allows. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void noOfferLeftOpen() {
        // An offer that an earlier test's home left open holds the place of the next one: close one.
        Robolectric.buildActivity(Activity.class).setup();
        // A Version with default fields is enough here, since only the show and the dismiss
        // matter.
        UpdateDialog leftOpen = UpdateDialog.newInstance(new Version());
        leftOpen.show();
        leftOpen.dismiss();
        // Runs the posted dismissal work now, before the test opens its own home.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every home a test opens, in order, so closeHomes can destroy all of them.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<HomeActivity>> homes = new java.util.ArrayList<>();

    /** Opens home; the homes a test opens close after it, or they would take later tests' sign-outs. */
    private HomeActivity home() {
        // setup runs create, start and resume, so home's launch check starts here.
        homes.add(Robolectric.buildActivity(HomeActivity.class).setup());
        return homes.get(homes.size() - 1).get();
    }

    @org.junit.After
    public void closeHomes() {
        Screen.closeDialogs();
        // Dialogs are closed before the homes behind them are destroyed.
        for (org.robolectric.android.controller.ActivityController<HomeActivity> home : homes) home.pause().stop().destroy();
    }

    /** The update offer once home's check was answered, or null. */
    private static Dialog offer() throws InterruptedException {
        // Up to 20 settle steps, stopping early once the latest dialog is an UpdateDialog.
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof UpdateDialog); i++) Screen.settle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An offer that was already dismissed counts as no offer.
        return dialog instanceof UpdateDialog && dialog.isShowing() ? dialog : null;
    }

    /** Home opens again, the last check {@code days} days ago: its offer, or null. */
    private Dialog openAgain(int days) throws InterruptedException {
        // 86_400_000 is the milliseconds in a day, and the L makes the product a long: days 1
        // gives now minus 86 400 000 ms.
        SP2Util.putLong("update_dialog_show_time", System.currentTimeMillis() - days * 86_400_000L);
        // Cleared so offer() cannot return a dialog from an earlier home.
        ShadowDialog.reset();
        home();
        return offer();
    }

    @Test
    public void theOfferShowsItsNotesAndOpensTheApkAddress() throws Exception {
        String base = ServerHost.start().baseUrl();
        HomeActivity home = home();
        Dialog offer = offer();
        assertNotNull(offer);
        assertTrue(shows(offer.getWindow().getDecorView(), "阅读页字号更多可选"));
        find(offer.getWindow().getDecorView(), "立即更新").performClick();
        Screen.settle(1);
        assertFalse(offer.isShowing());
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The download address is the server's base URL plus the file path, so it follows whatever
        // port the server started on.
        assertEquals(base + "/files/news-4.16.0.apk", open.getDataString());
        // Reading the address shows the server really serves a non-empty file there.
        assertTrue(new URL(open.getDataString()).openStream().readAllBytes().length > 0);
    }

    @Test
    public void laterClosesItAndItReturnsAfterTheServersDaysUpToItsCount() throws Exception {
        ServerHost.start();
        home();
        Dialog offer = offer();
        find(offer.getWindow().getDecorView(), "稍后再说").performClick();
        Screen.settle(1);
        assertFalse(offer.isShowing());
        // popup_num 3, space_day 1: not again the same day, again a day later, then no more
        assertNull(openAgain(0));
        // One day after the last check, the offer returns.
        assertNotNull(openAgain(1));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "稍后再说").performClick();
        Screen.settle(1);
        // After the second later tap, the dialog's own check still says an offer may show.
        assertTrue(UpdateDialog.isDialogCanShow());
        assertNull(openAgain(1));
    }

    @Test
    public void theSettingsCheckOffersTheVersionTheLaunchOffers() throws Exception {
        ServerHost.start();
        // A plain activity starts the settings page, and the Intent it queues is used to build
        // that page.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(mine, SettingFragment.class, null);
        MoreActivity settings = Robolectric.buildActivity(MoreActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // Cleared so the offer found next comes from the version row's check.
        ShadowDialog.reset();
        settings.findViewById(R.id.stv_setting_version).performClick();
        Dialog offer = offer();
        assertNotNull(offer);
        assertTrue(shows(offer.getWindow().getDecorView(), "发现新版本 4.16.0"));
        offer.dismiss();
    }
}
