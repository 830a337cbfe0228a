package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callerio.news.R;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.promote.PromoteMediaValueActivity;
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData;
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager;
import com.youth.mob.basic.bean.other.MobMediaAppInfo;
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager;
import server.ServerState;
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
        assertTrue(shows(screen, "城市夜跑团壮大"));

        home.findViewById(R.id.rl_tab_task).performClick();
        settle();
        assertEquals(TaskCenterFragment.class, page(home));
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        assertEquals(UserCenterFragment.class, page(home));
    }

    @Test
    public void aDownloadedAppIsOfferedAndItsTrialPaidOnce() throws Exception {
        ServerHost.signIn("13800000033");
        ServerState.Account reader = ServerHost.start().state().account("13800000033");
        // An app the reader downloaded from an ad and has not installed.
        MobMediaCacheManager.INSTANCE.insertDownloadMediaInfo("com.example.trial", new MobMediaAppInfo("试玩应用", "", "", "com.example.trial", "", "", "", ""));
        // The ad config as the app's start fetches it.
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        for (int i = 0; i < 40 && ModuleMediaConfigHelper.INSTANCE.loadPromoteMediaValueConfig() == null; i++) settle(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View entry = home.findViewById(R.id.promoteMediaValueContainer);
        for (int i = 0; i < 100 && !entry.hasOnClickListeners(); i++) settle(1);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals(PromoteMediaValueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        PromoteMediaValueActivity page = Robolectric.buildActivity(PromoteMediaValueActivity.class).setup().get();
        PromoteMediaValueData task = PromoteMediaValueManager.INSTANCE.loadPromoteMediaValueList().get(0);
        int coins = reader.score;
        page.handleMobMediaApplicationReward(task);
        for (int i = 0; i < 40 && reader.score == coins; i++) settle(1);
        assertEquals(coins + 100, reader.score);
        // The app is paid once: it is no longer offered.
        assertTrue(PromoteMediaValueManager.INSTANCE.loadPromoteMediaValueList().isEmpty());
    }
}
