/*
 * Groups the task-center response into its sections, each holding TaskCenterItemInfo rows or a
 * dedicated section model, as Gson fills them from the JSON keys. The header can arrive as heard,
 * heard_v2 or heard_v3. Any section whose key is absent stays null.
 */
package cn.callerio.news.model.taskcenter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心任务信息
 */
public class TaskCenterTaskInfo {

    /**
     * heard  四宫格数据，通过header数量判断有无，也可根据icon或者type在前端做映射
     * daily  日常任务数据
     * advance    高级 应该是邀请任务
     * more_task  更多任务
     * customer_task
     */
    public List<TaskCenterItemInfo> heard;
    /**
     * 新V2版本字段 代替heard
     */
    public List<TaskCenterItemInfo> heard_v2;
    /**
     * 新V3版本字段 代替heard
     */
    public TaskCenterHeaderV3 heard_v3;

    public List<TaskCenterItemInfo> daily;
    /**
     * The JSON key "advance" fills invite_task, so renaming this field does not change the key it
     * reads.
     */
    @SerializedName("advance")
    public List<TaskCenterItemInfo> invite_task;
    public TaskCenterItemInfo more_task;

    public ArrayList<TaskCenterItemInfo> customer_task;
    public TaskPromotion task_promotion;
    /**
     * 广告位数据
     */
    public List<TaskCenterItemInfo> banner;
    /**
     * 新人7天拉新红包
     */
    @SerializedName(value = "new_user_seven_red")
    public TaskCenterNewcomerInfo newcomerRedpack;
    /**
     * 新人7天任务
     */
    @SerializedName(value = "new_user_seven_task")
    public List<TaskCenterItemInfo> newcomerTask;
    /**
     * 宝箱
     */
    public TaskCenterBoxInfo box;
}
