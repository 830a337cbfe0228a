package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * The menu entry of the home page (icon and where it leads).
 */
public class MenuTask extends NavInfo {
    public String image;
    /** 1 shows a red dot on the entry. */
    public int red_point;
}
