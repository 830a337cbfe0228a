package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.event.RxStickyBus;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.model.event.InitUserDataEvent;
import cn.callerio.news.model.event.UserAccountChangeEvent;
import cn.callerio.news.model.mytab.UserCenterItemInfo;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.ui.taskcenter.helper.TaskCenterConstant;
import cn.callerio.news.utils.SP2Util;
import cn.callerio.news.utils.UserUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's account (info, coins, cash) and the entries of the "mine" tab.
 */
public final class UserCenterHelper {
    private static final String TAG = "UserCenterHelper";
    static final String SP_CENTER_LIST = "user_center_list_json";
    static final String SP_TOTAL_RED = "user_total_red";
    private static final Gson GSON = new Gson();

    private static volatile ArrayList<UserCenterItemInfo> userCenterList;
    private static Disposable userInfoDisposable;

    private UserCenterHelper() {
    }

    /** Fetches the user info, stores it, then runs {@code done} (not run on failure). */
    public static void httpGetUserInfo(Runnable done) {
        ApiService.getInstance().getUserInfo(null)
            .subscribeOn(Schedulers.io())
            .subscribe(r -> {
                UserInfo user = r.getItems();
                if (user != null) {
                    UserUtil.setUserInfo(user);
                }
                if (done != null) done.run();
            }, e -> YouthLogger.e(TAG, "user info: " + e));
    }

    /** Fetches the user info and posts {@link InitUserDataEvent}. */
    public static void httpGetUserInfoAndPostEvent() {
        httpGetUserInfo(() -> RxStickyBus.getInstance().post(new InitUserDataEvent()));
    }

    /** As httpGetUserInfoAndPostEvent, dropping a fetch still running from an earlier call. */
    public static synchronized void httpGetUserInfoAndPostEventCancelable() {
        if (userInfoDisposable != null && !userInfoDisposable.isDisposed()) {
            userInfoDisposable.dispose();
        }
        userInfoDisposable = ApiService.getInstance().getUserInfo(null)
            .subscribeOn(Schedulers.io())
            .subscribe(r -> {
                if (r.getItems() != null) {
                    UserUtil.setUserInfo(r.getItems());
                }
                RxStickyBus.getInstance().post(new InitUserDataEvent());
            }, e -> YouthLogger.e(TAG, "user info: " + e));
    }

    /**
     * Stores the account totals a reward answer carried (null leaves a total as it is) and posts
     * {@link UserAccountChangeEvent} with the coin total.
     */
    public static void updateUserAccount(Integer totalRed, Integer totalScore) {
        if (totalRed != null) {
            SP2Util.putInt(SP_TOTAL_RED, totalRed);
        }
        UserInfo user = MyApp.getUser();
        if (totalScore != null && user != null) {
            user.score = String.valueOf(totalScore);
            UserUtil.setUserInfo(user);
        }
        int score = 0;
        if (user != null && !TextUtils.isEmpty(user.score)) {
            try {
                score = Integer.parseInt(user.score.trim());
            } catch (NumberFormatException ignored) {
            }
        } else if (totalScore != null) {
            score = totalScore;
        }
        RxStickyBus.getInstance().post(new UserAccountChangeEvent(score));
    }

    /** The last known cash total (in the server's unit), 0 before any reward answer. */
    public static int getTotalRed() {
        return SP2Util.getInt(SP_TOTAL_RED, 0);
    }

    /** The entries of the "mine" tab from the last fetch (kept across launches), or null. */
    public static ArrayList<UserCenterItemInfo> getUserCenterList() {
        if (userCenterList == null) {
            String json = SP2Util.getString(SP_CENTER_LIST, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    userCenterList = GSON.fromJson(json, new TypeToken<ArrayList<UserCenterItemInfo>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    YouthLogger.e(TAG, "bad user center json: " + e);
                }
            }
        }
        return userCenterList;
    }

    /** The entries shown before the first fetch: the header and the reading entries of {@link TaskCenterConstant#USER_CENTER_DATA}. */
    public static ArrayList<UserCenterItemInfo> getUserCenterDefaultList() {
        return GSON.fromJson(TaskCenterConstant.USER_CENTER_DATA, new TypeToken<ArrayList<UserCenterItemInfo>>() {
        }.getType());
    }

    /** Fetches the entries of the "mine" tab, keeps them and runs {@code done}. */
    public static void httpGetMyTabContent(Runnable done) {
        ApiService.getInstance().userCenterEntrance(MyApp.isLogin() ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .subscribe(r -> {
                ArrayList<UserCenterItemInfo> items = r.getItems();
                if (items != null && !items.isEmpty()) {
                    userCenterList = items;
                    SP2Util.putString(SP_CENTER_LIST, GSON.toJson(items));
                    if (done != null) done.run();
                }
            }, e -> YouthLogger.e(TAG, "user center: " + e));
    }
}
