/*
 * Holds the ad and display settings that are parsed from JSON, and can rebuild a default instance
 * from the built-in AD_CONFIG string. The defaults come from JsonUtils.getObject mapping that
 * string onto this class. The Parcelable half carries only the words list, so any other field in
 * an instance rebuilt from a Parcel starts again from its initializer.
 */
package cn.callerio.news.third.ad.common;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callerio.news.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AdConfigNew implements Parcelable {

    /**
     * Default configuration as one JSON object. Most values are quoted strings. home_ad_interval
     * and article_related_position are bare numbers. The home_adN and cat_adN entries are nested
     * objects, each with off, pos and type keys.
     */
    public final static String AD_CONFIG = "{"
            + "\"wall_ad\":\"1\","
            + "\"flowad_ad\":\"1\","
            + "\"third_screen_ad\":\"2\","
            + "\"home_flowad\":\"1\","//首页内容流广告
            + "\"home_pos\":\"2\","//首页广告位置
            + "\"home_ad1\":{\"off\":\"1\",\"pos\":\"2\",\"type\":\"1\"},"
            + "\"home_ad2\":{\"off\":\"0\",\"pos\":\"1\",\"type\":\"1\"},"
            + "\"home_ad3\":{\"off\":\"0\",\"pos\":\"2\",\"type\":\"1\"},"
            + "\"cat_ad1\":{\"off\":\"1\",\"pos\":\"2\",\"type\":\"1\"},"
            + "\"cat_ad2\":{\"off\":\"0\",\"pos\":\"1\",\"type\":\"1\"},"
            + "\"cat_ad3\":{\"off\":\"0\",\"pos\":\"1\",\"type\":\"1\"},"

            + "\"sub_channel_flowad\":\"1\","//频道广告
            + "\"sub_channel_pos\":\"2\","//频道广告位置

            + "\"rank_list_flowad\":\"1\","//文章阅读排行榜广告开关
            + "\"rank_list_pos\":\"3\","//文章阅读排行榜广告位置（默认就是3)

            + "\"screen_ad\":\"1\","//开屏广告默认配置
            + "\"banner_download\":\"1\","//是否首页下载bannner是否开启
            + "\"banner_ad\":\"1\","

            + "\"ads_show_time\":\"180\","
            + "\"display_show_time\":\"3600\","
            + "\"home_ad_interval\":4,"//首页广告间隔
            + "\"home_ad_from_position\":\"2\","//首页广告起始位置
            + "\"video_ad_from_position\":\"2\","//视频页广告起始位置
            + "\"video_ad_interval\":\"3\","//视频页广告间隔
            + "\"article_related_position\":2"//文章相关位置
            + "}";


    /**
     * This is the only field written to and read from a Parcel. It stays null unless the JSON or
     * the Parcel sets it.
     */
    public List<String> words;
    public int splash_full_screen = 0;
    /**
     * 开屏点击是否可以点击全屏
     * 0,不可以点击，1.可以点击
     */
    public int splash_region_click = 1;

    /**
     * 是否启用新的下载广告逻辑
     */
    public int download_dialog = 1;
    // 文章详情页滑动开关和阻尼配置
    public int article_detail_scroll_old = 1;
    /**
     * This is the only double field. Its default is 0.6 when the JSON has no value for it.
     */
    public double article_detail_scroll_damping = 0.6;
    public int allow_use_device_privacy_params = 0;
    public int delayed_show_splash_close = 0;
    /**
     * This field is not parcelled and is null by default.
     */
    public ArrayList<String> need_detection_package_names;

    public AdConfigNew() {
    }

    /**
     * Each call parses AD_CONFIG again, so every caller gets its own fresh instance. Changing one
     * instance never affects the defaults.
     */
    public static AdConfigNew getDefalutAdConfigNew() {
        return JsonUtils.getObject(AD_CONFIG, AdConfigNew.class);
    }

    /**
     * Reads back only the string list. It must stay in step with writeToParcel, which writes only
     * that list.
     */
    protected AdConfigNew(Parcel in) {
        words = in.createStringArrayList();
    }

    /**
     * The Android framework uses this creator to rebuild instances and arrays when they are
     * unparcelled.
     */
    public static final Creator<AdConfigNew> CREATOR = new Creator<AdConfigNew>() {
        @Override
        public AdConfigNew createFromParcel(Parcel in) {
            return new AdConfigNew(in);
        }

        @Override
        public AdConfigNew[] newArray(int size) {
            return new AdConfigNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only words is written. Any field added to the Parcel must also be read, in the same
        // order, in the Parcel constructor.
        dest.writeStringList(words);
    }

}
