// Stand-in for the Meishu (MS) ad SDK: reward video served through GDT (the stand-in never hands one out).
package com.meishu.sdk.platform.gdt.reward;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;

public class RewardVideoAdAdapter extends RewardVideoAd {
    public RewardVideoAdAdapter(RewardVideoAdListener listener) { super(listener); }
}
