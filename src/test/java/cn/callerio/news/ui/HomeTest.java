package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        home.findViewById(R.id.rl_tab_task).performClick();
        settle();
        assertEquals(TaskCenterFragment.class, page(home));
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        assertEquals(UserCenterFragment.class, page(home));
    }
}
