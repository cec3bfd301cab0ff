package com.lk.chatlibrary.bean.body;

/**
 * JSON body of ChatNetApi.SendText: a text message from the user to a chat group.
 */
public class SendTextBody {
    private String openid;
    private String accesstoken;
    private String type;
    private String content;

    public SendTextBody(String openid, String accesstoken, String content) {
        this.openid = openid;
        this.accesstoken = accesstoken;
        this.type = "text";
        this.content = content;
    }
}
