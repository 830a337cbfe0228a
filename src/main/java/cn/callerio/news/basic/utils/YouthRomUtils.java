package cn.callerio.news.basic.utils;

import com.blankj.utilcode.util.RomUtils;

/**
 * Which vendor system the phone runs.
 */
public final class YouthRomUtils {

    private YouthRomUtils() {
    }

    public static boolean isVivo() {
        return RomUtils.isVivo();
    }
}
