package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * The extra (activity) tab of the home bottom bar.
 */
public class HomeSpecial extends NavInfo {
    /** 1 shows the activity tab. */
    public int is_show;
    /** Tab image or Lottie (.json / .zip) url. */
    public String image;

    public boolean isHuoDong() {
        return is_show == 1;
    }
}
