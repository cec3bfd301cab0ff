/*
 * Holds the credentials, user id and server address that RoomClient reads for connect and every
 * request; getUid guards the uid, so a missing value fails with ProtocolException instead of
 * reaching the request.
 */
package app.net.error;

/**
 * SDK credentials and user id.
 */
public class SdkConfig {
    public static SdkConfig instance;

    public String appId;
    public String appSecret;
    public String uid;
    /**
     * The signalling server, from the settings video_server_host and video_server_port.
     */
    public String serverHost;
    public int serverPort;

    public String getUid() {
        if (null == uid) throw new ProtocolException("uid is null");
        return uid;
    }

    @Override
    public String toString() {
        // The dataAddr, heartTime and timeout parts are fixed text, not fields.
        return "SdkConfig{" +
                "appid='" + appId + '\'' +
                ", appsecret='" + appSecret + '\'' +
                ", uid='" + uid + '\'' +
                ", dataAddr=null" +
                ", heartTime=15000" +
                ", timeout=30000" +
                '}' + super.toString();
    }
}
