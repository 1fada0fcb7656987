/*
 * Binds the icon, text field and divider of a route-point row to an ItemViewHolder by looking each
 * one up by id in the row view, and nulls them again on unbind. The required-view lookups throw if
 * a view is missing or has the wrong type.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RestRoutePointAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RestRoutePointAdapter.ItemViewHolder target;

  public RestRoutePointAdapter$ItemViewHolder_ViewBinding(RestRoutePointAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.item_list_navi_point_iv, "field 'ivPoint'", ImageView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.item_list_navi_point, "field 'tvPoint'", EditText.class);
    target.vLine = Utils.findRequiredView(source, R.id.item_list_navi_point_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    RestRoutePointAdapter.ItemViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoint = null;
    target.tvPoint = null;
    target.vLine = null;
  }
}
