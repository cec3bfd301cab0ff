package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCAccountItem;

import java.util.List;

/**
 * JCEvent tagged ACCOUNT_QUERY_USER_STATUS. It carries whether the status query succeeded and the
 * returned account items. The local and remote user status events reuse this tag.
 */
public class JCAccountQueryStatusEvent extends JCEvent {
    public boolean queryResult;
    public List<JCAccountItem> accountItemList;

    public JCAccountQueryStatusEvent(boolean queryResult, List<JCAccountItem> accountItemList) {
        super(EventType.ACCOUNT_QUERY_USER_STATUS);
        this.queryResult = queryResult;
        this.accountItemList = accountItemList;
    }
}
