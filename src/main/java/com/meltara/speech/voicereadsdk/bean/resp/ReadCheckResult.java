/*
 * A read-check answer that can only be read: every field is private with a getter and no setter in
 * this class, so values come only from whatever fills the object. A fresh object reads false, 0 or
 * null everywhere except the two highlight lists.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a read check: whether the reading is done, the refreshed texts and the feedback
 * for an unfinished read.
 */
public class ReadCheckResult {

    private boolean result;
    private int tipsSecond;
    private int totalReadTimes;
    private int isShowFailureDialog;
    private String toastMsg;
    private String toastHighlight;
    private String requireContent;
    /**
     * Starts as an empty list, as does retentionTipHighlights, so the getter of a fresh object
     * returns an empty list rather than null and callers can iterate it without a check.
     */
    private List<String> requireContentHighlights = new ArrayList<>();
    private String requireButton;
    private String strategyButton;
    private String retentionTip;
    private List<String> retentionTipHighlights = new ArrayList<>();
    private String retentionButton;

    public boolean isResult() { return result; }
    public int getTipsSecond() { return tipsSecond; }
    public int getTotalReadTimes() { return totalReadTimes; }
    public int getIsShowFailureDialog() { return isShowFailureDialog; }
    public String getToastMsg() { return toastMsg; }
    public String getToastHighlight() { return toastHighlight; }
    public String getRequireContent() { return requireContent; }
    public List<String> getRequireContentHighlights() { return requireContentHighlights; }
    public String getRequireButton() { return requireButton; }
    public String getStrategyButton() { return strategyButton; }
    public String getRetentionTip() { return retentionTip; }
    public List<String> getRetentionTipHighlights() { return retentionTipHighlights; }
    public String getRetentionButton() { return retentionButton; }
}
