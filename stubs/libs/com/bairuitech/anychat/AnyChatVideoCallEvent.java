/* Stand-in for the AnyChat SDK (vendor library with native code, not served): a plain replacement with only the members the app calls. */
package com.bairuitech.anychat;

public interface AnyChatVideoCallEvent {
    void OnAnyChatVideoCallEvent(int dwEventType, int dwUserId, int dwErrorCode, int dwFlags, int dwParam, String userStr);
}
