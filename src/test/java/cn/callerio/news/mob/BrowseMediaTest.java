/*
 * Runs the ad browse tasks end to end against the test server. Before each test a new reader signs
 * in, the module config is fetched, RxJava's computation work moves to a TestScheduler and IO work
 * onto the calling thread, and the browse page opens from a host activity with a callback that
 * writes its four values into reward. stay then advances that clock and the main looper together,
 * one second at a time, and the tests check the callback's values and the account's score on the
 * server.
 */
package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.cache.ModuleMediaCacheBase;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.browse.BrowseMediaActivity;
import cn.callerio.news.mob.module.browse.manager.BrowseMediaManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Unit;
import server.TestServer;

/** The ad browse tasks are fetched, each browsed for its stay time and paid by the server once. */
@RunWith(RobolectricTestRunner.class)
public class BrowseMediaTest {

    /** The page's countdowns are RxJava intervals: they run on this clock (subscribed at once, no IO thread). */
    private final TestScheduler clock = new TestScheduler();
    private final AtomicReference<String> reward = new AtomicReference<>();
    private TestServer server;
    private int coinsBefore;
    private Activity page;

    /**
     * The phone number is 139 plus the random number padded to eight digits, so 4567 gives the
     * 11-digit 13900004567.
     */
    @Before
    public void openTheTaskPage() throws Exception {
        // A new reader each time: the server pays each task once per account.
        ServerHost.signIn(String.format("139%08d", (int) (Math.random() * 1e8)));
        server = ServerHost.start();
        coinsBefore = server.state().current().score;
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        // Polls up to 100 × 50 ms, five seconds in all, for the browse config; the handlers below
        // are set only after this, so the fetch runs on the usual schedulers.
        for (int i = 0; i < 100 && ModuleMediaConfigHelper.INSTANCE.loadBrowseMediaConfig() == null; i++) Thread.sleep(50);
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());

        ModuleMediaCacheBase.Companion.setBrowseMediaInsertCount(0); // no browse media seen today
        BrowseMediaManager.INSTANCE.preloadBrowseMediaConfig();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowseMediaManager.INSTANCE.showBrowseMediaActivity(host, (ids, verified, extra, total) -> {
            reward.set(ids + " " + verified + " " + extra + " " + total);
            return Unit.INSTANCE;
        });
        // Robolectric records the started intent instead of launching it, so the page is built
        // from it by hand.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        page = Robolectric.buildActivity(BrowseMediaActivity.class, next).setup().get();
    }

    @After
    public void signOutAndResetSchedulers() {
        // Signing out and setting the handlers to null put back the default user state and
        // schedulers for later tests.
        MyApp.setUser(null);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    private void stay(int seconds) {
        // The loop stops early once the callback has written reward, so stay(60) does not run on
        // past the payout.
        for (int s = 0; s < seconds && reward.get() == null; s++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    @Test
    public void stayingTheTimeOfEachTaskIsPaid() {
        // 15 s of stay, paused 5 s by the first red-packet guide, then the next task's 10 s.
        stay(60);
        // The values are the task ids, verified, extra and then total: 50 coins for 15 + 5 + 10 =
        // 30 s of stay, inside the 60 given.
        assertEquals("3101,3102 true 0 50", reward.get());
        assertEquals(coinsBefore + 30 + 20, server.state().current().score);
        // A paid task is not offered again.
        BrowseMediaManager.INSTANCE.preloadBrowseMediaConfig();
        assertFalse(BrowseMediaManager.INSTANCE.haveCachedBrowseMediaConfig());
    }

    @Test
    public void leavingBeforeTheStayTimeIsRetainedAndPaysNothing() {
        // Three seconds falls short of the first task's 15.
        stay(3);
        page.findViewById(R.id.browseMediaJump).performClick();
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain.isShowing());
        retain.findViewById(R.id.promptExit).performClick();
        assertEquals("3101,3102 false 0 0", reward.get());
        assertTrue(page.isFinishing());
        assertEquals(coinsBefore, server.state().current().score);
    }
}
