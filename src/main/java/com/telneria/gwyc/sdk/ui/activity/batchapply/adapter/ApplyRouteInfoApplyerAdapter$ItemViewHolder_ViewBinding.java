/*
 * Binds the multi-approver holder's header image, count text, tip text and nested assignee list
 * from the row view, and clears them on unbind. The binding is created when ItemViewHolder's
 * constructor calls ButterKnife.bind. The adapter later writes the count and tip texts and
 * attaches an adapter to the nested list.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoApplyerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoApplyerAdapter.ItemViewHolder target;

  public ApplyRouteInfoApplyerAdapter$ItemViewHolder_ViewBinding(
      ApplyRouteInfoApplyerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under this id in the regular approval
    // layout, or holder creation throws.
    target.listItemApproval2IvHeader = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_iv_header, "field 'listItemApproval2IvHeader'", ImageView.class);
    target.listItemApproval2TvNum = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_tv_num, "field 'listItemApproval2TvNum'", TextView.class);
    target.listItemApproval2TvTip = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_tv_tip, "field 'listItemApproval2TvTip'", TextView.class);
    target.listItemApproval2Rv = Utils.findRequiredViewAsType(source, R.id.list_item_approval_2_rv, "field 'listItemApproval2Rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoApplyerAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemApproval2IvHeader = null;
    target.listItemApproval2TvNum = null;
    target.listItemApproval2TvTip = null;
    target.listItemApproval2Rv = null;
  }
}
