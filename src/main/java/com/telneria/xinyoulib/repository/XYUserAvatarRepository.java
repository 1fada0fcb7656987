/*
 * Keeps users' head pictures in memory: a fetch posts the contacts' ids to the chat-heads endpoint
 * and, on a successful answer, stores each returned head under its id for obtainXYUserAvatar to
 * read.
 */
package com.telneria.xinyoulib.repository;

import com.telneria.xinyoulib.api.XYRetrofitApi;
import com.telneria.xinyoulib.api.bean.BaseRes;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupChatHeadsData;
import com.telneria.xinyoulib.common.utils.GsonUtils;
import com.telneria.xinyoulib.db.entity.XYUserAvatar;
import com.telneria.xinyoulib.network.http.OkHttpHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Users' head pictures, fetched from the user centre by id and kept for later lookups. */
public class XYUserAvatarRepository {

    private static final XYUserAvatarRepository INSTANCE = new XYUserAvatarRepository();

    /**
     * A ConcurrentHashMap, so the success callback can store heads while lookups read without a
     * lock.
     */
    private final Map<String, XYUserAvatar> avatars = new ConcurrentHashMap<>();

    public static XYUserAvatarRepository getInstance() {
        return INSTANCE;
    }

    /** Fetches the head pictures of the contacts; those answered are kept. */
    public Single<BaseRes<List<GroupChatHeadsData.ChatHead>>> obtainGroupMemberAvatarResultSingle(List<Contact> contacts) {
        // Ids are added one per contact in list order, with duplicates kept; for contacts "a" and
        // "b" the body is {"ids":["a","b"]}.
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.getContactId());
        }
        String json = GsonUtils.toJson(Collections.singletonMap("ids", ids));
        return XYRetrofitApi.getXYApiService().getChatHeads(OkHttpHelper.getJsonRequestBody(json))
                .doOnSuccess(res -> {
                    if (res != null && res.isSuccess() && res.getData() != null) {
                        for (GroupChatHeadsData.ChatHead head : res.getData()) {
                            if (head.getId() != null) {
                                avatars.put(head.getId(), new XYUserAvatar(head.getId(), head.getAvatar()));
                            }
                        }
                    }
                });
    }

    /** The kept head picture of the user, or null. */
    public XYUserAvatar obtainXYUserAvatar(String userId) {
        return userId == null ? null : avatars.get(userId);
    }
}
