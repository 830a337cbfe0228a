package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;

/** J1 and J4: home opens on the feed with the server's articles, and its tabs switch pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static Class<?> page(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getClass();
        }
        return null;
    }

    private static long firstPages() throws Exception {
        return ServerHost.start().log().stream().filter(l -> l.contains("article/lists.json {catid=0,") && l.contains(" page=1,")).count();
    }

    /** A finger put down at (x, y) and moved dy pixels down before it lets go. */
    private static void pull(Activity activity, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void homeShowsTheFeedAndItsTabsSwitch() throws Exception {
        ServerHost.signIn("13800000010");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals(HomeFragment.class, page(home));
        View screen = home.getWindow().getDecorView();
        for (int i = 0; i < 40 && !shows(screen, "城市夜跑团壮大"); i++) settle();
        // a small-picture row shows its title and, under it, its source
        assertTrue(shows(screen, "城市夜跑团壮大") && shows(screen, "滨江日报"));
        // the search box shows one of the server's hot words
        TextView word = (TextView) ((TextSwitcher) home.findViewById(R.id.tv_hot_search)).getCurrentView();
        assertTrue(word.isShown() && word.length() > 0);
        // a finger pulling the list down asks the server for the channel's page 1 again
        long asked = firstPages();
        int[] at = new int[2];
        Screen.find(screen, "城市夜跑团壮大").getLocationInWindow(at);
        pull(home, at[0], at[1], 300);
        settle();
        assertTrue(firstPages() > asked);

        home.findViewById(R.id.rl_tab_task).performClick();
        settle();
        assertEquals(TaskCenterFragment.class, page(home));
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        assertEquals(UserCenterFragment.class, page(home));
    }
}
