// Stand-in for the Tencent GDT (YLH) ad SDK: the container a material ad's video would play in (left empty).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
