package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.chatlibrary.bean.body.SendTextBody;
import com.lk.chatlibrary.bean.response.GetChatResponse;
import com.lk.chatlibrary.bean.response.SendMessageResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Two server styles share this interface: relative chatGroups paths with openid and accesstoken
 * values, and absolute /chat-group-* paths with an Authorization header. Absolute paths drop any
 * path segment in the base URL.
 */
public interface ChatNetApi {

    /**
     * 获取会话消息
     *
     * @param groupid     -- 群组 id, 以英文冒号分隔(:), [数量]单个为 p2p, 多个为聊天室/群
     * @param opendid     --
     * @param accesstoken -- accesstoken
     * @param sort        -- [缺省为 desc] 可选值:asc 和 desc
     * @param page        -- 指定页
     * @param num         -- 单页记录数
     * @param query       -- 过滤条件，{time[,real][,custom]},
     *                    time - 毫秒时间戳;real -
     *                    (bool:默认false)是否仅包含生效的消息;custom - json object,
     *                    消息扩展信息
     * @return
     */
    @GET("chatGroups/{groupid}/message")
    Flowable<GetChatResponse> GetChatHistory(@Path("groupid") String groupid,
                                             @Query("openid") String opendid, @Query("accesstoken") String accesstoken,
                                             @Query("sort") int sort, @Query("page") int page, @Query("num") int num,
                                             @Query("query") String query);

    /**
     * Text, duration, group and type travel as query parameters, and only the file is a multipart
     * part.
     */
    @Multipart
    @POST("/chat-group-member-app/message/addChat")
    Flowable<SendMessageResponse> sendChatMessage(@Header("Authorization") String auth, @Query("content") String content, @Query("duration") int duration,
                                                  @Part MultipartBody.Part body, @Query("groupId") String gid, @Query("myType") String type);
    /**
     * Same endpoint as sendChatMessage, but every field is a multipart part and a size field is
     * added.
     */
    @Multipart
    @POST("/chat-group-member-app/message/addChat")
    Flowable<SendMessageResponse> sendChatMessage2(@Header("Authorization") String auth,
                                                   @Part("content") RequestBody content,
                                                   @Part("duration") RequestBody duration,
                                                   @Part MultipartBody.Part file,
                                                   @Part("groupId") RequestBody groupId,
                                                   @Part("size") RequestBody size,
                                                   @Part("myType") RequestBody myType);
    /**
     * 发送音频和图片
     *
     * @param groupid     -- 群组 id, 以英文冒号分隔(:), [数量]单个为 p2p, 多个为聊天室/群
     * @param opendid     --
     * @param accesstoken -- accesstoken
     * @param type        -- 音频或者图片(audio/image)
     * @param fileBody
     * @return
     */
    @Multipart
    @POST("chatGroups/{groupid}/message")
    Flowable<SendMessageResponse> SendAudioPic(@Path("groupid") String groupid, @Part("openid") RequestBody opendid,
                                               @Part("accesstoken") RequestBody accesstoken,
                                               @Part("type") RequestBody type,
                                               @Part("duration") RequestBody duration,
                                               @Part MultipartBody.Part fileBody);


    /**
     * The body is serialised by whatever converter the injected builder carries.
     */
    @POST("chatGroups/{groupid}/message")
    Flowable<SendMessageResponse> SendText(@Path("groupid") String groupid, @Body SendTextBody body);

    /**
     * 删除消息
     *
     * @param groupid
     * @param opendid
     * @param accesstoken
     * @param deletemsgid
     * @param deletetime
     * @return
     */
    @DELETE("chatGroups/{groupid}/message")
    Flowable<BaseResponse> deleteMsg(@Path("groupid") String groupid, @Query("openid") String opendid,
                                     @Query("accesstoken") String accesstoken, @Query("deletemsgid") String deletemsgid,
                                     @Query("deletetime") long deletetime);


    /**
     * 举报
     *
     * @param openid
     * @param content
     * @param reportID
     * @return
     */
    @POST("accounts/{openid}/report")
    @FormUrlEncoded
    Flowable<BaseResponse> postReport(@Path("openid") String openid, @Field("content") String content,
                                      @Field("reportID") String reportID);

    /**
     * Paged by current and pageSize. The older GetChatHistory differs only by case and uses a
     * different endpoint and parameters.
     */
    @GET("/chat-group-member-app/message/queryChat")
    Flowable<GetChatResponse> getChatHistory(@Header("Authorization") String token, @Query("current") int current, @Query("pageSize") int pageSize, @Query("groupId") String groupid);

    /**
     * Marks the message with this id as read through a GET request.
     */
    @GET("/chat-group-message-app/message/updateById")
    Flowable<BaseResponse> updateMessageReadStatus(@Header("Authorization") String token, @Query("id") String id);

    /**
     * Overloads the older deleteMsg. This one takes only a group id and sends no message id.
     */
    @GET("/chat-group-message-app/message/deleteChat")
    Flowable<BaseResponse> deleteMsg(@Header("Authorization") String token, @Query("groupId") String groupId);
}
