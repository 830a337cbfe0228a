package cn.callerio.news.model.taskcenter;

public class TaskPromotion {
}
