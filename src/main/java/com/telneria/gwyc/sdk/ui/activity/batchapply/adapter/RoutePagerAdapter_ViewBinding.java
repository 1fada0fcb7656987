/*
 * Connects the views of one inflated route page to RoutePagerAdapter's view fields and clears
 * those fields on unbind, as the ButterKnife binder for that adapter.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RoutePagerAdapter_ViewBinding implements Unbinder {
  private RoutePagerAdapter target;

  @UiThread
  public RoutePagerAdapter_ViewBinding(RoutePagerAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llIsComplete = Utils.findRequiredViewAsType(source, R.id.ll_is_complete, "field 'llIsComplete'", LinearLayout.class);
    target.tvRouteNum = Utils.findRequiredViewAsType(source, R.id.tv_route_num, "field 'tvRouteNum'", TextView.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePagerAdapter target = this.target;
    // A second unbind is rejected; target is cleared before the fields, so any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAddress = null;
    target.llIsComplete = null;
    target.tvRouteNum = null;
    target.llRoute = null;
    target.llDelete = null;
  }
}
