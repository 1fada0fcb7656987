/*
 * Butter Knife binding that finds the two text views tv_oil_type and tv_oil_price in a price row
 * and stores them in the holder's tvOilType and tvOilPrice fields. unbind nulls both fields and
 * throws IllegalStateException when it is called a second time.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilOrderPriceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilOrderPriceAdapter.ItemViewHolder target;

  public OilOrderPriceAdapter$ItemViewHolder_ViewBinding(OilOrderPriceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OilOrderPriceAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOilType = null;
    target.tvOilPrice = null;
  }
}
