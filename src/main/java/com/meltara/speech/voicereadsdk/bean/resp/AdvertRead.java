/*
 * Holds the texts, rules, strategy media and link of a reading task, and crosses Parcel boundaries
 * as one JSON string through JsonParcel so its lists travel without hand-written code.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltara.speech.voicereadsdk.bean.JsonParcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reading task of a read-paper ad: what to read, the rules, the strategy pictures or video and
 * the texts of the retention prompt.
 */
public class AdvertRead implements Parcelable {

    private String requireTitle;
    private String requireContent;
    /**
     * Lists start empty rather than null, so a bean made with the no-arg constructor can be
     * iterated at once; a setter given null can still leave one null.
     */
    private List<String> requireContentHighlights = new ArrayList<>();
    private String requireButton;
    private String ruleTitle;
    private List<String> rules = new ArrayList<>();
    /** 3 means strategies holds one video URL; otherwise it holds image URLs. */
    private int strategyType;
    private List<String> strategies = new ArrayList<>();
    private String strategyButton;
    private String retentionTip;
    private List<String> retentionTipHighlights = new ArrayList<>();
    private String retentionButton;
    /** Where "go read" leads: a deep link or a web address. */
    private String readUrl;

    /**
     * Only the require content and button, the strategy button and the retention texts have
     * setters; titles, rules, strategies and readUrl can be changed only by rebuilding the bean,
     * for example from its JSON.
     */
    public String getRequireTitle() { return requireTitle; }
    public String getRequireContent() { return requireContent; }
    public void setRequireContent(String v) { requireContent = v; }
    public List<String> getRequireContentHighlights() { return requireContentHighlights; }
    public void setRequireContentHighlights(List<String> v) { requireContentHighlights = v; }
    public String getRequireButton() { return requireButton; }
    public void setRequireButton(String v) { requireButton = v; }
    public String getRuleTitle() { return ruleTitle; }
    public List<String> getRules() { return rules; }
    public int getStrategyType() { return strategyType; }
    public List<String> getStrategies() { return strategies; }
    public String getStrategyButton() { return strategyButton; }
    public void setStrategyButton(String v) { strategyButton = v; }
    public String getRetentionTip() { return retentionTip; }
    public void setRetentionTip(String v) { retentionTip = v; }
    public List<String> getRetentionTipHighlights() { return retentionTipHighlights; }
    public void setRetentionTipHighlights(List<String> v) { retentionTipHighlights = v; }
    public String getRetentionButton() { return retentionButton; }
    public void setRetentionButton(String v) { retentionButton = v; }
    /**
     * Returned as given; nothing here tells a deep link from a web address.
     */
    public String getReadUrl() { return readUrl; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole bean as one JSON string, which CREATOR parses back into a new
        // AdvertRead.
        JsonParcel.write(dest, this);
    }

    public static final Creator<AdvertRead> CREATOR = JsonParcel.creator(AdvertRead.class);
}
