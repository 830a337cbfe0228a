package cn.callerio.news.model.event;

import cn.callerio.news.model.MessageReadBean;

/** The unread message counts changed (the red dot of the mine tab). */
public class MessageStatusEvent {
    public MessageReadBean messageReadBean;

    public MessageStatusEvent(MessageReadBean messageReadBean) {
        this.messageReadBean = messageReadBean;
    }
}
