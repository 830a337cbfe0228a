package cn.callerio.news.ui.splash.helper;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.model.HomePopup;
import cn.callerio.news.network.api.ApiService;
import io.reactivex.schedulers.Schedulers;

/**
 * The home popups of the logged-in user, fetched once home shows and after a login, kept for
 * HomePromptDialog.
 */
public final class AppHomePromptHelper {
    private static volatile List<HomePopup> homePopupList;

    private AppHomePromptHelper() {
    }

    public static void httpGetHomePrompt() {
        if (!MyApp.isLogin()) {
            homePopupList = null;
            return;
        }
        ApiService.getInstance().popup()
            .subscribeOn(Schedulers.io())
            .subscribe(response -> {
                List<HomePopup> items = response.getItems();
                homePopupList = items == null ? new ArrayList<>() : new ArrayList<>(items);
            }, e -> YouthLogger.e("AppHomePromptHelper", "popup: " + e));
    }

    /** The popups of the last fetch, or null before any fetch succeeded. */
    public static List<HomePopup> getHomePopupList() {
        return homePopupList;
    }
}
