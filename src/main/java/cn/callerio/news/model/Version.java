package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * A published app version offered for update.
 */
public class Version {
    public String id;
    /** Apk download url. */
    public String url;
    @SerializedName("version_code")
    public int versionCode;
    @SerializedName("version_name")
    public String versionName;
    public String title;
    /** Update notes. */
    public String content;
    /** 1 when the update cannot be skipped. */
    public int is_force;
    /** How many times the dialog may show for this url, -1 without limit. */
    public int popup_num = -1;
    /** Days between two showings. */
    public int space_day;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getPopup_num() {
        return popup_num;
    }

    public int getSpace_day() {
        return space_day;
    }

    public boolean isForce() {
        return is_force == 1;
    }
}
