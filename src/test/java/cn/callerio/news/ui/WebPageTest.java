/*
 * Opens pages built on a WebView and checks what the reader and the page's script would see, all
 * against the local test server from ServerHost. Each test starts a page from a plain activity,
 * takes the Intent that activity recorded and builds the target activity from it. It then idles
 * the main looper so the queued loads and callbacks run. findWebView walks the window's view tree
 * to reach the WebView, whose Robolectric shadow reports the last loaded address and the last
 * evaluated script.
 */
package cn.callerio.news.ui;

import static cn.callerio.news.ui.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.callerio.news.R;
import cn.callerio.news.ServerHost;
import cn.callerio.news.base.MoreActivity;
import cn.callerio.news.config.WebJSManager;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.webview.WebViewPureFragment;
import cn.callerio.news.service.webview.X5WebViewFragment;
import cn.callerio.news.third.zqgame.WebActivity;

/**
 * A web page opens in its host screen with its title and loads the address it was given; the
 * router's business and partner pages keep their inputs above the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Depth-first search that returns the first WebView met, checking a view before its children;
     * it returns null when the tree holds none, so later shadowOf calls would fail on that null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPageOpensWithItsTitleAndAddress() throws Exception {
        // The address is built from the running test server, so the assertion below compares it
        // with what the page actually loaded.
        String url = ServerHost.start().baseUrl() + "/h5/staticPage/about/policy.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewPureFragment.start(from, "隐私政策", url);
        // Starting the page only records an Intent in Robolectric; the page activity is built from
        // that Intent on the next line.
        Intent open = shadowOf(from).getNextStartedActivity();

        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
        // Lets the load and title updates posted during setup run before anything is asserted.
        ShadowLooper.idleMainLooper();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void thePageAsksItsBridgeForTheReaderAndGetsTheAnswer() throws Exception {
        // Signing in first gives the bridge a logged-in reader whose user id must appear in its
        // answer.
        UserInfo reader = ServerHost.signIn("13800000031");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("url", ServerHost.start().baseUrl() + "/h5/staticPage/about/policy.html");
        MoreActivity.toActivity(from, X5WebViewFragment.class, args);
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        WebView web = findWebView(page.getWindow().getDecorView());
        assertFalse(page.findViewById(R.id.iv_refresh2).isShown()); // not a game: no game menu

        // The page's script: youthjs.call("getUserInfo", "", "onUser")
        ((WebJSManager) shadowOf(web).getJavascriptInterface(WebJSManager.JS_OBJECT_NAME)).call("getUserInfo", "", "onUser");
        // Without idling, a reply posted to the main thread would not have been evaluated yet.
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        // The reply is a javascript: URL whose JSON argument has its quotes escaped, which is why
        // the expected text holds a backslash before the quote of is_login. Passing answer as the
        // message prints the whole script when the check fails.
        assertTrue(answer, answer.startsWith("javascript:onUser(") && answer.contains("is_login\\\":1") && answer.contains(reader.getUserId()));
    }

    @Test
    public void aGamePageShowsItsMenuWithItsChoices() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The last argument is passed as true here; the test then expects the menu icon to be
        // shown.
        WebActivity.toWeb(from, ServerHost.start().baseUrl() + "/h5/staticPage/about/policy.html", true);
        WebActivity game = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        View menu = game.findViewById(R.id.iv_refresh2);
        assertTrue(menu.isShown());

        menu.performClick();
        ShadowLooper.idleMainLooper();
        // The menu opens as a dialog, so its choices are searched in the latest dialog's window
        // rather than in the activity.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(sheet, "刷新") && shows(sheet, "反馈") && shows(sheet, "取消"));
    }

    @Test
    public void businessAndPartnerPagesOpenFromTheRouter() throws Exception {
        String url = ServerHost.start().baseUrl() + "/h5/staticPage/about/policy.html";
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Both values are sent through the same router call; each one must yield a page that loads
        // the address and tags its root view.
        for (String ctype : new String[] {"12", "13"}) {
            NavHelper.nav(from, NavInfo.getWapInfo(url, "合作", "{\"ctype\":\"" + ctype + "\"}"));
            MoreActivity page = Robolectric.buildActivity(MoreActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The check only requires the loaded address to begin with url, so text added after it
            // still passes.
            assertTrue(shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl().startsWith(url));
            ViewGroup content = page.findViewById(android.R.id.content);
            // The first child of the content frame must carry Boolean.TRUE under this tag id; any
            // other value, or no tag, fails.
            assertEquals(Boolean.TRUE, content.getChildAt(0).getTag(R.id.android_bug_5497_workaround));
        }
    }
}
