package cn.callerio.news.model.home;

import cn.callerio.news.model.Article;

/**
 * An item of the hot list: an article with its rank and hot mark.
 */
public class HotFeedBean extends Article {
    /** Rank in the list, from 1. */
    public int ranking;
    /** Short hot words shown instead of the title, may be empty. */
    public String hot_words;
    /** 1 爆, 2 热, 3 新. */
    public int hot_type;
    /** Hot value text. */
    public String hot_value;
}
