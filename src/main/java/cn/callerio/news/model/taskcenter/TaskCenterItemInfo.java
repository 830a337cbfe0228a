/*
 * Models a task-center row or section, deserialized by Gson, with children nested through
 * item_data, other_data and list. MultiItemEntity's getItemType passes the known int item_type
 * values through as view types and turns everything else into LINE. SensorsRecycleShowData is
 * backed by a per-instance flag. clone builds a new instance carrying only the navigation fields
 * inherited from NavInfo. taskPromotion starts as a fresh object, so getTaskPromotion has a value
 * from the moment the instance is created.
 */
package cn.callerio.news.model.taskcenter;

import cn.callerio.news.model.http.HttpDialogRewardButtonInfo;
import cn.callerio.news.service.nav.NavInfo;
import cn.callerio.news.service.point.sensors.SensorsRecycleShowData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.market.bean.RewardTask;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterItemInfo extends NavInfo implements SensorsRecycleShowData, MultiItemEntity {

    public static final int CLICK_TYPE_BOX = 1;//宝箱
    public static final int CLICK_TYPE_NEWHAND_PACKAGE = 2;
    public static final int CLICK_TYPE_NEWCOMER_REDPACK = 3;//新人7天拉新红包
    public static final int CLICK_TYPE_NEWCOMER_TASK = 4;//新人7天任务

    /**
     * No constant uses the value 3, so an item_type of 3 maps to LINE in getItemType.
     */
    public static final int LINE = 1;//列表分割线
    public static final int ACT_GRID = 2;//新手任务（头部四宫格）
    public static final int ACT_LIST_DAILY_TASK = 4;// 日常任务
    public static final int ACT_LIST_INVITE_TASK = 5;// 邀请任务
    public static final int ACT_LIST_MORE_TASK = 6; //更多任务
    public static final int ACT_BANNER = 7; //广告位
    public static final int ACT_LIST_WEEK_DOUBLE = 8;
    public static final int ACT_LIST_NEWCOMER = 9; //新人7天拉新任务（新样式）
    public static final int ACT_GRID_V2 = 10; //新手任务（头部四宫格）
    public static final int ACT_GRID_HOT_SHARE_V3 = 11; //热门分享


    public int item_type;
    public List<TaskCenterItemInfo> item_data;//内容块Item
    public List<TaskCenterItemInfo> other_data;
    public ArrayList<TaskCenterItemInfo> list;
    public RewardTask wall_config;
    public String event;
    /**
     * Defaults to 1 and keeps that value when the JSON omits is_anim, because Gson runs the
     * implicit no-argument constructor.
     */
    public int is_anim = 1;



    public String logo;
    public String icon;
    public String topIcon;
    public String title_num;
    public String title_total;
    public String day;
    public int complete_num;
    public int more_task_num;
    public int available_score;

    public String sub_title;

    public String badge;

    /**
     * The default of -1 falls outside the values that isShowStatus accepts, so an item whose JSON
     * has no status reports false.
     */
    public int status = -1;
    public int newhand_package_state;
    public String desc;
    public String icon_type;
    public String but;

    public String score;


    public String score_label;

    public String red;
    public int red_packet;
    public String red_packet_label;


    public String reward_action;

    public String send_reward_action;

    public String task_action;
    public String time_action;
    public int task_num;
    public int task_type;


    public int second;

    public int sign_remind;

    public String toast_desc;
    public Long trial_time;
    public int index;
    public String img;
    public String money;
    public String alipay;

    public int is_today;
    /**
     * Like status, this starts at -1, so a missing key can be told apart from an explicit 0.
     */
    public int elementStatus = -1;

    public String jump_title;
    /**
     * 从任务中心
     */
    public long countdown;

    public boolean isShowReward;
    public int taskTotal;

    public String unit;


    public String fold_box_task;

    public String banner_id;
    public String banner;

    public String wall_id;

    public int click_type;
    public String click_param;


    //    领取红包步骤
    public String dialog_text;
    public String dialog_tips;
    public String status_msg;
    /**
     * 分割进度文字
     */

    public String diff_num;
    /**
     * 下次收取金币时间
     */
    public String date;
    /**
     * 是否有倒计时 0  无   1 有
     */
    public int count_down;
    /**
     * 当前是否为倒计时状态
     */
    public long count_down_current;
    /**
     * 任务总时长 s
     */
    public long total_time;
    public String score_text;
    public String label_en;
    /**
     * Reuses the dialog button model, so isRewardVideoButton and isShare can classify this button
     * as well.
     */
    public HttpDialogRewardButtonInfo half_button;
    /**
     * VIP 体验的可提现福气豆数量
     */
    public double cash_value;

    @Override
    public TaskCenterItemInfo clone() {
        TaskCenterItemInfo clone = new TaskCenterItemInfo();
        clone.jumpType = this.jumpType;
        clone.action = this.action;
        clone.url = this.url;
        clone.param = this.param;
        clone.action = this.action;
        return clone;
    }

    /**
     * Starts non-null. It becomes null only if setTaskPromotion is passed null or the deserialized
     * JSON sets it to null.
     */
    private TaskPromotion taskPromotion = new TaskPromotion();

    public TaskPromotion getTaskPromotion() {
        return taskPromotion;
    }

    public boolean isShowStatus() {
        return status == 0 || status == 1 || status == 666;
    }

    public void setTaskPromotion(TaskPromotion taskPromotion) {
        this.taskPromotion = taskPromotion;
    }

    public String install_score_package;
    public int install_score_type;

    /**
     * task_num 未设置或不大于0时按1处理
     */
    public int getTask_num() {

        // Code that reads the task_num field directly bypasses this floor. For example, a raw 0
        // stays 0 there but reads as 1 through this getter, and a value of 3 reads as 3 either
        // way.
        return task_num <= 0 ? 1 : task_num;
    }

    @Override
    public int getItemType() {
        // Each listed constant returns itself, so the switch only filters. Any other int, such as
        // 0, 3 or 12, becomes LINE (1).
        switch (item_type) {
            case ACT_GRID:
                return ACT_GRID;
            case ACT_LIST_DAILY_TASK:
                return ACT_LIST_DAILY_TASK;
            case ACT_LIST_INVITE_TASK:
                return ACT_LIST_INVITE_TASK;
            case ACT_LIST_MORE_TASK:
                return ACT_LIST_MORE_TASK;
            case ACT_GRID_V2:
                return ACT_GRID_V2;
            case ACT_GRID_HOT_SHARE_V3:
                return ACT_GRID_HOT_SHARE_V3;
            case ACT_BANNER:
                return ACT_BANNER;
            case ACT_LIST_WEEK_DOUBLE:
                return ACT_LIST_WEEK_DOUBLE;
            case ACT_LIST_NEWCOMER:
                return ACT_LIST_NEWCOMER;
        }
        return LINE;
    }

    @Override
    public String toString() {
        // Prints a subset of fields only. Countdown, reward and banner fields are not shown.
        return "TaskCenterItemInfo{" +
                "click_type=" + click_type +
                ", click_param='" + click_param + '\'' +
                ", logo='" + logo + '\'' +
                ", topIcon='" + topIcon + '\'' +
                ", title_num='" + title_num + '\'' +
                ", title_total='" + title_total + '\'' +
                ", day='" + day + '\'' +
                ", complete_num=" + complete_num +
                ", more_task_num=" + more_task_num +
                ", available_score=" + available_score +
                ", sub_title='" + sub_title + '\'' +
                ", badge='" + badge + '\'' +
                ", status=" + status +
                ", newhand_package_state=" + newhand_package_state +
                ", desc='" + desc + '\'' +
                ", icon_type='" + icon_type + '\'' +
                ", but='" + but + '\'' +
                ", score='" + score + '\'' +
                ", reward_action='" + reward_action + '\'' +
                ", item_type=" + item_type +
                ", item_data=" + item_data +
                ", other_data=" + other_data +
                ", event='" + event + '\'' +
                '}';
    }

    /**
     * Starts false for each instance and is changed only through setSensor. clone does not copy
     * it.
     */
    private boolean isSensor = false;

    @Override
    public boolean isSensor() {
        return isSensor;
    }

    @Override
    public void setSensor(boolean sensor) {
        isSensor = sensor;
    }

    public boolean isReadArticleTask() {
        // Only the exact action "task_read" matches, and a null task_action gives false.
        return "task_read".equals(task_action);

    }
    public int v17_newtask_recordnum_no;
}
