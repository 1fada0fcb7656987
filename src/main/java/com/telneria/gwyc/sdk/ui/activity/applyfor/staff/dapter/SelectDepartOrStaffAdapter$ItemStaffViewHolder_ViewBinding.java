/*
 * Binds the six views of a staff row to the fields of
 * SelectDepartOrStaffAdapter.ItemStaffViewHolder, and unbind clears them again. ButterKnife.bind
 * in the holder's constructor leads to the constructor here, which looks each view up by id in the
 * row view. unbind may be called only once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SelectDepartOrStaffAdapter$ItemStaffViewHolder_ViewBinding implements Unbinder {
  private SelectDepartOrStaffAdapter.ItemStaffViewHolder target;

  public SelectDepartOrStaffAdapter$ItemStaffViewHolder_ViewBinding(
      SelectDepartOrStaffAdapter.ItemStaffViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks that id, so
    // the layout and the holder must keep the same ids.
    target.itemListStaffCb = Utils.findRequiredViewAsType(source, R.id.item_list_staff_cb, "field 'itemListStaffCb'", CheckBox.class);
    target.itemListStaffIv = Utils.findRequiredViewAsType(source, R.id.item_list_staff_iv, "field 'itemListStaffIv'", ImageView.class);
    target.itemListStaffTvName = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_name, "field 'itemListStaffTvName'", TextView.class);
    target.itemListStaffTvPhone = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_phone, "field 'itemListStaffTvPhone'", TextView.class);
    target.itemListStaffTvJob = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_job, "field 'itemListStaffTvJob'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.item_list_staff_ll, "field 'v'");
  }

  @Override
  public void unbind() {
    SelectDepartOrStaffAdapter.ItemStaffViewHolder target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListStaffCb = null;
    target.itemListStaffIv = null;
    target.itemListStaffTvName = null;
    target.itemListStaffTvPhone = null;
    target.itemListStaffTvJob = null;
    target.v = null;
  }
}
