/*
 * Fills the image, car-number, lease-type and checkbox fields of a drive-car row holder from its
 * row view, and nulls all four on unbind. The holder is stored so unbind can clear it exactly
 * once.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.CircleImageView;

public class DriveCarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DriveCarAdapter.ItemViewHolder target;

  public DriveCarAdapter$ItemViewHolder_ViewBinding(DriveCarAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The image is required to be a CircleImageView, the project's own view class. A view of
    // another type with this id makes the lookup throw.
    target.carImg = Utils.findRequiredViewAsType(source, R.id.car_img, "field 'carImg'", CircleImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvLeaseType = Utils.findRequiredViewAsType(source, R.id.tv_lease_type, "field 'tvLeaseType'", TextView.class);
    target.cbShort = Utils.findRequiredViewAsType(source, R.id.cb_short, "field 'cbShort'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DriveCarAdapter.ItemViewHolder target = this.target;
    // Calling unbind again throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carImg = null;
    target.tvCarNumber = null;
    target.tvLeaseType = null;
    target.cbShort = null;
  }
}
