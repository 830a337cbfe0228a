package cn.callerio.news.view.articledetail;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The article page's state container under its article-detail name; the body is
 * {@link cn.callerio.news.view.FrameView}.
 */
public class FrameView extends cn.callerio.news.view.FrameView {
    public FrameView(Context context) {
        super(context);
    }

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
