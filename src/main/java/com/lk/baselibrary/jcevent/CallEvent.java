/*
 * Base event that carries a JCCallItem. It is separate from the JCEvent hierarchy, and the call
 * events below extend it.
 */
package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

public class CallEvent {
   private JCCallItem jcCallItem;

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
