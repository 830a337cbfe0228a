// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): host actions offered to the live plugin.
package com.bytedance.android.dy.sdk.live;

import com.bytedance.android.live.base.api.IHostActionParam;

public class LiveHostAction implements IHostActionParam {
}
