package cn.callerio.news.listener;

/**
 * What a feed list asks of the page that holds its refresh layout.
 */
public interface OnArticleFeedRefreshListener {

    /** Shows the refresh hint text (e.g. "n new articles"). */
    void onRefreshHint(String hint);

    void onRefreshFinish();

    void OnAutoRefresh(int delayed, int duration, float dragRate, boolean animationOnly);
}
