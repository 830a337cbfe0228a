// Stand-in for SmartRefreshLayout: the states the stand-in layout can be in.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    Refreshing
}
