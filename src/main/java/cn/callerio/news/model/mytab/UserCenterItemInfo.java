/*
 * Models one entry of the personal center list, deserialized by Gson, and entries can nest child
 * entries of the same type through item_data. It implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper. getItemType maps the server's item_type string onto the int
 * view-type constants, falling back to LINE. It also overrides the NavInfo navigation checks for
 * login and web jumps.
 */
package cn.callerio.news.model.mytab;

import android.text.TextUtils;

import cn.callerio.news.service.nav.NavInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 个人中心菜单项
 */
public class UserCenterItemInfo extends NavInfo implements MultiItemEntity {

    /**
     * getItemType returns these ints as view types. LINE doubles as the result for any empty or
     * unrecognised item_type.
     */
    public static final int LINE = 1;//列表分割线
    public static final int HEADER = 2;//头部用户信息
    public static final int BANNER1 = 3;// 广告组件1
    public static final int BANNER2 = 4; //广告组件2
    public static final int BODY = 5;//内容块
    public static final int FOOT1 = 6;//底部1
    public static final int FOOT2 = 7;//底部2
    public static final int TOOLS = 8;
    public static final int ACTIVE_CENTER = 9;
    /**
     * 说明文字
     */
    public String text;
    public String id;//组件ID
    /**
     * 子模块标题
     */
    public String item_title;
    /**
     * 组件类型,用于内容划分
     */
    public String item_type;
    /**
     * 说明文案
     */
    public String desc;
    /**
     * 图片 例如:组件头部用户头像,子性能ICON
     */
    public String image;
    /**
     * 是否做完任务,1完成,0等待完成,
     * 如果整个模块都是此状态,则任务完成
     */
    public int is_finish;
    /**
     * 是否被邀请
     * 如果整个模块都是此状态,已经完成被邀请
     */
    public int is_invite;
    /**
     * 消息中心小红点图片
     */
    public String red_image;
    public int red_status;
    /**
     * 红点是否动画
     */
    public int red_animation;
    /**
     * Drives isShowMsgNotice, where any positive value shows the notice.
     */
    public int show_red_point;
    /**
     * Filled from either the "button" key or the "btn" key.
     */
    @SerializedName(value = "button", alternate = {"btn"})
    public String button;
    public String more_active_url;
    /**
     * 子项数据
     */
    public ArrayList<UserCenterItemInfo> item_data;
    /**
     * grid 暂时服务端不使用
     */
    public float price;
    public String product_id;
    public String logo;
    public String small_lottie;
    public String card_lottie;
    public String event_title;

    @Override
    public int getItemType() {
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(item_type)) {
            return LINE;
        }
        // Matching is exact and case-sensitive. For example, "banner_act" gives BANNER2 (4), while
        // "Banner" or "video" falls through to LINE (1).
        switch (item_type) {
            case "header":
                return HEADER;
            case "banner":
                return BANNER1;
            case "banner_act":
                return BANNER2;
            case "apps":
                return BODY;
            case "read":
                return FOOT1;
            case "help":
                return FOOT2;
            case "tools":
                return TOOLS;
            case "active":
                return ACTIVE_CENTER;
        }
        return LINE;
    }

    @Override
    public boolean needLogin() {
        // Only the exact string "1" requires login. A null or any other value gives false.
        return "1".equals(is_login);
    }

    @Override
    public boolean isWap() {
        // Any jumpType other than "0" counts as a web jump, including null. For example, null and
        // "1" both return true.
        return !"0".equals(jumpType);
    }

    public boolean isShowMsgNotice() {
        return show_red_point > 0;
    }

    @Override
    public String toString() {
        // The printed label is "UserCenterItemModel", not the class name, which matters when
        // searching logs.
        return "UserCenterItemModel{" +
                "title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", id='" + id + '\'' +
                ", item_title='" + item_title + '\'' +
                ", item_type='" + item_type + '\'' +
                ", desc='" + desc + '\'' +
                ", image='" + image + '\'' +
                ", action='" + action + '\'' +
                ", param='" + param + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", is_login='" + is_login + '\'' +
                ", url='" + url + '\'' +
                ", is_finish=" + is_finish +
                ", is_invite=" + is_invite +
                ", red_image='" + red_image + '\'' +
                ", red_status=" + red_status +
                ", red_animation=" + red_animation +
                ", show_red_point=" + show_red_point +
                ", button='" + button + '\'' +
                ", more_active_url='" + more_active_url + '\'' +
                ", item_data=" + item_data +
                '}';
    }
}
