/*
 * Holds the logged-in user's profile, binding flags, tokens and new-user markers. Small helper
 * methods turn the integer flags into booleans and supply text or id fallbacks. Only part of the
 * fields cross a Parcel; area, birthday, alipayinfo, desc, sign_status, unionid, money_str,
 * is_newuser, new_user_guide, register_days, income_url and sign_text are not written, so a
 * parceled copy has them at their defaults.
 */
package cn.callerio.news.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.callerio.news.helper.CtHelper;

import com.blankj.utilcode.util.TimeUtils;

public class UserInfo implements Parcelable {

    public String uid;
    public int is_invited;// 0没有被邀请，1被邀请过
    public String invite_code;
    public String mobile;
    public int gender;
    public int phone_status;
    public int sina_status;
    public int qq_status;
    public int wx_status;//1 已绑定 0未绑定
    public String area;
    public long birthday;
    public String nickname;
    public String avatar;
    public String score;
    public String today_score;
    public AlipayInfo alipayinfo;
    public int level;
    public String desc;
    public String beinvit_code;//被邀请人的数据。
    public int sign_status;//0 未签到，1 已签到
    public String token;
    public String zqkey_id;
    public String token_id;
    public String zqkey;
    public String unionid;


    /**
     * 头像弹框红包是否是新红包 1新红包 0老红包
     */
    public int is_newred;
    /**
     * 用户Cookie字段
     */
    public String user_cookie;
    /**
     * 新手任务青豆
     */
    public String novice_score;
    /**
     * 邀请码URL 格式是图片base64
     */
    public String invite_code_url;

    public String user_status;
    public String reg_time;
    public String app_channel;

    //1=新手8天，0=老用户
    public int new_user_guide = 0;
    public int gender_new;

    public String money_str;
    /**
     * 登录注册新增标识字段
     */
    public int is_newuser;
    public int is_return_user;
    /**
     * 1=新用户疲劳期,0非新用户或者新用户保护期已过
     */
    public int register_days = 1;
    public int red_packet_new_user = 0;
    public int red_packet = 0;

    /**
     * 注册渠道，用于渠道数据上报
     */
    public String promote_channel = "";
    /**
     * 是否新手用户
     */
    public boolean isNewcomer() {
        // Both flags must be 1; is_newuser 1 with new_user_guide 0 is what isOldNewcomer reports
        // instead.
        return 1 == is_newuser && 1 == new_user_guide;
    }
    public String income_url;
    public boolean isOldNewcomer() {
        return 1 == is_newuser && 0 == new_user_guide;
    }
    /**
     * 是否绑定了手机号
     */
    public boolean isBindPhone() {
        return 1 == phone_status;
    }

    /**
     * 是否签到了
     */
    public boolean isSign() {
        return 1 == sign_status;
    }

    public long getBirthdatMillis() {
        // Values below the fixed threshold are shifted by 343000 ms; every other value is returned
        // unchanged.
        return birthday < -2147414400000L ? birthday + 343000L : birthday;
    }

    public UserInfo() {
    }

    public String getSignText() {
        // Empty or null sign_text falls back to the default label.
        return TextUtils.isEmpty(sign_text) ? "领现金" : sign_text;
    }

    public String sign_text;

    /**
     * Reads the parceled subset in the same order writeToParcel writes it; the two lists must stay
     * aligned.
     */
    protected UserInfo(Parcel in) {
        uid = in.readString();
        is_invited = in.readInt();
        invite_code = in.readString();
        mobile = in.readString();
        gender = in.readInt();
        phone_status = in.readInt();
        sina_status = in.readInt();
        qq_status = in.readInt();
        wx_status = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        score = in.readString();
        today_score = in.readString();
        level = in.readInt();
        beinvit_code = in.readString();
        token = in.readString();
        zqkey_id = in.readString();
        token_id = in.readString();
        zqkey = in.readString();
        is_newred = in.readInt();
        user_cookie = in.readString();
        novice_score = in.readString();
        invite_code_url = in.readString();
        user_status = in.readString();
        reg_time = in.readString();
        app_channel = in.readString();
        gender_new = in.readInt();
        red_packet_new_user = in.readInt();
        red_packet = in.readInt();
        promote_channel = in.readString();
    }

    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeInt(is_invited);
        dest.writeString(invite_code);
        dest.writeString(mobile);
        dest.writeInt(gender);
        dest.writeInt(phone_status);
        dest.writeInt(sina_status);
        dest.writeInt(qq_status);
        dest.writeInt(wx_status);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(score);
        dest.writeString(today_score);
        dest.writeInt(level);
        dest.writeString(beinvit_code);
        dest.writeString(token);
        dest.writeString(zqkey_id);
        dest.writeString(token_id);
        dest.writeString(zqkey);
        dest.writeInt(is_newred);
        dest.writeString(user_cookie);
        dest.writeString(novice_score);
        dest.writeString(invite_code_url);
        dest.writeString(user_status);
        dest.writeString(reg_time);
        dest.writeString(app_channel);
        dest.writeInt(gender_new);
        dest.writeInt(red_packet_new_user);
        dest.writeInt(red_packet);
        dest.writeString(promote_channel);
    }

    public boolean isTodayRegister() {
        // reg_time is treated as seconds and multiplied by 1000L, so the product is computed as a
        // long and cannot overflow int.
        return TimeUtils.isToday(CtHelper.parseInt(reg_time) * 1000L);
    }

    public String getUserId() {
        // Returns "" instead of null, so callers can concatenate or compare without a null check.
        return uid == null ? "" : uid;
    }

    public boolean checkPromoteChannel(){
        // promote_channel starts as "", but if it is set to null this throws NullPointerException.
        return !promote_channel.isEmpty();
    }

    public static class AlipayInfo {
        public String account;
        public String username;
    }
}
