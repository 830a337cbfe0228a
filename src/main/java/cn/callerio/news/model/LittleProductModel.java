/*
 * Plain holder of a goods card's id, comment count and hot comments.
 */
package cn.callerio.news.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of a goods card.
 */
public class LittleProductModel {
    public String product_id;
    public int comment_num;
    public List<ArticleComment> hot_comment = new ArrayList<>();
}
