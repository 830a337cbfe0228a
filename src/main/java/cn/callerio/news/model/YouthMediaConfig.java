package cn.callerio.news.model;

import java.io.Serializable;

/**
 * Ad positions the server attaches to a reward, task or dialog ("youth_media_config").
 */
public class YouthMediaConfig implements Serializable {
    /** Scene reported with the ad request. */
    public String media_scene_id = "";
    /** Mixed position: the reward video of the dialog or task. */
    public String media_mixed_position_id = "";
    /** Interstitial shown when the dialog closes. */
    public String media_interstitial_position_id = "";
    /** Feed (list flow) ad shown inside the dialog. */
    public String media_list_flow_position_id = "";

    public String getMedia_scene_id() {
        return media_scene_id;
    }

    public String getMedia_mixed_position_id() {
        return media_mixed_position_id;
    }

    public String getMedia_interstitial_position_id() {
        return media_interstitial_position_id;
    }

    public String getMedia_list_flow_position_id() {
        return media_list_flow_position_id;
    }
}
