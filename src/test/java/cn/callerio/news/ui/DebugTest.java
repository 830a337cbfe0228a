package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.ui.debug.DebugFragment;

/** J17: the debug screen opens in its host and shows the server the app talks to. */
@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    @Test
    public void theDebugScreenShowsTheCurrentServer() throws Exception {
        String url = ServerHost.start().baseUrl();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(from, DebugFragment.class);
        Intent open = shadowOf(from).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), open.getComponent().getClassName());

        MoreActivity debug = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(debug.getWindow().getDecorView(), url));
    }
}
