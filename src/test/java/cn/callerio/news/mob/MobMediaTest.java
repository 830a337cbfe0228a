package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.cache.ModuleMediaCacheBase;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.mob.cache.SpecialMediaManager;
import cn.callerio.news.mob.cache.bean.SpecialMediaConfig;
import cn.callerio.news.mob.common.bean.SpecialMediaExtra;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper;
import cn.callerio.news.mob.module.market.MarketMediaActivity;
import cn.callerio.news.mob.module.market.manager.MarketMediaManager;
import cn.callerio.news.mob.module.simple.SimpleMobActivity;
import cn.callerio.news.mob.module.simple.dialog.SimpleTaskRewardDialog;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import com.meltara.speech.v0.ActivityStack;
import com.youth.mob.basic.manager.report.MobMediaReportManager;
import com.youth.mob.media.YouthMobMedia;
import kotlin.Unit;
import server.ServerState;
import server.TestServer;

/** A reward video asked for through the app's ad loader, from the ad server's waterfall to the paid reward. */
@RunWith(RobolectricTestRunner.class)
public class MobMediaTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private TestServer server;

    @Before
    public void startAdSdk() throws Exception {
        server = ServerHost.start();
        LauncherHelper.initialYouthMobMedia();
        waitFor(() -> !YouthMobMedia.INSTANCE.getInitialingMob());
        // the SDK starts sending its report log 3 s after its first start, on a main looper that
        // the end of an earlier test may have cleared
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MobMediaReportManager.INSTANCE.reportConfig();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private long positionRequests(String positionId) {
        return server.log().stream().filter(l -> l.startsWith("mob position " + positionId + ":")).count();
    }

    /** How often the SDK's report log, as the server recorded it for the whole run, holds the event for the position. */
    private long reports(String event, String positionId, String detail) {
        return server.log().stream().filter(l -> l.startsWith("mob event {\"event\":\"" + event + "\"")
                && l.contains("\"position_id\":\"" + positionId + "\"") && l.contains(detail)).count();
    }

    private boolean reported(String event, String positionId, String detail) {
        return reports(event, positionId, detail) > 0;
    }

    /** Asks for the scene's video and waits for the award check: "verified platform", or "!code". */
    private String watch(MobMixedMediaLoaderHelper loader, String positionId) throws InterruptedException {
        AtomicReference<String> answer = new AtomicReference<>();
        loader.requestMixedMedia(activity, "011", positionId, true, false,
                (code, message) -> { answer.set("!" + code); return Unit.INSTANCE; },
                (verified, clicked, extra) -> { answer.set(verified + " " + extra.getSlot_platform()); return Unit.INSTANCE; });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aRewardVideoFromTheWaterfallPaysItsReward() throws Exception {
        assertEquals("true YLH", watch(new MobMixedMediaLoaderHelper(), "220"));
        waitFor(() -> reported("media_award", "220", "\"award_verify\":1"));
        assertTrue(reported("media_award", "220", "\"award_verify\":1"));
    }

    @Test
    public void whenTheFirstSlotsNetworkCannotServeTheNextSlotDoes() throws Exception {
        assertEquals("true KS", watch(new MobMixedMediaLoaderHelper(), "230"));
    }

    @Test
    public void aVideoLoadedAfterTheReaderGaveUpIsServedNextTimeWithoutAsking() throws Exception {
        // today's browse and task-wall media, which take 226's place, are seen up to their caps
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        waitFor(() -> ModuleMediaConfigHelper.INSTANCE.loadMarketMediaConfig() != null);
        ModuleMediaCacheBase.Companion.setBrowseMediaInsertCount(ModuleMediaConfigHelper.INSTANCE.loadBrowseMediaConfig().getMediaInsertCount());
        ModuleMediaCacheBase.Companion.setMarketMediaInsertCount(ModuleMediaConfigHelper.INSTANCE.loadMarketMediaConfig().getMediaInsertCount());
        // no 226 video is left cached by an earlier test's page
        while (ModuleMediaCacheManager.loadCachedMobMixedMedia("226", false) != null) {
            // taken out unused
        }
        // earlier tests' loads of 226 are in the run's log (their reports may come late): this test waits for its own
        long requests = positionRequests("226");
        long loaded = reports("position_request", "226", "\"request_result\":1");
        MobMixedMediaLoaderHelper first = new MobMixedMediaLoaderHelper();
        first.requestMixedMedia(activity, "011", "226", true, false, null, null);
        first.handleCancelMediaRequest();
        waitFor(() -> positionRequests("226") > requests && reports("position_request", "226", "\"request_result\":1") > loaded);
        long asked = positionRequests("226");
        assertEquals("true YLH", watch(new MobMixedMediaLoaderHelper(), "226"));
        assertEquals(asked, positionRequests("226"));
    }

    /** A click on the simple task's ad is counted and paid once with its dialog; past the day's number (data/rewards.json) the server refuses. */
    @Test
    public void aClickOnTheSimpleTasksAdIsPaidUntilTheDaysNumber() throws Exception {
        ServerHost.signIn("13800000032");
        LauncherHelper.delayInitAd(); // the ad config, as home starts it
        ServerState.Account reader = server.state().account("13800000032");
        SimpleMobActivity page = Robolectric.buildActivity(SimpleMobActivity.class).setup().get();
        ViewGroup ad = page.findViewById(R.id.templateContainer);
        // the bound ad takes the place of the container's own title and result views
        waitFor(() -> ad.getChildCount() > 0 && ad.findViewById(R.id.templateTitle) == null);
        int coins = reader.score;
        // Each tap is paid with its dialog and waits for the next ad; the day's 3rd hides the ad; a tap past it is refused by the server.
        for (int paid = 20; paid <= 60; paid += 20) {
            View shown = ad.getChildAt(0);
            int score = coins + paid;
            shown.performClick();
            waitFor(() -> reader.score == score && (ad.getChildAt(0) != shown || !ad.isShown()));
            assertTrue(ShadowDialog.getLatestDialog() instanceof SimpleTaskRewardDialog);
        }
        waitFor(() -> !ad.isShown());
        assertFalse(ad.isShown());
        ad.getChildAt(0).performClick();
        waitFor(() -> ShadowToast.showedToast("今日点击广告任务已完成，明天再来吧"));
        assertTrue(ShadowToast.showedToast("今日点击广告任务已完成，明天再来吧"));
        assertEquals(coins + 60, reader.score);
    }

    /**
     * The voice and task-wall special media, shown in a reward video's place, count the day's
     * shows and stop at their caps (data/media_config.json voice_media_config, market_media_config).
     */
    @Test
    public void theVoiceAndMarketSpecialMediaStopAtTheDaysCaps() throws Exception {
        ServerHost.signIn("13800000051");
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        waitFor(() -> ModuleMediaConfigHelper.INSTANCE.loadVoiceMediaConfig() != null);
        ModuleMediaCacheBase.Companion counts = ModuleMediaCacheBase.Companion;
        counts.setVoiceMediaInsertCount(0);
        counts.setVoiceMediaRequestCount(0);
        counts.setMarketMediaInsertCount(0);
        // the voice SDK's pages that an earlier test left open are no pages of this one
        ActivityStack.InstanceHolder.instance.activities.clear();

        SpecialMediaConfig voice = ModuleMediaConfigHelper.INSTANCE.loadVoiceMediaConfig();
        String position = voice.getMediaInsertPositionIds().get(0);
        String policy = voice.getMediaInsertPolicyIds().get(0);
        int shown = 0;
        while (shown <= voice.getMediaInsertCount() && SpecialMediaManager.INSTANCE.handleCheckVoiceSpecialMedia(
                counts.getVoiceMediaInsertCount(), counts.getVoiceMediaRequestCount(), position, policy) != null) {
            AtomicReference<Boolean> loaded = new AtomicReference<>();
            ModuleMediaCacheManager.INSTANCE.showLockedSpecialMedia(activity, SpecialMediaManager.INSTANCE.createVoiceMediaExtra("011", policy, position),
                    ok -> { loaded.set(ok); return Unit.INSTANCE; }, null);
            // the voice SDK opens the page of the ad's kind (the server hands the kinds in turn), which shows the ad
            Intent[] page = new Intent[1];
            waitFor(() -> (page[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
            ActivityController<? extends Activity> landing = Robolectric.buildActivity(
                    Class.forName(page[0].getComponent().getClassName()).asSubclass(Activity.class), page[0]).setup();
            waitFor(() -> loaded.get() != null);
            assertEquals(Boolean.TRUE, loaded.get());
            landing.pause().stop().destroy();
            shown++;
        }
        assertEquals(voice.getMediaInsertCount(), shown);

        SpecialMediaConfig market = ModuleMediaConfigHelper.INSTANCE.loadMarketMediaConfig();
        position = market.getMediaInsertPositionIds().get(0);
        policy = market.getMediaInsertPolicyIds().get(0);
        MarketMediaManager.INSTANCE.preloadMarketMediaConfig();
        shown = 0;
        while (shown <= market.getMediaInsertCount()
                && SpecialMediaManager.INSTANCE.handleCheckMarketSpecialMedia(counts.getMarketMediaInsertCount(), position, policy) != null) {
            AtomicReference<String> award = new AtomicReference<>();
            ModuleMediaCacheManager.INSTANCE.showLockedSpecialMedia(activity, new SpecialMediaExtra("market"), null,
                    (verified, special, extra) -> { award.set(verified + " " + special); return Unit.INSTANCE; });
            // the task-wall video plays out; closing its page earns it
            Activity page = Robolectric.buildActivity(MarketMediaActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
            page.findViewById(R.id.marketMediaJump).performClick();
            assertEquals("true true", award.get());
            waitFor(MarketMediaManager.INSTANCE::haveCachedMarketMediaConfig);
            shown++;
        }
        assertEquals(market.getMediaInsertCount(), shown);
        assertTrue(MarketMediaManager.INSTANCE.haveCachedMarketMediaConfig());
    }
}
