/*
 * Configures one element in the home title bar: its type code, a countdown, an image and an
 * optional dynamic entry. The type checks and elementStatus turn that type into the status string
 * the element reports.
 */
package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * <pre>
 *     desc   : 首页，标题元素配置
 * </pre>
 */
public class HomeTitleV212Bean extends NavInfo {
    /**
     * 元素类型 1.现金豆倒计时元素 2.赚收益元素 3.领红包元素 4.其他倒计时元素 5.0元购元素,
     */
    public int type;
    /**
     * 倒计时剩余时间，type=1是必填;
     */
    public long last_sec;
    public String reward_action;
    public String img_url;
    /**
     * 入口动态化实体
     */
    public ActiveInfo navInfo;
    public String scene_id;

    public boolean isCountTimeReward() {
        return 1 == type;
    }

    public boolean isAdVideo() {
        return 2 == type;
    }

    public boolean isRedPackage() {
        return 3 == type;
    }

    public boolean isCountTime() {
        return 4 == type;
    }

    public boolean is0YuanBuy() {
        return 5 == type;
    }

    /**
     * A non-null navInfo always wins and returns its action; otherwise type 1 gives "1", 2 gives
     * "2", 4 gives "3", and types 3, 5 or any other give "".
     */
    public String elementStatus() {
        if (null != navInfo) {
            return navInfo.action;
        }
        if (isCountTimeReward()) {

            return "1";

        } else if (isAdVideo()) {

            return "2";
        } else if (isCountTime()) {

            return "3";

        }

        return "";
    }

    @Override
    public String toString() {
        return "HomeTitleV212Bean{" +
                "type=" + type +
                ", last_sec=" + last_sec +
                ", reward_action='" + reward_action + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }
}
