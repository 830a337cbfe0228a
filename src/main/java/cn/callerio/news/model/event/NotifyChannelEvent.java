package cn.callerio.news.model.event;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.model.ChannelItem;

/** The channel list of the home page or of the video page changed. */
public class NotifyChannelEvent {
    public static final int TYPE_HOME = 1;
    public static final int TYPE_VIDEO = 2;

    public final List<ChannelItem> mItems;
    public final int type;

    public NotifyChannelEvent(List<ChannelItem> items, int type) {
        this.mItems = items == null ? new ArrayList<>() : items;
        this.type = type;
    }

    public boolean isHomeChange() {
        return type == TYPE_HOME;
    }

    public boolean isVideoChange() {
        return type == TYPE_VIDEO;
    }
}
