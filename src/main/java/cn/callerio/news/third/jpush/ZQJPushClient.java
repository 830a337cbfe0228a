/*
 * Lazily created singleton for push setup, built with the holder-class idiom. init(Context) sets
 * notification id 1, but only on Android 5.0 (API 21) and above. init() sets up the notification
 * channel, then gives RegisterUserHelper.checkUserIdIsEmpty a callback that binds the push alias
 * and tags.
 */
package cn.callerio.news.third.jpush;

import android.content.Context;
import android.os.Build;

import cn.callerio.news.helper.RegisterUserHelper;
import cn.callerio.news.third.mobpush.YouthPushManager;

public class ZQJPushClient {
    public static final String channelId = "zqkd1001";
    public static final String channelName = "推送消息";

    private ZQJPushClient() {

    }


    public static ZQJPushClient getInstance() {
        return ZQJPushClientHolder.INSTANCE;
    }


    private static class ZQJPushClientHolder {
        static final ZQJPushClient INSTANCE = new ZQJPushClient();
    }

    public void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        NotificationHelper.INSTANCE.setNotificationId(1);
    }

    public void init() {
        NotificationHelper.INSTANCE.initChannel();
        RegisterUserHelper.checkUserIdIsEmpty(()-> YouthPushManager.getInstance().bindAliasAndTag());
    }


}
