package cn.callerio.news.model.browse.bean;

public class BrowseEarnTask {
}
