// Stand-in for the Pangle (CSJ) ad SDK: reward video ad details read by the app's analysis code.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public int getInteractionType() { return 2; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
}
