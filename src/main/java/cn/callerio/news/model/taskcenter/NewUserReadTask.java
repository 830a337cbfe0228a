package cn.callerio.news.model.taskcenter;

import cn.callerio.news.model.DialogInfoData;

/**
 * Reading task of a new user, shown by the new user version of the reading timer dialog.
 */
public class NewUserReadTask extends DialogInfoData {
    public String title;
    public String desc;
}
