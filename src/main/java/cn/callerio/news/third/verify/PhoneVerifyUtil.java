/*
 * Starts the verification service only after the user agreement has been accepted. Otherwise it
 * logs an error and returns.
 */
package cn.callerio.news.third.verify;

import android.util.Log;

import cn.callerio.news.ui.splash.helper.LauncherHelper;

public class PhoneVerifyUtil {

    public static void initJVerificationService() {
        if (!LauncherHelper.isPassUserAgreement()) {
            Log.e("PhoneVerifyUtil", "initJVerificationService not pass agreement!!!");
            return;
        }
        doJiguangInit();
    }

    private static void doJiguangInit() {
    }
}
