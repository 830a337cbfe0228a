package cn.callerio.news.model.taskcenter;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.service.nav.NavInfo;

/**
 * Header of the task center, hot-share version: what a friend's read earns, where the header
 * leads and the share tasks.
 */
public class TaskCenterHeaderV3 {
    public String beread_money;
    public NavInfo jump;
    public List<TaskCenterItemInfo> list = new ArrayList<>();
}
