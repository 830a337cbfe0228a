package cn.callerio.news.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;

import cn.callerio.news.MyApp;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.ZqModel;
import cn.callerio.news.model.login.AbLoginCallBack;
import cn.callerio.news.service.nav.NavHelper;
import cn.callerio.news.ui.homearticle.dialog.HomeLoginDialogDrawer;

/**
 * The logged-in user. It is kept as JSON in its own SharedPreferences file, so it survives
 * restarts; logged out, {@link #getUser()} answers an empty user.
 */
public final class UserUtil {

    private static final String LOGIN_COUNT = "LOGIN_COUNT";

    private UserUtil() {
    }

    /** The stored user, or an empty user (no uid, no token) when nobody is logged in. */
    public static UserInfo getUser() {
        return MyApp.getUser();
    }

    /** Stores the user (after a login or an update of its data). */
    public static synchronized void setUserInfo(UserInfo userInfo) {
        MyApp.setUser(userInfo);
    }

    /** Forgets the user (logout). */
    public static synchronized void clearUserInfo() {
        MyApp.setUser(null);
    }

    /** Logged in: the stored user has both a uid and a token. */
    public static boolean isLogin() {
        return MyApp.isLogin();
    }

    /** A user who registered with this login (the server marks is_newuser). */
    public static boolean isNewMember() {
        return isLogin() && getUser().is_newuser == 1;
    }

    /** Whether {@code userId} is the logged-in user. */
    public static boolean isSelf(String userId) {
        return isLogin() && !TextUtils.isEmpty(userId) && userId.equals(getUser().uid);
    }

    /** Runs {@code action} now when logged in, otherwise after a login on the login page. */
    public static void checkIsLogin(Runnable action) {
        checkIsLogin(action, "", "");
    }

    public static void checkIsLogin(Runnable action, String sceneId, String loginPosition) {
        if (isLogin()) {
            run(action);
            return;
        }
        ZqModel.getLoginModel().toWxLoginPage(ActivityUtils.getTopActivity(), new AbLoginCallBack() {
            @Override
            public void onSuccess() {
                run(action);
            }
        }, nonNull(sceneId), nonNull(loginPosition));
    }

    /**
     * Runs {@code action} when logged in; otherwise opens the login page, and after the first
     * login of this install goes to the task center instead of running the action.
     */
    public static void checkLoginGoTaskCenter(Activity activity, Runnable action, String sceneId, String loginPosition) {
        if (isLogin()) {
            run(action);
            return;
        }
        Activity host = activity != null ? activity : ActivityUtils.getTopActivity();
        ZqModel.getLoginModel().toWxLoginPage(host, new AbLoginCallBack() {
            @Override
            public void onSuccess() {
                if (SP2Util.getInt(LOGIN_COUNT, 0) == 0 && host != null && !host.isFinishing()) {
                    NavHelper.gotoTaskCenter(host);
                } else {
                    run(action);
                }
            }
        }, nonNull(sceneId), nonNull(loginPosition));
    }

    /**
     * As {@link #checkLoginGoTaskCenter}, but logged out it first shows the login drawer; its
     * login button leads on to the login page.
     */
    public static void checkLoginDialogGoTaskCenter(Activity activity, Runnable action, String sceneId, String loginPosition) {
        if (isLogin()) {
            run(action);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            checkLoginGoTaskCenter(activity, action, sceneId, loginPosition);
            return;
        }
        new HomeLoginDialogDrawer(activity, false, nonNull(sceneId), nonNull(loginPosition))
                .showDialog(() -> checkLoginGoTaskCenter(activity, action, sceneId, loginPosition), null);
    }

    /**
     * Deletes the user and every stored setting of the app (its SharedPreferences files), as on
     * a fresh install. The process is expected to restart afterwards.
     */
    public static synchronized void clearAppData() {
        clearUserInfo();
        Context context = MyApp.getAppContext();
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        String[] files = prefsDir.list();
        if (files != null) {
            for (String file : files) {
                if (file.endsWith(".xml")) {
                    String name = file.substring(0, file.length() - ".xml".length());
                    context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
                    context.deleteSharedPreferences(name);
                }
            }
        }
        MyApp.setUser(null);
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
