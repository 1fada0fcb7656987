/*
 * Connects the name and price TextViews of one oil price row to their layout ids, and clears both
 * fields again on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OilInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilInfoAdapter.ItemViewHolder target;

  public OilInfoAdapter$ItemViewHolder_ViewBinding(OilInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing from the row view or is not a TextView, so the
    // row layout must contain both ids.
    target.listItemOilInfoTvName = Utils.findRequiredViewAsType(source, R.id.list_item_oil_info_tv_name, "field 'listItemOilInfoTvName'", TextView.class);
    target.listItemOilInfoTvPrice = Utils.findRequiredViewAsType(source, R.id.list_item_oil_info_tv_price, "field 'listItemOilInfoTvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OilInfoAdapter.ItemViewHolder target = this.target;
    // The target is set to null on the first call, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemOilInfoTvName = null;
    target.listItemOilInfoTvPrice = null;
  }
}
