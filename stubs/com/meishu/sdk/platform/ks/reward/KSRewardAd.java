// Stand-in for the Meishu (MS) ad SDK: reward video served through Kuaishou (the stand-in never hands one out).
package com.meishu.sdk.platform.ks.reward;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;

public class KSRewardAd extends RewardVideoAd {
    public KSRewardAd(RewardVideoAdListener listener) { super(listener); }
}
