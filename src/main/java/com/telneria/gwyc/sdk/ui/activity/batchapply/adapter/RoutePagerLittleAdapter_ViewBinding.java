/*
 * Connects the five views of a compact route page to RoutePagerLittleAdapter's fields and nulls
 * them on unbind, as that adapter's ButterKnife binder.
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

public class RoutePagerLittleAdapter_ViewBinding implements Unbinder {
  private RoutePagerLittleAdapter target;

  @UiThread
  public RoutePagerLittleAdapter_ViewBinding(RoutePagerLittleAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llIsComplete = Utils.findRequiredViewAsType(source, R.id.ll_is_complete, "field 'llIsComplete'", LinearLayout.class);
    target.tvRouteNum = Utils.findRequiredViewAsType(source, R.id.tv_route_num, "field 'tvRouteNum'", TextView.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.ll_route, "field 'llRoute'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePagerLittleAdapter target = this.target;
    // Unbinding twice is rejected, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.llIsComplete = null;
    target.tvRouteNum = null;
    target.llRoute = null;
    target.llDelete = null;
  }
}
