package com.welmelin.video.callback;

/**
 * Told of every call status change (values of PhoneStatus), of the call time each second, and of a
 * switch between video and voice.
 */
public interface PhoneStatusListener {
    /**
     * status takes PhoneStatus values. action and uid come with each change.
     */
    void PhoneStatusChanged(int status, int action, String uid);

    void settime(int time);

    void phoneTypeChage();
}
