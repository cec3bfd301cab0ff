/* Stand-in for the AnyChat SDK (vendor library with native code, not served): a plain replacement with only the members the app calls. */
package com.bairuitech.anychat;

public interface AnyChatStateChgEvent {
    void OnAnyChatMicStateChgMessage(int dwUserId, boolean bOpenState);

    void OnAnyChatCameraStateChgMessage(int dwUserId, int dwState);

    void OnAnyChatChatModeChgMessage(int dwUserId, boolean bChatMode);

    void OnAnyChatActiveStateChgMessage(int dwUserId, int dwState);

    void OnAnyChatP2PConnectStateMessage(int dwUserId, int dwState);

    void OnAnyChatVideoSizeChgMessage(int dwUserId, int dwWidth, int dwHeight);
}
