package cn.callerio.news.model.login;

/**
 * Result of a login flow; override only what is needed.
 */
public abstract class AbLoginCallBack {
    public void onSuccess() {
    }

    public void onFail(Throwable t) {
    }

    /** The login dialog was closed without a result. */
    public void onCancel() {
    }
}
