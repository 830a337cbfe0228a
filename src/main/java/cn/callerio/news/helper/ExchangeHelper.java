package cn.callerio.news.helper;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.callerio.news.listener.CallBackParamListener;
import cn.callerio.news.service.share.config.ShareConstants;
import cn.callerio.news.utils.ToastUtils;

/**
 * Binds a WeChat account for withdrawals: asks WeChat for an authorisation code, which the
 * caller sends to the server.
 */
public class ExchangeHelper {

    /** The state sent with the request and expected back with the code. */
    public static final String AUTH_STATE = "bind_wx";

    /** The bind waiting for WeChat's answer; one at a time. */
    private static CallBackParamListener pendingCallback;

    private Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks WeChat to authorise. {@code callback} gets the code, or null when WeChat is missing
     * or refused.
     */
    public void bindWx(CallBackParamListener callback) {
        if (activity == null) {
            deliver(callback, null);
            return;
        }
        String appId = ShareConstants.getWxId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            deliver(callback, null);
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = AUTH_STATE;
        req.transaction = String.valueOf(System.currentTimeMillis());
        synchronized (ExchangeHelper.class) {
            pendingCallback = callback;
        }
        if (!api.sendReq(req)) {
            synchronized (ExchangeHelper.class) {
                pendingCallback = null;
            }
            deliver(callback, null);
        }
    }

    /**
     * WeChat's answer to {@link #bindWx}, handed on by the WeChat entry activity: the auth code,
     * or null when the user refused.
     */
    public static void onWxAuthResult(SendAuth.Resp resp) {
        if (resp == null || !AUTH_STATE.equals(resp.state)) {
            return;
        }
        CallBackParamListener callback;
        synchronized (ExchangeHelper.class) {
            callback = pendingCallback;
            pendingCallback = null;
        }
        deliver(callback, resp.errCode == 0 ? resp.code : null);
    }

    private static void deliver(CallBackParamListener callback, String code) {
        if (callback != null) {
            callback.onCallBack(code);
        }
    }
}
