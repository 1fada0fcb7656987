/*
 * Builds, sends and receives chat messages through two repositories. An incoming message is saved
 * through XYMessageRepository, the conversation list is updated through XYConversationRepository,
 * and only then is the open conversation checked. An outgoing message starts as a local copy from
 * a create method, stamped with a random mid and the device time; sendMessage adds the server's
 * msid and time before storing it. The open conversation is the one XYIMConversationManager holds,
 * so sendOpenConversationSignal must have set it for arriving messages to reach a screen.
 */
package com.telneria.xinyoulib.chat.manager;

import com.blankj.utilcode.util.BusUtils;
import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.BusinessSingleObserver;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.api.response.exception.ApiException;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.chat.bean.XYFileMessage;
import com.telneria.xinyoulib.chat.bean.XYReplyMessage;
import com.telneria.xinyoulib.chat.bean.XYShareCardMessage;
import com.telneria.xinyoulib.chat.bean.XYVoiceMessage;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.OkHttpHelper;
import com.telneria.xinyoulib.repository.XYConversationRepository;
import com.telneria.xinyoulib.repository.XYMessageRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Receives the chat messages the socket delivers: stores each, updates its conversation in the
 * list, then hands it to the open
 * conversation's screen ("获取会话增量消息内容") when it belongs there, that is a one-to-one message
 * between the user and the open conversation's partner, or a group message of the open group.
 * Sends the user's messages: the server gives each its id and time, and the sent copy is stored
 * and made its conversation's last message.
 */
public class XYIMMessageManager {

    private static XYIMMessageManager instance;

    public static synchronized XYIMMessageManager getInstance() {
        if (instance == null) {
            instance = new XYIMMessageManager();
        }
        return instance;
    }

    /**
     * After release, the next getInstance builds a fresh instance; the class has no fields, so
     * nothing is lost.
     */
    public static synchronized void release() {
        instance = null;
    }

    public void onReceiveMessage(XYChatMessage message) {
        final List<XYChatMessage> list = Collections.singletonList(message);
        // The conversation update and the screen post run in the callback handed to
        // saveMessageData, so they come after the save.
        XYMessageRepository.getInstance().saveMessageData(list, () -> {
            XYConversationRepository.getInstance().onMessage(message);
            // The open conversation is read when the callback runs, not when the message arrived,
            // so if the user switches in between, the newly open conversation decides.
            XYConversation open = XYIMConversationManager.getInstance().getCurConversation();
            if (open != null && belongsTo(message, open)) {
                BusUtils.post("获取会话增量消息内容", XYMessageRepository.getInstance().convertMessageDatas(list, open));
            }
        });
    }

    /**
     * For example, with signed-in user u1 and a conversation whose toId is u2, a single message
     * from u1 to u2 or from u2 to u1 belongs, but one from u3 to u1 does not. A group message
     * belongs when its toId equals the conversation's toId. Any other scene, or a null id, gives
     * false.
     */
    static boolean belongsTo(XYChatMessage message, XYConversation conversation) {
        String chatId = conversation.getToId();
        if (message.getScene() == XYConversation.SCENE_GROUP) {
            return chatId != null && chatId.equals(message.getToId());
        }
        String userId = XYGlobalVariables.share().obtainUserInfo().getUserId();
        return message.getScene() == XYConversation.SCENE_SINGLE
                && ((userId != null && userId.equals(message.getFid()) && chatId != null && chatId.equals(message.getToId()))
                || (chatId != null && chatId.equals(message.getFid()) && userId != null && userId.equals(message.getToId())));
    }

    /** A new message of the user's into the conversation, yet to be sent. */
    public XYChatMessage createTextMessage(XYConversation conversation, String content) {
        return create(conversation, XYChatMessage.TYPE_TEXT, content);
    }

    public XYChatMessage createReplyMessage(XYConversation conversation, String content, XYChatMessage quoted) {
        // A quoted text keeps its raw body, and any other kind keeps its parsed payload.
        // XYReplyMessage.getBody later turns that payload back from a map, using the subType set
        // here from the quoted message's type.
        Object quotedBody = quoted.getMsgType() == XYChatMessage.TYPE_TEXT ? quoted.getBody() : quoted.getXyMessage();
        // A non-text message carries a null body; its content goes in as the payload instead.
        XYChatMessage message = create(conversation, XYChatMessage.TYPE_REPLY, null);
        message.setXyMessage(new XYReplyMessage(content, quoted.getFname(), quoted.getMsgType(), quotedBody));
        return message;
    }

    public XYChatMessage createVoiceMessage(XYConversation conversation, File file, int seconds) {
        XYVoiceMessage voice = new XYVoiceMessage();
        voice.setFilename(file.getName());
        // File.length() gives 0 for a missing file; only the local path is set here, not an upload
        // URL.
        voice.setFilesize(file.length());
        voice.setLocalUrl(file.getAbsolutePath());
        voice.setDuration(seconds);
        XYChatMessage message = create(conversation, XYChatMessage.TYPE_VOICE, null);
        message.setXyMessage(voice);
        return message;
    }

    /** A personal card: whose card, for the receiver to open that user's profile. */
    public XYChatMessage createCardMessage(XYConversation conversation, XYCardMessage card) {
        XYChatMessage message = create(conversation, XYChatMessage.TYPE_CARD, null);
        message.setXyMessage(card);
        return message;
    }

    private XYChatMessage create(XYConversation conversation, int msgType, String body) {
        XYChatMessage message = new XYChatMessage();
        // The random mid identifies the message locally; the server's own id arrives as msid in
        // sendMessage.
        message.setMid(UUID.randomUUID().toString());
        message.setFid(XYGlobalVariables.share().obtainUserInfo().getUserId());
        message.setFname(XYGlobalVariables.share().obtainUserInfo().getUserName());
        message.setToId(conversation.getToId());
        message.setScene(conversation.getScene());
        message.setMsgType(msgType);
        message.setBody(body);
        // This is the device time until the server's updateTime replaces it on a successful send.
        message.setUpdateTime(System.currentTimeMillis());
        return message;
    }

    /**
     * Sends the message; the server's copy (with its id and time) is written into it and stored
     * before the callback hears of it.
     */
    public void sendMessage(XYChatMessage message, OnResponseCallback<XYChatMessage> callback) {
        XYRetrofitApi.getXYApiService().sendChat(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<XYChatMessage>() {
                    @Override
                    public void doSuccess(XYChatMessage sent) {
                        // This changes the caller's own object, so a screen holding it sees the
                        // server id and time.
                        message.setMsid(sent.getMsid());
                        message.setUpdateTime(sent.getUpdateTime());
                        // The callback hears of success only after the save and the conversation
                        // update have run.
                        XYMessageRepository.getInstance().saveMessageData(Collections.singletonList(message), () -> {
                            XYConversationRepository.getInstance().onMessage(message);
                            callback.success(message);
                        });
                    }

                    @Override
                    public void doError(ApiException e) {
                        // On failure nothing is stored, and the message keeps its local mid and
                        // time.
                        callback.error(e.errorCode, e.message);
                    }
                });
    }

    /** Whether the group has a notice that the user has yet to confirm. */
    public void obtainUnsignedAffiche(String groupId, OnResponseCallback<Boolean> callback) {
        XYRetrofitApi.getXYApiService().getShowNotice(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BusinessSingleObserver<Boolean>() {
                    @Override
                    public void doSuccess(Boolean show) {
                        // A success answer without data passes null to the callback, not false.
                        callback.success(show);
                    }

                    @Override
                    public void doError(ApiException e) {
                        callback.error(e.errorCode, e.message);
                    }
                });
    }

    /** The user's handwritten signature (a PNG, Base64) under a group's notice. */
    public void submitAfficheSign(String groupId, int afficheId, String signImage, OnResponseCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        // The afficheId goes into the JSON as a number, and the signature goes in as a string
        // under signImg.
        map.put("afficheId", afficheId);
        map.put("signImg", signImage);
        XYIMManager.call(XYRetrofitApi.getXYApiService().submitAfficheSign(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map))), callback);
    }

    /** A message in one line: its text, or its kind. */
    public static String digest(XYChatMessage message) {
        // The order of the checks matters. XYVoiceMessage extends XYFileMessage, so it must be
        // tested first. An XYImageMessage is also a file payload, so it takes the file branch and
        // shows its filename.
        Object payload = message.getXyMessage();
        if (payload instanceof String) {
            return (String) payload;
        }
        if (payload instanceof XYReplyMessage) {
            return ((XYReplyMessage) payload).getReplyMsg();
        }
        if (payload instanceof XYVoiceMessage) {
            return "[语音]";
        }
        if (payload instanceof XYFileMessage) {
            return "[文件]" + ((XYFileMessage) payload).getFilename();
        }
        if (payload instanceof XYCardMessage) {
            return "[个人名片]" + ((XYCardMessage) payload).getUserName();
        }
        if (payload instanceof XYShareCardMessage) {
            return "[链接]" + ((XYShareCardMessage) payload).getTitle();
        }
        // A null payload, or any payload not matched above, gives the empty string.
        return "";
    }
}
