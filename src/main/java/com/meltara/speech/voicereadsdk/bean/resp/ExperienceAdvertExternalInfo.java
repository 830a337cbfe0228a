/*
 * Holds the texts, icons, timings and switches of the app experience page and of its quit and
 * progress dialogs. Fields start with defaults, mostly templates with placeholders or empty
 * strings, so a page built from partial data still has text to show. The nested QuitDialogConfig
 * and ProgressDialogConfig objects are created up front, so their getters return null only if the
 * data replaces them with null. With getters only, values come from the defaults or from
 * deserialized data.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * Texts and timings of the app experience page. Texts may hold ${duration}, ${rewardName} and
 * ${progress}, filled in by the page.
 */
public class ExperienceAdvertExternalInfo {

    private String title;
    private String description;
    private List<String> recommendIcons = new ArrayList<>();
    private String recommendTip;
    /**
     * Default main button; with duration 30 and a reward name of 金币, filled in it would read
     * 体验30秒领金币.
     */
    private String button = "体验${duration}秒领${rewardName}";
    /**
     * The downloading and paused templates put ${progress} first, so 45 gives "45%   加速领奖中...".
     */
    private String downloadingButton = "${progress}%   加速领奖中...";
    private String pauseButton = "${progress}%   点我继续领奖";
    /**
     * Both default to 0 and are returned as given, with no range check.
     */
    private int fastDownloadProgress;
    private int fastDownloadDuration;
    /**
     * The one timing here with a non-zero default: 6.
     */
    private int slowDownDuration = 6;
    private String slowDownTip;
    private String requireTip;
    private String defaultTip;
    private String downloadingTip;
    private String installingTip;
    private String experienceTip;
    /**
     * Status and countdown default to 0 when the data leaves them out.
     */
    private int autoTriggerStatus;
    private int autoTriggerCountDown;
    private String autoTriggerTip;
    private int swipeUpGuideStatus;
    private String swipeUpGuideTip;
    private String getRewardPeopleTip;
    private List<String> getRewardPeopleIcons = new ArrayList<>();
    /**
     * Both dialog configs start as fresh objects, each with its own defaults.
     */
    private QuitDialogConfig quitDialogConfig = new QuitDialogConfig();
    private ProgressDialogConfig progressDialogConfig = new ProgressDialogConfig();

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public List<String> getRecommendIcons() { return recommendIcons; }
    public String getRecommendTip() { return recommendTip; }
    public String getButton() { return button; }
    public String getDownloadingButton() { return downloadingButton; }
    public String getPauseButton() { return pauseButton; }
    public int getFastDownloadProgress() { return fastDownloadProgress; }
    public int getFastDownloadDuration() { return fastDownloadDuration; }
    public int getSlowDownDuration() { return slowDownDuration; }
    public String getSlowDownTip() { return slowDownTip; }
    public String getRequireTip() { return requireTip; }
    public String getDefaultTip() { return defaultTip; }
    public String getDownloadingTip() { return downloadingTip; }
    public String getInstallingTip() { return installingTip; }
    public String getExperienceTip() { return experienceTip; }
    public int getAutoTriggerStatus() { return autoTriggerStatus; }
    public int getAutoTriggerCountDown() { return autoTriggerCountDown; }
    public String getAutoTriggerTip() { return autoTriggerTip; }
    public int getSwipeUpGuideStatus() { return swipeUpGuideStatus; }
    public String getSwipeUpGuideTip() { return swipeUpGuideTip; }
    public String getGetRewardPeopleTip() { return getRewardPeopleTip; }
    public List<String> getGetRewardPeopleIcons() { return getRewardPeopleIcons; }
    public QuitDialogConfig getQuitDialogConfig() { return quitDialogConfig; }
    public ProgressDialogConfig getProgressDialogConfig() { return progressDialogConfig; }

    /**
     * Texts of the quit dialog; every string except rewardPrefixText defaults to empty.
     */
    public static class QuitDialogConfig {
        /** 1 shows the quit dialog on back; anything else leaves at once. */
        private int quitDialogNeedShowStatus = 1;
        private String label = "";
        private String content = "";
        private String exitButton = "";
        /**
         * Unlike the other texts it defaults to null, not an empty string.
         */
        private String rewardPrefixText;
        /**
         * Size used for the reward prefix text, 14 unless the data says otherwise.
         */
        private int rewardPrefixTextSize = 14;
        private String downloadTip = "";
        private String downloadButton = "";
        private String installTip = "";
        private String installButton = "";
        private String experienceTip = "";
        private String experienceButton = "";

        public int getQuitDialogNeedShowStatus() { return quitDialogNeedShowStatus; }
        public String getLabel() { return label; }
        public String getContent() { return content; }
        public String getExitButton() { return exitButton; }
        public String getRewardPrefixText() { return rewardPrefixText; }
        public int getRewardPrefixTextSize() { return rewardPrefixTextSize; }
        public String getDownloadTip() { return downloadTip; }
        public String getDownloadButton() { return downloadButton; }
        public String getInstallTip() { return installTip; }
        public String getInstallButton() { return installButton; }
        public String getExperienceTip() { return experienceTip; }
        public String getExperienceButton() { return experienceButton; }
    }

    /**
     * Texts of the progress dialog: a title, a label, a list of steps and templated buttons for
     * the install and experience stages.
     */
    public static class ProgressDialogConfig {
        private String title = "";
        private String label = "";
        /**
         * Starts empty, so a dialog built from data without steps has none to list.
         */
        private List<StepConfig> stepConfig = new ArrayList<>();
        private String installJumpButton = "正在打开安装界面...";
        private String installButton = "安装体验领奖";
        /**
         * Both experience buttons hold ${duration}; with 30 the jump text reads 体验30秒领奖  前往体验中....
         */
        private String experienceJumpButton = "体验${duration}秒领奖  前往体验中...";
        private String experienceButton = "继续体验${duration}秒领奖";
        /**
         * Separate from the page's own autoTriggerCountDown; both default to 0.
         */
        private int autoTriggerCountDown;

        public String getTitle() { return title; }
        public String getLabel() { return label; }
        public List<StepConfig> getStepConfig() { return stepConfig; }
        public String getInstallJumpButton() { return installJumpButton; }
        public String getInstallButton() { return installButton; }
        public String getExperienceJumpButton() { return experienceJumpButton; }
        public String getExperienceButton() { return experienceButton; }
        public int getAutoTriggerCountDown() { return autoTriggerCountDown; }

        /**
         * One step of the progress dialog, a title and a status text, each empty by default.
         */
        public static class StepConfig {
            private String title = "";
            private String statusText = "";

            public String getTitle() { return title; }
            public String getStatusText() { return statusText; }
        }
    }
}
