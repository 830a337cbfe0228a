package cn.callerio.news.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
import server.ServerState;
import server.TestServer;

/** J14: a voice-read (read-paper) ad loads from the SDK's server, opens, and pays once the paper is read. */
@RunWith(RobolectricTestRunner.class)
public class VoiceReadTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theReadPaperAdPaysWhenThePaperIsRead() throws Exception {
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
        await(() -> reading.readState == 2);
        assertEquals("晨光书城：读一篇好文领青豆", reading.adNameView.getText().toString());
        assertTrue(MyApp.showVoiceMedia);

        // "Go read" opens the paper; coming back without reading it pays nothing and shows the failure guide.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS); // the reward animation ends, the card slides in
        reading.goReadView.performClick();
        String paper = nextStarted(reading).getStringExtra("url");
        controller.pause().stop().restart().start().resume();
        assertEquals(SpeechVoiceReadPaperGuideFailureActivity.class.getName(), nextStarted(reading).getComponent().getClassName());
        assertFalse(reading.rewardGranted);
        assertEquals(coins, account.score);

        // The reader reads the paper in the browser and comes back: the reward is paid and shown.
        try (InputStream in = new URL(paper).openStream()) {
            in.readAllBytes();
        }
        controller.pause().stop().restart().start().resume();
        await(() -> reading.rewardGranted);
        assertEquals("30", ((CompleteRewardDialog) ShadowDialog.getLatestDialog()).rewardInfoView.getText().toString());
        assertEquals(coins + 30, account.score);
    }
}
