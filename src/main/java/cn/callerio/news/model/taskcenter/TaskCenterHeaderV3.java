package cn.callerio.news.model.taskcenter;

public class TaskCenterHeaderV3 {
}
