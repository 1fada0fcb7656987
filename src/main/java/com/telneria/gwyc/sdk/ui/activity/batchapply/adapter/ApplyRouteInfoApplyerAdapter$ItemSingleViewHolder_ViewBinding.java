/*
 * Fills the eight view fields of the single-approver holder from its row view and clears them on
 * unbind. ButterKnife.bind in ItemSingleViewHolder's constructor creates this binding, so every
 * field the adapter touches in onBindViewHolder has been looked up once the holder exists. Every
 * id below must be in the single-approver layout.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoApplyerAdapter$ItemSingleViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoApplyerAdapter.ItemSingleViewHolder target;

  public ApplyRouteInfoApplyerAdapter$ItemSingleViewHolder_ViewBinding(
      ApplyRouteInfoApplyerAdapter.ItemSingleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class. The quoted field name is used only in that error message, so a renamed layout id
    // fails at holder creation, not later at bind time.
    target.listItemApproval2SingleIvHeader = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_iv_header, "field 'listItemApproval2SingleIvHeader'", ImageView.class);
    target.listItemApproval2SingleTvStatus = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_tv_status, "field 'listItemApproval2SingleTvStatus'", TextView.class);
    target.listItemApproval2SingleTvName = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_tv_name, "field 'listItemApproval2SingleTvName'", TextView.class);
    target.listItemApproval2SingleTvRemark = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_tv_remark, "field 'listItemApproval2SingleTvRemark'", TextView.class);
    target.listItemApproval2SingleRvPic = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_rv_pic, "field 'listItemApproval2SingleRvPic'", RecyclerView.class);
    target.listItemApproval2SingleLlPic = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_ll_pic, "field 'listItemApproval2SingleLlPic'", LinearLayout.class);
    target.listItemApproval2SingleLlRemark = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_ll_remark, "field 'listItemApproval2SingleLlRemark'", LinearLayout.class);
    target.listItemApproval2SingleTvTime = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_single_tv_time, "field 'listItemApproval2SingleTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoApplyerAdapter.ItemSingleViewHolder target = this.target;
    // The first unbind sets target to null, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder no longer keeps the row's views.
    target.listItemApproval2SingleIvHeader = null;
    target.listItemApproval2SingleTvStatus = null;
    target.listItemApproval2SingleTvName = null;
    target.listItemApproval2SingleTvRemark = null;
    target.listItemApproval2SingleRvPic = null;
    target.listItemApproval2SingleLlPic = null;
    target.listItemApproval2SingleLlRemark = null;
    target.listItemApproval2SingleTvTime = null;
  }
}
