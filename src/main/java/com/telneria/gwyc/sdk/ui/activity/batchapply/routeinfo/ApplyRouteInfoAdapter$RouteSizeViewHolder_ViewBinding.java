/*
 * Sets and clears the single size-label field of a RouteSizeViewHolder from the header row view.
 * unbind throws if the binding was already cleared.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ApplyRouteInfoAdapter$RouteSizeViewHolder_ViewBinding implements Unbinder {
  private ApplyRouteInfoAdapter.RouteSizeViewHolder target;

  public ApplyRouteInfoAdapter$RouteSizeViewHolder_ViewBinding(ApplyRouteInfoAdapter.RouteSizeViewHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if the header layout lacks this id.
    target.itemRouteInfoTopTvSize = Utils.findRequiredViewAsType(source, R.id.item_route_info_top_tv_size, "field 'itemRouteInfoTopTvSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRouteInfoAdapter.RouteSizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRouteInfoTopTvSize = null;
  }
}
