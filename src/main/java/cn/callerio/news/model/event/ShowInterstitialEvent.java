package cn.callerio.news.model.event;

/** Sticky: a later receiver shows the interstitial of a closed reward dialog. */
public class ShowInterstitialEvent {
    public String sceneId;
    public String positionId;
    public int control;
    public long showDate;
    public int showTimes;

    public ShowInterstitialEvent(String sceneId, String positionId, int control, long showDate, int showTimes) {
        this.sceneId = sceneId;
        this.positionId = positionId;
        this.control = control;
        this.showDate = showDate;
        this.showTimes = showTimes;
    }
}
