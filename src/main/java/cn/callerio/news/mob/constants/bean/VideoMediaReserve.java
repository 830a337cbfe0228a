package cn.callerio.news.mob.constants.bean;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.youth.mob.basic.media.listFlow.bean.MobMaterialActionType;

import java.io.Serializable;
import java.util.List;

import cn.callerio.news.mob.ui.activity.MobWebViewActivity;

/**
 * The app's own ad (from the ad config) shown where no network ad is available: its material and
 * the page a click opens.
 */
public class VideoMediaReserve implements Serializable {

    @SerializedName("title")
    private String title = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("image")
    private String image = "";

    @SerializedName("icon")
    private String icon = "";

    @SerializedName("video_url")
    private String videoUrl = "";

    @SerializedName("app_name")
    private String appName = "";

    /** "download" for an app, anything else opens the landing page */
    @SerializedName("action_type")
    private String actionType = "";

    @SerializedName("landing_url")
    private String landingUrl = "";

    public String getTitle() {
        return title == null || title.isEmpty() ? "精选资讯为您推荐" : title;
    }

    public String getDescription() {
        return description == null || description.isEmpty() ? "广告推广" : description;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    /** Same as getImage, under the name the feed holders read. */
    public String getImageUrl() {
        return getImage();
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    /** Same as getIcon, under the name the feed holders read. */
    public String getIconUrl() {
        return getIcon();
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public String getLandingUrl() {
        return landingUrl == null ? "" : landingUrl;
    }

    public MobMaterialActionType getMobMaterialActionType() {
        return "download".equals(actionType) ? MobMaterialActionType.ACTION_DOWNLOAD : MobMaterialActionType.ACTION_INFO;
    }

    public String loadActionText() {
        return getMobMaterialActionType() == MobMaterialActionType.ACTION_DOWNLOAD ? "立即下载" : "查看详情";
    }

    /**
     * A click on any of the views opens the landing page; without one the views stay inert.
     */
    public void registerViewForInteraction(List<? extends View> views) {
        if (views == null) return;
        for (View view : views) {
            if (view == null) continue;
            if (getLandingUrl().isEmpty()) {
                view.setOnClickListener(null);
                continue;
            }
            view.setOnClickListener(v -> {
                Context context = v.getContext();
                Intent intent = new Intent(context, MobWebViewActivity.class);
                intent.putExtra(MobWebViewActivity.EXTRA_URL, getLandingUrl());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
        }
    }
}
