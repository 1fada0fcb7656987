/*
 * Butter Knife binding for ApprovalListFragment. It finds the refresh layout, recycler, empty view
 * and travel button in the inflated view, and wires the button to the fragment's onClick through a
 * debouncing listener. unbind clears the fields and detaches that listener, and it may run only
 * once.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApprovalListFragment_ViewBinding implements Unbinder {
  private ApprovalListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view140f;

  public ApprovalListFragment_ViewBinding(final ApprovalListFragment target, View source) {
    this.target = target;

    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", MyRecycleView.class);
    // noData is bound as a plain View, so it needs no cast.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    View view;
    view = Utils.findRequiredView(source, R.id.approval_travel, "field 'tvApprovalTravel' and method 'onClick'");
    target.tvApprovalTravel = Utils.castView(view, R.id.approval_travel, "field 'tvApprovalTravel'", TextView.class);
    view140f = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.noData = null;
    target.tvApprovalTravel = null;

    // Detaching the listener drops its reference to the fragment.
    view140f.setOnClickListener(null);
    view140f = null;
  }
}
