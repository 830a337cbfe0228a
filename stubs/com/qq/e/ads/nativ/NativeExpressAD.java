// Stand-in for the Tencent GDT (YLH) ad SDK: template ad loader; a load answers on the main thread with one placeholder view.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;
import java.util.Collections;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Whatever count is asked for, exactly one view is delivered and nothing is requested over the
     * network; the size and position id go unused.
     */
    public void loadAD(int count) {
        StandIn.post(() -> listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener))));
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderSuccess(NativeExpressADView view);
        void onRenderFail(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
    }
}
