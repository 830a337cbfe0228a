package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The answer to an experience check: how long the app has been used and whether it is enough.
 */
public class ExperienceCheckResult {

    private boolean finished;
    /** Seconds still to go. */
    private int remainingSeconds;

    public boolean isFinished() { return finished; }
    public int getRemainingSeconds() { return remainingSeconds; }
}
