package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the old message list (getway/accounts/{openid}/message).
 */
public class MsgBean extends BaseResponse {
}
