package cn.callerio.news.model.browse.bean;

import com.google.gson.annotations.SerializedName;

import cn.callerio.news.service.nav.NavInfo;

/**
 * When the browse-earn entry dialog may show: a switch per scene (2, 4 and 5), daily show
 * limits, and where its buttons lead.
 */
public class BrowseEarnState {
    /** 1 when the user takes part in browse-earn (shown in the task center). */
    public int is_browse_earn_user;
    public int scene_two;
    public int scene_four;
    public int scene_five;
    public Integer scene_five_show_num;
    public Integer alert_two_show_num;
    /** Share (0, 1] of showings that use the click-guide dialog. */
    @SerializedName("browse_ad_show_percent")
    public Float browseAdShowPercent;
    /** Where the new-user (ad) dialog leads; null opens the simple ad task. */
    public NavInfo jump_params_ad;
    /** Where the browse-earn dialog leads; null opens the browse-earn page. */
    public NavInfo jump_params_kankan;

    /** Whether the dialog is switched on for scene 2, 4 or 5. */
    public boolean getState(int scene) {
        switch (scene) {
            case 2:
                return scene_two == 1;
            case 4:
                return scene_four == 1;
            case 5:
                return scene_five == 1;
            default:
                return false;
        }
    }
}
