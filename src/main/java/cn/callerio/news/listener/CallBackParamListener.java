package cn.callerio.news.listener;

/**
 * A callback that hands one value back to the caller.
 */
public interface CallBackParamListener {
    void onCallBack(Object param);
}
