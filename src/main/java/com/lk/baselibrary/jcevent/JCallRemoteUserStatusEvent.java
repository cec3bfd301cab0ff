/*
 * Status query event with the same ACCOUNT_QUERY_USER_STATUS tag as its parent. It adds an online
 * flag that the constructor leaves false until setUserOnLine is called.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCAccountItem;

import java.util.List;

public class JCallRemoteUserStatusEvent extends JCAccountQueryStatusEvent {

    private  boolean isUserOnLine;

    public JCallRemoteUserStatusEvent(boolean queryResult, List<JCAccountItem> accountItemList) {
        super(queryResult, accountItemList);
    }

    public boolean isUserOnLine() {
        return isUserOnLine;
    }

    public void setUserOnLine(boolean userOnLine) {
        isUserOnLine = userOnLine;
    }
}
