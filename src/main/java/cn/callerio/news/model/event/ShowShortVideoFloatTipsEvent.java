package cn.callerio.news.model.event;

import android.view.View;

/** Shows the floating tips of the short video page over a copy of this view. */
public class ShowShortVideoFloatTipsEvent {
    public View viewCopy;

    public ShowShortVideoFloatTipsEvent(View viewCopy) {
        this.viewCopy = viewCopy;
    }
}
