package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The work-notice conversations (approvals, announcements ...), one per sender id. */
public class XYWorkRepository {

    private static final XYWorkRepository INSTANCE = new XYWorkRepository();

    private final Map<String, XYConversation> conversations = new LinkedHashMap<>();

    public static XYWorkRepository getInstance() {
        return INSTANCE;
    }

    public synchronized void insert(XYConversation conversation) {
        conversations.put(conversation.getToId(), conversation);
    }

    public synchronized XYConversation obtainWorkConversation(String toId) {
        return conversations.get(toId);
    }

    public synchronized List<XYConversation> obtainWorkConversationList() {
        return new ArrayList<>(conversations.values());
    }
}
