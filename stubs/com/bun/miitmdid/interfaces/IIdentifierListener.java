// Stand-in for the MSA OAID SDK (com.bun.miitmdid): called with the device ids once they are known.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
