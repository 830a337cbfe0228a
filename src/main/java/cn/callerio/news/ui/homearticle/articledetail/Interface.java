package cn.callerio.news.ui.homearticle.articledetail;

import android.view.View;

import cn.callerio.news.model.RelateShare;

/**
 * Listener types of the article detail page.
 */
public final class Interface {

    private Interface() {
    }

    /** A result, or an error message. */
    public interface CallBackListener<T> {
        void onSuccess(T response);

        void onErr(String error);
    }

    /** Actions of the recommendation/comment list under the article. */
    public interface ArticleDetailHelperActionListener {
        void onRetryClick();

        void onPostComment();

        void onRemoveComment();
    }

    /** Share buttons and the like button of the share card under the article. */
    public interface ArticleDetailLocalRelateShareListener {
        void onShareClick(RelateShare shareData);

        void onDiggClick(View view);
    }
}
