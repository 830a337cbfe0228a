// Stand-in for the Douyin live SDK (com.bytedance.android.live): host actions offered to the live plugin.
package com.bytedance.android.live.base.api;

public interface IHostActionParam {
}
