/*
 * Butterknife binding for the manual-audit entry screen: the constructor finds the audit row in
 * the given view tree, stores it in the activity field and routes its clicks to the activity's
 * onClick; unbind reverses this. The row view is also kept here so its listener can still be
 * removed after the activity field is cleared.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

/**
 * Description: <IdentityVerifyManpowerActivity_ViewBinding><br>
 */
public class IdentityVerifyManpowerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private IdentityVerifyManpowerActivity target;

    private View rlChoseAuditView;

    public IdentityVerifyManpowerActivity_ViewBinding(IdentityVerifyManpowerActivity target) {
        // Without an explicit root, the window's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public IdentityVerifyManpowerActivity_ViewBinding(final IdentityVerifyManpowerActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_chose_audit, "field 'rlChoseAudit' and method 'onClick'");
        target.rlChoseAudit = Utils.castView(view, R.id.rl_chose_audit, "field 'rlChoseAudit'", RelativeLayout.class);
        rlChoseAuditView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not open the audit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        IdentityVerifyManpowerActivity target = this.target;
        // A second unbind fails fast because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlChoseAudit = null;

        rlChoseAuditView.setOnClickListener(null);
        rlChoseAuditView = null;

        super.unbind();
    }
}
