/*
 * Represents one chat message that can move three ways. Gson fills the @Expose fields from JSON,
 * with the server's id key landing in message_id. Android Parcels carry it between components
 * through writeToParcel and the Parcel constructor, and the two filled constructors build it from
 * stored values. chatId, groupId, timestamp_d and sendState lack @Expose, so when expose filtering
 * is on they never reach or come from JSON and are set only locally. getTimestamp derives seconds
 * from createTime each time it is called instead of reading timestamp_d.
 */
package com.lk.baselibrary.dao;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.utils.TimestampUtil;

import java.text.SimpleDateFormat;

public class ChatMessage implements Parcelable {
    /**
     * Boxed so that null can mean there is no id yet; the parcel code writes a presence byte ahead
     * of it for that reason.
     */
    private Long chatId;

    private String groupId;
    /**
     * JSON key id is stored here. Renaming the field leaves the key alone, but editing the
     * annotation changes it.
     */
    @SerializedName("id")
    @Expose
    private String message_id;

    @Expose
    private String sendUser;

    @Expose
    private String sendType;

    @Expose
    private int myType;

    @Expose
    private String content;

    @Expose
    private int duration;

    @Expose
    private String createTime;

    @Expose
    private int online;

    @Expose
    private int size;

    @Expose
    private String image;

    @Expose
    private String nickName;

    private double timestamp_d;

    private int sendState;

    @Expose
    private String readStatus;

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or reordering a value on one side only shifts every later read
     * onto the wrong bytes.
     */
    protected ChatMessage(Parcel in) {
        // A leading byte of 0 means chatId was null. Any other byte means a long follows, which
        // mirrors the writer.
        if (in.readByte() == 0) {
            chatId = null;
        } else {
            chatId = in.readLong();
        }
        groupId = in.readString();
        message_id = in.readString();
        sendUser = in.readString();
        sendType = in.readString();
        myType = in.readInt();
        content = in.readString();
        duration = in.readInt();
        createTime = in.readString();
        online = in.readInt();
        size = in.readInt();
        image = in.readString();
        nickName = in.readString();
        timestamp_d = in.readDouble();
        sendState = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR when unmarshalling, and newArray lets
     * it build typed arrays for batches of messages.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Sets every field. readStatus comes before timestamp_d and sendState in this argument list,
     * although it is declared after them.
     */
    public ChatMessage(Long chatId, String groupId, String message_id, String sendUser, String sendType, int myType, String content, int duration, String createTime, int online, int size, String image, String nickName, String readStatus, double timestamp_d, int sendState) {
        this.chatId = chatId;
        this.groupId = groupId;
        this.message_id = message_id;
        this.sendUser = sendUser;
        this.sendType = sendType;
        this.myType = myType;
        this.content = content;
        this.duration = duration;
        this.createTime = createTime;
        this.online = online;
        this.size = size;
        this.image = image;
        this.nickName = nickName;
        this.readStatus = readStatus;
        this.timestamp_d = timestamp_d;
        this.sendState = sendState;
    }

    public ChatMessage() {
    }

    /**
     * Leaves size, image, nickName and readStatus at 0 or null.
     */
    public ChatMessage(Long chatId, String groupId, String message_id, String sendUser, String sendType, int myType, String content, int duration, String createTime, int online, double timestamp_d, int sendState) {
        this.chatId = chatId;
        this.groupId = groupId;
        this.message_id = message_id;
        this.sendUser = sendUser;
        this.sendType = sendType;
        this.myType = myType;
        this.content = content;
        this.duration = duration;
        this.createTime = createTime;
        this.online = online;
        this.timestamp_d = timestamp_d;
        this.sendState = sendState;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte goes first so that a null Long is never passed to writeLong, where
        // unboxing it would throw.
        if (chatId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(chatId);
        }
        dest.writeString(groupId);
        dest.writeString(message_id);
        dest.writeString(sendUser);
        dest.writeString(sendType);
        dest.writeInt(myType);
        dest.writeString(content);
        dest.writeInt(duration);
        dest.writeString(createTime);
        dest.writeInt(online);
        dest.writeInt(size);
        dest.writeString(image);
        dest.writeString(nickName);
        dest.writeDouble(timestamp_d);
        dest.writeInt(sendState);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public int getMyType() {
        return myType;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Parses createTime with the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone and
     * divides the milliseconds by 1000 with integer division. For example, 1,234,567 ms becomes
     * 1234 s and the remainder is dropped. The long is widened to double on return.
     */
    public double getTimestamp() {
        long timestamp;
        // A null createTime and any parse failure both fall back to TimestampUtil.getTimeStamp()
        // instead of throwing, so callers cannot tell a parsed time from the fallback.
        if (null != createTime) {
            // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe. It is lenient by default, so an out-of-range field such as minute 61
            // rolls over instead of failing.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                timestamp = format.parse(createTime).getTime() / 1000;
            } catch (Exception e) {
                e.printStackTrace();
                return TimestampUtil.getTimeStamp();
            }
        } else {
            return TimestampUtil.getTimeStamp();
        }
        return timestamp;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored timestamp_d, which getTimestamp neither reads nor updates.
     */
    public double getTimestamp_d() {
        return timestamp_d;
    }

    public void setTimestamp_d(double timestamp_d) {
        this.timestamp_d = timestamp_d;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "chatId=" + chatId +
                ", groupId='" + groupId + '\'' +
                ", message_id='" + message_id + '\'' +
                ", sendUser='" + sendUser + '\'' +
                ", sendType='" + sendType + '\'' +
                ", myType=" + myType +
                ", content='" + content + '\'' +
                ", duration=" + duration +
                ", createTime='" + createTime + '\'' +
                ", online=" + online +
                ", size=" + size +
                ", image='" + image + '\'' +
                ", nickName='" + nickName + '\'' +
                ", timestamp_d=" + timestamp_d +
                ", sendState=" + sendState +
                '}';
    }
}
