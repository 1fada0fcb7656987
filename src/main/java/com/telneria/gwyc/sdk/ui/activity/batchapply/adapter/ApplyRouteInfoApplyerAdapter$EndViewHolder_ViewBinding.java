/*
 * Binds the end-of-route holder's only view, an image, from the row view and clears it again on
 * unbind. ButterKnife.bind in EndViewHolder's constructor finds this class by its name and runs
 * its constructor, so the field is set before any data is shown.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoApplyerAdapter$EndViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoApplyerAdapter.EndViewHolder target;

  public ApplyRouteInfoApplyerAdapter$EndViewHolder_ViewBinding(
      ApplyRouteInfoApplyerAdapter.EndViewHolder target, View source) {
    this.target = target;

    target.listItemApproval3IvEnd = Utils.findRequiredViewAsType(source, R.id.list_item_approval_3_iv_end, "field 'listItemApproval3IvEnd'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoApplyerAdapter.EndViewHolder target = this.target;
    // target is set to null before the field is cleared, so a second unbind call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemApproval3IvEnd = null;
  }
}
