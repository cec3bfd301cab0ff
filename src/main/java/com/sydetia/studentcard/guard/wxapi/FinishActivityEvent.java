/*
 * Carries no data; SINGLETON is one shared instance that can be posted repeatedly.
 */
package com.sydetia.studentcard.guard.wxapi;

public class FinishActivityEvent {
    public static final FinishActivityEvent SINGLETON = new FinishActivityEvent();
}
