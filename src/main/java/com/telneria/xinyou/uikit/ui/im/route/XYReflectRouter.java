package com.telneria.xinyou.uikit.ui.im.route;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.bean.Contact;

/** Opens chat screens for other modules (the CRM's "message this person"). */
public class XYReflectRouter {

    static final String CHAT_ACTIVITY = "com.telneria.xinyou.uikit.ui.ChatActivity";

    /** Opens the one-to-one conversation with the user, when the chat screen is in the app. */
    public void goXyPrivateChat(Activity activity, String userId, String userName, String avatar) {
        Contact contact = new Contact();
        contact.setContactId(userId);
        contact.setName(userName);
        contact.setAvatar(avatar);
        XYIMConversationManager.getInstance().sendOpenConversationSignal(
                XYIMConversationManager.getInstance().getC2Conversation(contact));
        Intent intent = new Intent().setComponent(new ComponentName(activity, CHAT_ACTIVITY));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
