/*
 * Formats reward amounts and durations. formatReward rounds the amount half-up to the configured
 * decimal scale, or 3 without a config, then formats it with a DecimalFormat cached per scale in a
 * shared SparseArray; formatDuration returns "00:00" for durations outside zero to one day.
 */
package com.meltara.speech.v0;

import android.util.SparseArray;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import voice.ad.VoiceAdManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;

public class FormatUtils {

    /**
     * Formatter cache keyed by decimal scale, filled on first use of each scale.
     */
    public static SparseArray<DecimalFormat> decimalFormats = new SparseArray<>();
    public static String formatReward(Object amount) {
        // Only a Float NaN is caught here; BigDecimal cannot parse the text "NaN" and would throw
        // NumberFormatException. Other inputs must have numeric toString text.
        if (amount instanceof Float) {
            if (((Float) amount).isNaN()) {
                return "";
            }
        }

        int rewardDecimalScale;
        VoiceConfig config = VoiceAdManager.InstanceHolder.instance.config;
        if (config != null) {
            rewardDecimalScale = config.getRewardDecimalScale();
        } else {
            rewardDecimalScale = 3;
        }

        BigDecimal money = new BigDecimal(amount.toString());
        // e.g. 1.23456 at scale 3 becomes 1.235, and 2.0005 becomes 2.001.
        money = money.setScale(rewardDecimalScale, BigDecimal.ROUND_HALF_UP);


        DecimalFormat fmt = decimalFormats.get(rewardDecimalScale);
        if (fmt == null) {
            // The pattern is "#." followed by one '#' per decimal place, e.g. scale 2 gives
            // "#.##". Optional digits drop trailing zeros, so 1.50 prints as "1.5".
            StringBuilder formatKey = new StringBuilder("#.");
            for (int i = 0; i < rewardDecimalScale; i++) {
                formatKey.append("#");
            }
            fmt = new DecimalFormat(formatKey.toString());
            decimalFormats.append(rewardDecimalScale, fmt);
        }

        // The rounded value is turned into a float before formatting, so very large or long values
        // can lose digits at this step.
        return fmt.format(money.floatValue());
    }


    /**
     * 格式化时长
     */
    public static String formatDuration(long ms) {
        // Zero, negative, and values of 24 hours or more all return "00:00".
        if (ms <= 0 || ms >= 24 * 60 * 60 * 1000) {
            return "00:00";
        } else {
            // e.g. 3,725,000 ms gives 3725 s, so seconds is 5, minutes is 2 and hours is 1. That
            // value takes the hours branch.
            long totalSeconds = ms / 1000;
            long seconds = totalSeconds % 60;
            long minutes = (totalSeconds / 60) % 60;
            long hours = totalSeconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
            if (hours > 0) {
                return mFormatter.format("", hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("", minutes, seconds).toString();
            }
        }
    }

    public static boolean isWholeNumber(float number) {
        // True when truncating to int removes nothing, e.g. 2.0 gives true and 2.5 gives false.
        return number - (int) number == 0;
    }

}
