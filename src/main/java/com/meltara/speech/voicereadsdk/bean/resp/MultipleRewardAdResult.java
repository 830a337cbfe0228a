package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.JsonParcel;

import java.util.HashMap;

/**
 * A multiple-reward ad (advertType 3 with a task type): one app task whose reward can be taken in
 * several steps. rawData keeps the server's JSON for the web landing page.
 */
public class MultipleRewardAdResult implements Parcelable {

    public String logId;
    public String tagId;
    public String adId;
    public String advertType;
    /** 2 opens the reserved page (or the web landing page); others continue the mission. */
    public int taskType;
    public int useWebLanding;
    public int multipleReward;
    /** Reads allowed a day and reads left today. */
    public int maxReadNum;
    public int surplusReadNum;
    public float icpmOne;
    public float icpmTwo;
    public String packageName;
    public String adName;
    public String iconUrl;
    public String downloadUrl;
    public String landingUrl;
    /** Seconds the user has to use the app to earn the experience reward. */
    public int experienceDuration;
    public RewardConfig rewardConfig;
    public HashMap<Float, AdReward> rewardMap = new HashMap<>();
    public String rawData;

    public String getLogId() { return logId; }
    public String getTagId() { return tagId; }
    public String getAdvertType() { return advertType; }
    public int getTaskType() { return taskType; }
    public int getUseWebLanding() { return useWebLanding; }
    public boolean isMultipleReward() { return multipleReward == 1; }
    public float getIcpmOne() { return icpmOne; }
    public float getIcpmTwo() { return icpmTwo; }
    public String getPackageName() { return packageName; }
    public RewardConfig getRewardConfig() { return rewardConfig; }
    public HashMap<Float, AdReward> getRewardMap() { return rewardMap; }
    public void setRewardMap(HashMap<Float, AdReward> rewardMap) { this.rewardMap = rewardMap; }
    public String getRawData() { return rawData; }
    public void setRawData(String rawData) { this.rawData = rawData; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    public static final Creator<MultipleRewardAdResult> CREATOR = JsonParcel.creator(MultipleRewardAdResult.class);
}
