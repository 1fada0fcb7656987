/*
 * Fills the car-type and car-number text fields of a car-info row holder from its row view, and
 * nulls them again on unbind. The constructor keeps the holder, so unbind can clear its fields
 * once.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CarInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CarInfoAdapter.ItemViewHolder target;

  public CarInfoAdapter$ItemViewHolder_ViewBinding(CarInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type. The quoted field name appears in that error.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CarInfoAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.tvCarNumber = null;
  }
}
