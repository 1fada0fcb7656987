/*
 * Shows a fixed title and one text resource on the tips layout. Bank subclasses override only
 * tips() to show their own text while keeping this layout, title and initialize().
 */
package com.lansavio.library.ui.pingan;

import android.content.Context;
import android.content.Intent;

import com.lansavio.base.base.BaseViewModel;
import com.lansavio.base.base.activity.BaseActivity;
import com.lansavio.library.red.R;
import com.lansavio.library.red.databinding.ActivityAccountOpenTipsPinganBinding;

/** What to know before opening an account with the bank. */
public class PingAnAccountOpenTipsActivity extends BaseActivity<ActivityAccountOpenTipsPinganBinding, BaseViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PingAnAccountOpenTipsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_open_tips_pingan;
    }

    @Override
    protected void initialize() {
        binder.tipsTitle.setTitle("开户须知");
        binder.tipsContent.setText(tips());
    }

    /**
     * Returns a string resource id, not text; setText with an int loads that resource.
     */
    protected int tips() {
        return R.string.wallet_open_tips_pingan;
    }
}
