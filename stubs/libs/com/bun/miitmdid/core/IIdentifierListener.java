/* Stand-in for the MSA OAID SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
