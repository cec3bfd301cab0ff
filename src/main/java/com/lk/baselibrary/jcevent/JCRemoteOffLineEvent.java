/*
 * CallEvent that adds an offline flag, which is false until set.
 */
package com.lk.baselibrary.jcevent;

public class JCRemoteOffLineEvent  extends  CallEvent{

    private  boolean isOffLine ;

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        isOffLine = offLine;
    }

    /**
     * Prints only the flag, not the inherited call item.
     */
    @Override
    public String toString() {
        return "JCRemoteOffLineEvent{" +
                "isOffLine=" + isOffLine +
                '}';
    }
}
