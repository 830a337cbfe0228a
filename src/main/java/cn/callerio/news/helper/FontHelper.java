package cn.callerio.news.helper;

import cn.callerio.news.utils.SP2Util;

/**
 * The reading font size chosen in the settings (small, standard, large, extra large).
 * The choice is an index into R.array.font_size_option and is stored.
 */
public final class FontHelper {

    private static final String KEY_FONT_SIZE_INDEX = "font_size_index";

    /** Title text sizes in sp, by index. */
    private static final float[] FONT_SIZES = {16f, 18f, 21f, 24f};

    /** The standard size. */
    public static final int DEFAULT_INDEX = 1;

    public static final FontHelper instance = new FontHelper();

    private FontHelper() {
    }

    public static FontHelper getInstance() {
        return instance;
    }

    /** The chosen index, 0 to 3. */
    public int getFontSizeIndex() {
        int index = SP2Util.getInt(KEY_FONT_SIZE_INDEX, DEFAULT_INDEX);
        return index < 0 || index >= FONT_SIZES.length ? DEFAULT_INDEX : index;
    }

    /** Stores the choice of the font settings page; an index out of range is ignored. */
    public void setFontSizeIndex(int index) {
        if (index >= 0 && index < FONT_SIZES.length) {
            SP2Util.putInt(KEY_FONT_SIZE_INDEX, index);
        }
    }

    /** The title text size in sp of the chosen index (18 for standard). */
    public float getFontSize() {
        return FONT_SIZES[getFontSizeIndex()];
    }
}
