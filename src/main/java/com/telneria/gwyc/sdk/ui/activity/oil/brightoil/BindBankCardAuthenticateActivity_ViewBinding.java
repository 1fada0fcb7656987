/*
 * Connects BindBankCardAuthenticateActivity to its layout. The constructor looks up each required
 * view by id, assigns it to the activity's fields, and routes clicks on the code and commit
 * buttons to onClickGetCaptcha and onClickCommit. unbind reverses this by nulling the fields and
 * click listeners, and it may run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BindBankCardAuthenticateActivity_ViewBinding implements Unbinder {
    private BindBankCardAuthenticateActivity target;

    private View tvGetCaptchaView;
    private View tvCommitView;

    public BindBankCardAuthenticateActivity_ViewBinding(BindBankCardAuthenticateActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindBankCardAuthenticateActivity_ViewBinding(final BindBankCardAuthenticateActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or has the wrong
        // type, so a layout change shows up at bind time.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etBankCard = Utils.findRequiredViewAsType(source, R.id.et_bank_card, "field 'etBankCard'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tvGetCaptcha' and method 'onClickGetCaptcha'");
        target.tvGetCaptcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tvGetCaptcha'", TextView.class);
        tvGetCaptchaView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, adding a second
        // guard against starting two countdowns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGetCaptcha();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCommit();
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardAuthenticateActivity target = this.target;
        // A second call throws because target is already null. Nulling the fields below is why the
        // activity checks tvGetCaptcha for null in stopLockGetCaptchaButton.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvTitle = null;
        target.etName = null;
        target.etIdCard = null;
        target.etBankCard = null;
        target.etPhone = null;
        target.etCaptcha = null;
        target.tvGetCaptcha = null;
        target.tvCommit = null;
        // The listeners are removed so the detached views no longer hold a reference to the
        // activity.
        tvGetCaptchaView.setOnClickListener(null);
        tvGetCaptchaView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
