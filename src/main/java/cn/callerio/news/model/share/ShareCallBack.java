package cn.callerio.news.model.share;

import cn.callerio.news.model.BaseResponseModel;
import cn.callerio.news.model.NavDialogInfo;
import cn.callerio.news.service.share.ShareInfo;

/**
 * Told when the server has counted a share; the response may carry a follow-up dialog.
 */
public abstract class ShareCallBack {
    public abstract void onShareOk(ShareInfo shareInfo, BaseResponseModel<NavDialogInfo> model);
}
