/*
 * Builds the JSON bodies for the group-list and group-creation calls and hands each Single to
 * XYIMManager.call, which runs it on the io scheduler and reports either the data or the server's
 * code and message on the main thread.
 */
package com.telneria.xinyoulib.chat.manager;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The chat server's group calls: the user's groups, newest first, and a new group with its members. */
public class XYIMGroupManager {

    private static final XYIMGroupManager INSTANCE = new XYIMGroupManager();

    public static XYIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getLatestGroupDatas(OnResponseCallback<List<GroupInfo>> callback) {
        Map<String, Object> map = new HashMap<>();
        // The uid is read from XYGlobalVariables on each call, so it is whoever is signed in at
        // that moment.
        map.put("uid", XYGlobalVariables.share().obtainUserInfo().getUserId());
        XYIMManager.call(XYRetrofitApi.getXYApiService().getLatestGroups(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map))), callback);
    }

    /** A group of the members (the creator among them) under the name. */
    public void createGroup(String name, List<Contact> members, OnResponseCallback<GroupInfo> callback) {
        // Only contact ids are sent, in the list's order and with duplicates kept. Nothing here
        // adds the signed-in user, so the list must already hold the creator.
        List<String> ids = new ArrayList<>();
        for (Contact member : members) {
            ids.add(member.getContactId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("memberIds", ids);
        XYIMManager.call(XYRetrofitApi.getXYApiService().createGroup(OkHttpHelper.getJsonRequestBody(GsonUtils.toJson(map))), callback);
    }
}
