/*
 * Fills the checkbox of a RightPopupAdapter.ItemViewHolder from the item view, and unbind clears
 * it.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RightPopupAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RightPopupAdapter.ItemViewHolder target;

  public RightPopupAdapter$ItemViewHolder_ViewBinding(RightPopupAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cbChoseType = Utils.findRequiredViewAsType(source, R.id.cb_chose_type, "field 'cbChoseType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RightPopupAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind nulls target first, so a repeated call throws.
    this.target = null;

    target.cbChoseType = null;
  }
}
