/*
 * Looks up the single text view of an EmpAdapter row and stores it in the holder's tv field.
 * unbind sets it back to null.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class EmpAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private EmpAdapter.ItemViewHolder target;

  public EmpAdapter$ItemViewHolder_ViewBinding(EmpAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.list_item_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    EmpAdapter.ItemViewHolder target = this.target;
    // A binding can be released once. After the first unbind, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
