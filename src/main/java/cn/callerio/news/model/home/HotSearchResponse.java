package cn.callerio.news.model.home;

public class HotSearchResponse {
}
