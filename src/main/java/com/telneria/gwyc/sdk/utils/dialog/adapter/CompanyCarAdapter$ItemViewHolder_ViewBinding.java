/*
 * Looks up the checkbox, company-name and car-count views of a company row and stores them in the
 * holder's fields. unbind nulls those fields and drops the holder so the views can be released.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class CompanyCarAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyCarAdapter.ItemViewHolder target;

  public CompanyCarAdapter$ItemViewHolder_ViewBinding(CompanyCarAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // is used in that message.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCarAdapter.ItemViewHolder target = this.target;
    // Unbinding twice fails, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvCompany = null;
    target.tvCarNum = null;
  }
}
