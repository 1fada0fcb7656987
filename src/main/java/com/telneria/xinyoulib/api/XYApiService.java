/*
 * Declares the chat servers' HTTP calls for Retrofit. Each method maps to a path constant and
 * returns a Single that makes the request when subscribed and emits one BaseRes wrapper. A POST
 * that takes a RequestBody expects JSON the caller has already built, as the managers do with
 * GsonUtils and OkHttpHelper.getJsonRequestBody; a GET takes its parameters as query strings.
 * Callers such as XYIMManager.call subscribe on the io scheduler and hand the Single to a
 * BusinessSingleObserver. That observer treats any answer whose code is not 10200 as an error, so
 * a method's data type only matters on success.
 */
package com.telneria.xinyoulib.api;

import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.api.bean.CollectAdd;
import com.telneria.xinyoulib.api.bean.CollectGetList;
import com.telneria.xinyoulib.api.bean.WeekMessage;
import com.telneria.xinyoulib.chat.bean.UserBusinessInfo;
import com.telneria.xinyoulib.chat.bean.XYJieLongMessage;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.HistoryChatMonthPackage;
import com.telneria.xinyoulib.common.bean.RecentConversation;
import com.telneria.xinyoulib.common.oss.XYOssService;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.common.bean.DesensitizeData;
import com.telneria.xinyoulib.common.bean.TicketRes;
import com.telneria.xinyoulib.common.bean.TokenRes;
import com.telneria.xinyoulib.common.bean.UserInfo;
import com.telneria.xinyoulib.common.bean.XYDPVO;
import com.platform.http.code.entity.Company;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The chat servers' calls (paths in {@link XYApiUrl}). */
public interface XYApiService {

    /**
     * Both ticket calls take a prebuilt JSON body; this one answers with a TokenRes, the next with
     * a TicketRes.
     */
    @POST(XYApiUrl.XY_TICKET_TOKEN)
    Single<BaseRes<TokenRes>> getTicket2Token(@Body RequestBody body);

    @POST(XYApiUrl.XY_GET_TICKET)
    Single<BaseRes<TicketRes>> getTicket(@Body RequestBody body);

    /**
     * Unlike most calls here, the body is a bean that Retrofit's converter serializes itself, in
     * this case CollectGetList with the user id; the answer's data stays untyped.
     */
    @POST(XYApiUrl.IM_FETCH_COLLECT_LIST)
    Single<BaseRes<Object>> getCollectList(@Body CollectGetList body);

    @POST(XYApiUrl.IM_ADD_COLLECT)
    Single<BaseRes<Object>> addMsg2Collect(@Body CollectAdd body);

    @POST(XYApiUrl.IM_ADD_BUSINESS_COLLECT)
    Single<BaseRes<Object>> addBusinessMsg2Collect(@Body RequestBody body);

    /**
     * XYIMMessageManager.submitAfficheSign calls this with groupId, afficheId and signImg in the
     * JSON.
     */
    @POST(XYApiUrl.GROUP_ANNOUNCEMENT_SIGN)
    Single<BaseRes<Object>> submitAfficheSign(@Body RequestBody body);

    @GET(XYApiUrl.GET_DATA_DESENSITIZATION)
    Single<BaseRes<DesensitizeData>> getDataDesensitization();

    @POST(XYApiUrl.GET_OFFLINE_MESSAGE_BY_SINGLE)
    Single<BaseRes<List<XYChatMessage>>> getOfflineMessageBySingle(@Body RequestBody body);

    @POST(XYApiUrl.GET_OFFLINE_MESSAGE_BY_GROUP)
    Single<BaseRes<List<XYChatMessage>>> getOfflineMessageByGroup(@Body RequestBody body);

    @POST(XYApiUrl.XY_INCREMENTAL_HISTORY_MSG_POST)
    Single<BaseRes<List<XYChatMessage>>> getIncrementalOfflineMessage(@Body RequestBody body);

    /**
     * The three message fetches above answer with a list of XYChatMessage, but this one wraps its
     * answer in a WeekMessage.
     */
    @POST(XYApiUrl.XY_INCREMENTAL_HISTORY_MSG_POST2)
    Single<BaseRes<WeekMessage>> getIncrementalOfflineMessageNew(@Body RequestBody body);

    @POST(XYApiUrl.IM_CHAT_PACKAGE_POST)
    Single<BaseRes<List<HistoryChatMonthPackage>>> getHistoryChatPackage(@Body RequestBody body);

    @POST(XYApiUrl.XY_GETSESSION)
    Single<BaseRes<List<XYConversation>>> getSessions(@Body RequestBody body);

    /**
     * The user id goes in the uid query parameter.
     */
    @GET(XYApiUrl.GET_RECENT_CONVERSATIONS)
    Single<BaseRes<List<RecentConversation>>> getRecenntConversations(@Query("uid") String userId);

    @POST(XYApiUrl.IM_GROUP_READ_POST)
    Single<BaseRes<Object>> getGroupMsgRead(@Body RequestBody body);

    @GET(XYApiUrl.XY_OSS_STS)
    Single<BaseRes<XYOssService.Sts>> getStsToken();

    @POST(XYApiUrl.IM_CONVERSATION_READ_POST)
    Single<BaseRes<Object>> signConversationRead(@Body RequestBody body);

    @POST(XYApiUrl.IM_TOP_SESSION_USER)
    Single<BaseRes<Object>> topConversation(@Body RequestBody body);

    @POST(XYApiUrl.DELETE_SESSION_POST)
    Single<BaseRes<Object>> deleteConversation(@Body RequestBody body);

    /**
     * Each entry is left as whatever the converter builds for an untyped value.
     */
    @GET(XYApiUrl.GET_CUSTOM_EMOJI)
    Single<BaseRes<List<Object>>> getCustomEmoji(@Query("userId") String userId);

    @POST(XYApiUrl.XY_IS_FRIENDSHIP)
    Single<BaseRes<Contact>> isFriendship(@Body RequestBody body);

    @POST(XYApiUrl.GET_FRIEND_LIST)
    Single<BaseRes<List<Contact>>> getMyFriendDatas(@Body RequestBody body);

    @POST(XYApiUrl.IM_GETNEWFRIEND)
    Single<BaseRes<List<Contact>>> getNewFriendDatas(@Body RequestBody body);

    @POST(XYApiUrl.IM_ACCEPT_FRIENDS_POST)
    Single<BaseRes<Object>> acceptFriends(@Body RequestBody body);

    @POST(XYApiUrl.IM_ADD_FRIENDS_POST)
    Single<BaseRes<Object>> addFriends(@Body RequestBody body);

    @POST(XYApiUrl.IM_DELETE_FRIENDS_LIST_POST)
    Single<BaseRes<Object>> deleteFriends4FriendList(@Body RequestBody body);

    @POST(XYApiUrl.IM_DELETE_FRIENDS)
    Single<BaseRes<Object>> deleteFriends(@Body RequestBody body);

    @POST(XYApiUrl.TRANSFER_SEND)
    Single<BaseRes<Object>> transferSend(@Body RequestBody body);

    @POST(XYApiUrl.IM_GET_SCAN_GROUP_QRCODE_POST)
    Single<BaseRes<GroupInfo>> scanGroupQrcode(@Body RequestBody body);

    @POST(XYApiUrl.IM_APPLY_GROUP_POST)
    Single<BaseRes<Object>> applyGroup(@Body RequestBody body);

    @POST(XYApiUrl.RED_GET_GROUP_CHATHEAD)
    Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> getChatHeads(@Body RequestBody body);

    /**
     * XYIMMessageManager.sendMessage posts the whole message as JSON here, then copies the
     * answer's msid and updateTime into it.
     */
    @POST(XYApiUrl.SEND_SHARE_MSG)
    Single<BaseRes<XYChatMessage>> sendChat(@Body RequestBody body);

    @GET(XYApiUrl.IM_GET_JIELONG)
    Single<BaseRes<XYJieLongMessage>> getJieLongById(@Query("id") String id);

    /**
     * XYIMMessageManager.obtainUnsignedAffiche calls this with the group id as a query value.
     */
    @GET(XYApiUrl.GET_SHOW_GROUP_NOTICE_TIPS)
    Single<BaseRes<Boolean>> getShowNotice(@Query("groupId") String groupId);

    /**
     * XYIMManager passes the user ids for this call and the next straight through as query values.
     */
    @GET(XYApiUrl.GET_USER_COMP)
    Single<BaseRes<UserInfo>> getUserInfo(@Query("userId") String userId);

    @GET(XYApiUrl.GET_USER_BUSINESS)
    Single<BaseRes<UserBusinessInfo>> getUserBusinessInfo(@Query("userId") String userId);

    /**
     * XYIMGroupManager sends the signed-in user's id as uid.
     */
    @POST(XYApiUrl.GET_GROUP_LIST)
    Single<BaseRes<List<GroupInfo>>> getLatestGroups(@Body RequestBody body);

    /**
     * The body holds name and memberIds; the answer's data is the created group.
     */
    @POST(XYApiUrl.IM_SAVE_GROUP_POST)
    Single<BaseRes<GroupInfo>> createGroup(@Body RequestBody body);

    @GET(XYApiUrl.XY_GET_STAFF_COMPINFO)
    Single<BaseRes<List<Company>>> getUserAllCompany();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null departId asks for a
     * company's top level.
     */
    @GET(XYApiUrl.ZT_SYSDEPARTMENTINFO_GET)
    Single<BaseRes<List<XYDPVO>>> getDepartmentAndEmployees(@Query("compId") String compId, @Query("departId") String departId);

    @GET(XYApiUrl.IM_SEARCH_INNER_COMPANY)
    Single<BaseRes<List<Contact>>> searchStaff(@Query("keyword") String keyword);

    @POST(XYApiUrl.MESSAGE_TRANSPOND_SEND)
    Single<BaseRes<Object>> batchSendMsg(@Body RequestBody body);
}
