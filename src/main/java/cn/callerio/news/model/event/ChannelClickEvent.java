package cn.callerio.news.model.event;

import cn.callerio.news.model.ChannelItem;

/** A channel was picked (for example in the channel editor); the pager moves to it. */
public class ChannelClickEvent {
    public ChannelItem item;

    public ChannelClickEvent(ChannelItem item) {
        this.item = item;
    }

    public ChannelItem getItem() {
        return item;
    }
}
