/*
 * Wires the five views of one car-selection row into the fields of a
 * CarSelectAdapter.ItemViewHolder, looking each up by id in the row's root view. unbind hands them
 * back by nulling every field. The target reference is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CarSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CarSelectAdapter.ItemViewHolder target;

  public CarSelectAdapter$ItemViewHolder_ViewBinding(CarSelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.cbShort = Utils.findRequiredViewAsType(source, R.id.cb_short, "field 'cbShort'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
  }

  @Override
  public void unbind() {
    CarSelectAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent even if a later line fails.
    this.target = null;

    target.cbShort = null;
    target.ivCar = null;
    target.tvModel = null;
    target.tvNumber = null;
    target.tvCarType = null;
  }
}
