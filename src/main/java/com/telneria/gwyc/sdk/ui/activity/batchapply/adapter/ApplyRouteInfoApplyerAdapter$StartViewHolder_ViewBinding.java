/*
 * Binds the start node's header image, name text and time text from the row view, and clears them
 * on unbind. The binding is created when StartViewHolder's constructor calls ButterKnife.bind. The
 * adapter then fills only the name and time.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoApplyerAdapter$StartViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoApplyerAdapter.StartViewHolder target;

  public ApplyRouteInfoApplyerAdapter$StartViewHolder_ViewBinding(
      ApplyRouteInfoApplyerAdapter.StartViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class in the start layout makes this throw during holder
    // creation.
    target.listItemApproval1IvHeader = Utils.findRequiredViewAsType(source, R.id.list_item_approval_1_iv_header, "field 'listItemApproval1IvHeader'", ImageView.class);
    target.listItemApproval1TvName = Utils.findRequiredViewAsType(source, R.id.list_item_approval_1_tv_name, "field 'listItemApproval1TvName'", TextView.class);
    target.listItemApproval1TvTime = Utils.findRequiredViewAsType(source, R.id.list_item_approval_1_tv_time, "field 'listItemApproval1TvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoApplyerAdapter.StartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws, not a silent no-op.
    this.target = null;

    target.listItemApproval1IvHeader = null;
    target.listItemApproval1TvName = null;
    target.listItemApproval1TvTime = null;
  }
}
