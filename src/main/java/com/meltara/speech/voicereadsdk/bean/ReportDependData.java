/*
 * Holds the ad identifiers and user token that tracked events are reported with, built from either
 * a single ad or a multiple-reward ad and passed between components as one JSON string through
 * JsonParcel.
 */
package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * The ad and user every tracked event is tied to.
 */
public class ReportDependData implements Parcelable {

    /**
     * Neither factory sets the token; it stays null until setToken is called.
     */
    public String token;
    public String logId;
    public String tagId;
    public String adId;
    public String advertType;
    public int taskType;

    public static ReportDependData createWithSingleAdDetail(SingleAdDetailResult result) {
        ReportDependData data = new ReportDependData();
        data.logId = result.logId;
        data.tagId = result.tagId;
        data.adId = result.adId;
        data.advertType = result.advertType;
        data.taskType = result.taskType;
        return data;
    }

    /**
     * Copies the same five fields as createWithSingleAdDetail, so reports from both ad kinds carry
     * the same identifiers.
     */
    public static ReportDependData createWithMultipleRewardAd(MultipleRewardAdResult result) {
        ReportDependData data = new ReportDependData();
        data.logId = result.logId;
        data.tagId = result.tagId;
        data.adId = result.adId;
        data.advertType = result.advertType;
        data.taskType = result.taskType;
        return data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    /**
     * Restores the bean from the JSON string that writeToParcel wrote.
     */
    public static final Creator<ReportDependData> CREATOR = JsonParcel.creator(ReportDependData.class);
}
