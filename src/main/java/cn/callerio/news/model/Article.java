package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.youth.mob.media.type.listFlow.MobListFlowMedia;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;

/**
 * A content of the feeds: article, video, little video, topic or ad slot.
 * article_type: 1 news, 2 video (3 and 9 also video), 4 topic, 7 text card, 10 to 12 card lists.
 * ctype: 3 video, 8 little video.
 */
public class Article implements Parcelable, Cloneable {
    public String id;
    public String title;
    public String description;
    public String content;
    public String url;
    public String share_url;
    public String thumb;
    /** Cover url of a video. */
    public String thumbUrl;
    /** Image urls of a three-image item. */
    public ArrayList<String> extra;
    public String video_play_url;
    /** Duration text of a video, such as "03:12". */
    public String video_time;
    public String signature;

    public int article_type;
    public int ctype;
    public int image_type;
    /** 2 hides the more button and the bottom share bar of the detail page. */
    public int display_type;
    public int source_type;
    public long behot_time;
    public String oid;

    public String catid;
    public String catname;
    public String content_channel;
    public String second_channel_id;
    public String content_category;
    /** Category name of third-party content. */
    public String thirdCategory;
    public String content_type_cover;
    public String special_id;
    /** Items of a card list (article_type 10). */
    public List<Article> lists;
    public String scene_id;

    public String account_id;
    public String account_name;
    public String account_avatar;
    /** Home page url of the media account. */
    public String home_page;
    public int is_follow;

    public String cmt_num;
    public int digg_num;
    public int is_thumbs_up;
    public String share_num;
    public int shareNum;
    public int is_collect;
    public boolean is_read;
    /** Money the share of this content may earn. */
    public String money;
    public String share_guide_title = "";
    /** Non-empty for ad items of the related list. */
    public String ad_label;
    /** The red packet a feed item carries; such items are not reported as exposed. */
    public RedPacketModel redPackage;

    /** Analytics data, JSON text. */
    public String extra_data;
    public String req_id;
    /** Set for contents from a related list: the id they came from. */
    public String fromGid;
    public String msg_id;
    public String compilation_id;
    public String auto_play;
    public List<String> impTrackers;
    public List<String> clkTrackers;

    // local state
    public int item_type;
    public int change_type;
    public int statisticsPosition;
    public boolean isSensor;
    public boolean isReportClick;
    public boolean isExposure;
    public boolean titleExpand;

    /** Ad slot of a feed position; null for normal contents. */
    public String positionId;
    /** The comment slot this item stands for in a comment list. */
    public transient ArticleComment articleComment;
    public transient MobListFlowMedia mobListFlowMedia;
    public boolean showDefaultMedia = false;

    public Article() {
    }

    public boolean isVideo() {
        return article_type == 2 || article_type == 3 || article_type == 9 || ctype == 3;
    }

    public boolean isArticle() {
        return !isVideo() && !isTopic();
    }

    public boolean isTopic() {
        return article_type == 4;
    }

    /** Content delivered by the third-party content partner (it has a third category). */
    public boolean isByteDanceArticle() {
        return !TextUtils.isEmpty(thirdCategory);
    }

    /**
     * Partner content is not in the local template's format: its detail page loads the article's
     * web address (article_url of the detail config) instead of rendering the template.
     */
    public boolean isOpenWithUrl() {
        return isByteDanceArticle();
    }

    public boolean isFollow() {
        return is_follow == 1;
    }

    public void setFollow(boolean follow) {
        is_follow = follow ? 1 : 0;
    }

    public boolean checkMobListFlowMediaValid() {
        return mobListFlowMedia != null && mobListFlowMedia.checkListFlowMediaState();
    }

    /** Takes a cached feed ad for positionId when none is held; false when offline. */
    public boolean checkMobListFlowMediaInitial() {
        if (!YouthNetworkUtils.isAvailable()) {
            return false;
        }
        if (mobListFlowMedia == null && positionId != null) {
            mobListFlowMedia = ModuleMediaCacheManager.loadCachedMobListFlowMedia(positionId, true);
        }
        return checkMobListFlowMediaValid();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Parcel as JSON: all data fields travel, local ad state does not.
    private static final Gson GSON = new Gson();

    protected Article(Parcel in) {
        Article a = GSON.fromJson(in.readString(), Article.class);
        if (a != null) {
            copyFrom(a);
        }
    }

    private void copyFrom(Article a) {
        for (java.lang.reflect.Field f : Article.class.getDeclaredFields()) {
            int m = f.getModifiers();
            if (java.lang.reflect.Modifier.isStatic(m) || java.lang.reflect.Modifier.isTransient(m)) continue;
            try {
                f.set(this, f.get(a));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GSON.toJson(this, Article.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public String toString() {
        return "Article{id='" + id + "', title='" + title + "', article_type=" + article_type + "}";
    }
}
