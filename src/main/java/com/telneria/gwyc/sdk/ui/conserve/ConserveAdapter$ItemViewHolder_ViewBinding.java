/*
 * Connects the seven views of a store list row to the fields of ConserveAdapter.ItemViewHolder,
 * and later clears them. The constructor looks up each view by id in the row's source view and
 * assigns it to its field. unbind sets the same fields back to null and drops the holder
 * reference. A field added to the constructor also has to be cleared in unbind.
 */
package com.telneria.gwyc.sdk.ui.conserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ConserveAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ConserveAdapter.ItemViewHolder target;

  public ConserveAdapter$ItemViewHolder_ViewBinding(ConserveAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view class stops binding with an error that
    // names the field given in the quoted string.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llRoutePlan = Utils.findRequiredViewAsType(source, R.id.ll_route_plan, "field 'llRoutePlan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConserveAdapter.ItemViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvStoreName = null;
    target.tvGrade = null;
    target.tvOne = null;
    target.tvMileage = null;
    target.tvAddressDetail = null;
    target.llRoutePlan = null;
  }
}
