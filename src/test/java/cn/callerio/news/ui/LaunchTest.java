package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleRescouresHelper;
import cn.callerio.news.ui.splash.SplashActivity;
import cn.callerio.news.ui.splash.SplashAdActivity;
import cn.callerio.news.ui.splash.SplashEmptyActivity;
import cn.callerio.news.utils.sputils.YouthSpDeviceUtils;
import cn.callerio.news.utils.SP2Util;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.youth.mob.basic.constants.MobMediaConstants;
import com.youth.mob.media.YouthMobMedia;
import server.TestServer;

/** The launcher's user agreement, where each answer leads, that an acceptance is kept, and the next launch's start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void freshInstall() throws Exception {
        ServerHost.start();
        // These settings outlive one test's application, so each test starts from a first launch.
        YouthSpDeviceUtils.INSTANCE.getForbiddenLogin().setValue(false);
        SP2Util.putBoolean(SplashActivity.IS_SHOW_AGREEMENT, false);
        PrefernceUtils.setBoolean(0, false);
    }

    private static Intent answerAgreement(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
        agreement.findViewById(button).performClick();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void acceptingTheAgreementGoesOnToTheSplash() {
        Intent next = answerAgreement(R.id.tv_agreement_agree);
        assertEquals(SplashEmptyActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(SP2Util.getBoolean(SplashActivity.IS_SHOW_AGREEMENT));
        // The acceptance is kept: the next launch goes straight on.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashEmptyActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningRecordsItAndStillOpensHome() {
        Intent next = answerAgreement(R.id.tv_agreement_disagree);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SP2Util.getBoolean(SplashActivity.IS_SHOW_AGREEMENT));
    }

    /**
     * A launch after one where the agreement was accepted: the application starts the services,
     * so the launch makes the config requests, the ad SDK starts and the splash shows its ad.
     */
    @Test
    public void aReturningLaunchStartsTheServicesAndShowsTheSplashAd() throws Exception {
        TestServer server = ServerHost.start();
        PrefernceUtils.setBoolean(0, true); // accepted on an earlier launch
        int before = server.log().size();
        // The launcher starts the app again: its application first, then the splash.
        RuntimeEnvironment.getApplication().onCreate();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        for (String config : new String[] {"v15/config/info.json", "v15/config/style.json", "v15/config/content.json", "v15/config/adconfig.json"}) {
            assertTrue(config, Screen.await(() -> server.log().subList(before, server.log().size()).stream().anyMatch(line -> line.contains(config))));
        }
        assertTrue(Screen.await(() -> !YouthMobMedia.INSTANCE.getInitialingMob() && !MobMediaConstants.INSTANCE.getPlatforms().isEmpty()));
        // The content config names a newer article template: it is fetched and unpacked before any article opens.
        assertTrue(Screen.await(() -> ArticleRescouresHelper.getArticleRescouresVersionCode() == 1));
        assertTrue(new File(ArticleRescouresHelper.getUnzipDir(1) + ArticleRescouresHelper.ARTICLE_HTML_PATHNAME).isFile());

        SplashEmptyActivity empty = Robolectric.buildActivity(SplashEmptyActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent ad = shadowOf(empty).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        SplashAdActivity splashAd = Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get();
        assertTrue(Screen.await(() -> Screen.shows(splashAd.getWindow().getDecorView(), "Ad")));
    }

    @Test
    public void forbiddenLoginClosesTheSplash() {
        YouthSpDeviceUtils.INSTANCE.getForbiddenLogin().setValue(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
