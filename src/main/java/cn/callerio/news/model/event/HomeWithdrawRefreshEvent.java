package cn.callerio.news.model.event;

/** The withdraw state shown on the home page has to be refreshed. */
public class HomeWithdrawRefreshEvent {
}
