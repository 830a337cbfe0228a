package cn.callerio.news.model.taskcenter;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The 7-day new user red packet: its daily packets and the task progress.
 */
public class TaskCenterNewcomerInfo {
    public List<TaskCenterItemInfo> redpack = new ArrayList<>();
    @SerializedName("complete_task")
    public String completeTask;
    @SerializedName("total_task")
    public String totalTask;
}
