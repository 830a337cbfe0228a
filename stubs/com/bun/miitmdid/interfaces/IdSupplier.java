// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device ids the SDK hands back.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
