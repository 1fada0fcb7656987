/*
 * Binds the single container view of the trailing "more" row into
 * RouteHomeItemAdapter.MoreViewHolder and clears it on unbind. The lookup throws if the layout
 * lacks that LinearLayout, and a second unbind throws because target is already null.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RouteHomeItemAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  private RouteHomeItemAdapter.MoreViewHolder target;

  public RouteHomeItemAdapter$MoreViewHolder_ViewBinding(RouteHomeItemAdapter.MoreViewHolder target,
      View source) {
    this.target = target;

    target.listItemRouteHomeCv = Utils.findRequiredViewAsType(source, R.id.list_item_route_home_cv, "field 'listItemRouteHomeCv'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteHomeItemAdapter.MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemRouteHomeCv = null;
  }
}
