/*
 * Wraps a multiple-reward result and builds a fresh SingleAdDetailResult from it on each call, so
 * code that takes a single ad can show it.
 */
package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * Presents a multiple-reward ad as a single ad, for the pages that take one.
 */
public class MultipleRewardAdDataProxy {

    private final MultipleRewardAdResult result;

    public MultipleRewardAdDataProxy(MultipleRewardAdResult result) {
        this.result = result;
    }

    public SingleAdDetailResult convertSingleAdDetail() {
        SingleAdDetailResult single = new SingleAdDetailResult();
        single.logId = result.logId;
        single.tagId = result.tagId;
        single.adId = result.adId;
        single.advertType = result.advertType;
        single.taskType = result.taskType;
        single.multipleReward = result.multipleReward;
        single.icpmOne = result.icpmOne;
        single.icpmTwo = result.icpmTwo;
        single.packageName = result.packageName;
        single.adName = result.adName;
        // adTitle gets adName too, as the multiple-reward result carries no title of its own.
        single.adTitle = result.adName;
        single.iconUrl = result.iconUrl;
        single.downloadUrl = result.downloadUrl;
        single.landingUrl = result.landingUrl;
        single.rewardConfig = result.rewardConfig;
        // rewardMap and rewardConfig are the same objects, not copies, so changing them through
        // the single ad also changes the wrapped result.
        single.rewardMap = result.rewardMap;
        single.rawData = result.rawData;
        return single;
    }
}
