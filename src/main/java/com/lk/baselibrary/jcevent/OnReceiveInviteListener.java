package com.lk.baselibrary.jcevent;

/**
 * Single callback with no arguments, so it passes no invite details.
 */
public interface OnReceiveInviteListener {
    void receiveInvite();
}
