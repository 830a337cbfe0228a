// Stand-in for Marqueen: the text-item MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimpleMarqueeView<E> extends MarqueeView<TextView, E> {
    public SimpleMarqueeView(Context context) {
        super(context);
    }

    /**
     * Unlike Marqueen, this stub ignores text style attributes set in XML.
     */
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
