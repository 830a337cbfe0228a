package cn.callerio.news.model.http;

public class ExtendBean {
}
