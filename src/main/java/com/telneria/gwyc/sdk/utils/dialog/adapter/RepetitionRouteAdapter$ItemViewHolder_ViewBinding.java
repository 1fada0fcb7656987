/*
 * Fills the two text views of a RepetitionRouteAdapter.ItemViewHolder from its item view, and
 * unbind clears them again.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RepetitionRouteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RepetitionRouteAdapter.ItemViewHolder target;

  public RepetitionRouteAdapter$ItemViewHolder_ViewBinding(
      RepetitionRouteAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks this id or the view is not a TextView.
    target.tvApproveNum = Utils.findRequiredViewAsType(source, R.id.tv_approve_num, "field 'tvApproveNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RepetitionRouteAdapter.ItemViewHolder target = this.target;
    // target is set to null on the first unbind, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApproveNum = null;
    target.tvTime = null;
  }
}
