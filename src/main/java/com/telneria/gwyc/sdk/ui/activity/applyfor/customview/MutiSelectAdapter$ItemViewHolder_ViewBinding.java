/*
 * Binds the item holder's text and icon fields from the inflated row view and clears them again on
 * unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class MutiSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MutiSelectAdapter.ItemViewHolder target;

  public MutiSelectAdapter$ItemViewHolder_ViewBinding(MutiSelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is another type, so the row
    // layout must contain both ids.
    target.tv = Utils.findRequiredViewAsType(source, R.id.list_item_sigle_tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.list_item_sigle_iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MutiSelectAdapter.ItemViewHolder target = this.target;
    // A second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
