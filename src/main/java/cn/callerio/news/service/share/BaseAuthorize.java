package cn.callerio.news.service.share;

import java.util.Map;

/**
 * Base of the share/sign-in platforms; holds the listener that their requests (downloads of the
 * share image, token requests) report to.
 */
public abstract class BaseAuthorize {

    public interface ResponseParamsListener {
        void onSuccess(boolean isOk, int responseCode, Map<String, String> headers, String content);

        void onFail(boolean isOk, Exception e);
    }
}
