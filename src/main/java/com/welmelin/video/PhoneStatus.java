package com.welmelin.video;

/**
 * 通话状态
 */
public class PhoneStatus {
    /**
     * action 呼入 告诉接听方 对方挂断电话，隐藏提示按钮
     */
    public static final int ACTION_HANUP_REC = 0;

    /**
     * action 发送 自己主动挂断
     */
    public static final int ACTION_HANUP_SEND = 1;
    /**
     * action 发送 自己主动取消
     */
    public static final int ACTION_CANCLE_SEND = 2;
    /**
     * action 呼入 对方主动取消 弹出未接通的提示
     */
    public static final int ACTION_CANCLE_REC = 3;
    /**
     * action 发送 对方通话中 弹出提示
     */
    public static final int ACTION_HANUP_BUSY = 4;
    /**
     * action 呼入 对方主动拒绝接听 弹出未接通提示
     */
    public static final int ACTION_REFUSE_REC = 5;
    /**
     * action 发送 自己主动拒绝 接听
     */
    public static final int ACTION_REFUSE_SEND = 6;
    /**
     * action 呼入
     */
    public static final int ACTION_INVITE_REC = 7;
    /**
     * action 发送 自己发起呼叫
     */
    public static final int ACTION_INVITE_SEND = 8;
    /**
     * action 呼入 有人接听了电话，不显示电话
     */
    public static final int ACTION_PICKUP_REC = 9;
    /**
     * action 发送 发送接听的消息
     */
    public static final int ACTION_PICKUP_SEND = 10;
    /**
     * action 发送 转音频 要取消呼叫
     */
    public static final int ACTION_CANCLE_TIMEOUT_SEND = 21;


    /**
     * 广播标识
     */
    public static final  String PHONESTATUS = "phonestatus";
                                 
    /**
     * 电话状态 空闲
     */
    public static final int PHONE_IDLE = 0;
    /**
     * 电话状态 响铃
     */
    public static final int PHONE_RING = 1;
    /**
     * 电话状态 占线 已接通
     */
    public static final int PHONE_PICKUP = 2;
    /**
     * 电话状态 正在通话
     */
    public static final int PHONE_CALL = 3;
    /**
     * 电话状态 未接听状态
     */
    public static final int PHONE_PICKUP_WAITING = 20;
    /**
     * 正在拨号中
     */
    public static final int PHONE_CALL_BEFORE = 30;

    /**
     * 通话类型 呼入
     */
    public static final int CALL_IN = 1;
    /**
     * 通话类型 拨出
     */
    public static final int CALL_OUT = 2;
    /**
     * 被叫本地取消
     */
    public static final int CALL_CANCLE_LOCAL = 1;
    /**
     * 被叫远程取消
     */
    public static final int CALL_CANCLE_REMOTE = 2;
    /**
     * 被叫本地拒绝
     */
    public static final int CALL_REFUSE_LOCAL = 3;
    /**
     * 被叫远程拒绝
     */
    public static final int CALL_REFUSE_REMOTE = 4;
    /**
     * 被叫未接听
     */
    public static final int CALL_NOANSWER_REMOTE = 5;
    /**
     * 被叫本地接听
     */
    public static final int CALL_PICKUP = 6;
    /**
     * 主叫本地取消
     */
    public static final int CALL_BUSY_LOCAL = 7;
    /**
     * 主叫远程取消
     */
    public static final int CALL_BUSY_REMOTE = 8;
    /**
     * 只有音频
     */
    public static final int PHONE_AUDIO = 2;
    /**
     * 有音频视频
     */
    public static final int PHONE_VIDEO = 1;
}
