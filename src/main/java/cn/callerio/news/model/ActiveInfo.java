package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * A configurable entry (icon or Lottie animation) that navigates like a {@link NavInfo}.
 */
public class ActiveInfo extends NavInfo {
    /** Image or Lottie url (.json / .zip). */
    public String image;
    /** Repeat count of a Lottie animation. */
    public int repeat_count;
    public String scene_id;
}
