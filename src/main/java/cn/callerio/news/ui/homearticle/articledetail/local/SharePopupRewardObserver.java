/*
 * Handles the reward answer of the share popup on the article page. On success it runs the
 * fragment's dismissSharePopup and then shows a reward dialog with the returned score. On error it
 * shows a toast with the error message.
 */
package cn.callerio.news.ui.homearticle.articledetail.local;

import cn.callerio.news.basic.utils.YouthToastUtils;
import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.http.HttpDialogRewardInfo;
import cn.callerio.news.network.model.YouthObserver;
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog;

import io.reactivex.disposables.Disposable;

class SharePopupRewardObserver extends YouthObserver<BaseResponseModel<HttpDialogRewardInfo>> {
    final ArticleLocalDetailOldFragment fragment;

    SharePopupRewardObserver(ArticleLocalDetailOldFragment articleLocalDetailOldFragment) {
        super();
        this.fragment = articleLocalDetailOldFragment;
    }

    /**
     * The disposable is not kept, so this observer itself never cancels the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        YouthToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onNext(BaseResponseModel<HttpDialogRewardInfo> model) {
        // dismissSharePopup is a Runnable held by the fragment; it runs before the reward dialog
        // is built.
        this.fragment.dismissSharePopup.run();
        String score = model.getItems().score;
        new ShortVideoRewardDialog(this.fragment.requireContext(), score, "").show();
    }

    @Override
    public void onComplete() {
    }
}
