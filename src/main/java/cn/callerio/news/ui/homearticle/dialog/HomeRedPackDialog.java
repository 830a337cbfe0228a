/*
 * Decides, for a logged-out user, whether to start the new-user red packet flow. handleRequest
 * passes the stored activity and small flag to initRedPacket, which returns true only when it
 * hands off to TaskGuildHelper.
 */
package cn.callerio.news.ui.homearticle.dialog;

import android.app.Activity;

import cn.callerio.news.MyApp;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper;

import com.component.common.core.control.preference.preference.PrefernceUtils;

public class HomeRedPackDialog implements DialogInterceptor {

    private final Activity mAct;
    private final boolean isSmall;

    public HomeRedPackDialog(Activity activity, boolean small) {
        mAct = activity;
        isSmall = small;
    }

    @Override
    public boolean handleRequest() {
        return initRedPacket(mAct, isSmall);
    }

    /**
     * 检查新人红包弹窗
     */
    public static boolean initRedPacket(Activity act, boolean isSmall) {
        if (MyApp.isLogin()) return false;
        if (act == null) return false;
        if (AppConfigHelper.getConfig().getShow_novice_redpacket() != 1) {
            return false;
        }
        // Stops offering the flow once the count stored under preference 178 exceeds the
        // configured novice red packet count.
        if (PrefernceUtils.getInt(178, 0) > AppConfigHelper.getConfig().getNovice_redpacket_count()) {
            return false;
        }
        // A true isSmall always blocks the hand-off, even when the other config allows it.
        if (AppConfigHelper.getNewsContentConfig().getNovice_red_open() == 1 && !isSmall) {
            TaskGuildHelper.INSTANCE.initNewUserNoLogin(act);
            return true;
        }
        return false;
    }
}
