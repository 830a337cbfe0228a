package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.JsonParcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One ad as the server sends it (the data of the ad detail answer), plus the rewards worked out
 * for it before it is shown.
 */
public class SingleAdDetailResult implements Parcelable {

    public String logId;
    public String tagId;
    public String openLogId;
    public String adId;
    /** "3" is an app (download) ad; the routing lists in ActivityRouter name the others. */
    public String advertType;
    public int taskType;
    public int mode;
    public int fromApi;
    public int advertShowModel;
    public int checkHasInstall;
    public String packageName;
    public String downloadUrl;
    public String downloadMethod = "0";
    public String landingUrl;
    public String videoUrl;
    /** The ad read aloud, played on the entry page. */
    public String voiceUrl;
    public String adName;
    public String adTitle;
    public String adContent;
    public String iconUrl;
    /** The sentence the user reads aloud on the slogan page. */
    public String slogan;
    public int multipleReward;
    /** Reads allowed a day and reads left today. */
    public int maxReadNum;
    public int surplusReadNum;
    public float icpmOne;
    public float icpmTwo;
    public int readingNoReward;
    public int readingNoRewardShowModel;
    public boolean readFirstSloganForce;
    public int sellingPointIsShow;
    public SellingPoint sellingPoint;
    public int delaySecondClose;
    public RewardConfig rewardConfig;
    public AdvertRead advertRead;
    public AdvertAppInfo advertAppInfo;
    public AdvertLive advertLive;
    public LandingBackShow landingBackShow;
    public DuplicatesExcludeQuestion duplicatesExcludeQuestion = new DuplicatesExcludeQuestion();
    /** Rewards by icpm, filled by VoiceAdManager.showAdPage. */
    public HashMap<Float, AdReward> rewardMap = new HashMap<>();
    /** The server's JSON for this ad when it came from a multiple-reward answer. */
    public String rawData;

    public boolean isMultipleReward() {
        return multipleReward == 1;
    }

    public static class SellingPoint {
        public int pointType;
        public String h5Url;

        public int getPointType() {
            return pointType;
        }

        public String getH5Url() {
            return h5Url;
        }
    }

    public static class AdvertAppInfo {
        public String appName;
        public String appVersion;
        public String developer;
        public String privacyAgreement;
        public String downloadButtonText;
        public int advertAppInfoShowType;
        public List<AppPermission> permissionList = new ArrayList<>();
    }

    public static class AdvertLive {
        public String liveLink;
        public int linkIsUrlScheme;
        public String unInstallTips;
        public List<String> packageNames = new ArrayList<>();

        public String getLiveLink() {
            return liveLink;
        }

        public int getLinkIsUrlScheme() {
            return linkIsUrlScheme;
        }

        public String getUnInstallTips() {
            return unInstallTips;
        }

        public List<String> getPackageNames() {
            return packageNames;
        }
    }

    public static class LandingBackShow {
        public String downloadText;
        public String exitText;
    }

    /** A question about the ad asked while its video plays; answered questions are not asked again. */
    public static class DuplicatesExcludeQuestion {
        public int show;
        public long showDuplicatesExcludeQuestionTime;
        /** 1 shows image options, anything else text options. */
        public int questionType;
        public String questionId;
        public String question;
        public List<String> options = new ArrayList<>();
        public int answerIndex;

        public boolean isShow() {
            return show == 1;
        }

        public long getShowDuplicatesExcludeQuestionTime() {
            return showDuplicatesExcludeQuestionTime;
        }

        public int getQuestionType() {
            return questionType;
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

    public static final Creator<SingleAdDetailResult> CREATOR = JsonParcel.creator(SingleAdDetailResult.class);
}
