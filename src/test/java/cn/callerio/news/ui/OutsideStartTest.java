/*
 * Outside input is fed into the shared ThirdStartAppHelper instance, either a parsed link through
 * processScheme or a push payload through YouthPushManager, and then dispatchThirdData is asked to
 * act from a plain activity. Its boolean result says whether anything was pending, and on success
 * the started intent shows the target screen. The pending data stays in the singleton between
 * calls, so clear() after each test keeps one test's leftovers from being dispatched in the next.
 */
package cn.callerio.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.third.mobpush.YouthPushManager;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.splash.SplashActivity;
import cn.callerio.news.ui.splash.helper.ThirdStartAppHelper;

/** A deep link or a push payload is dispatched to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class OutsideStartTest {

    /**
     * JUnit makes a new test instance per test method, so each test dispatches from its own fresh
     * activity with an empty record of started intents.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void clear() {
        ThirdStartAppHelper.getInstance().clear();
    }

    /**
     * This fails unless dispatch succeeds and opens HomeActivity, then returns the requested tab,
     * or -1 when the intent carries no tabPosition extra.
     */
    private int dispatchedTab() {
        assertTrue(ThirdStartAppHelper.getInstance().dispatchThirdData(from));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("tabPosition", -1);
    }

    @Test
    public void aDeepLinkOpensTheTabItNames() {
        // An outside link in the app's scheme opens the splash, which hands its data on.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youthkd://open?action=35")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route a browsable VIEW intent in this scheme to SplashActivity; the
        // test then hands the link's data to the helper directly.
        assertEquals(SplashActivity.class.getName(), from.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ThirdStartAppHelper.getInstance().processScheme(link.getData());
        // Action 35 is expected to select the tab id at index 3.
        assertEquals(HomeActivity.mTabIds[3], dispatchedTab());
    }

    @Test
    public void aLinkWithoutActionOrOfAnotherSchemeLeavesNothingToDispatch() {
        // Neither link leaves anything to dispatch: the first has no action, the second uses
        // another scheme.
        ThirdStartAppHelper.getInstance().processScheme(Uri.parse("youthkd://open?content=x"));
        ThirdStartAppHelper.getInstance().processScheme(Uri.parse("https://open?action=35"));
        assertFalse(ThirdStartAppHelper.getInstance().dispatchThirdData(from));
    }

    @Test
    public void aWebLinkFromOutsideOpensOnlyTheAppsOwnPages() {
        // The page URL is encoded so its own slashes and colon stay inside the single content
        // value.
        ThirdStartAppHelper.getInstance().processScheme(Uri.parse("youthkd://open?action=10&content=" + Uri.encode("https://other.example/page")));
        assertFalse(ThirdStartAppHelper.getInstance().dispatchThirdData(from));

        ThirdStartAppHelper.getInstance().processScheme(Uri.parse("youthkd://open?action=10&content=" + Uri.encode("https://h5.newsapp.example/page")));
        assertTrue(ThirdStartAppHelper.getInstance().dispatchThirdData(from));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPushPayloadOpensTheTabItNames() {
        // The payload is Base64 of a JSON object with action 31, which should select the tab id at
        // index 1.
        Intent push = new Intent().putExtra("payload", Base64.encodeToString("{\"action\":31}".getBytes(), Base64.DEFAULT));
        YouthPushManager.getInstance().dealPushResponse(push);
        assertEquals(HomeActivity.mTabIds[1], dispatchedTab());
    }
}
