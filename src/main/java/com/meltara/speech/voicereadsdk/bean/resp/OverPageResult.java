package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The end page of an ad: its button and where the button leads.
 */
public class OverPageResult {

    /** 1 downloads the app, 2 opens the landing page. */
    public int jumpType;
    public String buttonText;
    public String jumpUrl;
    public ButtonStyleConfig buttonStyleConfig = new ButtonStyleConfig();

    public static class ButtonStyleConfig {
        /** 1 pulse, 2 text size, 3 shake, 4 icon pulse; others none. */
        private int animationShowType;

        public int getAnimationShowType() {
            return animationShowType;
        }
    }
}
