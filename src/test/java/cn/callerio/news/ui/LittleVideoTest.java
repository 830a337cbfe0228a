package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.awaitCounted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager;
import cn.callerio.news.ui.home.dailywithdraw.dialog.DailyWithdrawDoubleDialog;
import cn.callerio.news.ui.home.dailywithdraw.lottery.LuckDrawDialog;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.model.RewardGoldEgg;
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import server.ServerState;

/** The little-video page plays the server's videos; each video started is counted once by the server, and its steps open the lottery and the double reward. */
@RunWith(RobolectricTestRunner.class)
public class LittleVideoTest {

    @After
    public void closeDialogs() {
        Screen.closeDialogs();
    }

    /** Whether the server paid the reader a watch round for one of its little videos (ids 1001...). */
    private static boolean paidForAVideo(ServerState.Account reader) throws Exception {
        synchronized (ServerHost.start().state()) {
            return reader.readRounds.keySet().stream().anyMatch(id -> id.startsWith("100"));
        }
    }

    /**
     * Frames come with the test's clock (the watch circle's animation must not run it on), and the
     * app forgets what an earlier test left of the day's videos (Screen.forgetTheDaysVideos).
     */
    @Before
    public void freshPage() {
        ShadowChoreographer.setPaused(true);
        Screen.forgetTheDaysVideos();
    }

    @Test
    public void thePagePlaysTheServersVideosAndTheServerCountsEachOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000020");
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

        // On to within three of the first page's end (the fifth video, or the sixth row with the
        // ad config's draw-feed ad among them): the next page loads and the reader stays.
        int near = pager.getAdapter().getItemCount() - 2;
        for (int i = 0; i < 10 && pager.getCurrentItem() < near; i++) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getHeight() * 0.6f);
            pager.endFakeDrag();
            settle();
        }
        server.TestServer server = ServerHost.start();
        java.util.function.BooleanSupplier asked = () -> server.log().stream().anyMatch(l -> l.contains("getSVideoList.json") && l.contains("page=2"));
        for (int i = 0; i < 40 && !asked.getAsBoolean(); i++) settle();
        settle();
        assertTrue(asked.getAsBoolean());
        assertEquals(near, pager.getCurrentItem());
    }

    /**
     * The page that the system recreates, its fragments rebuilt from their saved state, shows the
     * videos again; the comment sheet that was open closes.
     */
    @Test
    public void aRecreatedPageShowsTheVideosAgain() throws Exception {
        ServerHost.signInReader("13800000029");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        ActivityController<MoreActivity> page = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        for (int i = 0; i < 40 && !shows(page.get().getWindow().getDecorView(), "清晨的菜市场"); i++) settle();
        page.get().findViewById(R.id.comment_group).performClick();
        settle();
        assertTrue(page.get().getSupportFragmentManager().findFragmentByTag("LittleCommentDialog") != null);
        ShadowChoreographer.setPaused(false); // the recreated window needs its first frame
        page.recreate();
        View screen = page.get().getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "清晨的菜市场"); i++) settle();
        assertTrue(shows(screen, "清晨的菜市场"));
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("LittleCommentDialog"));
    }

    private static void swipeUp(ViewPager2 pager) {
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getHeight() * 0.6f);
        pager.endFakeDrag();
    }

    @Test
    public void theLotteryOpensAtItsStepAndTheDoubleRewardAtTheTarget() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000026");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        awaitCounted(reader, 1);
        ViewPager2 pager = page.findViewById(R.id.little_video_view_pager);
        swipeUp(pager);
        awaitCounted(reader, 2);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LuckDrawDialog);

        // The third video is the lottery's step (data/rewards.json): the wheel opens, and its one draw pays a prize.
        swipeUp(pager);
        awaitCounted(reader, 3);
        settle();
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof LuckDrawDialog && wheel.isShowing());
        Screen.find(wheel.getWindow().getDecorView(), "立即抽奖").performClick();
        for (int i = 0; i < 40 && reader.luckDraws > 0; i++) settle();
        assertEquals(0, reader.luckDraws);
        settle();
        wheel.dismiss();

        // The fifth reaches the daily target: the double-reward dialog.
        swipeUp(pager);
        awaitCounted(reader, 4);
        swipeUp(pager);
        awaitCounted(reader, 5);
        settle();
        Dialog twice = ShadowDialog.getLatestDialog();
        assertTrue(twice instanceof DailyWithdrawDoubleDialog && twice.isShowing());
        twice.dismiss();
    }

    @Test
    public void theWatchCirclePaysOnceItsTimeIsWatched() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000025");
        // the day's double reward was just offered: within its two minutes it does not cover the feed again
        ReflectionHelpers.setField(DailyWithdrawManager.INSTANCE, "lastClickTime", System.currentTimeMillis());
        // The app config as the app fetches it at launch: the watch circle is on.
        AppConfigHelper.httpGetAppConfigVersion(null);
        for (int i = 0; i < 20 && AppConfigHelper.getConfig().enable_short_video_score_timer != 1; i++) settle();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        awaitCounted(reader, 1);
        ViewPager2 pager = page.findViewById(R.id.little_video_view_pager);

        // A replayed video does not fill the circle: the reader watches 8 s of one video after another.
        long watching = SystemClock.uptimeMillis();
        for (int i = 0; i < 6 && !paidForAVideo(reader); i++) {
            ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
            settle();
            swipeUp(pager);
            settle();
            // The reader closes what opens over the video at its step (the lottery, the double reward).
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing()) shown.dismiss();
        }
        assertTrue(paidForAVideo(reader));
        assertTrue(SystemClock.uptimeMillis() - watching >= 30_000);
    }

    /** A tap on the circle's waiting gold egg opens it once; taking it is paid once. */
    @Test
    public void aTapOnTheWaitingGoldEggOpensItOnceAndTakingItPaysOnce() throws Exception {
        ServerHost.signIn("13800000036");
        server.TestServer server = ServerHost.start();
        ServerState.Account reader = server.state().account("13800000036");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        awaitCounted(reader, 1);
        synchronized (server.state()) {
            reader.rounds = 10; // two eggs' worth of reading rounds: a second ask would be paid too
        }
        RewardGoldEgg egg = new RewardGoldEgg();
        egg.setWaitReceive(true);
        ShortVideoRewardView.setGoldEggInfo(egg);
        java.util.function.LongSupplier asked = () -> server.log().stream().filter(l -> l.contains("v5/Timer/getRewardType.json")).count();
        long before = asked.getAsLong();
        try {
            page.findViewById(R.id.reward_view).performClick();
            for (int i = 0; i < 10; i++) settle();
            assertEquals(before + 1, asked.getAsLong());
            // The opened egg's dialog; taking it pays its coins once.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "+60"));
            int coins = reader.score;
            dialog.findViewById(R.id.tv_egg_acquire).performClick();
            for (int i = 0; i < 40 && reader.score == coins; i++) settle(1);
            assertEquals(coins + 60, reader.score);
            assertFalse(dialog.isShowing());
            assertFalse(cn.callerio.news.network.api.ApiService.Companion.getInstance().rewardGoldEggAcquire(1, "1", "").blockingFirst().isSuccess());
            assertEquals(coins + 60, reader.score);
        } finally {
            ShortVideoRewardView.setGoldEggInfo(null); // the egg is shared by every video page of later tests
        }
    }

    /** With no egg waiting, a tap on the circle opens the reward records, which list the money the server paid. */
    @Test
    public void aTapOnTheCircleShowsTheRewardRecords() throws Exception {
        ServerHost.signIn("13800000121");
        cn.callerio.news.network.api.ApiService.Companion.getInstance().toGetReward2("red_task_reward_action", "").blockingFirst();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        NavHelper.toLittleVideo(home);
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        Screen.forgetTheLastTap();
        page.findViewById(R.id.reward_view).performClick();
        Intent records = Shadows.shadowOf(page).getNextStartedActivity();
        View screen = Robolectric.buildActivity(MoreActivity.class, records).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "红包任务奖励"); i++) settle(1);
        assertTrue(shows(screen, "红包任务奖励") && shows(screen, "+0.10元"));
    }
}
