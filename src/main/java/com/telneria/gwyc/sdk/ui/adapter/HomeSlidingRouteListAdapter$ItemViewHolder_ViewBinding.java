/*
 * Wires a route-list ItemViewHolder to its layout. The constructor finds the title TextView and
 * the horizontal CustomRecycleView by id and stores them in the holder's fields. unbind clears
 * those fields so the holder no longer references the views.
 */
package com.telneria.gwyc.sdk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.view.recycleview.CustomRecycleView;

public class HomeSlidingRouteListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeSlidingRouteListAdapter.ItemViewHolder target;

  @UiThread
  public HomeSlidingRouteListAdapter$ItemViewHolder_ViewBinding(
      HomeSlidingRouteListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.listItemHomeRouteTitle = Utils.findRequiredViewAsType(source, R.id.list_item_home_route_title, "field 'listItemHomeRouteTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSlidingRouteListAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemHomeRouteTitle = null;
    target.recyclerView = null;
  }
}
