/*
 * Handles the result of sending a friend request from XYAddFriendDetailActivity: success shows a
 * sent toast and closes that activity, while an error only shows a retry toast and leaves it open.
 */
package com.telneria.xinyou.uikit.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.telneria.xinyoulib.api.response.OnResponseCallback;

class AddFriendCallback implements OnResponseCallback {
    final XYAddFriendDetailActivity activity;

    AddFriendCallback(XYAddFriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object data) {
        ToastUtils.showShort("发送成功");
        activity.finish();
    }

    @Override
    public void error(int code, String msg) {
        ToastUtils.showShort("发送失败,请稍后再试");
    }
}
