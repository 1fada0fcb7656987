/*
 * Connects each field of an ApplyerItemAdapter.ItemViewHolder to a view in the inflated row, and
 * later releases those references. The constructor looks up all ten views under the source view by
 * id and stores them on the holder. unbind drops them again. Between the two calls the binding
 * keeps the holder as its target, and unbind may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyerItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and cleared by unbind, so null marks a binding
   * that was already released.
   */
  private ApplyerItemAdapter.ItemViewHolder target;

  @UiThread
  public ApplyerItemAdapter$ItemViewHolder_ViewBinding(ApplyerItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field text goes into that message. A layout change therefore fails when the
    // holder is created, not later when a row is bound.
    target.listItemApproval2ApplyerItemIvHeader = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_iv_header, "field 'listItemApproval2ApplyerItemIvHeader'", ImageView.class);
    target.listItemApproval2ApplyerItemTvStatus = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_tv_status, "field 'listItemApproval2ApplyerItemTvStatus'", TextView.class);
    target.listItemApproval2ApplyerItemTvName = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_tv_name, "field 'listItemApproval2ApplyerItemTvName'", TextView.class);
    target.listItemApproval2ApplyerItemTvRemark = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_tv_remark, "field 'listItemApproval2ApplyerItemTvRemark'", TextView.class);
    target.listItemApproval2ApplyerItemRvPic = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_rv_pic, "field 'listItemApproval2ApplyerItemRvPic'", RecyclerView.class);
    target.listItemApproval2ApplyerItemLlPic = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_ll_pic, "field 'listItemApproval2ApplyerItemLlPic'", LinearLayout.class);
    target.listItemApproval2ApplyerItemLlRemark = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_ll_remark, "field 'listItemApproval2ApplyerItemLlRemark'", LinearLayout.class);
    target.listItemApproval2ApplyerItemTvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_tv_remark_title, "field 'listItemApproval2ApplyerItemTvRemarkTitle'", TextView.class);
    // The divider is kept as a plain View, so it uses the untyped lookup with no cast.
    target.vLine = Utils.findRequiredView(source, R.id.list_item_approval_2_applyer_item_tv_line, "field 'vLine'");
    target.listItemApproval2ApplyerItemTvTime = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_applyer_item_tv_time, "field 'listItemApproval2ApplyerItemTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyerItemAdapter.ItemViewHolder target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so a stale holder
    // cannot touch them after unbind.
    target.listItemApproval2ApplyerItemIvHeader = null;
    target.listItemApproval2ApplyerItemTvStatus = null;
    target.listItemApproval2ApplyerItemTvName = null;
    target.listItemApproval2ApplyerItemTvRemark = null;
    target.listItemApproval2ApplyerItemRvPic = null;
    target.listItemApproval2ApplyerItemLlPic = null;
    target.listItemApproval2ApplyerItemLlRemark = null;
    target.listItemApproval2ApplyerItemTvRemarkTitle = null;
    target.vLine = null;
    target.listItemApproval2ApplyerItemTvTime = null;
  }
}
