/*
 * Drives the debug screen hosted in MoreActivity through Robolectric. Each test starts a bare
 * Activity, asks MoreActivity.toActivity for DebugFragment, and builds MoreActivity from the
 * intent that was started. Further pages open the same way: a list row is clicked and the next
 * MoreActivity is built from the debug page's started intent. The local server from ServerHost
 * supplies the URL shown and the accounts whose state the tests set up and then check. The await
 * helper polls with real sleeps and main-looper idling, so results that arrive off the main thread
 * can land.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.ui.clockpacket.ClockPacketActivity;
import cn.callerio.news.ui.debug.DebugFragment;
import server.ServerState;

/**
 * The debug screen opens in its host and shows the server the app talks to; its app info
 * page shows the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Test
    public void theDebugScreenShowsTheCurrentServer() throws Exception {
        // The base URL of the server just started is the value the debug screen is expected to
        // print.
        String url = ServerHost.start().baseUrl();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(from, DebugFragment.class);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), open.getComponent().getClassName());

        MoreActivity debug = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
        // Idling runs the fragment's posted work, so its views hold their text before the screen
        // is searched.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(debug.getWindow().getDecorView(), url));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theAppInfoPageShowsTheVersion() throws Exception {
        ServerHost.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(from, DebugFragment.class);
        MoreActivity debug = Robolectric.buildActivity(MoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View row = Screen.find(debug.getWindow().getDecorView(), "应用信息");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        MoreActivity info = Robolectric.buildActivity(MoreActivity.class, shadowOf(debug).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(info.getWindow().getDecorView(), "版本: 4.15.1"));
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s at most, idling the main looper each
     * round. The result is checked once more on return, so a condition met on the last round still
     * yields true.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return done.getAsBoolean();
    }

    /** The debug screen's 其他配置 page, as its row opens it. */
    private static MoreActivity openOther() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(from, DebugFragment.class);
        MoreActivity debug = Robolectric.buildActivity(MoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View row = Screen.find(debug.getWindow().getDecorView(), "其他配置");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return Robolectric.buildActivity(MoreActivity.class, shadowOf(debug).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void clearingTheTimedPacketsOpensOneOnTheNextVisit() throws Exception {
        ServerState state = ServerHost.start().state();
        ServerHost.signIn("13800000130");
        // Marking the timed packet claimed now means the packet page could not offer it unless the
        // clearing below takes effect.
        state.account("13800000130").lastClaimAt.put("time_packet_reward", state.now());
        MoreActivity other = openOther();
        // Earlier toasts are dropped so that showedToast matches only the one the clear button
        // raises.
        ShadowToast.reset();
        other.findViewById(R.id.tv_clear_clock_packet_data).performClick();
        assertTrue(await(() -> ShadowToast.showedToast("已清理")));

        ClockPacketActivity page = Robolectric.buildActivity(ClockPacketActivity.class).setup().get();
        assertTrue(await(() -> shows(page.getWindow().getDecorView(), "立即领取")));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aReaderMadeNewStartsOverOnTheNextSignIn() throws Exception {
        ServerState state = ServerHost.start().state();
        ServerHost.signIn("13800000131");
        // A nonzero score makes the reset visible: the next sign-in must report 0.
        state.account("13800000131").score = 500;
        MoreActivity other = openOther();
        other.findViewById(R.id.tv_new_user).performClick();
        // The page finishing is the sign that the reset completed; only then is the login state
        // checked.
        assertTrue(await(other::isFinishing));
        assertFalse(MyApp.isLogin());

        assertEquals("0", ServerHost.signIn("13800000131").score);
    }
}
