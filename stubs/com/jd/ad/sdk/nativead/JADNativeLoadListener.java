// Stand-in for the JD (JZT) ad SDK: material ad load callbacks.
package com.jd.ad.sdk.nativead;

public interface JADNativeLoadListener {
    void onLoadSuccess();
    void onLoadFailure(int code, String message);
}
