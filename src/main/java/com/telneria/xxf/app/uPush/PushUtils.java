/*
 * Binds and unbinds the signed-in user with the Umeng push service. addUserAlias registers the
 * user id as an alias of type "userIds" and one tag per tenant id; clearUserAlias deletes the same
 * alias and tags, so it needs the same UserInfoData to undo the binding. Results arrive only
 * through callbacks, which log the outcome when adding and ignore it when removing.
 */
package com.telneria.xxf.app.uPush;

import android.app.NotificationManager;
import android.content.Context;

import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.log.LogUtils;
import com.telneria.xxf.login.entry.Companys;
import com.telneria.xxf.login.entry.UserInfoData;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public class PushUtils {
    public static void addUserAlias(UserInfoData data) {
        if (data == null) {
            return;
        }
        PushAgent mPushAgent = PushAgent.getInstance(UIUtils.getContext());
        // The numeric id becomes a string by concatenation with ""; a user with id 42 gets alias
        // "42".
        mPushAgent.setAlias(data.getId() + "", "userIds", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtils.d("推送Alias添加" + isSuccess + " : " + message);
            }
        });

        // A null tenant list skips tagging, but the alias above is still set.
        if (data.getTenants() != null) {
            for (Companys data1 : data.getTenants()) {
                // Each tenant id is sent in its own addTags call.
                String tag = data1.getId() + "";
                mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {

                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        LogUtils.d("推送Tags添加:" + isSuccess + result.errors);
                    }
                }, tag);
            }
        }
    }

    public static void clearUserAlias(final UserInfoData data) {
        ((NotificationManager) UIUtils.getContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        if (data == null) {
            return;
        }
        PushAgent mPushAgent = PushAgent.getInstance(UIUtils.getContext());
        mPushAgent.deleteAlias(data.getId() + "", "userIds", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });

        if (data.getTenants() != null) {
            for (Companys data1 : data.getTenants()) {
                String tag = data1.getId() + "";
                mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                    @Override
                    public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                    }
                }, tag);
            }
        }
    }
}
