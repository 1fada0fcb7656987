/*
 * Butter Knife binding that finds the CheckBox with id list_item_oil_type in an oil-type row and
 * stores it in the holder's listItemOilType field. unbind clears that field.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilOrderTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilOrderTypeAdapter.ItemViewHolder target;

  public OilOrderTypeAdapter$ItemViewHolder_ViewBinding(OilOrderTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.listItemOilType = Utils.findRequiredViewAsType(source, R.id.list_item_oil_type, "field 'listItemOilType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OilOrderTypeAdapter.ItemViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemOilType = null;
  }
}
