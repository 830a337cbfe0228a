/*
 * Drives the voice-read SDK's pages under Robolectric against the local test server and checks
 * that ads load, open their pages, and raise the signed-in account's score only once their task is
 * done. The helpers build on one another: await polls a condition while advancing the main looper,
 * nextStarted and started use it to catch the intents that pages launch, and find walks a view
 * tree for text. Leaving a page and coming back is acted out with controller lifecycle calls, not
 * real navigation. The SDK's shared ActivityStack and the static MyApp.showVoiceMedia flag outlive
 * a test, so each test resets what it relies on.
 */
package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.voicereadsdk.bean.resp.AppPermission;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppInfoActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppPermissionActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExperienceGuideActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.callerio.news.MyApp;
import cn.callerio.news.ServerHost;
import cn.callerio.news.mob.module.third.XZVoiceHelper;
import dialog.CompleteRewardDialog;
import dialog.ExperienceTimedDialog;
import server.ServerState;
import server.TestServer;

/** Voice-read ads load from the SDK's server, open, and pay once their task is done. */
@RunWith(RobolectricTestRunner.class)
public class VoiceReadTest {

    /** The voice SDK's pages that an earlier test left open are no pages of this one: the ad's first page tells its show. */
    @Before
    public void noVoicePagesOpen() {
        // Runs before each test because the stack is static and keeps pages from earlier tests in
        // the same run.
        ActivityStack.InstanceHolder.instance.activities.clear();
    }

    /**
     * Polls up to 100 rounds, each a 50 ms real sleep so server threads can answer, then 100 ms of
     * looper time so posted UI work and timers run; about 5 s real and 10 s looper time at most.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout this simply returns, so the caller's next assertion is what reports the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Returns null if nothing started within await's limit.
     */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        // The one-slot array lets the lambda keep the intent, since getNextStartedActivity removes
        // it from the queue as it reads it.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started activity for which {@code wanted} holds, skipping others. */
    private static Intent started(java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            // Reads the application's queue, so starts from any context are seen; every intent
            // that fails the predicate is removed and dropped, and a later call can no longer find
            // it.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first, parents before children, returning the first TextView whose text contains the
     * fragment, or null; buttons are TextViews, so it finds them too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theReadPaperAdPaysWhenThePaperIsRead() throws Exception {
        // Cleared first so the check that it became true proves this flow set it.
        MyApp.showVoiceMedia = false;
        TestServer server = ServerHost.start();
        ServerHost.signIn("13800000014");
        ServerState.Account account = server.state().current();
        int coins = account.score;
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();

        // The task center's voice task, as NavHelper starts it.
        XZVoiceHelper.requestVoiceMedia(task, MyApp.getUser().uid, "voice_task", "Task");
        Intent page = nextStarted(task);
        assertEquals(SpeechVoiceReadPaperLandingActivity.class.getName(), page.getComponent().getClassName());

        ActivityController<SpeechVoiceReadPaperLandingActivity> controller =
                Robolectric.buildActivity(SpeechVoiceReadPaperLandingActivity.class, page).setup();
        SpeechVoiceReadPaperLandingActivity reading = controller.get();
        // The ad name is only checked once the page's readState has reached 2.
        await(() -> reading.readState == 2);
        assertEquals("晨光书城：读一篇好文领青豆", reading.adNameView.getText().toString());
        assertTrue(MyApp.showVoiceMedia);

        // "Go read" opens the paper; coming back without reading it pays nothing and shows the failure guide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the reward animation ends, the card slides in
        // The reward animation and card slide were given 3 s of looper time above, so the button
        // can be tapped.
        reading.goReadView.performClick();
        String paper = nextStarted(reading).getStringExtra("url");
        // This round trip stands for visiting the browser and returning without the paper's URL
        // having been fetched.
        controller.pause().stop().restart().start().resume();
        assertEquals(SpeechVoiceReadPaperGuideFailureActivity.class.getName(), nextStarted(reading).getComponent().getClassName());
        // Nothing is granted and the score is unchanged while the paper is unread.
        assertFalse(reading.rewardGranted);
        assertEquals(coins, account.score);

        // The reader reads the paper in the browser and comes back: the reward is paid and shown.
        try (InputStream in = new URL(paper).openStream()) {
            // Fetching the whole paper from the test server is what counts as reading it; the next
            // return then pays.
            in.readAllBytes();
        }
        controller.pause().stop().restart().start().resume();
        await(() -> reading.rewardGranted);
        // The dialog shows 30 and the score rises by the same 30.
        assertEquals("30", ((CompleteRewardDialog) ShadowDialog.getLatestDialog()).rewardInfoView.getText().toString());
        assertEquals(coins + 30, account.score);
    }

    @Test
    public void theAppExperienceAdPaysOnceTheAppWasUsedItsSeconds() throws Exception {
        MyApp.showVoiceMedia = false;
        // finishAll closes the pages, where the @Before step only clears the list.
        ActivityStack.InstanceHolder.instance.finishAll(); // an ad page another test left open would block the show
        ServerHost.start();
        ServerState.Account account = ServerHost.signInReader("13800000070");
        int coins = account.score;
        Activity task = Robolectric.buildActivity(Activity.class).setup().get();

        // The task row tapped twice: the read paper comes first, the app experience next.
        XZVoiceHelper.requestVoiceMedia(task, MyApp.getUser().uid, "voice_task", "Task");
        // The first request's read-paper page is taken off the queue unopened, so the second
        // request's entry page is the one checked.
        nextStarted(task);
        XZVoiceHelper.requestVoiceMedia(task, MyApp.getUser().uid, "voice_task", "Task");
        Intent entry = nextStarted(task);
        assertEquals(SpeechVoiceMultipleRewardMissionContinueActivity.class.getName(), entry.getComponent().getClassName());
        ActivityController<SpeechVoiceMultipleRewardMissionContinueActivity> entryPage =
                Robolectric.buildActivity(SpeechVoiceMultipleRewardMissionContinueActivity.class, entry).setup();
        entryPage.get().actionButton.performClick();
        ActivityController<SpeechVoiceMultipleRewardExternalActivity> controller =
                Robolectric.buildActivity(SpeechVoiceMultipleRewardExternalActivity.class, nextStarted(entryPage.get())).setup();
        SpeechVoiceMultipleRewardExternalActivity page = controller.get();
        // A non-null autoTriggerTimer is the sign that the page has finished showing its reward
        // and offers the task.
        await(() -> page.autoTriggerTimer != null); // the reward shown, the page offers its task
        assertEquals("晨光阅读", page.appNameText.getText().toString());

        // The app's file comes down from the ad server and the installer opens on it.
        page.downloadButton.performClick();
        // started skips anything else the tap launches until a VIEW intent, the installer,
        // appears.
        assertTrue(started(next -> Intent.ACTION_VIEW.equals(next.getAction())) != null);

        // The reader installs the app (the device's part) and comes back: the page leads to the guide.
        String app = "com.chenguang.reader";
        // A package with a launcher activity is registered in the shadow PackageManager, so the
        // page finds the app installed and can start it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = app;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = app;
        ComponentName launcher = new ComponentName(app, app + ".MainActivity");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(page.getPackageManager()).installPackage(installed);
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(launcher, main);
        controller.pause().stop().restart().start().resume();
        Intent guide = started(next -> next.getComponent() != null
                && SpeechVoiceMultipleRewardExperienceGuideActivity.class.getName().equals(next.getComponent().getClassName()));
        ActivityController<SpeechVoiceMultipleRewardExperienceGuideActivity> guidePage =
                Robolectric.buildActivity(SpeechVoiceMultipleRewardExperienceGuideActivity.class, guide).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        find(guidePage.get().getWindow().getDecorView(), "去体验").performClick();
        // Hands the guide's result code back to the external page as if returned for its start,
        // since separately built controllers do not pass results between them.
        shadowOf(page).receiveResult(guide, shadowOf(guidePage.get()).getResultCode(), null);

        // The app opens (nothing paid yet); the reader uses it its seconds and comes back: the reward, once.
        assertTrue(started(next -> app.equals(next.getPackage()) || next.getComponent() != null && app.equals(next.getComponent().getPackageName())) != null);
        // Opening the app alone pays nothing.
        assertEquals(coins, account.score);
        controller.pause().stop();
        // The time away passes as a real 3.5 s sleep, not as looper time, while the page is
        // stopped.
        Thread.sleep(3500);
        controller.restart().start().resume();
        await(() -> page.rewardGranted);
        assertTrue(page.rewardDialog instanceof ExperienceTimedDialog && page.rewardDialog.isShowing());
        // Reward is 50, paid once, with the timed dialog showing.
        assertEquals(coins + 50, account.score);

        ((ExperienceTimedDialog) page.rewardDialog).buttonView.performClick();
        assertTrue(page.isFinishing());
        // Pages and the dialog are closed so the shared stack and windows don't carry them into
        // later tests.
        page.quitDialog.dismiss();
        controller.pause().stop().destroy();
        entryPage.destroy();
        guidePage.destroy();
    }

    /** The app-info page of an app ad opens 权限信息, which lists each permission with what it is for. */
    @Test
    public void thePermissionPageListsTheAppsPermissions() throws Exception {
        // The ad is built in memory with no server; its two permission rows are what the list page
        // must show.
        SingleAdDetailResult ad = new SingleAdDetailResult();
        ad.adId = "9005";
        ad.logId = "1";
        ad.advertAppInfo = new SingleAdDetailResult.AdvertAppInfo();
        for (String[] permission : new String[][]{{"定位", "为你规划路线"}, {"存储", "保存离线地图"}}) {
            AppPermission row = new AppPermission();
            row.name = permission[0];
            row.desc = permission[1];
            ad.advertAppInfo.permissionList.add(row);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeechVoiceAppInfoActivity.class).putExtra("data", ad);
        Activity info = Robolectric.buildActivity(SpeechVoiceAppInfoActivity.class, intent).setup().get();
        find(info.getWindow().getDecorView(), "权限信息").performClick();
        Activity permissions = Robolectric.buildActivity(SpeechVoiceAppPermissionActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View list = permissions.getWindow().getDecorView();
        // Each name and its purpose must be found and visible; the text doubles as the failure
        // message.
        for (String text : new String[]{"定位", "为你规划路线", "存储", "保存离线地图"}) assertTrue(text, find(list, text) != null && find(list, text).isShown());
    }

    /** A landing page that sets an empty or unknown background colour through the bridge stays open; the colour is ignored. */
    @Test
    public void aLandingPageWithABadBackgroundColourStaysOpen() {
        SingleAdDetailResult ad = new SingleAdDetailResult();
        ad.adId = "9006";
        ad.logId = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeechWebLocationActivity.class).putExtra("url", "about:blank").putExtra("data", ad);
        SpeechWebLocationActivity page = Robolectric.buildActivity(SpeechWebLocationActivity.class, intent).setup().get();
        // Both an empty string and a word that is not a colour go through the bridge.
        page.bridge.setWebViewBackgroundColor("");
        page.bridge.setWindowBackgroundColor("blue-ish");
        // Idling runs any work the bridge posted, so a page that would close would be finishing by
        // the check.
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
    }
}
