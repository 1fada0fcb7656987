/*
 * Shows the identification state on the Ping An tips layout, with a fixed title and a text chosen
 * from the "state" extra given to start(). Only the exact string "identified" shows the completed
 * message. Any other value, including a missing extra (null), shows the under-review text.
 */
package com.lansavio.library.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityAccountOpenTipsPinganBinding;

/** The state of the user's identification ("identified" when done). */
public class IdentityResultActivity extends BaseActivity<ActivityAccountOpenTipsPinganBinding, BaseViewModel> {

    public static void start(Activity activity, String state) {
        activity.startActivity(new Intent(activity, IdentityResultActivity.class).putExtra("state", state));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_open_tips_pingan;
    }

    @Override
    protected void initialize() {
        binder.tipsTitle.setTitle("实名认证");
        binder.tipsContent.setText(TextUtils.equals(getIntent().getStringExtra("state"), "identified") ? "您已完成实名认证" : "实名认证审核中");
    }
}
