/*
 * Lets a page's JavaScript run named native handlers and lets native code run page functions. A
 * Builder gathers the activity, web view and log tag; the constructor exposes this object to the
 * page and can preload the article-page handlers. Page calls reach dispatch on the main thread,
 * and a handler's answer goes back through callJs only when the page named a callback. onDestroy
 * ends the cycle; after it callJs does nothing and page calls find no handler.
 */
package cn.callerio.news.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.callerio.news.model.UserInfo;
import cn.callerio.news.utils.ToastUtils;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.view.webview.game.IWebView;

/**
 * Bridge between a page's JavaScript and native handlers.
 * The page calls {@code window.youthjs.call(name, data, callbackName)}; the handler registered
 * under that name runs on the main thread, and its answer goes back to {@code callbackName(answer)}.
 */
public class WebJSManager {

    /** The name the bridge object has in the page. */
    public static final String JS_OBJECT_NAME = "youthjs";

    /** Answers one call of the page. */
    public interface JsCallback {
        void onCallBack(String data);
    }

    /** A native handler of one page function. */
    public interface JsHandler {
        void handler(String data, JsCallback function);
    }

    /**
     * Page calls and scripts are both posted here so they run on the main thread; onDestroy
     * empties this queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A second registerJs with the same name replaces the earlier handler.
     */
    private final Map<String, JsHandler> handlers = new HashMap<>();
    private Activity activity;
    private IWebView webView;
    private String tag;
    /**
     * Read when the login handler runs, so setLoginInfo may be called after build.
     */
    private String sceneId = "";
    private String loginPosition = "";

    private WebJSManager(Builder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView;
        this.tag = builder.tag;
        if (webView != null) {
            webView.addJavascriptInterface(this, JS_OBJECT_NAME);
        }
        if (builder.articleDetailsNames) {
            registerArticleDetailsHandlers();
        }
    }

    /** The scene and position reported with a login the page asks for. */
    public void setLoginInfo(String sceneId, String loginPosition) {
        this.sceneId = sceneId == null ? "" : sceneId;
        this.loginPosition = loginPosition == null ? "" : loginPosition;
    }

    public void registerJs(String name, JsHandler handler) {
        if (TextUtils.isEmpty(name) || handler == null) {
            return;
        }
        handlers.put(name, handler);
    }

    public void unregisterJs(String name) {
        handlers.remove(name);
    }

    /** Tells the page that it is shown again. */
    public void callJs() {
        callJs("onAppResume", "");
    }

    /** Calls the page function {@code name} with one string argument. */
    public void callJs(String name, String data) {
        IWebView view = webView;
        if (view == null || TextUtils.isEmpty(name)) {
            return;
        }
        // quote turns the data into a JavaScript string literal, null becoming empty: name cb and
        // data a"b give javascript:cb("a\"b").
        final String script = "javascript:" + name + "(" + JSONObject.quote(data == null ? "" : data) + ")";
        mainHandler.post(() -> {
            // Checked again since onDestroy may clear the view before the post runs.
            if (webView != null) {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /** Entry of the page's calls. */
    @JavascriptInterface
    public void call(String name, String data, String callbackName) {
        // The page calls in off the main thread; lookup and handler run in a later main-thread
        // message.
        mainHandler.post(() -> dispatch(name, data, callbackName));
    }

    void dispatch(String name, String data, String callbackName) {
        JsHandler handler = handlers.get(name);
        // An unknown name is only logged, and the page's callback never fires.
        if (handler == null) {
            Log.d(tag, "no native handler for " + name);
            return;
        }
        handler.handler(data, answer -> {
            // Without a callback name the answer is dropped.
            if (!TextUtils.isEmpty(callbackName)) {
                callJs(callbackName, answer);
            }
        });
    }

    private void registerArticleDetailsHandlers() {
        registerJs("toast", (data, function) -> ToastUtils.showToast(data));
        registerJs("closePage", (data, function) -> {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        });
        registerJs("getUserInfo", (data, function) -> function.onCallBack(userJson()));
        // The page is answered only if checkIsLogin runs the given callback; it also gets the
        // scene and position from setLoginInfo.
        registerJs("login", (data, function) ->
                UserUtil.checkIsLogin(() -> function.onCallBack(userJson()), sceneId, loginPosition));
    }

    /**
     * Guests get {"is_login":0}; logged-in users also get uid, nickname and avatar, a null name or
     * avatar sent as empty. If anything throws, the JSON built so far is returned.
     */
    private static String userJson() {
        JSONObject json = new JSONObject();
        try {
            boolean login = UserUtil.isLogin();
            json.put("is_login", login ? 1 : 0);
            if (login) {
                UserInfo user = UserUtil.getUser();
                json.put("uid", user.getUserId());
                json.put("nickname", user.nickname == null ? "" : user.nickname);
                json.put("avatar", user.avatar == null ? "" : user.avatar);
            }
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    public void onDestroy() {
        // Dropped posts keep queued page calls and scripts from running after teardown.
        mainHandler.removeCallbacksAndMessages(null);
        handlers.clear();
        webView = null;
        activity = null;
    }

    public static class Builder {
        private Activity activity;
        private IWebView webView;
        private String tag = "WebJSManager";
        private boolean articleDetailsNames;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder addView(IWebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Adds the native functions every article page may call (toast, closePage, getUserInfo, login). */
        public Builder addArticleDetailsJSNames() {
            this.articleDetailsNames = true;
            return this;
        }

        public WebJSManager build() {
            return new WebJSManager(this);
        }
    }
}
