/*
 * Handles work-conversation pushes from the socket layer and keeps one conversation per sender in
 * step with each push. The stored conversation is looked up by sender id; then either a new record
 * is inserted or an unread/content update is written, always on an IO thread. Meanwhile the
 * in-memory conversation gets the display text and is sent to the UI. Creating the instance is
 * what registers it with XYWsManager, so pushes only arrive once getInstance has been called.
 * Plain notice strings are passed on separately through a LiveData.
 */
package com.telneria.xinyoulib.chat.manager;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.telneria.xinyoulib.common.bean.WorkConversationContent;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.db.entity.update.WorkConversationUpdateUnreadField;
import com.telneria.xinyoulib.repository.XYMessageRepository;
import com.telneria.xinyoulib.repository.XYWorkRepository;
import com.telneria.xinyoulib.tcp.OnDispatchChatWorkConversationListener;
import com.telneria.xinyoulib.tcp.XYWsManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XYWorkManager implements OnDispatchChatWorkConversationListener {
    /**
     * Receives raw notice strings from onNotifyWorkMessageResponse; observers take it from
     * obtainWorkMessageLiveData.
     */
    private MutableLiveData<String> mWorkMessageLiveData = new MutableLiveData<>();

    /**
     * The holder creates the instance when the class loads, so the null check only matters after
     * release(). The next call then builds a new instance, whose constructor registers it as the
     * listener again.
     */
    public static XYWorkManager getInstance() {
        if (SingletonHolder.INSTANCE == null) {
            SingletonHolder.INSTANCE = new XYWorkManager();
        }
        return XYWorkManager.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static XYWorkManager INSTANCE = new XYWorkManager();
    }

    private XYWorkManager() {
        // Hooks this manager into the socket dispatcher, so each new instance replaces the
        // listener there with itself.
        XYWsManager.getInstance().setOnDispatchChatWorkConversationListener(this);
    }

    // 将会话更新到 UI 上
    private void notifyWorkConversation2Ui(final XYConversation conversation) {
        // The repository dispatch methods take lists, so the single conversation is wrapped.
        final List<XYConversation> list = new ArrayList<>();
        list.add(conversation);
        XYWorkRepository.getInstance().dispatchUiWorkConversation(list);
    }

    // 将业务消息内容发到 UI
    private void notifyWorkMessage2Ui(final XYChatMessage message) {
        final List<XYChatMessage> list = new ArrayList<>();
        list.add(message);
        XYWorkRepository.getInstance().dispatchUiWorkMessage(list);
    }

    @Override
    public void onWorkConversationFunctionResponse(XYChatMessage message) {
        final String toId = message.getFid();
        String name = message.getFname();
        final String content = message.getBody();
        // Parses the body as a WorkConversationContent. A null result switches the displayed text
        // to the push field instead of the title.
        WorkConversationContent workConversationContent = (WorkConversationContent) GsonUtils.fromJson(content, new TypeToken<WorkConversationContent>() {}.getType());
        String notifyText;
        if (workConversationContent == null) {
            // 默认使用 push
            notifyText = message.getPush();
        } else {
            // 使用 title
            notifyText = workConversationContent.title;
        }
        int entityType = message.getScene();
        final int unreadCount = message.getUnreadCount();
        final long msgTime = message.getUpdateTime();
        // Looks up an existing conversation using the sender id (fid) as the conversation's target
        // id.
        XYConversation workConversationExist = XYWorkRepository.getInstance().obtainWorkConversation(toId);
        if (workConversationExist == null) {
            workConversationExist = XYConversation.createFunctionConversation(entityType,toId, name, msgTime, content, message.getMsid());
            workConversationExist.setUnreadCount(unreadCount);
            final XYConversation finalWorkConversationExist = workConversationExist;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                @Override
                public Object doInBackground() throws Throwable {
                    XYWorkRepository.getInstance().insert(finalWorkConversationExist);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        } else {
            String oldToId = workConversationExist.getToId();
            // Only these fields are written back. Setting deleted to 0 brings a conversation the
            // user had deleted back into the list.
            WorkConversationUpdateUnreadField unreadField = new WorkConversationUpdateUnreadField();
            unreadField.to_id = oldToId;
            unreadField.content = content;
            unreadField.last_msid = message.getMsid();
            unreadField.msg_time = msgTime;
            unreadField.unreadCount = unreadCount;
            unreadField.deleted = 0;
            // Set on the in-memory object right away, so the UI refresh below shows the new count
            // without waiting for the background write.
            workConversationExist.setUnreadCount(unreadCount);
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                @Override
                public Object doInBackground() {
                    XYWorkRepository.getInstance().updateWorkConversation(unreadField);
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            });
        }
        // The shown conversation carries the title or push text, while the update record written
        // above holds the raw body.
        workConversationExist.setContent(notifyText);
        workConversationExist.setLastMsid(message.getMsid());
        workConversationExist.setMsgTimeStr(msgTime);
        workConversationExist.setDeleted(0);
        notifyWorkConversation2Ui(workConversationExist);
        // A notice flagged for saving is kept with the messages, where the channel's list reads it.
        if (message.isNeedSaveWorkTypeMessage()) {
            XYMessageRepository.getInstance().saveMessageData(Collections.singletonList(message), null);
        }
        // The message is forwarded only when a conversation is currently open and the message is
        // flagged for saving.
        if (!(XYIMConversationManager.getInstance().getCurConversation() ==  null) && message.isNeedSaveWorkTypeMessage()) {
            notifyWorkMessage2Ui(message);
        }
    }

    @Override
    public void onNotifyWorkMessageResponse(String message) {
        if (mWorkMessageLiveData != null) {
            mWorkMessageLiveData.setValue(message);
        }
    }

    public MutableLiveData<String> obtainWorkMessageLiveData() {
        return mWorkMessageLiveData;
    }

    public static void release() {
        // Only clears the holder; the listener registered with XYWsManager is left as it was.
        SingletonHolder.INSTANCE = null;
    }
}
