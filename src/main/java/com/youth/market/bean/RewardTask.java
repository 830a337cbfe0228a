package com.youth.market.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The offer-wall task a task-center item opens: its page and what it pays.
 */
public class RewardTask implements Serializable {

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("task_url")
    public String taskUrl;

    @SerializedName("task_reward")
    public int taskReward;
}
