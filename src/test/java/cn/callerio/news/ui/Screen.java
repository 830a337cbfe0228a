package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.callerio.news.mob.cache.ModuleMediaCacheBase;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.model.DailyWithdrawConfig;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager;
import cn.callerio.news.utils.NClick;
import server.ServerState;

/** What the screen tests look for on a screen, and their waits for the app's answers. */
final class Screen {

    private Screen() {
    }

    /** The shown text view whose text contains {@code text}, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** Real time for the app's requests, and 200 ms of the main looper's clock, a round each. */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    static void settle() throws InterruptedException {
        settle(10);
    }

    /** Settles until {@code done} holds, 100 rounds at most: whether it holds. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) settle(1);
        return done.getAsBoolean();
    }

    /** Tap times are static while the clock restarts with each test: an earlier test's tap must not make a double tap. */
    static void forgetTheLastTap() {
        ReflectionHelpers.setStaticField(NClick.class, "lastClickTime", 0L);
    }

    /**
     * The app forgets the videos an earlier test's reader had counted, the dialog left on its page,
     * and when it last offered the double reward (on that test's clock).
     */
    static void forgetTheDaysVideos() {
        ((Set<?>) ReflectionHelpers.callInstanceMethod(DailyWithdrawManager.INSTANCE, "getVideoArray")).clear();
        ReflectionHelpers.setField(DailyWithdrawManager.INSTANCE, "baseDialog", null);
        ReflectionHelpers.setField(DailyWithdrawManager.INSTANCE, "lastClickTime", -1L);
    }

    /**
     * Today the reader has seen the browse and task-wall media up to their caps (data/media_config.json):
     * the reward video of their place plays, whatever lists an earlier test left fetched.
     */
    static void capTheSpecialMedia() throws InterruptedException {
        ModuleMediaConfigHelper config = ModuleMediaConfigHelper.INSTANCE;
        config.requestModuleMediaConfig();
        assertTrue(await(() -> config.loadBrowseMediaConfig() != null && config.loadMarketMediaConfig() != null));
        ModuleMediaCacheBase.Companion.setBrowseMediaInsertCount(config.loadBrowseMediaConfig().getMediaInsertCount());
        ModuleMediaCacheBase.Companion.setMarketMediaInsertCount(config.loadMarketMediaConfig().getMediaInsertCount());
    }

    /** Waits until the server has counted {@code videos} videos and the app holds its answer. */
    static void awaitCounted(ServerState.Account reader, int videos) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            DailyWithdrawConfig answer = DailyWithdrawManager.INSTANCE.getCurrentDailyWithdrawConfig();
            if (reader.videosToday >= videos && answer != null && answer.getShowScore().startsWith(videos + "/")) break;
            // the feed's clock runs until the server counted, then stands still for the app's answer
            if (reader.videosToday < videos) {
                settle();
            } else {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        }
        assertEquals(videos, reader.videosToday);
    }

    private static ActivityController<HomeActivity> home;

    /** Opens home as the launcher does; the test's {@code @After} closes it with {@link #closeHome}. */
    static HomeActivity openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        return home.get();
    }

    /** A dialog left showing holds the app's dialog queue (DialogManager), which pauses later tests' video feeds. */
    static void closeDialogs() {
        // by index: a dismissed dialog may show the next one of its queue
        for (int i = 0; i < ShadowDialog.getShownDialogs().size(); i++) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing()) dialog.dismiss();
        }
    }

    /** A home left open would go on answering later tests' sign-ins and clock ticks. */
    static void closeHome() {
        closeDialogs();
        if (home != null) home.pause().stop().destroy();
        home = null;
    }
}
