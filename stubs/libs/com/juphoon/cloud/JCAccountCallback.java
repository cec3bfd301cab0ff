/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

import java.util.List;
import java.util.Map;

public interface JCAccountCallback {
    void onContactsChange(List<JCAccountContact> contacts);

    void onRefreshContacts(int operationId, boolean result, List<JCAccountContact> contacts, long updateTime, boolean fullUpdate);

    void onQueryUserIdResult(int operationId, boolean result, Map<String, String> userIds);

    void onQueryUserStatusResult(int operationId, boolean result, List<JCAccountItem> items);

    void onQueryServerUidResult(int operationId, boolean result, Map<String, String> serverUids);

    void onSetContactDnd(int operationId, boolean result, int reason);

    void onDealContact(int operationId, boolean result, int reason);
}
