/*
 * NavInfo describes one navigation target: either a native screen chosen by an action string
 * (jumpType "0") or a web page given by url and title (jumpType "1"). Instances come from Gson
 * parsing server JSON, where the alternate keys accept either naming, or from the static factories
 * below. They are passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must stay in the same field order, and youthMediaConfig is not carried across a
 * parcel.
 */
package cn.callerio.news.service.nav;

import android.os.Parcel;
import android.os.Parcelable;

import cn.callerio.news.model.YouthMediaConfig;

import com.google.gson.annotations.SerializedName;

public class NavInfo implements Parcelable {

    /**
     * The constants below are the values stored in action. Routing code must match the string
     * value, not the constant name. Several values differ in style or wording from their names,
     * for example JOIN_QQ_GROUP is "joinQQGroup", TO_CHATGPT_PAGE is "to_chat_gpt" and
     * OPEN_WRB_TASK is "to_wrb_task".
     */
    public static final String USER_INFO = "user_info";
    public static final String USER_SETTING = "user_setting";
    public static final String LATELY_READ = "lately_read";
    public static final String COLLECT = "collect";
    public static final String READ_ARTICLE = "read_article";
    public static final String PUSH_READ_ARTICLE = "push_read_article";
    public static final String FILL_INVITE_CODE = "fill_invite_code";
    public static final String LOAD_VIDEO_AD = "load_video_ad";
    public static final String WAP_BOOST = "wap_boost";
    public static final String EXCHANGE = "exchange";
    public static final String MY_FOLLOW = "my_follow";
    public static final String FEEDBACK = "feedback";
    public static final String USER_ADDRESS = "user_address";
    public static final String ORDER_PAGE = "order_page";
    public static final String ORDER_DETAIL_PAGE = "order_detail_page";
    public static final String TO_WITHDRAW_WITH_DIALOG = "to_withdraw_with_dialog";
    public static final String PRODUCT_DETAIL_PAGE = "product_detail_page";
    public static final String CREATE_ORDER_PAGE = "create_order_page";
    public static final String ORDER_PAY_RESULT_PAGE = "order_pay_result_page";
    public static final String USER_ORDERS = "user_orders";
    public static final String USER_REVIEW = "user_review";
    public static final String DOWNLOAD_MALL_PLUGIN = "download_mall_plugin";
    public static final String OPEN_MALL_PLUGIN = "open_mall_plugin";
    public static final String TAB_TASK_CENTER = "tab_task_center";
    public static final String TASK_YYZ = "task_yyz";
    public static final String TO_HOME_PAGE = "to_home_page";
    public static final String TO_MINE_PAGE = "to_mine_page";
    public static final String TAB_HUO_DONG = "tab_huo_dong";
    public static final String TO_SHORT_VIDEO_PAGE = "to_short_video_page";
    public static final String TO_VIDEO_PAGE = "to_video_page";
    public static final String TO_WEB_PAGE = "to_web_page";
    public static final String JOIN_QQ_GROUP = "joinQQGroup";
    public static final String ECPM_COMMON_NO_LIMIT = "ecpm_common_no_limit";
    public static final String ECPM_COMMON_NO_LIMIT_TASK = "ecpm_common_no_limit_task";
    public static final String START_YOUTH_REWARD_TASK_DETAIL = "start_youth_reward_task_detail";
    public static final String START_THIRD_VOICE_MEDIA = "start_third_voice_media";
    public static final String START_YOUTH_INTEGRAL_WALL = "start_youth_integral_wall";
    public static final String RED_WITH_DRAW = "red_with_draw";
    public static final String TO_HOT_FEED_PAGE = "to_hot_feed_page";
    public static final String READ_SCHEDULE = "read_schedule";
    //点击分享到微信
    public static final String TO_SHARE_WX = "to_share_wx";
    //阅读赚钱
    public static final String TO_BROWSE_EARN = "to_browse_earn";
    //微信小程序
    public static final String JOIN_WX_MINI_PROGRAM = "joinWxMiNiProgram";
    //打开小程序
    public static final String OPEN_WX_MINI_PROGRAM = "openWxMiNiProgram";
    //打开仙玩游戏
    public static final String JUMP_TO_XIANWAN = "jumpToXianWan";
    public static final String TO_SHOW_DIALOG = "to_show_dialog";
    /**
     * 安装评分应用
     */
    public static final String INSTALL_SCORE_APPLICATION = "install_score_application";
    /**
     * 打开激励视频
     */
    public static final String OPEN_REWARD_VIDEO = "open_reward_video";

    public static final String OPEN_APP = "open_app";
    /**
     * 绑定手机号码
     */
    public static final String TO_BIND_PHONE = "to_bind_phone";
    /**
     * 文字金币详情页
     */
    public static final String GOLD_TEXT_PAGE = "gold_text_page";
    /**
     * 反馈填写弹窗
     */
    public static final String REWARD_FEEDBACK = "reward_feedback";
    //商城页面 优惠特惠页面
    public static final String TO_GOODS_EXCHANGE_PREFERENTIAL = "to_goods_exchange_preferential";

    public static final String TO_GOODS_EXCHANGE_HOME = "to_goods_exchange_home";
    public static final String OPEN_MOB_SIMPLE_SCENE = "open_mob_simple_scene";
    public static final String OPEN_MOB_BROWSE_SCENE = "open_mob_browse_scene";
    public static final String OPEN_MOB_MATERIAL_LIST = "open_mob_material_list";
    public static final String TO_CHATGPT_PAGE = "to_chat_gpt";
    public static final String MESSAGE_CENTER = "message_center";
    public static final String TO_CLOCK_PACKET = "to_clock_packet";
    public static final String SEARCH_PAGE = "search_page";
    public static final String TASK_LEFULE = "task_lefule";
    public static final String OPEN_LIVE_ROOM = "open_live_room";
    public static final String TO_MOB_ONLINE_RETAILERS = "to_mob_online_retailers";
    public static final String OPEN_STEP_EXCHANGE = "open_step_exchange";
    public static final String OPEN_WRB_TASK = "to_wrb_task";
    /**
     * Android uses this creator to rebuild a NavInfo from a Parcel. newArray only allocates an
     * array of nulls for the framework to fill.
     */
    public static final Creator<NavInfo> CREATOR = new Creator<NavInfo>() {
        @Override
        public NavInfo createFromParcel(Parcel in) {
            return new NavInfo(in);
        }

        @Override
        public NavInfo[] newArray(int size) {
            return new NavInfo[size];
        }
    };
    /**
     * Stays 0 unless set. The completed-aware getInfo factory sets it to -1 when its text cannot
     * be turned into a number. It is the last value written to and read from a parcel.
     */
    public int completedCount = 0;
    /**
     * 是否跳转外部页面 1：是，  0：不是
     */

    @SerializedName(value = "jump_type", alternate = "is_wap")
    public String jumpType;
    /**
     * For native jumps this holds one of the constants above. getWapInfo leaves it null, so web
     * targets are identified by jumpType, not by action.
     */
    public String action;
    public String url;
    /**
     * 页面标题
     */
    @SerializedName(value = "name", alternate = "title")
    public String title;
    /**
     * 参数
     */
    public String param;
    /**
     * 是否需要登录 0：不需要  1：需要
     */
    public String is_login;

    /**
     * No factory here sets this field. It keeps whatever Gson or the caller assigns, and it
     * survives parceling.
     */
    public String fromType;

    /**
     * Filled only from the "youth_media_config" key or a getInfo factory. It is not written to the
     * parcel, so it is null on any instance rebuilt by CREATOR.
     */
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;

    /**
     * All string fields start as null and completedCount as 0. The factories and Gson fill them in
     * afterwards.
     */
    public NavInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    protected NavInfo(Parcel in) {
        jumpType = in.readString();
        action = in.readString();
        url = in.readString();
        title = in.readString();
        param = in.readString();
        is_login = in.readString();
        fromType = in.readString();
        completedCount = in.readInt();
    }

    /**
     * 获取本地 跳转参数
     */
    public static NavInfo getNativeInfo(String action) {
        // jumpType "0" makes isWap false. is_login stays null, so needLogin is false and the jump
        // never asks for login.
        NavInfo navInfo = new NavInfo();
        navInfo.jumpType = "0";
        navInfo.action = action;
        return navInfo;
    }

    /**
     * 获取本地 跳转参数
     */
    public static NavInfo getNativeInfo(String action, String param) {
        // Same as the single-argument form, with param also passed to the native screen.
        NavInfo navInfo = new NavInfo();
        navInfo.jumpType = "0";
        navInfo.action = action;
        navInfo.param = param;
        return navInfo;
    }


    /**
     * 获取h5界面 跳转参数
     */
    public static NavInfo getWapInfo(String url, String title, String param) {
        // jumpType "1" makes isWap true. action stays null and is_login stays null, so no login is
        // required.
        NavInfo navInfo = new NavInfo();
        navInfo.jumpType = "1";
        navInfo.url = url;
        navInfo.title = title;
        navInfo.param = param;
        return navInfo;
    }

    /**
     * 创建 跳转实体
     */
    public static NavInfo getInfo(String jumpType, String action, String url, String is_login) {
        // title and param are set to empty strings rather than left null, so readers of these
        // fields get "" here. youthMediaConfig stays null and completedCount stays 0.
        NavInfo info = new NavInfo();
        info.is_login = is_login;
        info.jumpType = jumpType;
        info.action = action;
        info.url = url;
        info.title = "";
        info.param = "";
        return info;
    }


    /**
     * 创建 跳转实体
     */
    public static NavInfo getInfo(String jumpType, String action, String url, String title, String is_login, String param, YouthMediaConfig youthMediaConfig) {
        // Unlike the overload that takes completed, this leaves completedCount at its default of
        // 0.
        NavInfo navInfo = new NavInfo();
        navInfo.is_login = is_login;
        navInfo.jumpType = jumpType;
        navInfo.action = action;
        navInfo.url = url;
        navInfo.title = title;
        navInfo.param = param;
        navInfo.youthMediaConfig = youthMediaConfig;
        return navInfo;
    }

    /**
     * 创建 跳转实体，completed 无法解析时 completedCount 为 -1
     */
    public static NavInfo getInfo(String jumpType, String action, String url, String title, String is_login, String param, String completed, YouthMediaConfig youthMediaConfig) {
        NavInfo navInfo = new NavInfo();
        navInfo.is_login = is_login;
        navInfo.jumpType = jumpType;
        navInfo.action = action;
        navInfo.url = url;
        navInfo.title = title;
        navInfo.param = param;
        navInfo.youthMediaConfig = youthMediaConfig;
        // A literal "null" string is treated the same as a missing value. For example, "3" gives
        // 3, while null, "" or "null" give -1. "abc" or " 3" makes parseInt throw, which is caught
        // and also gives -1.
        if (completed == null || completed.isEmpty() || completed.equals("null")) {
            navInfo.completedCount = -1;
        } else {
            try {
                navInfo.completedCount = Integer.parseInt(completed);
            } catch (Exception exception) {
                exception.printStackTrace();
                navInfo.completedCount = -1;
            }
        }
        return navInfo;
    }


    /**
     * 是否需要登录
     *
     * @return true表示用户必须登录
     */
    public boolean needLogin() {
        // Putting the literal first makes a null is_login return false instead of throwing. Only
        // exactly "1" counts, so "0", "true" or null all mean no login is needed.
        return "1".equals(is_login);
    }


    /**
     * 是否是外部Wap跳转
     *
     * @return true表示需要跳转网页
     */
    public boolean isWap() {
        // Only exactly "1" means a web jump. A null jumpType, "0" or any other value is treated as
        // a native jump routed by action.
        return "1".equals(jumpType);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpType);
        dest.writeString(action);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(param);
        dest.writeString(is_login);
        dest.writeString(fromType);
        dest.writeInt(completedCount);
    }

    @Override
    public String toString() {
        // The text leaves out completedCount and youthMediaConfig, so two instances that differ
        // only in those fields print the same.
        return "NavInfo{" +
                "jumpType='" + jumpType + '\'' +
                ", action='" + action + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", param='" + param + '\'' +
                ", is_login='" + is_login + '\'' +
                ", fromType='" + fromType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the framework that the parcel contains no file descriptors.
        return 0;
    }
}
