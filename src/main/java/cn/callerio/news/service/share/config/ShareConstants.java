/*
 * Picks the WeChat app id. The default is used unless IS_EXCHANGE_WECHAT is set, in which case the
 * withdrawal settings in the app config decide.
 */
package cn.callerio.news.service.share.config;

import android.text.TextUtils;

import cn.callerio.news.ui.splash.helper.AppConfigHelper;

public class ShareConstants {
    //微信id
    public static final String DEFAULT_WX_ID = "YOUR_WX_APP_ID";
    //QQ 分享id
    public static final String DEFAULT_TENCENT_ID = "YOUR_TENCENT_APP_ID";

    /**
     * 用于标记是否换了微信提交提现申请
     */
    public static boolean IS_EXCHANGE_WECHAT = false;

    /**
     * 获取微信id
     */
    public static String getWxId() {
        if (!IS_EXCHANGE_WECHAT) {
            return DEFAULT_WX_ID;
        } else {
            return getWithdrawWxId();
        }
    }

    /**
     * 获取提现微信id
     * 有公矛模式, 并且 公矛id存在的话,就用公矛id
     */
    public static String getWithdrawWxId() {
        // Uses the configured gongmao id only when withdraw_index is 2 and that id is non-empty.
        // Otherwise it falls back to the default, so it never returns an empty configured id.
        return ((AppConfigHelper.getConfig().getWithdraw_index() == 2) && !TextUtils.isEmpty(AppConfigHelper.getConfig().getWithdraw_gongmao_id())) ? AppConfigHelper.getConfig().getWithdraw_gongmao_id() : DEFAULT_WX_ID;
    }
}
