package com.telneria.xinyou.uikit.ui.im.route;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

/** Opens chat destinations from the host's pages (H5 bridges, the work list). */
public class XYBusinessRouteManager {

    private static final XYBusinessRouteManager INSTANCE = new XYBusinessRouteManager();

    public static XYBusinessRouteManager getInstance() {
        return INSTANCE;
    }

    /** What a page's "enter group chat" call names: groups and people, by id. */
    private static class ChatTargets {
        List<String> groupId;
        List<String> empId;
    }

    /**
     * Opens the chat a page names ({"groupId": [...], "empId": [...]}): the first group, else the
     * first person. It becomes the open conversation, and the host's main screen shows its chat tab.
     */
    public void go2GroupChat(Context context, String data) {
        if (context == null || TextUtils.isEmpty(data) || TextUtils.isEmpty(IMShareRoute.mMainActivityFullName)) {
            return;
        }
        ChatTargets targets;
        try {
            targets = new Gson().fromJson(data, ChatTargets.class);
        } catch (JsonParseException e) {
            return;
        }
        XYConversation conversation = new XYConversation();
        if (targets != null && targets.groupId != null && !targets.groupId.isEmpty()) {
            conversation.setToId(targets.groupId.get(0));
            conversation.setScene(XYConversation.SCENE_GROUP);
        } else if (targets != null && targets.empId != null && !targets.empId.isEmpty()) {
            conversation.setToId(targets.empId.get(0));
            conversation.setScene(XYConversation.SCENE_SINGLE);
        } else {
            return;
        }
        conversation.setId(conversation.getToId());
        XYIMConversationManager.getInstance().sendOpenConversationSignal(conversation);
        Intent intent = new Intent();
        intent.setClassName(context, IMShareRoute.mMainActivityFullName);
        intent.putExtra("tag", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
