package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * Promotion banner of a channel; tapping it navigates like a {@link NavInfo}.
 */
public class HomeBannerConfigBean extends NavInfo {
    public String img;
}
