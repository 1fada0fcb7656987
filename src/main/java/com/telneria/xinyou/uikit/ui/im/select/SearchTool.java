/*
 * Runs the pickers' search and hands one combined answer to a single callback: first the staff
 * matching the key, then the user's latest groups, but only in mode 1. Every path ends in exactly
 * one onSuss call that carries the key, so the caller can tell which query an answer belongs to.
 */
package com.telneria.xinyou.uikit.ui.im.select;

import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.chat.manager.XYIMManager;
import com.telneria.xinyoulib.common.bean.Contact;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.List;

/**
 * The pickers' search: the staff of the user's companies that match the key (the user center's
 * search), and for a share (mode 1) the user's groups too.
 */
public class SearchTool {

    public interface OnCallBack {
        void onSuss(List<Contact> contacts, List<GroupInfo> groupInfos, String key);
    }

    private OnCallBack callBack;

    public void setCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public void search(int mode, String key) {
        XYIMManager.getInstance().searchStaff(key, new OnResponseCallback<List<Contact>>() {
            @Override
            public void success(List<Contact> contacts) {
                // Any mode but 1 skips the group load and reports the staff alone, with groups
                // null.
                if (mode != 1) {
                    callBack.onSuss(contacts, null, key);
                    return;
                }
                XYIMGroupManager.getInstance().getLatestGroupDatas(new OnResponseCallback<List<GroupInfo>>() {
                    @Override
                    public void success(List<GroupInfo> groups) {
                        callBack.onSuss(contacts, groups, key);
                    }

                    @Override
                    public void error(int code, String msg) {
                        // A failed group load still delivers the staff found, with groups null.
                        callBack.onSuss(contacts, null, key);
                    }
                });
            }

            @Override
            public void error(int code, String msg) {
                // A failed staff search reports both lists as null.
                callBack.onSuss(null, null, key);
            }
        });
    }
}
