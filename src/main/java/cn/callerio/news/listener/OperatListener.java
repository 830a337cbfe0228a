package cn.callerio.news.listener;

import android.os.Bundle;

/**
 * A page that takes operations from its host (e.g. 3: refresh, 5: back).
 */
public interface OperatListener {
    void onOperate(int optionId, Bundle bundle);
}
