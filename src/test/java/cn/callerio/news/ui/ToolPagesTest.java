/*
 * Robolectric tests that reach the feedback, invite-code, quotes and AI chat pages from home's
 * mine and task tabs and check each page against the test server's account data. Robolectric does
 * not start activities on a tap, so each helper taps an entry, reads the Intent that tap queued
 * and builds the page from that Intent. openFromMineTab and openInvitePage follow the same order:
 * wait for the entry, drain the Intents home queued by itself, clear Screen's last tap, tap, then
 * read the next Intent. input and first search the view tree depth first and return the first
 * match or null.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.ui.ai.ChatGptActivity;
import cn.callerio.news.ui.homearticle.HomeActivity;
import cn.callerio.news.ui.sentence.SentenceActivity;
import cn.callerio.news.ui.usercenter.fragment.InviteCodeNewFragment;
import server.ServerState;

/** Feedback, invite code and quotes: each page opened from its entry shows the reader's own data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the whole mine tab in view
public class ToolPagesTest {

    /**
     * Runs before each test, so no test starts with a tap remembered by an earlier one.
     */
    @Before
    public void forgetTheLastTap() throws Exception {
        Screen.forgetTheLastTap();
    }

    @After
    public void closeHome() {
        Screen.closeHome();
    }

    /** Taps the entry named {@code name} among the mine tab's tools: the page it starts. */
    private static Intent openFromMineTab(HomeActivity home, String name) throws Exception {
        // The decor view is the root of the whole window, so find searches every view home shows.
        View screen = home.getWindow().getDecorView();
        // back from a page the tab is still showing
        if (find(screen, name) == null) home.findViewById(R.id.rl_tab_mine).performClick();
        // Screen.await returns false if the entry never appears, and the assertion then fails the
        // test there.
        assertTrue(Screen.await(() -> find(screen, name) != null));
        // Empties the queue of started Intents, so the Intent read after the tap is the one this
        // tap started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the pages home opened on its own
        }
        // Cleared just before the tap, the same step the @Before method takes.
        forgetTaps();
        ((View) find(screen, name).getParent()).performClick();
        // Null if the tap started nothing, which makes the callers' later getComponent or
        // getStringExtra calls fail.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void forgetTaps() throws Exception {
        Screen.forgetTheLastTap();
    }

    /**
     * Pre-order search: a view is checked before its children, and the first EditText found ends
     * the search; null if there is none.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void feedbackSentFromTheMineTabIsKeptAndAnEmptyOneRefused() throws Exception {
        // The returned server-side account is live, so its feedback, score and invited fields show
        // what the server stored.
        ServerState.Account reader = ServerHost.signInReader("13800000110");
        HomeActivity home = Screen.openHome();
        Intent entry = openFromMineTab(home, "意见反馈");
        ActivityController<MoreActivity> page = Robolectric.buildActivity(MoreActivity.class, entry).setup();
        View screen = page.get().getWindow().getDecorView();
        Screen.settle();

        // Cleared so that the toast read next can only come from this empty send.
        ShadowToast.reset();
        find(screen, "发送").performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // The refused send must not reach the server.
        assertTrue(reader.feedback.isEmpty());

        input(screen).setText("提现到账慢了");
        find(screen, "发送").performClick();
        // kept: the box is emptied and the list shows it
        assertTrue(Screen.await(() -> input(screen).length() == 0 && find(screen, "提现到账慢了") != null));
        // The new entry is the first item in the account's feedback list, stored under "content".
        assertEquals("提现到账慢了", reader.feedback.get(0).get("content"));
        // The first page is closed before the second visit, so the list there is loaded by a new
        // page.
        page.pause().stop().destroy();

        // a second visit lists it
        View again = Robolectric.buildActivity(MoreActivity.class, openFromMineTab(home, "意见反馈")).setup().get().getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(again, "提现到账慢了") != null));
    }

    /** The invite page, opened from the task tab's row. */
    private static Activity openInvitePage() throws Exception {
        // Each call opens its own home, and closes it once the page is built, so a test can call
        // this twice.
        HomeActivity home = Screen.openHome();
        home.findViewById(R.id.rl_tab_task).performClick();
        View tab = home.getWindow().getDecorView();
        assertTrue(Screen.await(() -> find(tab, "立即填写") != null));
        // Dialogs home opened are closed before the row is tapped.
        Screen.closeDialogs();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the pages home opened on its own
        }
        forgetTaps();
        find(tab, "立即填写").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The Intent names the fragment MoreActivity should host in its "class" extra.
        assertEquals(InviteCodeNewFragment.class.getName(), intent.getStringExtra("class"));
        // The page stays running after home closes, and the caller uses it.
        Activity page = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        Screen.closeHome();
        return page;
    }

    /** Types the code and submits it: the toast the page shows. */
    private static String submit(Activity page, String code) throws InterruptedException {
        View screen = page.getWindow().getDecorView();
        input(screen).setText(code);
        // Reset before the click, so a toast left from an earlier submit cannot count as this
        // one's.
        ShadowToast.reset();
        find(screen, "确认提交").performClick();
        // The result of await is not checked; the toast text is read even if the wait ran out.
        Screen.await(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFriendsInviteCodeFromTheTaskTabIsPaidOnce() throws Exception {
        String friend = ServerHost.signIn("13800000111").uid;
        ServerState.Account reader = ServerHost.signInReader("13800000112");
        // Taken before the invite, so the payout is checked as a difference: a score of 0 must
        // become 1000.
        int coins = reader.score;
        Activity page = openInvitePage();
        assertTrue(Screen.await(() -> find(page.getWindow().getDecorView(), "可获得1000青豆") != null));

        submit(page, friend);
        // A paid invite closes the page.
        assertTrue(page.isFinishing());
        assertEquals(coins + 1000, reader.score);

        // a second visit says so, and the code is not paid again
        Activity again = openInvitePage();
        assertTrue(Screen.await(() -> find(again.getWindow().getDecorView(), "已填写过") != null));
        assertEquals("已经填写过邀请码", submit(again, friend));
        // The refused second code leaves the score at the first payout.
        assertEquals(coins + 1000, reader.score);
    }

    @Test
    public void anUnknownInviteCodeIsRefused() throws Exception {
        ServerState.Account reader = ServerHost.signInReader("13800000113");
        Activity page = openInvitePage();
        assertEquals("邀请码无效", submit(page, "99999999"));
        // An unknown code keeps the page open and leaves the account's invited flag false.
        assertFalse(page.isFinishing());
        assertFalse(reader.invited);
    }

    @Test
    public void quotesFromTheMineTabShowAndTheirChannelTabsSwitch() throws Exception {
        ServerHost.signIn("13800000114");
        Intent entry = openFromMineTab(Screen.openHome(), "语录");
        assertEquals(SentenceActivity.class.getName(), entry.getComponent().getClassName());
        SentenceActivity page = Robolectric.buildActivity(SentenceActivity.class, entry).setup().get();
        View screen = page.getWindow().getDecorView();
        // The first RecyclerView in the tree is the quote grid; the same view is read again after
        // the tab switch.
        RecyclerView grid = (RecyclerView) first(screen, RecyclerView.class);
        // Waits for both the author dash of a quote and the first channel's six items.
        assertTrue(Screen.await(() -> find(screen, "——") != null && grid.getAdapter().getItemCount() == 6));

        TextView reading = find(screen, "读书");
        reading.performClick();
        assertTrue(Screen.await(() -> grid.getAdapter().getItemCount() == 3));
        // The tapped tab must now use the colour 0xFFF5402B for its text.
        assertEquals(0xFFF5402B, reading.getCurrentTextColor());
    }

    @Test
    public void theAiChatHasAnEntryAmongTheMineTabsTools() throws Exception {
        ServerHost.signIn("13800000115");
        Intent entry = openFromMineTab(Screen.openHome(), "AI问答");
        // Only the Intent's target is checked; the chat page is not built.
        assertEquals(ChatGptActivity.class.getName(), entry.getComponent().getClassName());
    }

    /**
     * Same depth-first search as input, for any view that is an instance of type.
     */
    private static View first(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
