/*
 * Looks up the two text views of one BwAdapter row in the row view and stores them in the holder's
 * fields. unbind later sets those fields back to null.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BwAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BwAdapter.ItemViewHolder target;

  public BwAdapter$ItemViewHolder_ViewBinding(BwAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.routeInfoBwItemTvKey = Utils.findRequiredViewAsType(source, R.id.route_info_bw_item_tv_key, "field 'routeInfoBwItemTvKey'", TextView.class);
    target.routeInfoBwItemTvValue = Utils.findRequiredViewAsType(source, R.id.route_info_bw_item_tv_value, "field 'routeInfoBwItemTvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    BwAdapter.ItemViewHolder target = this.target;
    // Each binding may be released only once. The first unbind sets target to null, so any later
    // call throws instead of touching a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeInfoBwItemTvKey = null;
    target.routeInfoBwItemTvValue = null;
  }
}
