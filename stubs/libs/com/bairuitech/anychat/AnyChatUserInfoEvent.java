/* Stand-in for the AnyChat SDK (vendor library with native code, not served): a plain replacement with only the members the app calls. */
package com.bairuitech.anychat;

public interface AnyChatUserInfoEvent {
    void OnAnyChatUserInfoUpdate(int dwUserId, int dwType);

    void OnAnyChatFriendStatus(int dwUserId, int dwStatus);
}
