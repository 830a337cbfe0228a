/*
 * Carries a media's ad request (resource position, user, extra string and reward options) and
 * crosses Parcel boundaries as one JSON string through JsonParcel, so every field travels without
 * a hand-written list.
 */
package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the media asks for: its resource position, its user and a free extra string.
 */
public class AdSlot implements Parcelable {

    public String resourceId;
    public String userId;
    public String mediaExtra;
    public String reward;
    public int rewardAmount;
    public boolean enableMultipleReward;
    public String nickname;

    public String getResourceId() {
        return resourceId;
    }

    public String getUserId() {
        return userId;
    }

    /** The media's own user id, which is the user id it set. */
    public String getMediaUserId() {
        return userId;
    }

    public String getExtra() {
        return mediaExtra;
    }

    public String getReward() {
        return reward;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public boolean isEnableMultipleReward() {
        return enableMultipleReward;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Sets only the resource id, user id and extra; reward, rewardAmount, enableMultipleReward and
     * nickname stay null, 0 or false unless assigned directly.
     */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setUserId(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            slot.resourceId = resourceId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        /**
         * Returns the Builder's one instance, so setters called after build still change the slot
         * already returned.
         */
        public AdSlot build() {
            return slot;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcel.write(dest, this);
    }

    public static final Creator<AdSlot> CREATOR = JsonParcel.creator(AdSlot.class);
}
