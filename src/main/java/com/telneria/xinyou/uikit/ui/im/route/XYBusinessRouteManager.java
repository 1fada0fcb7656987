package com.telneria.xinyou.uikit.ui.im.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity;
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager;
import com.telneria.xinyoulib.common.api.RouteCreator;
import com.telneria.xinyoulib.db.entity.XYConversation;

import java.util.List;

/** Opens chat destinations from the host's pages (H5 bridges, the work list), and the work channels' pages. */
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

    /** The web page class the routes open (scanned codes, the work channels' pages). */
    public static Class<? extends RouteBaseWebviewFragment> obtainRouteWebviewClazz() {
        return RouteBaseWebviewFragment.class;
    }

    /**
     * A business's page in the chat kit's web view, signed in with a ticket that the chat server
     * gives for the business's client id; the callback hears once the page is on its way or the
     * ticket was refused.
     */
    public void go2ExternalBusinessH5(Activity activity, String title, String url, String clientId, int tokenType, OnResponseCallback<Object> callback) {
        RouteCreator.createRouteTicket(clientId, new TicketedPage(activity, title, url, callback));
    }

    /** The express page, with a ticket for the chat kit's own client id. */
    public void go2ExpressH5(Activity activity, String title, String url, int tokenType, OnResponseCallback<Object> callback) {
        RouteCreator.createRouteMidTicket(new TicketedPage(activity, title, url, callback));
    }

    private static class TicketedPage implements RouteCreator.RouteCreatorListener {
        private final Activity activity;
        private final String title;
        private final String url;
        private final OnResponseCallback<Object> callback;

        TicketedPage(Activity activity, String title, String url, OnResponseCallback<Object> callback) {
            this.activity = activity;
            this.title = title;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void success(String ticket) {
            String page = url + (url.contains("?") ? "&" : "?") + "ticket=" + ticket;
            Bundle bundle = new Bundle();
            bundle.putSerializable("h5_enity", new H5NavEntity(page, title, "#FFFFFF", true, false, true));
            Intent intent = new Intent(activity, RouteH5Activity.class);
            intent.putExtra("route_fragment", obtainRouteWebviewClazz().getCanonicalName());
            intent.putExtra("route_bundle", bundle);
            activity.startActivity(intent);
            callback.success(page);
        }

        @Override
        public void error(String message) {
            ToastUtils.showShort(message);
            callback.error(-1, message);
        }
    }
}
