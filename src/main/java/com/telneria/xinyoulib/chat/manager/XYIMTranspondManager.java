/*
 * Sends content into many conversations in two ways. sendUserCardMessage builds a card message for
 * each contact's one-to-one conversation and each group's conversation through the message and
 * conversation managers, then sends each one on its own and drops the outcome. sendShare instead
 * gathers every group and person into a target list and makes one batch request, whose outcome
 * reaches the caller's callback. The shared instance holds no state.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.bean.XYCardMessage;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.bean.SingleInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYChatMessage;
import com.telneria.xinyoulib.db.entity.XYConversation;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sends one message into several conversations at once: the contacts' and the groups' chosen in the picker, a share. */
public class XYIMTranspondManager {

    /**
     * Created eagerly when the class loads; it has no fields, so every caller shares nothing
     * mutable.
     */
    private static final XYIMTranspondManager INSTANCE = new XYIMTranspondManager();

    public static XYIMTranspondManager getInstance() {
        return INSTANCE;
    }

    /** A personal card to each chosen contact and group; either list may be null. */
    public void sendUserCardMessage(XYCardMessage card, List<Contact> contacts, List<GroupInfo> groups) {
        // A null list is skipped and an empty one sends nothing; all contacts are sent to before
        // any group.
        if (contacts != null) {
            for (Contact contact : contacts) {
                send(XYIMMessageManager.getInstance().createCardMessage(
                        XYIMConversationManager.getInstance().getC2Conversation(contact), card));
            }
        }
        if (groups != null) {
            for (GroupInfo group : groups) {
                send(XYIMMessageManager.getInstance().createCardMessage(
                        XYIMConversationManager.getInstance().getGroupConversation(group), card));
            }
        }
    }

    /** One message (kind, sub-kind, body) into each group's and each person's conversation, in one call. */
    public void sendShare(int msgType, int subType, String body, List<GroupInfo> groups, List<SingleInfo> singles,
                          OnResponseCallback<Object> callback) {
        List<Map<String, Object>> targets = new ArrayList<>();
        // Unlike sendUserCardMessage, neither list is null-checked here, so a null list throws
        // NullPointerException before any request is made.
        for (GroupInfo group : groups) {
            // Group targets always carry SCENE_GROUP, while a person's scene comes from the
            // SingleInfo itself.
            targets.add(target(group.teamId, XYConversation.SCENE_GROUP));
        }
        for (SingleInfo single : singles) {
            targets.add(target(single.getToId(), single.getScene()));
        }
        // For example, group "g1" and person "u1" with scene 1 give targets [{toId:"g1",
        // scene:SCENE_GROUP}, {toId:"u1", scene:1}] beside msgType, subType and body in one JSON
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("msgType", msgType);
        map.put("subType", subType);
        map.put("body", body);
        map.put("targets", targets);
        // One request covers all targets, so the callback hears a single result for the whole
        // batch.
        XYIMManager.call(XYRetrofitApi.getXYApiService().batchSendMsg(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map))), callback);
    }

    private static Map<String, Object> target(String toId, int scene) {
        Map<String, Object> target = new HashMap<>();
        target.put("toId", toId);
        target.put("scene", scene);
        return target;
    }

    /**
     * Both callbacks are empty, so a card that fails to send is not reported to anyone.
     */
    private void send(XYChatMessage message) {
        XYIMMessageManager.getInstance().sendMessage(message, new OnResponseCallback<XYChatMessage>() {
            @Override
            public void success(XYChatMessage data) {
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }
}
