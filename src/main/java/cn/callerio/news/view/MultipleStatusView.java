package cn.callerio.news.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loading / empty / error container under its view-package name; the body is
 * {@link cn.callerio.news.basic.widget.MultipleStatusView}.
 */
public class MultipleStatusView extends cn.callerio.news.basic.widget.MultipleStatusView {
    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
