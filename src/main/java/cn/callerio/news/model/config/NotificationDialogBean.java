package cn.callerio.news.model.config;

public class NotificationDialogBean {
}
