// Stand-in for the JD (JZT) ad SDK: extra data of a loaded ad; the stand-in's price is 0.
package com.jd.ad.sdk.dl.model;

public class JADExtra {
    public int getPrice() { return 0; }
}
