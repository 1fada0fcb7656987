/*
 * Fills and clears the view fields of RescueOrderFormAdapter.ItemViewHolder. The constructor looks
 * up each of the eight views in the item layout by id and assigns it to the holder, and unbind
 * sets every one back to null.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RescueOrderFormAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RescueOrderFormAdapter.ItemViewHolder target;

  public RescueOrderFormAdapter$ItemViewHolder_ViewBinding(RescueOrderFormAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with an exception naming the field when the id is absent or
    // the view is not of the given class. A layout missing any of these ids therefore fails when
    // the holder is created, not later when a row is bound.
    target.rescueType = Utils.findRequiredViewAsType(source, R.id.rescue_type, "field 'rescueType'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvOrderFormNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_form_number, "field 'tvOrderFormNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llEndLine = Utils.findRequiredViewAsType(source, R.id.ll_end_line, "field 'llEndLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RescueOrderFormAdapter.ItemViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws instead of
    // clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rescueType = null;
    target.tvOrderState = null;
    target.tvTime = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvOrderFormNumber = null;
    target.tvPrice = null;
    target.llEndLine = null;
  }
}
