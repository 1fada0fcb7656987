/*
 * Connects the car number and type labels, the car image and the chosen marker of a
 * CarAdapter.ItemViewHolder to the row views, and releases them in unbind. Each lookup fails if
 * the id is missing or the view has the wrong class. unbind throws if it is called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ItemViewHolder target;

  @UiThread
  public CarAdapter$ItemViewHolder_ViewBinding(CarAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches repeated calls.
    this.target = null;

    target.tvCarNum = null;
    target.tvCarType = null;
    target.ivCar = null;
    target.ivChoose = null;
  }
}
