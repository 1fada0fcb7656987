package com.telneria.xinyou.uikit.ui.im.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.repository.XYWorkRepository;

import java.util.List;

/** The work-notice list of the chat tab and its unread total. */
public class XYWorkViewModel extends ViewModel {

    public void obtainWorkConversationList(OnResponseCallback<List<XYConversation>> callback) {
        callback.success(XYWorkRepository.getInstance().obtainWorkConversationList());
    }

    /** The channels as they stand, their unread counts left as the last notices set them. */
    public void obtainWorkConversationListNotUnreadCount(OnResponseCallback<List<XYConversation>> callback) {
        callback.success(XYWorkRepository.getInstance().obtainWorkConversationList());
    }

    public void deleteConversation(XYConversation conversation) {
        XYWorkRepository.getInstance().delete(conversation);
    }

    /** Tells of each channel that a new notice changed. */
    public LiveData<List<XYConversation>> onRecvNewWorkConversationLiveData() {
        return XYWorkRepository.getInstance().obtainNewWorkConversationLiveData();
    }

    public int calculateWorkConversationUnreadCount(List<XYConversation> conversations) {
        int count = 0;
        for (XYConversation conversation : conversations) {
            count += conversation.getUnreadCount();
        }
        return count;
    }
}
