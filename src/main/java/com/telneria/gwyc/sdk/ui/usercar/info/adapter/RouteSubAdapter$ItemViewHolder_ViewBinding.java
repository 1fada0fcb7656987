/*
 * Looks up the nine views of one RouteSubAdapter row: the delete icon, the title and length texts,
 * the start and end names and times, and the start and end blocks. It stores each in the matching
 * holder field, and unbind sets all nine back to null. onBindViewHolder switches the two blocks
 * between VISIBLE and GONE to show either a start or an end stop in the same row.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RouteSubAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RouteSubAdapter.ItemViewHolder target;

  public RouteSubAdapter$ItemViewHolder_ViewBinding(RouteSubAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the ButterKnife required-view helper, which fails with the quoted field
    // description if the row layout lacks that id. The delete icon must be bound here first,
    // because the holder registers its click listener on this field right after binding.
    target.listItemRouteSubIvDelete = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_iv_delete, "field 'listItemRouteSubIvDelete'", ImageView.class);
    target.listItemRouteSubTvTitle = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_title, "field 'listItemRouteSubTvTitle'", TextView.class);
    target.listItemRouteSubTvLengh = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_lengh, "field 'listItemRouteSubTvLengh'", TextView.class);
    target.listItemRouteSubTvStartName = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_start_name, "field 'listItemRouteSubTvStartName'", TextView.class);
    target.listItemRouteSubTvStartTime = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_start_time, "field 'listItemRouteSubTvStartTime'", TextView.class);
    target.listItemRouteSubTvEndName = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_end_name, "field 'listItemRouteSubTvEndName'", TextView.class);
    target.listItemRouteSubTvEndTime = Utils.findRequiredViewAsType(source, R.id.list_item_route_sub_tv_end_time, "field 'listItemRouteSubTvEndTime'", TextView.class);
    target.llBeginRoute = Utils.findRequiredViewAsType(source, R.id.ll_begin_route, "field 'llBeginRoute'", LinearLayout.class);
    target.llEndRoute = Utils.findRequiredViewAsType(source, R.id.ll_end_route, "field 'llEndRoute'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteSubAdapter.ItemViewHolder target = this.target;
    // Release is one-time. The first unbind sets target to null, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemRouteSubIvDelete = null;
    target.listItemRouteSubTvTitle = null;
    target.listItemRouteSubTvLengh = null;
    target.listItemRouteSubTvStartName = null;
    target.listItemRouteSubTvStartTime = null;
    target.listItemRouteSubTvEndName = null;
    target.listItemRouteSubTvEndTime = null;
    target.llBeginRoute = null;
    target.llEndRoute = null;
  }
}
