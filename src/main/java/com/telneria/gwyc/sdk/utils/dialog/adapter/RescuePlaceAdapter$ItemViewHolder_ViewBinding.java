/*
 * Fills the company text and its container in a RescuePlaceAdapter.ItemViewHolder from the item
 * view, and unbind clears both again.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RescuePlaceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RescuePlaceAdapter.ItemViewHolder target;

  public RescuePlaceAdapter$ItemViewHolder_ViewBinding(RescuePlaceAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the layout lacks this id or the view has the wrong type.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RescuePlaceAdapter.ItemViewHolder target = this.target;
    // unbind nulls target, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.llCompany = null;
  }
}
