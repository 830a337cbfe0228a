package cn.callerio.news.view.adapter;

import android.view.View;

import cn.callerio.news.model.Article;

/**
 * What a feed list does when an article is tapped or removed ("不感兴趣").
 */
public interface OnArticleClickListener {
    void onArticleClick(View view, Article article, int position);

    /**
     * The reader removed an article: type 1 video / 0 article (-1 unknown), second the
     * sub-reason, reason and reasonDetail the texts picked.
     */
    void delete(View itemView, int position, Article article, int type, int second, String reason, String reasonDetail);
}
