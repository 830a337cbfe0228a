package cn.callerio.news.model;

import java.util.List;

/**
 * What each read of a shared article earns.
 */
public class NewcomerShareRewardList {
    public String title;
    public List<String> list;
}
