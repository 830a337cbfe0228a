// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): video material result.
package com.bytedance.android.dy.sdk.api.material;

public interface IVideoMaterialGet {
    void onMaterialGet(String materials);
}
