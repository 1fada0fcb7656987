/*
 * Connects GwycSdkHardwareApplyForActivity's annotated fields to views found by id, and routes
 * clicks on the submit button and the select-all row to its onClick. The constructor does all
 * lookups at once. unbind then clears the activity's fields and removes both click listeners, and
 * it may run only once per binding.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycSdkHardwareApplyForActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is null once unbound.
     */
    private GwycSdkHardwareApplyForActivity target;

    private View reimbursementBtnReimburView;
    /**
     * The select-all row has no field in the activity, only the click handler, so this reference
     * is what lets unbind remove its listener.
     */
    private View llAllChoseView;

    public GwycSdkHardwareApplyForActivity_ViewBinding(GwycSdkHardwareApplyForActivity target) {
        // The window's decor view is the root, so ids are searched across the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GwycSdkHardwareApplyForActivity_ViewBinding(final GwycSdkHardwareApplyForActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view has the wrong type, so a layout missing any of these views fails at bind
        // time rather than later.
        target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
        target.titlebarIvBack = Utils.findRequiredViewAsType(source, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.xrefreshview = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xrefreshview'", SmartRefreshLayout.class);
        target.reimbursementTvNumber = Utils.findRequiredViewAsType(source, R.id.reimbursement_tv_number, "field 'reimbursementTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur' and method 'onClick'");
        target.reimbursementBtnReimbur = Utils.castView(view, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur'", Button.class);
        reimbursementBtnReimburView = view;
        // The debouncing listener drops repeat taps that arrive before the previous one has been
        // handled, so one quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reimbursementLlBottom = Utils.findRequiredViewAsType(source, R.id.reimbursement_ll_bottom, "field 'reimbursementLlBottom'", LinearLayout.class);
        target.cbAllChose = Utils.findRequiredViewAsType(source, R.id.cb_all_chose, "field 'cbAllChose'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_all_chose, "method 'onClick'");
        llAllChoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GwycSdkHardwareApplyForActivity target = this.target;
        // A second unbind throws instead of working on references that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarTvTitle = null;
        target.titlebarIvBack = null;
        target.recyclerView = null;
        target.xrefreshview = null;
        target.reimbursementTvNumber = null;
        target.reimbursementBtnReimbur = null;
        target.reimbursementLlBottom = null;
        target.cbAllChose = null;

        // Listeners are detached so the views no longer hold the activity through the anonymous
        // click handlers.
        reimbursementBtnReimburView.setOnClickListener(null);
        reimbursementBtnReimburView = null;
        llAllChoseView.setOnClickListener(null);
        llAllChoseView = null;
    }
}
