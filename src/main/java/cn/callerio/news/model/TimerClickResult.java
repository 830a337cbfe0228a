package cn.callerio.news.model;

import cn.callerio.news.model.taskcenter.NewUserReadTask;

/**
 * Answer of a tap on the reading timer: the dialog to show (new user version first).
 */
public class TimerClickResult {
    public DialogInfoData dialog_info;
    public NewUserReadTask dialog_info_new;
    /** 1 when the share guide follows the timer guide. */
    public Integer share_guild_new;
}
