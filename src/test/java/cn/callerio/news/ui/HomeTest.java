package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.shows;
import static cn.callerio.news.ui.Screen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cn.callerio.news.R;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.module.promote.PromoteMediaValueActivity;
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData;
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager;
import com.youth.mob.basic.bean.other.MobMediaAppInfo;
import com.youth.mob.basic.dispatcher.manager.MobMediaCacheManager;
import server.ServerState;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.Article;
import cn.callerio.news.ui.homearticle.HotRankActivity;
import cn.callerio.news.ui.homearticle.SearchActivity;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.homearticle.adapter.ArticleFeedAdapter;
import cn.callerio.news.ui.homearticle.fragment.HomeFragment;
import cn.callerio.news.ui.taskcenter.fragment.TaskCenterFragment;
import cn.callerio.news.ui.splash.helper.AppChannelHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.ui.usercenter.fragment.UserCenterFragment;
import com.youth.mob.basic.manager.report.MobMediaReportManager;
import com.youth.mob.media.YouthMobMedia;
import server.TestServer;

/**
 * Home opens on the feed with the server's articles, and its tabs switch pages; a hot-rank entry
 * and a search result open their article. The reader's channels are kept and shown on home's strip.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void closeHome() {
        Screen.closeHome();
    }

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
        HomeActivity home = Screen.openHome();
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

    /** The feed's ad slot (data/media_config.json: at 1, then after every 4 articles) shows the network's ad; a tap is reported. */
    @Test
    public void theFeedShowsItsAdsWhereTheConfigPutsThemAndATapIsReported() throws Exception {
        TestServer server = ServerHost.start();
        ServerHost.signIn("13800000011");
        LauncherHelper.delayInitAd(); // the ad services and their config, started once as home starts them
        for (int i = 0; i < 40 && YouthMobMedia.INSTANCE.getInitialingMob(); i++) settle(1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        MobMediaReportManager.INSTANCE.reportConfig();
        HomeActivity home = Screen.openHome();
        View screen = home.getWindow().getDecorView();
        View ad = null;
        for (int i = 0; i < 40 && (ad = find(screen, "Ad")) == null; i++) settle();
        View item = find(screen, "城市夜跑团壮大");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        ArticleFeedAdapter adapter = (ArticleFeedAdapter) ((RecyclerView) item.getParent()).getAdapter();
        for (int i = 0; i < 8; i++) assertEquals(i == 1 || i == 6 ? "222" : null, adapter.getItem(i).positionId);
        // the ad row is as tall as the ad it holds (and its title), not the list
        View row = ad;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(row.getHeight() < 2 * ad.getHeight());

        ad.performClick();
        BooleanSupplier reported = () -> server.log().stream().anyMatch(l -> l.startsWith("mob event {\"event\":\"media_click\"") && l.contains("\"position_id\":\"222\""));
        for (int i = 0; i < 40 && !reported.getAsBoolean(); i++) settle(1);
        assertTrue(reported.getAsBoolean());
    }

    /** A hot-rank entry opens its article. */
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

    /** An app downloaded from an ad is offered on home; its trial is paid once. */
    @Test
    public void aDownloadedAppIsOfferedAndItsTrialPaidOnce() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000033");
        // An app the reader downloaded from an ad and has not installed.
        MobMediaCacheManager.INSTANCE.insertDownloadMediaInfo("com.example.trial", new MobMediaAppInfo("试玩应用", "", "", "com.example.trial", "", "", "", ""));
        // The ad config as the app's start fetches it.
        ModuleMediaConfigHelper.INSTANCE.requestModuleMediaConfig();
        for (int i = 0; i < 40 && ModuleMediaConfigHelper.INSTANCE.loadPromoteMediaValueConfig() == null; i++) settle(1);
        HomeActivity home = Screen.openHome();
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

    /** Opens what home started last (after the pages it opened on its own). */
    private static Intent started(Activity from) {
        Intent next = null;
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) next = i;
        return next;
    }

    /** A word typed on the search page (home's search box) lists the articles that hold it; a tap opens one. */
    @Test
    public void aSearchedWordListsItsArticlesAndATapOpensOne() throws Exception {
        ServerHost.signIn("13800000172");
        HomeActivity home = Screen.openHome();
        settle();
        started(home);
        home.findViewById(R.id.ll_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started(home)).setup().get();
        View screen = search.getWindow().getDecorView();
        ViewGroup bar = (ViewGroup) find(screen, "取消").getParent();
        ((EditText) bar.getChildAt(0)).setText("腊味");
        bar.getChildAt(1).performClick();
        BooleanSupplier listed = () -> !shows(screen, "睡前少看手机") && shows(screen, "一锅出的腊味煲仔饭，在家也能做");
        for (int i = 0; i < 40 && !listed.getAsBoolean(); i++) settle(1);
        // the hot list gave way to the one article that holds the word
        assertTrue(listed.getAsBoolean());
        ((View) find(screen, "一锅出的腊味煲仔饭").getParent()).performClick();
        Article opened = shadowOf(search).getNextStartedActivity().getParcelableExtra(ContentCommonActivity.EXTRA_ITEM);
        assertEquals("12", opened.id);
    }

    /** The texts home's channel strip shows, in order. */
    private static String strip(View view) {
        if (view instanceof TextView) return view.isShown() ? ((TextView) view).getText() + " " : "";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(strip(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    /** Channels the reader removes and adds on the channel page are kept, and home's strip shows them in the reader's order. */
    @Test
    public void channelsTheReaderEditsAreKeptAndShownOnHomesStrip() throws Exception {
        ServerHost.signIn("13800000170");
        AppChannelHelper.init(); // as the splash fetches them
        for (int i = 0; i < 40 && AppChannelHelper.selectChannelBy(AppChannelHelper.TYPE_HOME).size() < 2; i++) settle(1);
        HomeActivity home = Screen.openHome();
        settle();
        started(home);
        home.findViewById(R.id.ll_channel_all).performClick();
        ActivityController<MoreActivity> page = Robolectric.buildActivity(MoreActivity.class, started(home)).setup();
        settle();
        View list = page.get().getWindow().getDecorView();
        find(list, "编辑").performClick();
        // 科技 goes; 热点 goes and comes back at the end
        for (String name : new String[] {"科技", "热点", "热点"}) {
            ((View) find(list, name).getParent()).performClick();
            settle(1);
        }
        page.pause().stop().destroy();
        settle();
        assertEquals("推荐 健康 美食 热点 ", strip(home.findViewById(R.id.rl_tab_layout)));
        // the next start fetches the server's channels again and shows the reader's
        Screen.closeHome();
        AppChannelHelper.requestHomeChannel(true);
        home = Screen.openHome();
        settle();
        assertEquals("推荐 健康 美食 热点 ", strip(home.findViewById(R.id.rl_tab_layout)));
        AppChannelHelper.saveReaderChannels(AppChannelHelper.TYPE_HOME, AppChannelHelper.allChannelsBy(AppChannelHelper.TYPE_HOME));
    }
}
