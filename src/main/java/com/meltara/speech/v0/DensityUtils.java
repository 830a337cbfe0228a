/*
 * Converts dp to pixels using the display metrics of the context held by the VoiceAdManager
 * singleton, so that context must be set before any call.
 */
package com.meltara.speech.v0;

import android.util.TypedValue;

import voice.ad.VoiceAdManager;

public class DensityUtils {

    /**
     * dp 转换成 px
     */
    public static int dpToPx(float dpValue) {
        // The int cast truncates, e.g. 3 dp at density 1.5 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, VoiceAdManager.InstanceHolder.instance.getContext().getResources().getDisplayMetrics());
    }
}
