/*
 * Connects the row's caption TextView and nested RecyclerView to the holder fields
 * listItemRouteInfoTv and rv when constructed, and clears both on unbind. Both lookups are
 * required, so building the binding fails if the layout lacks either id.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class UserInfoReimAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserInfoReimAdapter.ItemViewHolder target;

  @UiThread
  public UserInfoReimAdapter$ItemViewHolder_ViewBinding(UserInfoReimAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.listItemRouteInfoTv = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_tv, "field 'listItemRouteInfoTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.list_item_route_info_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoReimAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listItemRouteInfoTv = null;
    target.rv = null;
  }
}
