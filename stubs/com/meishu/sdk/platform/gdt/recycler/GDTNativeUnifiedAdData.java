// Stand-in for the Meishu (MS) ad SDK: feed ad served through GDT (the stand-in never hands one out).
package com.meishu.sdk.platform.gdt.recycler;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdListener;

public class GDTNativeUnifiedAdData extends RecyclerAdData {
    public GDTNativeUnifiedAdData(RecyclerMixAdListener listener) { super(listener); }
}
