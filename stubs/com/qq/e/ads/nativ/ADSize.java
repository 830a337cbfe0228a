// Stand-in for the Tencent GDT (YLH) ad SDK: requested template size (accepted, the placeholder wraps its content).
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {}
}
