package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.awaitCounted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import java.util.function.BooleanSupplier;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.cache.ModuleMediaCacheBase;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.ui.home.dailywithdraw.dialog.DailyWithdrawDoubleDialog;
import cn.callerio.news.ui.home.dailywithdraw.lottery.LuckDrawDialog;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.shortvideo.fragment.VideoListFragment;
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.splash.helper.SplashDataHelper;
import cn.callerio.news.utils.NClick;
import cn.callerio.news.utils.sputils.YouthSpUtils;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import com.youth.mob.media.YouthMobMedia;
import server.ServerState;

/** The short-video tab plays the Douyin feed; the server counts each video the reader watches. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /** Whether the server paid the reader a watch round for a video of the feed (ids "dy..."). */
    private static boolean paidForAVideo(ServerState.Account reader) throws Exception {
        synchronized (ServerHost.start().state()) {
            return reader.readRounds.keySet().stream().anyMatch(id -> id.startsWith("dy"));
        }
    }

    /** The reader's coins less what the watch circle paid for the feed's videos (data/rewards.json read: 10 a round). */
    private static int coinsBesidesTheCircle(ServerState server, ServerState.Account reader) {
        synchronized (server) {
            return reader.score - 10 * reader.readRounds.entrySet().stream()
                    .filter(round -> round.getKey().startsWith("dy")).mapToInt(round -> round.getValue()).sum();
        }
    }

    private static ActivityController<HomeActivity> opened;

    private static HomeActivity open() {
        opened = Robolectric.buildActivity(HomeActivity.class).setup();
        return opened.get();
    }

    /** Frames come with the test's clock: the watch circle's animation must not run the clock on. */
    @Before
    public void framesOnTheTestsClock() {
        ShadowChoreographer.setPaused(true);
        // Taps of earlier tests, on their own clock, must not count as a double tap of the box.
        ReflectionHelpers.setStaticField(NClick.class, "lastClickTime", 0L);
    }

    /** The page goes away with its test, so its feed and watch circle stop. */
    @After
    public void closeHome() {
        Screen.closeDialogs();
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    /** Signs the reader in, opens home's short-video tab and waits until the first video is counted. */
    private static HomeActivity openTab(String mobile, ServerState.Account[] reader) throws Exception {
        ServerHost.signIn(mobile);
        reader[0] = ServerHost.start().state().account(mobile);
        HomeActivity home = open();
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

    @Test
    public void theBoxPaysAfterTheRewardVideo() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000023");
        // The configs and the ad services as the app's start fetches and starts them (MobMediaTest).
        SplashDataHelper.init();
        LauncherHelper.delayInitAd();
        for (int i = 0; i < 20 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle();
        HomeActivity home = open();
        home.findViewById(R.id.rl_tab_short_video).performClick();
        settle(); // the tab shows; the box's video may be cached already by an earlier test's tab
        for (int i = 0; i < 40 && ModuleMediaCacheManager.INSTANCE.peekYouthMediaExtra("220") == null; i++) settle();
        home.findViewById(R.id.view_box).performClick();
        // The offer is the box's amount, not the plain video reward's 30.
        BooleanSupplier offered = () -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+40");
        for (int i = 0; i < 20 && !offered.getAsBoolean(); i++) settle();
        assertTrue(offered.getAsBoolean());
        int before = reader.score;
        ShadowDialog.getLatestDialog().findViewById(R.id.llayout_btn).performClick();
        for (int i = 0; i < 20 && reader.score < before + 40; i++) settle();
        settle();

        // The server pays the box's 40 coins and the app shows them.
        assertEquals(before + 40, reader.score);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "40"));

        // Closing it shows the interstitial of position 216, counted once it closes.
        int shown = YouthSpUtils.INSTANCE.getShortVideoBoxCloseControl192count().getValue();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开心收下").performClick();
        for (int i = 0; i < 20 && YouthSpUtils.INSTANCE.getShortVideoBoxCloseControl192count().getValue() == shown; i++) settle();
        assertEquals(shown + 1, (int) YouthSpUtils.INSTANCE.getShortVideoBoxCloseControl192count().getValue());
    }

    @Test
    public void theSurpriseRedPacketShowsAtTheServersCountAndPaysOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000055");
        // The configs and the ad services as the app's start fetches and starts them.
        SplashDataHelper.init();
        LauncherHelper.delayInitAd();
        for (int i = 0; i < 20 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle();
        HomeActivity home = open();
        home.findViewById(R.id.rl_tab_short_video).performClick();
        awaitCounted(reader, 1);
        settle();
        View packet = home.findViewById(R.id.surprise_red_packet);
        assertFalse(packet.isShown());

        // The second video of the day is the server's surprise one (data/rewards.json).
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        awaitCounted(reader, 2);
        for (int i = 0; i < 20 && !packet.isShown(); i++) settle();
        assertTrue(packet.isShown());

        // Taken, it plays its reward video and the server pays its 30 coins, once.
        int before = reader.score;
        packet.performClick();
        for (int i = 0; i < 20 && reader.score == before; i++) settle();
        settle(20);
        assertEquals(before + 30, reader.score);
        assertFalse(packet.isShown());
    }

    @Test
    public void theWatchCirclePaysOnceItsTimeIsWatched() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000024");
        // The app config as the app fetches it at launch: the watch circle is on.
        AppConfigHelper.httpGetAppConfigVersion(null);
        for (int i = 0; i < 20 && AppConfigHelper.getConfig().enable_short_video_score_timer != 1; i++) settle();
        HomeActivity home = open();
        home.findViewById(R.id.rl_tab_short_video).performClick();
        long watching = SystemClock.uptimeMillis();
        for (int i = 0; i < 60 && !paidForAVideo(reader); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(50);
            // The reader closes what opens over the feed (the lottery at its step, an offer).
            Screen.closeDialogs();
        }

        // The server pays the full circle for the video playing, not before its 30 s of watching.
        assertTrue(paidForAVideo(reader));
        assertTrue(SystemClock.uptimeMillis() - watching >= 30_000);
    }

    /** The video tab's channel pages list the server's videos of their channel (data/videos.json). */
    @Test
    public void theVideoTabsChannelPagesListTheirChannelsVideos() throws Exception {
        ServerHost.signIn("13800000027");
        HomeActivity home = open();
        settle();
        home.findViewById(R.id.rl_tab_video).performClick();
        settle();
        View tab = home.getSupportFragmentManager().findFragmentByTag(VideoListFragment.class.getName()).getView();
        ViewPager2 channels = tab.findViewById(R.id.vp_pager);
        for (int i = 0; i < 40 && channels.getAdapter().getItemCount() < 3; i++) settle();
        channels.setCurrentItem(2, false); // "自然"
        for (int i = 0; i < 40 && (!shows(tab, "山间小溪边") || shows(tab, "清晨的菜市场")); i++) settle();
        assertTrue(shows(tab, "山间小溪边"));
        assertFalse(shows(tab, "清晨的菜市场"));
    }

    /**
     * The day's double reward plays its video in the place (data/rewards.json) that the media
     * config names for the voice medium: the voice-read page opens instead, and staying on it past its
     * must-show time pays the double once it closes.
     */
    @Test
    public void theDoubleRewardsVideoPlaceOpensTheVoiceMedium() throws Exception {
        Screen.forgetTheDaysVideos();
        ServerState.Account reader = ServerHost.signInReader("13800000056");
        ServerState server = ServerHost.start().state();
        SplashDataHelper.init();
        LauncherHelper.delayInitAd();
        for (int i = 0; i < 40 && (YouthMobMedia.INSTANCE.getInitialingMob() || ModuleMediaConfigHelper.INSTANCE.loadVoiceMediaConfig() == null); i++) settle();
        // Today the reader has seen no voice medium yet.
        ModuleMediaCacheBase.Companion.setVoiceMediaInsertCount(0);
        ModuleMediaCacheBase.Companion.setVoiceMediaRequestCount(0);
        ActivityStack.InstanceHolder.instance.activities.clear(); // voice pages an earlier test left open
        HomeActivity home = open();
        home.findViewById(R.id.rl_tab_short_video).performClick();
        for (int videos = 1; videos <= 5; videos++) {
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            awaitCounted(reader, videos);
            if (ShadowDialog.getLatestDialog() instanceof LuckDrawDialog) ShadowDialog.getLatestDialog().dismiss();
        }
        settle();
        Dialog twice = ShadowDialog.getLatestDialog();
        assertTrue(twice instanceof DailyWithdrawDoubleDialog && twice.isShowing());
        // the feed's watch circle, when the app config has it on, pays its rounds meanwhile
        int before = coinsBesidesTheCircle(server, reader);
        twice.findViewById(R.id.action_button).performClick();

        Intent[] page = new Intent[1];
        assertTrue(Screen.await(() -> {
            for (Intent next; (next = Shadows.shadowOf(home).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().startsWith("com.meltara.speech")) page[0] = next;
            }
            return page[0] != null;
        }));
        assertEquals(SpeechVoiceReadPaperLandingActivity.class.getName(), page[0].getComponent().getClassName());
        ActivityController<SpeechVoiceReadPaperLandingActivity> voice = Robolectric.buildActivity(SpeechVoiceReadPaperLandingActivity.class, page[0]).setup();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(before, coinsBesidesTheCircle(server, reader));
        voice.get().finish();
        voice.pause().stop().destroy();
        assertTrue(Screen.await(() -> coinsBesidesTheCircle(server, reader) == before + 300));
        settle();
        assertEquals(before + 300, coinsBesidesTheCircle(server, reader));
    }
}
