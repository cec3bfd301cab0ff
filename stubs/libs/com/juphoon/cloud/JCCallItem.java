/* Stand-in for the Juphoon cloud SDK (vendor library, not served): a plain replacement with only the members the app calls. */
package com.juphoon.cloud;

/**
 * One call. Direction 1 = made by this user, 0 = received. State 0 = just made, 1 = ringing,
 * 3 = talking, 4 = ended after talking, 5 = ended before talking, 6 = cancelled by its maker.
 */
public class JCCallItem {
    final int direction;
    final String userId;
    final boolean video;
    int state;
    boolean mute;
    /** The other side's item of the same call (JCCloud), if any. */
    JCCallItem peer;

    JCCallItem(int direction, String userId, boolean video, int state) {
        this.direction = direction;
        this.userId = userId;
        this.video = video;
        this.state = state;
    }

    public int getDirection() {
        return direction;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getVideo() {
        return video;
    }

    public String getRenderId() {
        return userId;
    }

    /** No remote party sends video to this stand-in. */
    public boolean getUploadVideoStreamOther() {
        return false;
    }

    public int getVideoNetReceiveStatus() {
        return 0;
    }

    public int getVideoNetSendStatus() {
        return 0;
    }

    public static class ChangeParam {
        public boolean state;
        public boolean mute;
    }
}
