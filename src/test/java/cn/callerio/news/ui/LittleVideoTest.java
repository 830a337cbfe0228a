package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.DailyWithdrawConfig;
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.service.nav.NavHelper;
import server.ServerState;

/** J10: the little-video page plays the server's videos; each video started is counted once by the server. */
@RunWith(RobolectricTestRunner.class)
public class LittleVideoTest {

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

    @Test
    public void thePagePlaysTheServersVideosAndTheServerCountsEachOnce() throws Exception {
        ServerHost.signIn("13800000020");
        ServerState.Account reader = ServerHost.start().state().account("13800000020");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        Intent started = Shadows.shadowOf(home).getNextStartedActivity();
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, started).setup().get();
        View screen = page.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "清晨的菜市场"); i++) settle();
        assertTrue(shows(screen, "清晨的菜市场"));
        awaitCounted(reader, 1);

        // The stand-in player plays the video through and starts it over: still one video.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        settle();
        assertEquals(1, reader.videosToday);

        // The reader swipes up to the next video.
        ViewPager2 pager = screen.findViewById(R.id.little_video_view_pager);
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
        awaitCounted(reader, 2);
        assertTrue(shows(screen, "山间小溪边"));
    }
}
