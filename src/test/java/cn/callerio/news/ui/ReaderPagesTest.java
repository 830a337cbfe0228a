/*
 * Robolectric tests sign a reader into the in-process server, seed that reader's history,
 * favourites, follows or messages through ApiService, and open pages from HomeActivity's mine tab.
 * Robolectric only records started intents, so open builds and starts each page itself from the
 * intent a tap produced. Each check reads both the text shown on the page and the account's fields
 * on the server. Every page built is kept in opened and torn down after each test, together with
 * the home that Screen opened.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static cn.callerio.news.ui.Screen.settle;
import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.model.Article;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity;
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleDetailJsCallback;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.usercenter.activity.UserHomeActivity;
import server.ServerState;

/** The reader's pages, each opened from its entry in the mine tab, show the reader's data and what the last visit changed. */
@RunWith(RobolectricTestRunner.class)
public class ReaderPagesTest {

    /**
     * Controllers of every page a test built, in the order built, so close can take each one down
     * after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void close() {
        // Pause, stop, destroy in lifecycle order, so no page of this test stays alive into the
        // next one.
        for (ActivityController<?> page : opened) page.pause().stop().destroy();
        Screen.closeHome();
    }

    /**
     * Signs the mobile in, then returns the server state's current account; later assertions read
     * its fields after the app's calls.
     */
    private ServerState.Account signIn(String mobile) throws Exception {
        ServerHost.signIn(mobile);
        return ServerHost.start().state().current();
    }

    /** Taps the shown text (or its tappable parent). */
    private static void tap(Activity on, String text) throws InterruptedException {
        View view = null;
        // Waits up to 40 single rounds for the text to show; if it never does, view stays null and
        // the climb below throws, failing the test.
        for (int i = 0; i < 40 && view == null; i++) {
            settle(1);
            view = find(on.getWindow().getDecorView(), text);
        }
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Ten rounds, so the requests the click starts can answer before the caller looks.
        settle();
    }

    /** Taps the text (or the view of this id) and opens the page the tap starts. */
    private Activity open(Activity on, Object text) throws Exception {
        // Clears intents queued earlier, so getNextStartedActivity below returns the one this tap
        // starts.
        shadowOf(on).clearNextStartedActivities();
        // An Integer is a view id and is clicked at once; a String is text, found and tapped
        // through tap.
        if (text instanceof Integer) on.findViewById((Integer) text).performClick();
        else tap(on, (String) text);
        Intent next = shadowOf(on).getNextStartedActivity();
        // Rebuilds the started page from the intent's component class name and runs it through
        // setup with that same intent and its extras.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        // Recorded so close tears it down after the test.
        opened.add(page);
        settle();
        return page.get();
    }

    /** The article page's template says it is ready (its script's call), as ArticleDetailTest's reader sees. */
    private static Activity rendered(Activity detail) throws InterruptedException {
        // The article WebView is the first child of the header pager; the call below stands in for
        // the template script's render report, which Robolectric's WebView does not run.
        WebView page = (WebView) ((ViewGroup) detail.findViewById(R.id.header_view_pager)).getChildAt(0);
        ((ArticleDetailJsCallback) shadowOf(page).getJavascriptInterface("kdwebview")).reportRender();
        settle();
        return detail;
    }

    private static HomeActivity mineTab() throws InterruptedException {
        // Opened through Screen so the shared closeHome can destroy it after the test.
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        return home;
    }

    private static boolean says(Activity page, String text) {
        // A substring match on any shown TextView anywhere in the window.
        return shows(page.getWindow().getDecorView(), text);
    }

    @Test
    public void historyListsTheFinishedArticlesAndClearedStaysEmpty() throws Exception {
        // Each test signs in its own mobile, so each test works on an account of its own on the
        // server.
        ServerState.Account reader = signIn("13800000100");
        // two articles read to the end: the reward the detail page claims for each
        ApiService.Companion.getInstance().reward("3", "1", "").blockingFirst();
        ApiService.Companion.getInstance().reward("2", "1", "").blockingFirst();
        HomeActivity home = mineTab();

        Activity history = open(home, "阅读历史");
        assertTrue(says(history, "社区图书角开放夜间借阅") && says(history, "家用储能设备走红"));
        // The server's history holds both article ids, in the order asserted.
        assertEquals(List.of("2", "3"), reader.history);
        tap(history, "清空");
        assertTrue(reader.history.isEmpty());
        assertTrue(says(history, "还没有阅读记录"));

        // Opening the list anew from home fetches it again, so this proves the clear reached the
        // server, not just the page.
        assertTrue(says(open(home, "阅读历史"), "还没有阅读记录"));
    }

    @Test
    public void favouritesListTheMarkedArticlesAndOneTakenOutIsGone() throws Exception {
        ServerState.Account reader = signIn("13800000101");
        // Marks articles 7 and 8 as favourites.
        ApiService.Companion.getInstance().favorite("7", 0, 0).blockingFirst();
        ApiService.Companion.getInstance().favorite("8", 0, 0).blockingFirst();
        HomeActivity home = mineTab();

        Activity favourites = open(home, "我的收藏");
        assertTrue(says(favourites, "十分钟家常菜") && says(favourites, "零失败戚风蛋糕"));
        // taken out on the article's own page
        tap(rendered(open(favourites, "十分钟家常菜")), "已收藏");
        // Only 8 is left, so the page tapped above was article 7's.
        assertEquals(Set.of("8"), reader.favorites);

        Activity again = open(home, "我的收藏");
        assertTrue(says(again, "零失败戚风蛋糕"));
        assertFalse(says(again, "十分钟家常菜"));
    }

    @Test
    public void anAuthorFollowedOnItsPageIsListedUntilUnfollowed() throws Exception {
        ServerState.Account reader = signIn("13800000102");
        HomeActivity home = mineTab();
        // A newly signed-in reader follows no one yet.
        assertTrue(says(open(home, "我的关注"), "还没有关注"));

        // the author of an article: its page lists the author's articles and follows it
        Article article = ApiService.Companion.getInstance().getArticleList("v17/article/lists.json", "0", 1, 0L, "null", "", 1, "0")
                .blockingFirst().getItems().stream().filter(a -> "2".equals(a.id)).findFirst().get();
        // The detail page receives the article from the list API as its item extra, so it is built
        // directly instead of through open.
        Intent read = new Intent(home, ContentCommonActivity.class).putExtra(ContentCommonActivity.EXTRA_ITEM, article);
        ActivityController<ContentCommonActivity> detail = Robolectric.buildActivity(ContentCommonActivity.class, read).setup();
        opened.add(detail);
        settle();
        // Only after the render report does tapping the author header start the author's page.
        rendered(detail.get()).findViewById(R.id.ll_top_user_info).performClick();
        Intent authorPage = shadowOf(detail.get()).getNextStartedActivity();
        ActivityController<UserHomeActivity> author = Robolectric.buildActivity(UserHomeActivity.class, authorPage).setup();
        opened.add(author);
        settle();
        assertTrue(says(author.get(), "城市生活") && says(author.get(), "社区图书角开放夜间借阅") && says(author.get(), "老街改造完成"));
        tap(author.get(), "关注");
        // The server records the author under its own id, m2.
        assertEquals(Set.of("m2"), reader.follows);

        // Nested open: the follow list first, then the author page reached from its entry.
        Activity author2 = open(open(home, "我的关注"), "城市生活");
        tap(author2, "已关注");
        assertTrue(reader.follows.isEmpty());
        assertTrue(says(open(home, "我的关注"), "还没有关注"));
    }

    @Test
    public void messagesListTheWithdrawalAndTheRedPointGoesOnceRead() throws Exception {
        ServerState.Account reader = signIn("13800000103");
        // Gives the account 20000 before the withdrawal of 10000 is requested.
        reader.score = 20000;
        ApiService.Companion.getInstance().withDrawNew(10000, 2, "", 0, 0).blockingFirst();
        HomeActivity home = mineTab();
        TextView point = home.findViewById(R.id.user_center_header_msg_red_point);
        // The red point counts four unread messages before any is opened.
        assertTrue(point.isShown() && "4".equals(point.getText().toString()));

        Activity messages = open(home, R.id.iv_user_center_header_msg);
        assertTrue(says(messages, "提现申请已提交") && says(messages, "1.00元") && says(messages, "欢迎加入"));
        tap(messages, "通知");
        tap(messages, "签到提醒");
        tap(messages, "用户协议更新");
        // Four messages marked read, the same number the red point showed.
        assertEquals(Set.of("w1", "n1", "s1", "s2"), reader.readMessages);

        // back on the mine tab, the red point is gone
        home.findViewById(R.id.rl_tab_home).performClick();
        home.findViewById(R.id.rl_tab_mine).performClick();
        settle();
        assertFalse(point.isShown());
    }
}
