/*
 * Defines the two sides of the chat screen: the requests the presenter accepts (load history, send
 * text, picture or sound, delete, report) and the callbacks through which the view receives
 * results. Each send call takes a time value that the presenter hands back unchanged in
 * sendMessageSuccess or sendMessageFail, so the view can match a result to its pending message.
 */
package com.lk.chatlibrary.activities.chat;

import com.lk.baselibrary.dao.ChatMessage;
import com.lk.chatlibrary.base.BaseView;

import java.util.List;

public class ChatContract {
    public interface Presenter {

        void getChatHistory(ChatMessage lastMessage, int type);

        void sendTextMessage(String position, double sendTime);

        void sendPicMessage(String position, double sendSucessPicTime);

        void sendSoundMessage(String filePath, float sendSucessVoiceDuration, double sendSucessVoiceTime);

        void deleteMessage(List<ChatMessage> adapterList);

        void reportChat(ChatMessage sendMessage);
    }


    public interface View extends BaseView<ChatPresenter> {

        void getHistorySuccess(List<ChatMessage> mDatas);

        void getNewMessageSuccess(List<ChatMessage> mDatas);

        void getHistoryError();

        void sendMessageSuccess(ChatMessage message, double sendSucessTime);

        void sendMessageFail(double sendSucessTime);

        void deleteMessage();

        void showNotNetWork();

        void onUpdateMessageStatusSuccess(ChatMessage chatMessage);

        void onUpdateMessageStatusFail(ChatMessage chatMessage);
    }
}
