package com.telneria.xinyou.uikit.ui.im.viewmodel;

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

    public int calculateWorkConversationUnreadCount(List<XYConversation> conversations) {
        int count = 0;
        for (XYConversation conversation : conversations) {
            count += conversation.getUnreadCount();
        }
        return count;
    }
}
