package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.Article;
import cn.callerio.news.ui.homearticle.HotRankActivity;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;

/** J1 and J4: home opens on the feed with the server's articles, and its tabs switch pages; a hot-rank entry opens its article. */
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
        assertTrue(shows(screen, "城市夜跑团壮大"));

        home.findViewById(R.id.rl_tab_task).performClick();
        settle();
        assertEquals(TaskCenterFragment.class, page(home));
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        assertEquals(UserCenterFragment.class, page(home));
    }

    @Test
    public void aHotRankEntryOpensItsArticle() throws Exception {
        ServerHost.start();
        HotRankActivity rank = Robolectric.buildActivity(HotRankActivity.class).setup().get();
        View screen = rank.getWindow().getDecorView();
        // First the most read article of the server (data/articles.json: id 12).
        for (int i = 0; i < 40 && !shows(screen, "1. 一锅出的腊味煲仔饭"); i++) settle();
        View entry = Screen.find(screen, "1. 一锅出的腊味煲仔饭");
        while (!(entry.getParent() instanceof RecyclerView)) entry = (View) entry.getParent();
        entry.performClick();
        Article opened = Shadows.shadowOf(rank).getNextStartedActivity().getParcelableExtra(ContentCommonActivity.EXTRA_ITEM);
        assertEquals("12", opened.id);
        assertEquals("一锅出的腊味煲仔饭，在家也能做", opened.title);
    }
}
