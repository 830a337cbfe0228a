/*
 * Robolectric tests of the task tab, each run against the local test server, whose account records
 * (score, signDays, withdrawals, promotionWeek) they read and change directly. Most tests sign a
 * reader in, open home on its task tab, wait with Screen.await until the server's rows show, and
 * close any covering dialogs. They then tap a row, calendar day or dialog button, and poll until
 * the account and the screen agree. Pages that home starts are taken from its shadow's queue of
 * started intents and built by the test from those intents. A second claim sent straight through
 * ApiService checks that each reward is paid only once.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.robinhood.ticker.TickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.callerio.news.MyApp;
import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.model.DialogTextBean;
import cn.callerio.news.model.NewcomerGuide;
import cn.callerio.news.mob.module.simple.SimpleMobActivity;
import cn.callerio.news.mob.module.wap.WapActivity;
import cn.callerio.news.model.browse.BrowseEarnActivity;
import cn.callerio.news.model.mob.model.reward.BrowseRewardActivity;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.ui.clockpacket.ClockPacketActivity;
import cn.callerio.news.ui.home.mob.SimpleMobRoi10Activity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterLoginRewardDialog;
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper;
import cn.callerio.news.ui.market.MarketActivity;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper;
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo;
import cn.callerio.news.ui.taskcenter.view.TaskCenter7DaySignView;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import server.ServerState;

/** The task tab shows the server's sign-in calendar and tasks; signing in is paid by the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    /**
     * Runs before each test, so every test starts from the same tap state in Screen rather than
     * from whatever the previous test left.
     */
    @Before
    public void forgetTheLastTap() throws Exception {
        Screen.forgetTheLastTap();
    }

    /**
     * JUnit runs this after each test, failed ones included, so a broken test still closes its
     * home before the next one opens.
     */
    @After
    public void closeHome() {
        Screen.closeHome();
    }

    /**
     * Checks only the latest dialog Robolectric recorded: if that one was dismissed, this gives
     * false even while an earlier dialog is still showing.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is; the
     * tests use it to tell which tab home is on.
     */
    private static Fragment visible(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h2400dp") // the whole task list in view
    public void theReaderSignsInOnTheTaskTabAndIsPaid() throws Exception {
        // signInReader hands back the server's own account object, so later reads of its fields
        // see what the server has paid.
        ServerState.Account reader = ServerHost.signInReader("13800000007");
        // Taken before any tap, so the assertion after signing can check that exactly 200 was
        // added.
        int coins = reader.score;
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        // The day to tap is found by its label, so both the task list and the sign calendar must
        // have loaded first.
        assertTrue(Screen.await(() -> find(screen, "阅读文章") != null));
        assertTrue(Screen.await(() -> find(screen, "今天") != null));
        // The reader closes what covers the tab (the login-reward offer) before tapping the day.
        Screen.closeDialogs();

        ((View) find(screen, "今天").getParent()).performClick();
        // The wait is on signDays going from 0 to 1; the score is then read once and must be
        // exactly 200 higher.
        assertTrue(Screen.await(() -> reader.signDays == 1));
        assertEquals(coins + 200, reader.score);
        // The sign-success dialog, then the reward dialog it opens, show the day's coins.
        assertTrue(Screen.await(() -> dialogShows("开心收下")));
        Dialog sign = ShadowDialog.getLatestDialog();
        // The ticker's text and its position are both checked: it must be laid out, and it must
        // sit within the header card's horizontal bounds, not just hold the right number.
        TickerView amount = sign.findViewById(R.id.text_moeny);
        View card = sign.findViewById(R.id.img_header);
        assertEquals("200", amount.getText());
        assertTrue(amount.isShown() && card.getWidth() > 0 && amount.getLeft() >= card.getLeft() && amount.getRight() <= card.getRight());
        // Tapping the accept button of the sign dialog opens the reward dialog that the next line
        // waits for.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开心收下").performClick();
        assertTrue(Screen.await(() -> dialogShows("+200青豆")));

        // Today is signed now: tapping it again pays nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) find(screen, "今天").getParent()).performClick();
        // The second tap's reply may come from the server thread, so real time passes first and
        // then the main looper runs what it posted, before the score is read.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // Still only the first day's 200: the repeated tap on a signed day adds nothing.
        assertEquals(coins + 200, reader.score);
    }

    @Test
    public void aReadTaskOpensTheFeedWithItsTip() throws Exception {
        ServerHost.signIn("13800000006");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(screen, "阅读1篇文章") != null));
        // Confirms the task fragment is the visible one before the tap, so the switch checked next
        // is caused by that tap.
        assertTrue(visible(home) instanceof TaskCenterFragment);

        find(screen, "去阅读").performClick();
        // The read button moves home to its feed fragment; the tip text is then looked for on the
        // same decor view.
        assertTrue(Screen.await(() -> visible(home) instanceof HomeFragment));
        assertTrue(find(screen, "认真阅读1篇文章即可领钱") != null);
    }

    /** A video task counts the reward videos the server records and pays once at its number. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aVideoTaskCountsItsVideosAndPaysAtItsNumber() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000009");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        // Each round waits until the row shows the server's current count, then taps that row's
        // watch button. For example, watched = 1 waits for "看3个小视频  1/3", and the tap after it
        // should turn the row to 2/3.
        for (int watched = 0; watched < 3; watched++) {
            // The label holds two spaces before the count and must match the row text exactly.
            String row = "看3个小视频  " + watched + "/3";
            assertTrue(row, Screen.await(() -> find(screen, row) != null));
            // Advances the test clock one second before each tap, so successive taps are a second
            // apart.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ((View) find(screen, row).getParent()).findViewById(R.id.button3).performClick();
        }
        assertTrue(Screen.await(() -> find(screen, "看3个小视频  3/3") != null));
        int coins = reader.score;
        // The claim button is looked up within the same row as the 3/3 label, so a claim button in
        // another row cannot be matched.
        View claim = ((View) find(screen, "看3个小视频  3/3").getParent()).findViewById(R.id.button_light3);
        assertEquals("领取", ((TextView) claim).getText().toString());
        claim.performClick();
        // The score must reach exactly 100 above its value before the claim, and the row must then
        // read 已领取.
        assertTrue(Screen.await(() -> reader.score == coins + 100));
        assertTrue(Screen.await(() -> find(screen, "已领取") != null));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void theHotShareRowsTimedPacketPaysOncePerInterval() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000031");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        // The packet's label is two levels below the tile that takes the tap, hence
        // getParent().getParent() on the next line.
        assertTrue(Screen.await(() -> find(screen, "领红包") != null));
        int coins = reader.score;
        ((View) find(screen, "领红包").getParent().getParent()).performClick();
        // Taking the packet pays 30, after which the tile turns to a countdown whose text contains
        // 后领.
        assertTrue(Screen.await(() -> reader.score == coins + 30));
        assertTrue(Screen.await(() -> find(screen, "后领") != null));
        ((View) find(screen, "阅读都奖").getParent()).performClick();
        // Checks the page that the 阅读都奖 tap started and also removes its intent from the queue, so
        // the next intent read belongs to the countdown tile.
        assertEquals("cn.callerio.news.base.MoreActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tapped while it counts down, the tile opens the timed-packet page, which shows the same packet taken.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) find(screen, "后领").getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();
        Intent clock = shadowOf(home).getNextStartedActivity();
        assertEquals(ClockPacketActivity.class.getName(), clock.getComponent().getClassName());
        // Built from home's own intent, so the page receives the same extras that home passed to
        // it.
        ClockPacketActivity page = Robolectric.buildActivity(ClockPacketActivity.class, clock).setup().get();
        assertTrue(Screen.await(() -> find(page.getWindow().getDecorView(), "已领取") != null));
        // Tapping the taken packet on its page must pay nothing: the score stays 30 above the
        // start once the server thread and main looper have run.
        find(page.getWindow().getDecorView(), "已领取").performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(coins + 30, reader.score);
    }

    @Test
    public void theLoginRewardsWechatButtonWithdraws() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000032");
        // The server account's score is set directly, so the dialog's withdrawal has coins to draw
        // on.
        reader.score = 100; // the login reward the dialog offers to withdraw
        // A plain Activity is enough to host the dialog; home is not opened in this test.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // blockingFirst waits for the first value that requestOrCache emits, whether it comes from
        // the cache or from the server.
        DialogTextBean reward = TaskCenterDataHelper.INSTANCE.getNewcomerLoginReward().requestOrCache().blockingFirst();
        NewcomerGuide guide = TaskCenterDataHelper.INSTANCE.getNewcomerGuideConfig().requestOrCache().blockingFirst();
        new TaskCenterLoginRewardDialog(home, reward, guide, reward.getFirst_draw_params()).show();
        // A second of clock passes before the WeChat button's parent is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信提现").getParent()).performClick();
        // The server records exactly one withdrawal, and the latest dialog then shows the payout
        // text.
        assertTrue(Screen.await(() -> reader.withdrawals.size() == 1));
        assertTrue(Screen.await(() -> dialogShows("打款")));
    }

    /** A reader not signed in is offered the browse-earn red packet; its browsing is paid once. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aSignedOutReaderIsOfferedBrowseEarnWhichPaysOnce() throws Exception {
        // Starts the server without signing anyone in; the next three lines clear the local user,
        // the server session and the cached task info.
        ServerHost.start();
        MyApp.setUser(null);
        ApiService.Companion.getInstance().logout(null).blockingFirst();
        TaskCenterHelper.clearTaskInfo(); // as home does at a sign-out: an earlier reader's sign card is gone
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        // The browse-earn row is offered only to a signed-out reader; its button1 is tapped on the
        // next line.
        assertTrue(Screen.await(() -> find(screen, "浏览看看赚") != null));
        ((View) find(screen, "浏览看看赚").getParent()).findViewById(R.id.button1).performClick();
        // Pops started intents until the browse-earn page turns up; if it never started, the loop
        // stops at null and the assertion fails.
        Intent started;
        do started = shadowOf(home).getNextStartedActivity();
        while (started != null && !BrowseEarnActivity.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started != null);

        // The reader signs in only after the offer, so the browsing that follows is paid to this
        // new account.
        ServerState.Account reader = ServerHost.signInReader("13800000034");
        int coins = reader.score;
        Robolectric.buildActivity(BrowseEarnActivity.class).setup();
        assertTrue(Screen.await(() -> reader.score == coins + 60));
        // A second request for the same reward id is refused, and the score stays exactly 60 above
        // the start.
        assertFalse(ApiService.Companion.getInstance().requestBrowseEarnReward("4101").blockingFirst().isSuccess());
        assertEquals(coins + 60, reader.score);
    }

    /** A sign-in day that asks for browsing is paid once its browse page reported the browsing. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aBrowseSignInDayIsPaidAfterItsBrowsing() throws Exception {
        ServerHost.signIn("13800000125");
        ServerState state = ServerHost.start().state();
        ServerState.Account reader = state.account("13800000125");
        // The account object is shared with the server thread, so both fields are changed under
        // its lock and never seen half-set.
        synchronized (state) { // day 1 was signed yesterday: today is day 2, a browse day (data/sign.json)
            reader.signDays = 1;
            reader.lastSign = state.today().minusDays(1);
        }
        int coins = reader.score;
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(screen, "今天") != null));
        Screen.closeDialogs();
        ApiService api = ApiService.Companion.getInstance();
        // The server refuses the sign reward while the day's browsing has not been reported.
        assertFalse(api.toGetReward2("sign_reward_action", "", "2", "0", "0", "", "", "").blockingFirst().isSuccess());

        ((View) find(screen, "今天").getParent()).performClick();
        Intent[] started = new Intent[1];
        // Each poll pops at most one started intent and keeps it only if it is the browse-reward
        // page; other intents are dropped.
        assertTrue(Screen.await(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && BrowseRewardActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        }));
        // Built from the intent home started, so the page gets the extras the sign day passed to
        // it.
        ActivityController<BrowseRewardActivity> browse = Robolectric.buildActivity(BrowseRewardActivity.class, started[0]).setup();
        // The browse page finishes itself once it has reported; it is then taken through to
        // destroy.
        assertTrue(Screen.await(() -> browse.get().isFinishing()));
        browse.pause().stop().destroy();
        // Only after the browse report does the server count the second sign day.
        assertTrue(Screen.await(() -> reader.signDays == 2));
        // the day's pay follows its sign on the server's thread
        assertTrue(Screen.await(() -> reader.score == coins + 20 + 108));
        assertTrue(Screen.await(() -> dialogShows("开心收下")));
        // A repeated browse reward request for the same id is refused.
        assertFalse(api.requestBrowseRewardReward("4201").blockingFirst().isSuccess());
    }

    /** The week's coin doubling is joined from its card, once a week. */
    @Test
    @Config(qualifiers = "h2400dp") // the newcomer card above it
    public void theWeeksCoinDoublingIsJoinedOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000126");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        // The doubling card's button shows once the tab has loaded; dialogs that cover it are
        // closed before the tap.
        assertTrue(Screen.await(() -> find(screen, "去翻倍") != null));
        Screen.closeDialogs();
        find(screen, "去翻倍").performClick();
        // Joining sets the account's promotionWeek on the server; the card's text then turns to
        // 已翻倍.
        assertTrue(Screen.await(() -> reader.promotionWeek != null));
        assertTrue(Screen.await(() -> find(screen, "已翻倍") != null));
        // A second join within the same week is refused.
        assertFalse(ApiService.Companion.getInstance().setWeekCoinDoubleTaskPromotion().blockingFirst().isSuccess());
    }

    /** A reader registered today sees the newcomer card; 浏览火爆转发 completes by staying its seconds on its page, paid once. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aNewcomerTimedTaskCompletesOnItsPageAndIsPaidOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000045");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(screen, "浏览火爆转发") != null));
        // A reader registered today sees the newcomer card, with its 0/5 progress and its first
        // tasks.
        assertTrue(find(screen, "新人7天红包 0/5") != null && find(screen, "完成1个任务") != null && find(screen, "填写邀请码") != null);
        Screen.closeDialogs();
        // Void.class never matches a page, so this only drains the intents started so far; a later
        // match can then only come from the tap below.
        started(home, Void.class);
        int coins = reader.score;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((View) find(screen, "浏览火爆转发").getParent()).findViewById(R.id.button).performClick();
        // The timed task opens a MoreActivity whose "class" extra names the X5 web view fragment;
        // the await keeps the first such intent it pops.
        Intent[] opened = new Intent[1];
        assertTrue(Screen.await(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null && X5WebViewFragment.class.getName().equals(next.getStringExtra("class"))) opened[0] = next;
            return opened[0] != null;
        }));
        ActivityController<MoreActivity> page = Robolectric.buildActivity(MoreActivity.class, opened[0]).setup();
        // The page shows its remaining-browse countdown as soon as it is set up.
        assertTrue(find(page.get().getWindow().getDecorView(), "浏览剩余") != null);

        // Advances the main looper's clock by 16 s, the time the reader stays on the page.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(Screen.await(() -> reader.score == coins + 50));
        assertTrue(Screen.await(() -> dialogShows("已获取 50 青豆")));
        // A repeated completion of the same task is refused, and the score stays 50 above the
        // start.
        assertFalse(ApiService.Companion.getInstance().newcomerTaskComplete("task_hot_share").blockingFirst().isSuccess());
        assertEquals(coins + 50, reader.score);
        Screen.closeDialogs();
        page.pause().stop().destroy();
    }

    @Test
    public void nothingIsRequestedWhenLoggedOut() throws Exception {
        MyApp.setUser(null);
        AtomicBoolean called = new AtomicBoolean();
        // Either callback sets the flag, so false afterwards means neither the success nor the
        // failure path ran.
        TaskCenterHelper.requestSignInfo(() -> called.set(true), () -> called.set(true));
        ShadowLooper.idleMainLooper();
        assertFalse(called.get());
    }

    /** Whether home started a page of this class (passing over the pages it opened before). */
    private static boolean started(HomeActivity home, Class<?> page) {
        // Drains the queue up to the first intent for the given class and leaves any later ones
        // queued; for a class that never matches, it empties the queue.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (page.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The rows of the voice-read, watch-video, simple-ad, partner-site and task-wall tasks open their pages. */
    @Test
    @Config(qualifiers = "h2400dp")
    public void theAdTaskRowsOpenTheirPages() throws Exception {
        MyApp.showVoiceMedia = false;
        ServerHost.signIn("13800000132");
        HomeActivity home = openTaskTab();
        View screen = home.getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(screen, "应用任务墙") != null));
        Screen.closeDialogs();
        // Each pair is a row's label and the activity class its button must start.
        Object[][] rows = {{"听文章赚青豆", SpeechVoiceReadPaperLandingActivity.class}, {"看视频赚青豆", SimpleMobRoi10Activity.class},
                {"看广告领青豆", SimpleMobActivity.class}, {"合作站阅读", WapActivity.class}, {"应用任务墙", MarketActivity.class}};
        for (Object[] row : rows) {
            // Clears intents from earlier rows, so each row is checked only against what its own
            // tap started.
            started(home, Void.class);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ((View) find(screen, (String) row[0]).getParent()).findViewById(R.id.button).performClick();
            AtomicBoolean opened = new AtomicBoolean();
            // started consumes the intents it reads, so once a poll finds the page the flag
            // latches to true; without it, the next poll would drain the queue and return false.
            assertTrue((String) row[0], Screen.await(() -> opened.get() || started(home, (Class<?>) row[1]) && !opened.getAndSet(true)));
        }
    }

    /** A reader who signs out in the settings, then taps 任务, is shown the signed-out task center. */
    @Test
    public void aReaderWhoSignsOutInTheSettingsIsShownTheSignedOutTaskTab() throws Exception {
        ServerHost.signIn("13800000191");
        // Opened through Screen, so the After step's closeHome has this home to close.
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_mine).performClick();
        Screen.settle();
        // Empties the queue, so the next intent read is the one the settings icon starts.
        started(home, Void.class);
        home.findViewById(R.id.iv_user_center_header_setting).performClick();
        // The settings page is built from home's started intent and holds the sign-out button.
        ActivityController<MoreActivity> settings = Robolectric.buildActivity(MoreActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        settings.get().findViewById(R.id.tv_login_out).performClick();
        // Signing out finishes the settings page and leaves the app logged out.
        assertTrue(settings.get().isFinishing());
        assertFalse(MyApp.isLogin());

        // the install's guest id, asked for again as at a signed-out start
        assertTrue(Screen.await(() -> !TextUtils.isEmpty(MyApp.getUser().uid)));
        // The task tab is opened only after the guest id arrives, so it loads as a signed-out
        // start.
        home.findViewById(R.id.rl_tab_task).performClick();
        View screen = home.getWindow().getDecorView();
        // The signed-out tab shows the browse-earn row and the sign-in card, starting from day 2's
        // label.
        assertTrue(Screen.await(() -> find(screen, "浏览看看赚") != null));
        assertTrue(Screen.shows(screen, "签到领现金"));
        assertTrue(Screen.shows(screen, "第2天"));
    }

    /** The day labels of the sign card, in order. */
    private static List<String> dayLabels(View view) {
        List<String> labels = new ArrayList<>();
        // Pre-order walk of the view tree: a view whose id is days adds its text before its
        // children do, so labels come out in layout order.
        if (view.getId() == R.id.days) labels.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            labels.addAll(dayLabels(((ViewGroup) view).getChildAt(i)));
        }
        return labels;
    }

    /** The sign card counts its days from its own today, whatever their dates: the built-in card's months-old ones too. */
    @Test
    public void theSignCardCountsItsDaysFromItsOwnToday() throws Exception {
        MyApp.setUser(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The card is built by hand on a plain Activity with a new RecyclerView, away from home,
        // so only the sign data drives its labels.
        TaskCenter7DaySignView card = new TaskCenter7DaySignView(host, new RecyclerView(host));
        host.setContentView(card);
        // The cached sign info is passed in as it stands: its first day carries is_today and gets
        // the label 今天 whatever its date.
        card.convertData(TaskCenterHelper.getCacheSignInfo());
        Screen.settle();
        assertEquals(Arrays.asList("今天", "第2天", "第3天", "第4天", "第5天", "第6天", "第7天"), dayLabels(card));

        // a card on its third day: the days before today are past, signed or not
        TaskCenterSignInfo third = TaskCenterHelper.getCacheSignInfo();
        // Day 1 is marked signed and no longer today, and day 3 becomes today. The labels read 已领
        // for signed day 1, 过期 for unsigned day 2, 今天 for day 3, and 第N天 for the days after.
        third.getSign().get(0).status = 1;
        third.getSign().get(0).is_today = "0";
        third.getSign().get(2).is_today = "1";
        card.convertData(third);
        Screen.settle();
        assertEquals(Arrays.asList("已领", "过期", "今天", "第4天", "第5天", "第6天", "第7天"), dayLabels(card));
    }

    /** Home, on its task tab. */
    private static HomeActivity openTaskTab() {
        // Taps the task tab without waiting; each caller waits with Screen.await for the content
        // it needs.
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_task).performClick();
        return home;
    }
}
