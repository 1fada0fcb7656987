package com.telneria.xinyoulib.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.BusUtils;
import com.platform.http.code.entity.User;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The work-notice conversations (approvals, announcements ...), one per sender id, kept per signed-in
 * user as the user's chat database keeps the rest.
 */
public class XYWorkRepository {

    private static final XYWorkRepository INSTANCE = new XYWorkRepository();

    private final Map<String, Map<String, XYConversation>> byUser = new HashMap<>();
    /** The channels that changed, and the notices that came, as the work screens hear of them. */
    private final MutableLiveData<List<XYConversation>> newConversations = new MutableLiveData<>();
    private final MutableLiveData<List<XYChatMessage>> newMessages = new MutableLiveData<>();

    public static XYWorkRepository getInstance() {
        return INSTANCE;
    }

    private Map<String, XYConversation> conversations() {
        User user = XYGlobalVariables.share().obtainUserInfo();
        String userId = user == null ? "" : user.getUserId();
        Map<String, XYConversation> mine = byUser.get(userId);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            byUser.put(userId, mine);
        }
        return mine;
    }

    public synchronized void insert(XYConversation conversation) {
        conversations().put(conversation.getToId(), conversation);
    }

    public synchronized XYConversation obtainWorkConversation(String toId) {
        return conversations().get(toId);
    }

    /** The channels that the user has not removed. */
    public synchronized List<XYConversation> obtainWorkConversationList() {
        List<XYConversation> list = new ArrayList<>();
        for (XYConversation conversation : conversations().values()) {
            if (conversation.getDeleted() != 1) {
                list.add(conversation);
            }
        }
        return list;
    }

    /** Takes a channel off the list until its next notice brings it back. */
    public synchronized void delete(XYConversation conversation) {
        XYConversation stored = conversations().get(conversation.getToId());
        if (stored != null) {
            stored.setDeleted(1);
        }
    }

    public LiveData<List<XYConversation>> obtainNewWorkConversationLiveData() {
        return newConversations;
    }

    public LiveData<List<XYChatMessage>> obtainNewWorkMessageLiveData() {
        return newMessages;
    }

    /** A changed channel as the work list shows it. */
    public synchronized void dispatchUiWorkConversation(List<XYConversation> list) {
        for (XYConversation conversation : list) {
            conversations().put(conversation.getToId(), conversation);
        }
        newConversations.postValue(list);
    }

    /** Notices for the open work channel go to its screen. */
    public void dispatchUiWorkMessage(List<XYChatMessage> list) {
        newMessages.postValue(list);
        BusUtils.post("获取会话增量消息内容", XYMessageRepository.getInstance().convertMessageDatas(list, null));
    }

    /**
     * A new notice of a known channel: its last notice, time and unread count. The stored channel is
     * the one the list shows, which XYWorkManager has given the notice's title; the raw body stays off it.
     */
    public synchronized void updateWorkConversation(WorkConversationUpdateUnreadField field) {
        XYConversation conversation = conversations().get(field.to_id);
        if (conversation != null) {
            conversation.setLastMsid(field.last_msid);
            conversation.setMsgTimeStr(field.msg_time);
            conversation.setUnreadCount(field.unreadCount);
            conversation.setDeleted(field.deleted);
        }
    }
}
