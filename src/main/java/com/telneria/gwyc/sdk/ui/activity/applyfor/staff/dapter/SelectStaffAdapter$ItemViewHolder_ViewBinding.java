/*
 * Binds the staff-row views of SelectStaffAdapter.ItemViewHolder: the checkbox, the image, the
 * name, phone and job TextViews, and the row container v, whose background onBindViewHolder
 * recolors. ButterKnife.bind in the holder's constructor triggers the lookups, and unbind releases
 * the views; it works only once.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SelectStaffAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectStaffAdapter.ItemViewHolder target;

  public SelectStaffAdapter$ItemViewHolder_ViewBinding(SelectStaffAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the staff row layout; a missing one throws an exception that names the
    // quoted field.
    target.itemListStaffCb = Utils.findRequiredViewAsType(source, R.id.item_list_staff_cb, "field 'itemListStaffCb'", CheckBox.class);
    target.itemListStaffIv = Utils.findRequiredViewAsType(source, R.id.item_list_staff_iv, "field 'itemListStaffIv'", ImageView.class);
    target.itemListStaffTvName = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_name, "field 'itemListStaffTvName'", TextView.class);
    target.itemListStaffTvPhone = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_phone, "field 'itemListStaffTvPhone'", TextView.class);
    target.itemListStaffTvJob = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_job, "field 'itemListStaffTvJob'", TextView.class);
    target.v = Utils.findRequiredView(source, R.id.item_list_staff_ll, "field 'v'");
  }

  @Override
  public void unbind() {
    SelectStaffAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind throws instead of clearing
    // twice.
    this.target = null;

    target.itemListStaffCb = null;
    target.itemListStaffIv = null;
    target.itemListStaffTvName = null;
    target.itemListStaffTvPhone = null;
    target.itemListStaffTvJob = null;
    target.v = null;
  }
}
