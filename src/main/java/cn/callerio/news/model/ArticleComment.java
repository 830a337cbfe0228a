/*
 * Holds one comment on an article and its reply thread, plus a slot for a list-flow ad that can be
 * shown among the comments. updateInfo and setSupport change the like state and counts in place.
 * checkMobListFlowMediaInitial fills the ad slot lazily from ModuleMediaCacheManager, and
 * recycleMobListFlowMedia releases it, returns it to that cache and switches showDefaultMedia on.
 * The Parcel constructor, writeToParcel and readFromParcel all use one fixed field order, so a
 * field added to one of them must be added at the same position in all three.
 */
package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callerio.news.basic.utils.YouthNetworkUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.utils.UserUtil;

import com.youth.mob.media.type.listFlow.MobListFlowMedia;

import java.util.List;

/**
 * 文章评论
 */

public class ArticleComment implements Parcelable,Cloneable {

    public String  id;
    public String  uid;
    public String  ruid;// 被回复人id
    public String  nickname;
    public String  rnickname;// 被回复人昵称
    public String  moble_model;// 手机型号
    public String  content;
    public int     support = 0;// 点赞数
    public long     add_time = 0;
    public String  avatar;
    /**
     * Nested replies of the same type; they are parceled recursively through CREATOR, so each
     * reply carries its own reply list and parent.
     */
    public List<ArticleComment> reply = null;
    public int     oper      = 0;
    public int     display   = 0;
    public int     reply_count = 0;
    public int     floor       = 0;
    public int     is_support  = 0;
    public int     is_hot      = 0;// 是否是热门评论
    public String  title;
    public String  up_content;// 回复的内容
    /**
     * Written as a nested Parcelable, so parceling a reply also writes its parent and whatever
     * that parent references.
     */
    public ArticleComment parent = null;
    public boolean isLoading = false;
    public boolean isLoad = false;
    public Article article;
    /**
     * 用户是否被禁言
     * 1：被封
     * <p>
     * = 1被封
     */
    public int ban_comment = 0;

    public int type = 0;


    /**
     * Copies only the like flag, the like count and the reply count; all other fields stay as they
     * are, and a null argument changes nothing.
     */
    public void updateInfo(ArticleComment comment) {
        if (comment == null) {
            return;
        }

        is_support = comment.is_support;
        support = comment.support;
        reply_count = comment.reply_count;
    }

    /**
     * Login is required as well, so a stored is_support of 1 reads as not liked while the user is
     * logged out.
     */
    public boolean isSupport() {
        return (1 == is_support && UserUtil.isLogin());
    }

    /**
     * Each call moves the count by one no matter what is_support was before, so callers should
     * call it only on a real state change; for example support 5 with setSupport(true) gives
     * is_support 1 and support 6, and setSupport(false) then gives 0 and 5.
     */
    public void setSupport(boolean current) {
        if (current) {
            is_support = 1;
            support++;
        } else {
            is_support = 0;
            support--;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 文章评论广告交互
    ///////////////////////////////////////////////////////////////////////////

    public String positionId;
    public String subid;
    /**
     * Marked transient and also left out of writeToParcel, so a copied or unparceled comment
     * always starts with an empty ad slot.
     */
    public transient MobListFlowMedia mobListFlowMedia;

    /**
     * Set to true by recycleMobListFlowMedia, even when no ad was held.
     */
    public boolean showDefaultMedia = false;

    public boolean checkMobListFlowMediaNull() {
        //采用懒加载的模式，只有对象为null的时候才初始化！
        return  mobListFlowMedia == null;
    }

    public boolean checkMobListFlowMediaValid(){
        return mobListFlowMedia != null && mobListFlowMedia.checkListFlowMediaState();
    }

    /**
     * Returns false without network and then leaves the slot untouched; otherwise it loads from
     * the cache for positionId only while the slot is empty, then reports whether the held media
     * passes its own state check.
     */
    public boolean checkMobListFlowMediaInitial() {
        if (!YouthNetworkUtils.isAvailable()) {
            return false;
        }
        if (mobListFlowMedia == null){
            mobListFlowMedia = ModuleMediaCacheManager.loadCachedMobListFlowMedia(positionId,true);
        }
        return checkMobListFlowMediaValid();
    }

    /**
     * The field is cleared before the media goes back to the cache, so this comment no longer
     * refers to an object that the cache may hand to another row.
     */
    public void recycleMobListFlowMedia() {
        if (mobListFlowMedia != null) {
            mobListFlowMedia.release();
            MobListFlowMedia flowMedia = mobListFlowMedia;
            mobListFlowMedia = null;
            YouthLogger.e("MobListFlowCache","ArticleComment回收广告数据: PositionId="+positionId+", MobId=" + flowMedia.getMobId());
            ModuleMediaCacheManager.recycleMobListFlowMedia(positionId,flowMedia);
        }
        showDefaultMedia = true;
    }

    public boolean checkMobListFlowMediaNotify(String notifyPositionId) {
        // True only when the slot is empty and the ids match; a null positionId makes this throw
        // NullPointerException.
        return mobListFlowMedia == null && positionId.equals(notifyPositionId);
    }


    @Override
    public ArticleComment clone() {
        ArticleComment comment = new ArticleComment();
        comment.id = id;
        comment.uid = uid;
        comment.ruid = ruid;
        comment.nickname = nickname;
        comment.rnickname = rnickname;
        comment.moble_model = moble_model;
        comment.content = content;
        comment.support = support;
        comment.add_time = add_time;
        comment.avatar = avatar;
        comment.reply = reply;
        comment.oper = oper;
        comment.display = display;
        comment.floor = floor;
        comment.is_support = is_support;
        comment.is_hot = is_hot;
        comment.ban_comment = ban_comment;
        return comment;
    }

    public ArticleComment() {}


    public ArticleComment(int type) {
        this.type = type;
    }

    public ArticleComment(String title) {
        this.title = title;
    }

    public ArticleComment(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public ArticleComment(Article article, int type) {
        this.type = type;
        this.article = article;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected ArticleComment(Parcel in) {
        id = in.readString();
        uid = in.readString();
        ruid = in.readString();
        nickname = in.readString();
        rnickname = in.readString();
        moble_model = in.readString();
        content = in.readString();
        support = in.readInt();
        add_time = in.readLong();
        avatar = in.readString();
        reply = in.createTypedArrayList(CREATOR);
        oper = in.readInt();
        display = in.readInt();
        reply_count = in.readInt();
        floor = in.readInt();
        is_support = in.readInt();
        is_hot = in.readInt();
        title = in.readString();
        up_content = in.readString();
        parent = in.readParcelable(ArticleComment.class.getClassLoader());
        // Booleans travel as single bytes, where any nonzero value means true.
        isLoading = in.readByte() != 0;
        isLoad = in.readByte() != 0;
        article = in.readParcelable(Article.class.getClassLoader());
        type = in.readInt();
        ban_comment = in.readInt();
    }

    /**
     * Used by Parcel to rebuild comments and also by the reply list itself, which makes the nested
     * read recursive.
     */
    public static final Parcelable.Creator<ArticleComment> CREATOR = new Parcelable.Creator<ArticleComment>() {
        @Override
        public ArticleComment createFromParcel(Parcel in) {
            return new ArticleComment(in);
        }

        @Override
        public ArticleComment[] newArray(int size) {
            return new ArticleComment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(ruid);
        dest.writeString(nickname);
        dest.writeString(rnickname);
        dest.writeString(moble_model);
        dest.writeString(content);
        dest.writeInt(support);
        dest.writeLong(add_time);
        dest.writeString(avatar);
        dest.writeTypedList(reply);
        dest.writeInt(oper);
        dest.writeInt(display);
        dest.writeInt(reply_count);
        dest.writeInt(floor);
        dest.writeInt(is_support);
        dest.writeInt(is_hot);
        dest.writeString(title);
        dest.writeString(up_content);
        dest.writeParcelable(parent, flags);
        dest.writeByte((byte) (isLoading ? 1 : 0));
        dest.writeByte((byte) (isLoad ? 1 : 0));
        dest.writeParcelable(article, flags);
        dest.writeInt(type);
        dest.writeInt(ban_comment);
    }

    /**
     * Fills an existing instance with the same read order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        uid = source.readString();
        ruid = source.readString();
        nickname = source.readString();
        rnickname = source.readString();
        moble_model = source.readString();
        content = source.readString();
        support = source.readInt();
        add_time = source.readLong();
        avatar = source.readString();
        reply = source.createTypedArrayList(ArticleComment.CREATOR);
        oper = source.readInt();
        display = source.readInt();
        reply_count = source.readInt();
        floor = source.readInt();
        is_support = source.readInt();
        is_hot = source.readInt();
        title = source.readString();
        up_content = source.readString();
        parent = source.readParcelable(ArticleComment.class.getClassLoader());
        isLoading = source.readByte() != 0;
        isLoad = source.readByte() != 0;
        article = source.readParcelable(Article.class.getClassLoader());
        type = source.readInt();
        ban_comment = source.readInt();
    }
}
