package cn.callerio.news.model.event;

import cn.callerio.news.model.RewardGoldEgg;
import cn.callerio.news.ui.reward.dialog.RewardGoldEggAcquireResult;

/** The gold egg dialog closed with this result and the egg info it showed. */
public class RewardGoldEggAcquireEvent {
    public RewardGoldEgg goldEggInfo;
    public RewardGoldEggAcquireResult acquireResult;

    public RewardGoldEggAcquireEvent(RewardGoldEgg goldEggInfo, RewardGoldEggAcquireResult acquireResult) {
        this.goldEggInfo = goldEggInfo;
        this.acquireResult = acquireResult;
    }

    public RewardGoldEgg getGoldEggInfo() {
        return goldEggInfo;
    }

    public RewardGoldEggAcquireResult getAcquireResult() {
        return acquireResult;
    }
}
