// Stand-in for the Douyin live SDK (com.bytedance.android.live): the live room service.
package com.bytedance.android.live.base.api;

import android.content.Context;
import android.os.Bundle;

public interface IOuterLiveService {
    Object callExpandMethod(String method, Object... args);

    void enterLiveRoom(Context context, Long roomId, Bundle bundle);

    IBaseHorizontalLiveListView makeFollowListView(Context context, Bundle bundle, Object extra);

    ILiveOuterPreviewCoverView makePreviewCoverView(Context context, Bundle bundle);

    void setNeedPersonalRecommend(boolean need);
}
