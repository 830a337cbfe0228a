// Stand-in for the Tencent GDT (YLH) ad SDK: material ad loader; a load answers on the main thread with one placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.StandIn;
import java.util.Collections;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        StandIn.post(() -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData())));
    }
}
