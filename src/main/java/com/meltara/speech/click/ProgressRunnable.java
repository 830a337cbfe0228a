/*
 * Each run refreshes the VoicePage's progress display from its current progress and calls
 * adjustVolume with ratio 1.
 */
package com.meltara.speech.click;

public class ProgressRunnable implements Runnable {
    public final VoicePage page;

    public ProgressRunnable(VoicePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.updateProgress(page.getProgress());
        page.adjustVolume(1f);
    }
}
