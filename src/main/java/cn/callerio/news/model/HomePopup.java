/*
 * Describes a popup shown on the home screen, with its image, navigation action and timing. The
 * pop_type checks decide when the popup shows, and getId and getName map a tab position to an id
 * and a tab label.
 */
package cn.callerio.news.model;

import android.text.TextUtils;

import cn.callerio.news.service.nav.NavInfo;

public class HomePopup {

    public String id;
    public String title;
    public String url;
    public String image;
    public int pop_type;
    public int show_pos;
    public NavInfo action;
    public long gap_time;
    public int is_auto_jump;

    /**
     * 是否是循环播放的Lottie
     */
    public int is_lottie_loop = 0;
    public boolean isLottieLoop() {
        return is_lottie_loop == 1;
    }

    /**
     * Tab 0 and unknown positions give ""; tabs 1 to 4 return the server id, or, when it is empty,
     * a fixed fallback per tab, so tab 3 with an empty id gives "777".
     */
    public String getId(int mTabPos) {
        switch (mTabPos) {
            case 0:
                return  "";
            case 1:
                return  TextUtils.isEmpty(id) ? "999" : id;//首页
            case 2:
                return  TextUtils.isEmpty(id) ? "888" : id;//我的
            case 3:
                return  TextUtils.isEmpty(id) ? "777" : id;//视频
            case 4:
                return  TextUtils.isEmpty(id) ? "666" : id;//任务
        }
        return "";
    }

    /**
     * Unknown positions, 0 included, fall back to the label for position 1.
     */
    public String getName(int mTabPos){
        switch (mTabPos) {
            case 1:
                return  "首页";
            case 2:
                return  "我的";
            case 3:
                return  "视频";
            case 4:
                return  "任务";
        }
        return "首页";
    }

    /**
     * 是否启动页
     * @return
     */
    public boolean isStartShow(){
        // pop_type 1 means start screen, 0 every day, 2 the 30-day case and 3 on tab switch; any
        // other value makes all four checks false.
        return pop_type == 1;
    }

    public boolean isEveryDayShow() {
        return pop_type == 0;
    }

    public boolean is30DayShow() {
        return pop_type == 2;
    }
    /**
     * 切换tab显示
     * @return
     */
    public boolean isSwitchTabShow(){
        return pop_type == 3;
    }

    @Override
    public String toString() {
        return "HomePopup{" +
                "id='" + id + ",, " +
                "title='" + title + ",, " +
                "url='" + url + ",, " +
                "image='" + image + ",, " +
                "pop_type=" + pop_type + ",, " +
                "show_pos=" + show_pos + ",, " +
                "action=" + action + ",, " +
                "gap_time=" + gap_time +
                '}';
    }


}
