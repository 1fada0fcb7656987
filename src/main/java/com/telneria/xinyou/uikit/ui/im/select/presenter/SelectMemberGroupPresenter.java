/*
 * Asks the group manager for the latest groups and reports back to the group picker screen it was
 * built with.
 */
package com.telneria.xinyou.uikit.ui.im.select.presenter;

import com.telneria.xinyou.uikit.ui.im.select.SelectMemberGroupActivity;
import com.telneria.xinyoulib.api.response.OnResponseCallback;
import com.telneria.xinyoulib.chat.manager.XYIMGroupManager;
import com.telneria.xinyoulib.common.bean.GroupInfo;

import java.util.List;

/** Loads the user's groups for the group picker. */
public class SelectMemberGroupPresenter {

    private final SelectMemberGroupActivity view;

    public SelectMemberGroupPresenter(SelectMemberGroupActivity view) {
        this.view = view;
    }

    public void getGroups() {
        XYIMGroupManager.getInstance().getLatestGroupDatas(new OnResponseCallback<List<GroupInfo>>() {
            @Override
            public void success(List<GroupInfo> data) {
                // The group list passes through unchanged.
                view.onGetGroupSuccess(data);
            }

            @Override
            public void error(int code, String msg) {
                // Only the message reaches the screen; the error code is dropped.
                view.onGetGroupFailed(msg);
            }
        });
    }
}
