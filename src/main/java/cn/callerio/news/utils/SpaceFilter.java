/*
 * Removes every whitespace character from text as it is typed or pasted into a field.
 */
package cn.callerio.news.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps white space out of an input (passwords).
 */
public class SpaceFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // This stays null until the first whitespace and then holds the prefix read so far; "ab c"
        // gives "abc", and input with no whitespace returns null.
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged
        return kept == null ? null : kept.toString();
    }
}
