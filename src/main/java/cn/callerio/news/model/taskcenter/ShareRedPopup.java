package cn.callerio.news.model.taskcenter;

import cn.callerio.news.service.nav.NavInfo;

/**
 * The share red packet popup of the task center.
 */
public class ShareRedPopup extends NavInfo {
    public String image;
    public String money;
}
