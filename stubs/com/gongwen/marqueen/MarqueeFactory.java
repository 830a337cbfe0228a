// Stand-in for Marqueen: turns a data list into one item view per entry for a MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> marqueeViews = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        marqueeViews.clear();
        if (datas != null) {
            for (E data : datas) {
                marqueeViews.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) {
            marqueeView.showItems(this);
        }
    }

    public List<T> getMarqueeViews() {
        return Collections.unmodifiableList(marqueeViews);
    }

    void attachedToMarqueeView(MarqueeView<T, E> view) {
        this.marqueeView = view;
    }
}
