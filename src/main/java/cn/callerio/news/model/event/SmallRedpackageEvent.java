package cn.callerio.news.model.event;

/** Refreshes the small red packet on the home page. */
public class SmallRedpackageEvent {
    public boolean isSmall;

    public SmallRedpackageEvent(boolean isSmall) {
        this.isSmall = isSmall;
    }
}
