/*
 * Butter Knife binding that finds the CheckBox with id list_item_oil_type in a gun row and stores
 * it in the holder's listItemOilType field. unbind clears that field again.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilOrderGunAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilOrderGunAdapter.ItemViewHolder target;

  public OilOrderGunAdapter$ItemViewHolder_ViewBinding(OilOrderGunAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.listItemOilType = Utils.findRequiredViewAsType(source, R.id.list_item_oil_type, "field 'listItemOilType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OilOrderGunAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemOilType = null;
  }
}
