/*
 * Sits between the chat tab and the conversation repository singleton. It passes fetches, read
 * marks, pins and deletions to the repository, and network results arrive through callbacks. The
 * one piece of logic of its own, sortTopAndMergeDataSet, deduplicates and orders the list the tab
 * shows.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYConversationRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chat tab's conversation list: fetched, held, pinned first, marked read, pinned, deleted. */
public class XYConversationViewModel extends ViewModel {

    /**
     * Looked up on each call rather than kept in a field, so every method reaches the same
     * repository instance.
     */
    private XYConversationRepository repository() {
        return XYConversationRepository.getInstance();
    }

    public void obtainConversationDatas(OnResponseCallback<List<XYConversation>> callback) {
        repository().incrementalFetchConversationList(callback);
    }

    public void obtainLocalConversationDatas(OnResponseCallback<List<XYConversation>> callback) {
        // Local data is read synchronously, so the callback runs on the caller's thread before
        // this method returns.
        callback.success(repository().obtainLocalConversationList());
    }

    public LiveData<List<XYConversation>> onRecvNewConversationLiveData() {
        return repository().obtainNewConversationLiveData();
    }

    public void conversationAlreadyRead(XYConversation conversation, OnResponseCallback<XYConversation> callback) {
        repository().markRead(conversation, callback);
    }

    public void conversationSetTop(XYConversation conversation) {
        repository().saveTop(conversation);
    }

    public void delete(XYConversation conversation) {
        repository().delete(conversation);
    }

    /**
     * One entry per conversation (a later one replaces an earlier one with the same id), pinned
     * conversations first, each group newest message first.
     */
    public List<XYConversation> sortTopAndMergeDataSet(List<XYConversation> conversations) {
        // LinkedHashMap keeps an id at its first position while a later duplicate replaces its
        // value. For A(time 5), B, A(time 9), the result holds A with time 9, then B.
        Map<String, XYConversation> merged = new LinkedHashMap<>();
        for (XYConversation conversation : conversations) {
            merged.put(conversation.getId(), conversation);
        }
        List<XYConversation> result = new ArrayList<>(merged.values());
        // Higher top value first, then larger message time first. B(top 1, time 1) and A(top 0,
        // time 9) sort as B, A. Collections.sort is stable, so full ties keep their merged order.
        Collections.sort(result, (a, b) -> a.getTop() != b.getTop()
                ? Integer.compare(b.getTop(), a.getTop())
                : Long.compare(b.getMsgTimeStr(), a.getMsgTimeStr()));
        return result;
    }

    public int calculateAllMessageConversationUnreadCount(List<XYConversation> conversations) {
        return repository().calculateAllMessageConversationUnreadCount(conversations);
    }
}
