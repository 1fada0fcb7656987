/*
 * Connects the reimbursement activity's fields to views found under a root view and routes clicks
 * on the select-all control and the action button to the activity's onClick. The constructor fills
 * every field and attaches the listeners. unbind nulls the same fields, removes both listeners and
 * then lets the base class clear its own bindings. unbind may run only once per instance.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkReimbursementListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkReimbursementListActivity target;

  /**
   * Kept separately from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View reimbursementTvSelectAllView;

  private View reimbursementBtnReimburView;

  public GwycSdkReimbursementListActivity_ViewBinding(GwycSdkReimbursementListActivity target) {
    // The activity constructor searches the window's decor view, so every id must be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkReimbursementListActivity_ViewBinding(final GwycSdkReimbursementListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.reimbursementCbSelect = Utils.findRequiredViewAsType(source, R.id.reimbursement_cb_select, "field 'reimbursementCbSelect'", CheckBox.class);
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.reimbursement_tv_select_all, "field 'reimbursementTvSelectAll' and method 'onClick'");
    target.reimbursementTvSelectAll = view;
    reimbursementTvSelectAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so a double
    // tap on the action button does not launch the web page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reimbursementTvNumber = Utils.findRequiredViewAsType(source, R.id.reimbursement_tv_number, "field 'reimbursementTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur' and method 'onClick'");
    // castView checks that the found view really is a TextView and fails with the given
    // description if it is not.
    target.reimbursementBtnReimbur = Utils.castView(view, R.id.reimbursement_btn_reimbur, "field 'reimbursementBtnReimbur'", TextView.class);
    reimbursementBtnReimburView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBotoom = Utils.findRequiredView(source, R.id.reimbursement_ll_bottom, "field 'vBotoom'");
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
  }

  @Override
  public void unbind() {
    GwycSdkReimbursementListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reimbursementCbSelect = null;
    target.reimbursementTvSelectAll = null;
    target.reimbursementTvNumber = null;
    target.reimbursementBtnReimbur = null;
    target.vBotoom = null;
    target.xRefreshView = null;
    target.mRecyclerView = null;
    target.noData = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    reimbursementTvSelectAllView.setOnClickListener(null);
    reimbursementTvSelectAllView = null;
    reimbursementBtnReimburView.setOnClickListener(null);
    reimbursementBtnReimburView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
