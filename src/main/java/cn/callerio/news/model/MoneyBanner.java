package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * Banner of the withdraw page.
 */
public class MoneyBanner extends NavInfo {
    public String image;
}
