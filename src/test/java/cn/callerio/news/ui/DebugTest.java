package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.ui.debug.DebugFragment;

/**
 * J17: the debug screen opens in its host and shows the server the app talks to; its app info
 * page shows the app's version.
 */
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

    @Test
    @Config(qualifiers = "h1600dp")
    public void theAppInfoPageShowsTheVersion() throws Exception {
        ServerHost.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.toActivity(from, DebugFragment.class);
        MoreActivity debug = Robolectric.buildActivity(MoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View row = Screen.find(debug.getWindow().getDecorView(), "应用信息");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        MoreActivity info = Robolectric.buildActivity(MoreActivity.class, shadowOf(debug).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(info.getWindow().getDecorView(), "版本: 4.15.1"));
    }
}
