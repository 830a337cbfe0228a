package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import com.youth.mob.media.YouthMobMedia;
import cn.callerio.news.model.RewardRequestModel;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.ui.step.StepExchangeActivity;
import kotlin.Unit;
import server.ServerState;

/** J8: a task's reward is claimed from the server, once a day where the rule says so; so are the day's steps. */
@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    @After
    public void closeDialogs() {
        Screen.closeDialogs();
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

    /** J8: 看视频赚青豆 shows the videos left today; each watched video is paid, none past the day's number. */
    @Test
    public void watchedVideosArePaidUpToTheDaysNumber() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000120");
        LauncherHelper.initialYouthMobMedia(); // as the launch does: the ad SDK plays the videos
        for (int i = 0; i < 40 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle(1);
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

    /** J8: today's reading shows the articles whose rounds the server paid and their coins. */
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

    /** J6/J8: the home title reward is paid by its action's rule, once an interval, and shows its dialog. */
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

    /** J8: a watched reward video (a game's, a video's close) is paid by its action. */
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
