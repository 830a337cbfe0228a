// Stand-in for the JD (JZT) ad SDK: material ad loader; a load answers on the main thread with one placeholder material.
package com.jd.ad.sdk.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADSlot;
import java.util.ArrayList;
import java.util.List;

public class JADNative {
    private final List<JADMaterialData> dataList = new ArrayList<>();

    public JADNative(JADSlot slot) {}

    public void loadAd(JADNativeLoadListener listener) {
        StandIn.post(() -> {
            dataList.clear();
            dataList.add(new JADMaterialData());
            listener.onLoadSuccess();
        });
    }

    public List<JADMaterialData> getDataList() { return dataList; }

    /** Clicks on the given views report onClick; exposure is reported once bound. */
    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> closeViews,
                                   JADNativeInteractionListener listener) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(listener::onClick);
        if (closeViews != null) for (View v : closeViews) v.setOnClickListener(listener::onClose);
        StandIn.post(listener::onExposure);
    }

    public void destroy() { dataList.clear(); }
}
