/*
 * Loads typefaces from font files in the app assets on first request and caches each in a static
 * field, so later calls return the same instance for the life of the process.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.graphics.Typeface;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * Describe :  文字相关工具类
 */
public class FontsUtils {

    /**
     * Public, so other code can read or replace the cached DIN Medium typeface directly.
     */
    public static Typeface cmtTypeFace;
    private static Typeface boldTypeFace;
    private static Typeface hyTypeFace;
    private static Typeface jdTypeFace;

    /**
     * DIN字体 (medium)
     */
    public static Typeface getDINTypeface(Context context) {
        if (cmtTypeFace == null) {
            cmtTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
        }
        return cmtTypeFace;
    }


    /**
     * DIN字体 (BoldItalic)
     */
    public static Typeface getBoldItalicTypeface(Context context) {
        if (boldTypeFace == null) {
            boldTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-BoldItalic.otf");
        }
        return boldTypeFace;
    }

    /**
     * HYBold字体
     */
    public static Typeface getHyTypeface(Context context) {
        if (hyTypeFace == null) {
            hyTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/HY-Bold.ttf");
        }
        return hyTypeFace;
    }

    /**
     * 京东字体
     */
    public static Typeface getJDTypeface(Context context) {
        if (jdTypeFace == null) {
            jdTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/JDZhengHT-Regular.ttf");
        }
        return jdTypeFace;
    }

    /**
     * Shares jdTypeFace with the Context overload but loads through the application's assets, so
     * whichever overload runs first creates the instance both return.
     */
    public static Typeface getJDTypeface() {
        if (jdTypeFace == null) {
            jdTypeFace = Typeface.createFromAsset(BaseApplication.getApplication().getAssets(), "fonts/JDZhengHT-Regular.ttf");
        }
        return jdTypeFace;
    }
}
