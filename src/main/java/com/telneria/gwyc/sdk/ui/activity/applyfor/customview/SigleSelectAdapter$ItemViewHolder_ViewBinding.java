/*
 * Binds the single-select row's text field from the inflated row and clears it on unbind. A
 * missing or wrongly typed view throws at bind time, and a second unbind also throws.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class SigleSelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SigleSelectAdapter.ItemViewHolder target;

  public SigleSelectAdapter$ItemViewHolder_ViewBinding(SigleSelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.list_item_sigle_tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SigleSelectAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
