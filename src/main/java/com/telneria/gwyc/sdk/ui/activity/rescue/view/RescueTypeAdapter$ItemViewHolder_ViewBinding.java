/*
 * Binds the item holder's cbName checkbox from the row view and fails if the id is missing, and
 * unbind clears that field once and throws if it is called again.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RescueTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RescueTypeAdapter.ItemViewHolder target;

  public RescueTypeAdapter$ItemViewHolder_ViewBinding(RescueTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RescueTypeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
