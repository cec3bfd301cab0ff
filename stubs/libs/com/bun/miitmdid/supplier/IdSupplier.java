/* Stand-in for the MSA OAID SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
