/*
 * Binds the fragment's views for ButterKnife. The constructor looks up each required view by id in
 * the inflated layout, casts it and stores it in the fragment's fields. It also wires the
 * select-all row and the reimburse button to the fragment's onClick through debouncing listeners.
 * unbind reverses this by nulling the fields and removing both listeners, and it may run only
 * once.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HardwareScreenFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private HardwareScreenFragment target;

    /**
     * Kept so unbind can remove the click listeners set on these two views.
     */
    private View llAllChoseView;
    private View reimbursementBtnReimburView;

    public HardwareScreenFragment_ViewBinding(HardwareScreenFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.cbAllChose = Utils.findRequiredViewAsType(source, R.id.cb_all_chose, "field 'cbAllChose'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_all_chose, "field 'llAllChose' and method 'onClick'");
        target.llAllChose = Utils.castView(view, R.id.ll_all_chose, "field 'llAllChose'", LinearLayout.class);
        llAllChoseView = view;
        // The debouncing listener drops clicks that come in quick succession before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reimbursementTvNumber = Utils.findRequiredViewAsType(source, R.id.reimbursement_tv_number, "field 'reimbursementTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur' and method 'onClick'");
        target.reimbursementBtnReimbur = Utils.castView(view, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur'", Button.class);
        reimbursementBtnReimburView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reimbursementLlBottom = Utils.findRequiredViewAsType(source, R.id.reimbursement_ll_bottom, "field 'reimbursementLlBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HardwareScreenFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
        target.cbAllChose = null;
        target.llAllChose = null;
        target.reimbursementTvNumber = null;
        target.reimbursementBtnReimbur = null;
        target.reimbursementLlBottom = null;

        llAllChoseView.setOnClickListener(null);
        llAllChoseView = null;
        reimbursementBtnReimburView.setOnClickListener(null);
        reimbursementBtnReimburView = null;
    }
}
