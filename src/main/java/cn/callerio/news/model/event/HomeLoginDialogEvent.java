package cn.callerio.news.model.event;

/** The home login dialog was shown (true) or closed (false). */
public class HomeLoginDialogEvent {
    public boolean isShow;

    public HomeLoginDialogEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
