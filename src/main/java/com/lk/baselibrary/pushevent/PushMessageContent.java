package com.lk.baselibrary.pushevent;

/**
 * The body of a vendor push message carried by PushMessageEvent.
 */
public class PushMessageContent {
}
