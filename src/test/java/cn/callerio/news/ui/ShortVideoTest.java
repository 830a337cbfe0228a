package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.DailyWithdrawConfig;
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment;
import server.ServerState;

/** J11: the short-video tab plays the Douyin feed; the server counts each video the reader watches. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until the server has counted {@code videos} videos and the app holds its answer. */
    private static void awaitCounted(ServerState.Account reader, int videos) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            DailyWithdrawConfig answer = DailyWithdrawManager.INSTANCE.getCurrentDailyWithdrawConfig();
            if (reader.videosToday >= videos && answer != null && answer.getShowScore().startsWith(videos + "/")) break;
            // real time for the server's answer; the feed's clock stands still meanwhile
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(videos, reader.videosToday);
    }

    /** Signs the reader in, opens home's short-video tab and waits until the first video is counted. */
    private static HomeActivity openTab(String mobile, ServerState.Account[] reader) throws Exception {
        ServerHost.signIn(mobile);
        reader[0] = ServerHost.start().state().account(mobile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.rl_tab_short_video).performClick();
        awaitCounted(reader[0], 1);
        return home;
    }

    @Test
    public void theTabPlaysTheFeedAndTheServerCountsEachVideo() throws Exception {
        ServerState.Account[] reader = new ServerState.Account[1];
        HomeActivity home = openTab("13800000021", reader);
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(ShortVideoFragment.class.getName());
        assertTrue(page instanceof ShortVideoFragment && page.isVisible());
        View screen = home.getWindow().getDecorView();
        assertTrue(shows(screen, "海边的日落"));

        // The feed plays the video through and goes on to the next one.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        awaitCounted(reader[0], 2);
        assertTrue(shows(screen, "街角的咖啡店"));
    }

    @Test
    public void theFeedStopsWhileTheBoxOfferCoversIt() throws Exception {
        ServerState.Account[] reader = new ServerState.Account[1];
        HomeActivity home = openTab("13800000022", reader);
        View box = home.findViewById(R.id.view_box);
        assertTrue(shows(box, "开宝箱领取"));
        box.performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Two videos' time passes under the offer: the feed stays on the first one, no more counted.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        settle();
        assertTrue(shows(home.getWindow().getDecorView(), "海边的日落"));
        assertEquals(1, reader[0].videosToday);
    }
}
