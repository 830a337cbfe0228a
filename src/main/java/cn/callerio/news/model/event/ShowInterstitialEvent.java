package cn.callerio.news.model.event;

import cn.callerio.news.basic.storage.YouthSpContainer;

/**
 * Sticky: a later receiver shows the interstitial of a closed reward dialog, counting the show in
 * the dialog's stored time and count.
 */
public class ShowInterstitialEvent {
    public String sceneId;
    public String positionId;
    public int control;
    public YouthSpContainer.YouthSpTimestamp showDate;
    public YouthSpContainer.YouthSpInt showTimes;

    public ShowInterstitialEvent(String sceneId, String positionId, int control,
                                 YouthSpContainer.YouthSpTimestamp showDate, YouthSpContainer.YouthSpInt showTimes) {
        this.sceneId = sceneId;
        this.positionId = positionId;
        this.control = control;
        this.showDate = showDate;
        this.showTimes = showTimes;
    }
}
