/*
 * Connects a HardwareRouteAdapter.ItemViewHolder to the views of one route row. The constructor
 * looks up ten views by id and stores them in the holder's fields, and unbind clears them again.
 * unbind may run only once per binding.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.seekbar.TwoSeekBar;

public class HardwareRouteAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HardwareRouteAdapter.ItemViewHolder target;

  /**
   * Each findRequiredView call fails with an exception that names the field description when the
   * id is missing from source. The AsType variant also checks the view's class, so a layout
   * without these ids cannot be bound.
   */
  public HardwareRouteAdapter$ItemViewHolder_ViewBinding(HardwareRouteAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.listItemHardwareCbShort = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_cb_short, "field 'listItemHardwareCbShort'", CheckBox.class);
    target.listItemHardwareTvTimeAdressStart = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_tv_time_adress_start, "field 'listItemHardwareTvTimeAdressStart'", TextView.class);
    target.listItemHardwareTvTimeAdressEnd = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_tv_time_adress_end, "field 'listItemHardwareTvTimeAdressEnd'", TextView.class);
    target.listItemHardwareSeekBar = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_seek_bar, "field 'listItemHardwareSeekBar'", TwoSeekBar.class);
    target.listItemHardwareTvTime = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_tv_time, "field 'listItemHardwareTvTime'", TextView.class);
    // The two containers are kept as plain View, since the adapter only sets their visibility and
    // click listener.
    target.listItemHardwareLlTime = Utils.findRequiredView(source, R.id.list_item_hardware_ll_time, "field 'listItemHardwareLlTime'");
    target.listItemHardwareTvShort = Utils.findRequiredViewAsType(source, R.id.list_item_hardware_tv_short, "field 'listItemHardwareTvShort'", TextView.class);
    target.listItemHardwareLlShort = Utils.findRequiredView(source, R.id.list_item_hardware_ll_short, "field 'listItemHardwareLlShort'");
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    HardwareRouteAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any of the row's views.
    target.listItemHardwareCbShort = null;
    target.listItemHardwareTvTimeAdressStart = null;
    target.listItemHardwareTvTimeAdressEnd = null;
    target.listItemHardwareSeekBar = null;
    target.listItemHardwareTvTime = null;
    target.listItemHardwareLlTime = null;
    target.listItemHardwareTvShort = null;
    target.listItemHardwareLlShort = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
  }
}
