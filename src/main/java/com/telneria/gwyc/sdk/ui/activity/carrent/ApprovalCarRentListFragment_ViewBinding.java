/*
 * Binds the list fragment's refresh layout, list, empty views and container to its fields, and
 * routes clicks on the travel view to the fragment's onClick. unbind() clears the fields and
 * removes that click listener.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.activity.approval.MyRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApprovalCarRentListFragment_ViewBinding implements Unbinder {
    private ApprovalCarRentListFragment target;

    /**
     * Holds the clickable travel view so unbind can detach its listener.
     */
    private View view140f;

    public ApprovalCarRentListFragment_ViewBinding(final ApprovalCarRentListFragment target, View source) {
        this.target = target;

        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecycleView.class);
        target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
        View view;
        // A single lookup serves both the field and the click binding, so a missing view is
        // reported once with both names.
        view = Utils.findRequiredView(source, R.id.approval_travel, "field 'tvApprovalTravel' and method 'onClick'");
        target.tvApprovalTravel = Utils.castView(view, R.id.approval_travel, "field 'tvApprovalTravel'", TextView.class);
        view140f = view;
        // The debouncing listener filters rapid repeat clicks before forwarding them to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.approlval_no_data_hint = Utils.findRequiredViewAsType(source, R.id.approlval_no_data_hint, "field 'approlval_no_data_hint'", ImageView.class);
        target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApprovalCarRentListFragment target = this.target;
        // Unbinding works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRefreshView = null;
        target.mRecyclerView = null;
        target.noData = null;
        target.tvApprovalTravel = null;
        target.approlval_no_data_hint = null;
        target.rv_container = null;

        // Removing the listener stops the view from holding a callback into the fragment after
        // unbind.
        view140f.setOnClickListener(null);
        view140f = null;


    }
}
