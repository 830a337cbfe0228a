package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.cache.ModuleMediaCacheBase;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.market.MarketMediaActivity;
import cn.callerio.news.mob.module.market.manager.MarketMediaManager;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity;
import cn.callerio.news.ui.reward.RewardFloatWindowManager;
import cn.callerio.news.ui.reward.impl.RewardScene;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.SplashDataHelper;
import com.youth.mob.media.YouthMobMedia;
import cn.callerio.news.model.RewardRequestModel;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.ui.step.StepExchangeActivity;
import kotlin.Unit;
import server.ServerState;

/** A task's reward is claimed from the server, once a day where the rule says so; so are the day's steps. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @After
    public void closeDialogs() {
        Screen.closeHome();
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Claims and waits: the paid score, or the refusal's message prefixed with "!". */
    private String claim(String action) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        RewardRequestModel rewards = ZqModel.loadRewardRequestModel();
        rewards.requestTaskCenterReward(activity, action, null, null, null,
                info -> { answer.set(info.score); return Unit.INSTANCE; },
                error -> { answer.set("!" + error.getMessage()); return Unit.INSTANCE; });
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }

    /** The reward circle, anchored at the bottom, dropped just above the task's progress line moves clear of it. */
    @Test
    public void theRewardCircleDroppedOnTheProgressLineMovesClearOfIt() throws Exception {
        ServerHost.signIn("13800000018");
        YouthSpUtils.INSTANCE.getIS_RED_PACKET_VERSION().setValue(true);
        RewardFloatWindowManager.checkRewardVisibleStatus(activity, RewardScene.HomeVideo.INSTANCE);
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View circle = content.getChildAt(content.getChildCount() - 1);
        // dragged 30 px down, its top stands 20 px above the line
        TaskCenterHelper.INSTANCE.setProgressY(circle.getTop() + 50);
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 80, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 80, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        int clearance = TaskCenterHelper.INSTANCE.getProgressY() - circle.getTop();
        TaskCenterHelper.INSTANCE.setProgressY(0);
        YouthSpUtils.INSTANCE.getIS_RED_PACKET_VERSION().setValue(false);
        assertTrue(clearance >= 114 * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aDailyRewardIsPaidOnceADay() throws Exception {
        ServerHost.signIn("13800000008");
        assertEquals("100", claim("red_task_reward_action"));
        assertEquals("!今天已经领取过了", claim("red_task_reward_action"));
    }

    @Test
    public void theDaysStepsAreExchangedOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000030");
        StepExchangeActivity page = Robolectric.buildActivity(StepExchangeActivity.class).setup().get();
        View screen = page.getWindow().getDecorView();
        for (int i = 0; i < 40 && !(shows(screen, "用户0030") && shows(screen, "今日6520步")); i++) settle();
        // The reader's 6520 steps of the day (data/steps.json), ranked among the server's walkers.
        assertTrue(shows(screen, "今日6520步，已兑换0步"));
        assertTrue(shows(screen, "晨跑的老王"));

        // 6 full 1000 steps at 20 coins each; then the day's steps are spent.
        int coins = reader.score;
        ShadowToast.reset();
        find(screen, "兑换青豆").performClick();
        for (int i = 0; i < 40 && !shows(screen, "已兑换6520步"); i++) settle();
        assertEquals(coins + 120, reader.score);
        assertFalse(find(screen, "兑换青豆").isEnabled());
        find(screen, "兑换青豆").performClick();
        for (int i = 0; i < 40 && !ShadowToast.showedToast("今日步数已兑换"); i++) settle();
        assertTrue(ShadowToast.showedToast("今日步数已兑换"));
        assertEquals(coins + 120, reader.score);
    }

    @Test
    public void aTaskWithoutActionIsRefusedWithoutAsking() throws Exception {
        assertEquals("!奖励配置异常，请稍后再试", claim(""));
    }

    /** 看视频赚青豆 shows the videos left today; each watched video is paid, none past the day's number. */
    @Test
    public void watchedVideosArePaidUpToTheDaysNumber() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000120");
        LauncherHelper.initialYouthMobMedia(); // as the launch does: the ad SDK plays the videos
        for (int i = 0; i < 40 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle(1);
        Screen.capTheSpecialMedia();
        NavHelper.nav(activity, NavInfo.getInfo("0", "open_mob_browse_scene", "", "1"));
        SimpleMobRoi10Activity page = Robolectric.buildActivity(SimpleMobRoi10Activity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        View screen = page.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "今日还剩5次"); i++) settle(1);
        assertTrue(shows(screen, "每看一个视频可得50青豆，今日还剩5次"));
        int coins = reader.score;
        find(screen, "看视频领奖励").performClick();
        for (int i = 0; i < 60 && !shows(screen, "今日还剩4次"); i++) settle(1);
        assertTrue(shows(screen, "今日还剩4次"));
        assertEquals(coins + 50, reader.score);

        ApiService api = ApiService.Companion.getInstance();
        for (int i = 0; i < 4; i++) assertTrue(api.requestBrowseAdReward(1, 50, "watch_ad_reward", 0, "", "").blockingFirst().isSuccess());
        assertFalse(api.requestBrowseAdReward(1, 50, "watch_ad_reward", 0, "", "").blockingFirst().isSuccess());
        assertEquals(coins + 250, reader.score);
    }

    /**
     * 看视频赚青豆's video place is the browse and task-wall media's (data/media_config.json):
     * its first video fetches their task lists, its second opens the task wall's video, watched out it
     * pays the page's reward once; past the day's caps the page plays its plain video again.
     */
    @Test
    public void theSecondVideoOfTheDayOpensTheTaskWallInItsPlace() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000190");
        // The configs and the ad services as the app's start fetches and starts them.
        SplashDataHelper.init();
        LauncherHelper.delayInitAd();
        ModuleMediaConfigHelper config = ModuleMediaConfigHelper.INSTANCE;
        assertTrue(Screen.await(() -> !YouthMobMedia.INSTANCE.getInitialingMob() && config.loadMarketMediaConfig() != null));
        // Today the reader has seen the browse media up to its cap and no task-wall one; no wall list is fetched yet.
        ModuleMediaCacheBase.Companion counts = ModuleMediaCacheBase.Companion;
        counts.setBrowseMediaInsertCount(config.loadBrowseMediaConfig().getMediaInsertCount());
        counts.setMarketMediaInsertCount(0);
        ReflectionHelpers.setStaticField(MarketMediaManager.class, "availableTaskCount", 0);
        // The reader comes from home, which the ads are preloaded with.
        Activity home = Screen.openHome();
        NavHelper.nav(home, NavInfo.getInfo("0", "open_mob_browse_scene", "", "1"));
        SimpleMobRoi10Activity page = Robolectric.buildActivity(SimpleMobRoi10Activity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(Screen.await(() -> shows(screen, "今日还剩5次") && ModuleMediaCacheManager.INSTANCE.peekYouthMediaExtra("226") != null));
        int coins = reader.score;
        find(screen, "看视频领奖励").performClick();
        assertTrue(Screen.await(() -> shows(screen, "今日还剩4次") && MarketMediaManager.INSTANCE.haveCachedMarketMediaConfig()));
        assertEquals(coins + 50, reader.score);

        find(screen, "看视频领奖励").performClick();
        Intent[] wall = new Intent[1];
        assertTrue(Screen.await(() -> {
            Intent next = Shadows.shadowOf(page).getNextStartedActivity();
            if (next != null) wall[0] = next;
            return wall[0] != null;
        }));
        assertEquals(MarketMediaActivity.class.getName(), wall[0].getComponent().getClassName());
        ActivityController<MarketMediaActivity> video = Robolectric.buildActivity(MarketMediaActivity.class, wall[0]).setup();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        video.get().findViewById(R.id.marketMediaJump).performClick();
        video.pause().stop().destroy();
        assertTrue(Screen.await(() -> shows(screen, "今日还剩3次")));
        settle();
        assertEquals(coins + 100, reader.score);
        assertEquals(1, (int) counts.getMarketMediaInsertCount());

        counts.setMarketMediaInsertCount(config.loadMarketMediaConfig().getMediaInsertCount());
        Shadows.shadowOf(page).clearNextStartedActivities(); // the wall that the video page opened
        find(screen, "看视频领奖励").performClick();
        assertTrue(Screen.await(() -> shows(screen, "今日还剩2次")));
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        assertEquals(coins + 150, reader.score);
    }

    /** Today's reading shows the articles whose rounds the server paid and their coins. */
    @Test
    public void todaysReadingShowsWhatTheServerCounted() throws Exception {
        ServerHost.signIn("13800000122");
        for (int round = 0; round < 3; round++) ApiService.Companion.getInstance().reward("1", "0", "").blockingFirst();
        NavHelper.nav(activity, NavInfo.getInfo("0", "read_schedule", "", "1"));
        View screen = Robolectric.buildActivity(MoreActivity.class, Shadows.shadowOf(activity).getNextStartedActivity())
                .setup().get().getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "已读"); i++) settle(1);
        assertTrue(shows(screen, "已读1/20篇，今日阅读获得30青豆"));
    }

    /** The home title reward is paid by its action's rule, once an interval, and shows its dialog. */
    @Test
    public void theTitleRewardIsPaidOnceAnInterval() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000123");
        int coins = reader.score;
        RewardRequestModel rewards = ZqModel.loadRewardRequestModel();
        for (int ask = 0; ask < 2; ask++) {
            AtomicReference<String> done = new AtomicReference<>();
            ShadowToast.reset();
            rewards.requestTitleRightReward(activity, "home_title_reward", "216", () -> { done.set("done"); return Unit.INSTANCE; });
            for (int i = 0; i < 40 && done.get() == null; i++) settle(1);
            assertEquals(coins + 30, reader.score);
        }
        assertTrue(ShadowToast.showedToast("倒计时还未结束，请稍后再来"));
    }

    /** A watched reward video (a game's, a video's close) is paid by its action. */
    @Test
    public void aWatchedVideoIsPaidByItsAction() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000124");
        int coins = reader.score;
        RewardRequestModel rewards = ZqModel.loadRewardRequestModel();
        rewards.requestVideoRewardInterface(activity);
        for (int i = 0; i < 40 && reader.score == coins; i++) settle(1);
        settle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing() && shows(shown.getWindow().getDecorView(), "恭喜获得30青豆"));
        AtomicReference<Boolean> paid = new AtomicReference<>();
        rewards.requestVideoCloseRewardInterface(activity, "first_share_article", null, ok -> { paid.set(ok); return Unit.INSTANCE; });
        for (int i = 0; i < 40 && paid.get() == null; i++) settle(1);
        assertTrue(paid.get());
        assertEquals(coins + 30 + 100, reader.score);
        paid.set(null);
        rewards.requestVideoCloseRewardInterface(activity, "first_share_article", null, ok -> { paid.set(ok); return Unit.INSTANCE; });
        for (int i = 0; i < 40 && paid.get() == null; i++) settle(1);
        assertFalse(paid.get()); // a daily action: once a day
        assertEquals(coins + 130, reader.score);
    }
}
