/*
 * Fills the company-name text and background-layout fields of a company row holder from its row
 * view. unbind nulls both fields and drops the holder.
 */
package com.telneria.gwyc.sdk.utils.dialog.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class HaveCarCompanyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HaveCarCompanyAdapter.ItemViewHolder target;

  public HaveCarCompanyAdapter$ItemViewHolder_ViewBinding(HaveCarCompanyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the row lacks this id or the view is not of the expected type.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HaveCarCompanyAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.llBg = null;
  }
}
