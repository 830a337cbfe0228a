// Stand-in for SmartRefreshLayout: the refresh-layout interface the callers hold.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();

    boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly);
}
