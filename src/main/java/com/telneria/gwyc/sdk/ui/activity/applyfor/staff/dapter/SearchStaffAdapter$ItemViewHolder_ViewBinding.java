/*
 * Looks up the checkbox, avatar, name, phone and job views plus the row container of a
 * SearchStaffAdapter row and assigns them to the holder's fields, then sets them all to null on
 * unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff.dapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SearchStaffAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SearchStaffAdapter.ItemViewHolder target;

  public SearchStaffAdapter$ItemViewHolder_ViewBinding(SearchStaffAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or, for the typed lookups, if
    // the view found there has another class.
    target.itemListStaffCb = Utils.findRequiredViewAsType(source, R.id.item_list_staff_cb, "field 'itemListStaffCb'", CheckBox.class);
    target.itemListStaffIv = Utils.findRequiredViewAsType(source, R.id.item_list_staff_iv, "field 'itemListStaffIv'", ImageView.class);
    target.itemListStaffTvName = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_name, "field 'itemListStaffTvName'", TextView.class);
    target.itemListStaffTvPhone = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_phone, "field 'itemListStaffTvPhone'", TextView.class);
    target.itemListStaffTvJob = Utils.findRequiredViewAsType(source, R.id.item_list_staff_tv_job, "field 'itemListStaffTvJob'", TextView.class);
    // The row container is fetched as a plain View, so no type check is made; SearchStaffAdapter
    // recolours its background to mark locked rows.
    target.v = Utils.findRequiredView(source, R.id.item_list_staff_ll, "field 'v'");
  }

  @Override
  public void unbind() {
    SearchStaffAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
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
