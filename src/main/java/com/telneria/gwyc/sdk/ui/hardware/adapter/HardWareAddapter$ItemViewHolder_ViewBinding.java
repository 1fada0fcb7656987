/*
 * Binds the views of a hardware list item holder by id and clears them again. The constructor
 * looks up each required view in the item view and casts it to the field's type, storing it
 * straight into the holder's package-visible fields. unbind sets every one of those fields back to
 * null, so the holder stops referencing the item's views.
 */
package com.telneria.gwyc.sdk.ui.hardware.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class HardWareAddapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HardWareAddapter.ItemViewHolder target;

  public HardWareAddapter$ItemViewHolder_ViewBinding(HardWareAddapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in the source view or the view has
    // another type; the quoted field name only goes into that error message.
    target.hardware_code = Utils.findRequiredViewAsType(source, R.id.hardware_code, "field 'hardware_code'", TextView.class);
    target.hardware_carnum = Utils.findRequiredViewAsType(source, R.id.hardware_carnum, "field 'hardware_carnum'", TextView.class);
    target.hardware_unbind = Utils.findRequiredViewAsType(source, R.id.hardware_unbind, "field 'hardware_unbind'", TextView.class);
    target.hardware_status = Utils.findRequiredViewAsType(source, R.id.hardware_status, "field 'hardware_status'", TextView.class);
    target.timesetted_hint = Utils.findRequiredViewAsType(source, R.id.timesetted_hint, "field 'timesetted_hint'", TextView.class);
    target.hardware_container_rl = Utils.findRequiredViewAsType(source, R.id.hardware_container_rl, "field 'hardware_container_rl'", LinearLayout.class);
    target.hardware_datelist = Utils.findRequiredViewAsType(source, R.id.hardware_datelist, "field 'hardware_datelist'", ListView.class);
    target.tvUseState = Utils.findRequiredViewAsType(source, R.id.tv_use_state, "field 'tvUseState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HardWareAddapter.ItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails with IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hardware_code = null;
    target.hardware_carnum = null;
    target.hardware_unbind = null;
    target.hardware_status = null;
    target.timesetted_hint = null;
    target.hardware_container_rl = null;
    target.hardware_datelist = null;
    target.tvUseState = null;
    target.tvTime = null;
    target.llTime = null;
  }
}
