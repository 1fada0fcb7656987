/*
 * Binds the activity's two view fields by resource id and clears them on unbind, in addition to
 * the bindings that BaseActivity_ViewBinding handles.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.search;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.PassRouteView;

public class GwycSdkPassRouteActivity_ViewBinding extends BaseActivity_ViewBinding{
  private GwycSdkPassRouteActivity target;

  public GwycSdkPassRouteActivity_ViewBinding(GwycSdkPassRouteActivity target) {
    // Uses the window's decor view as the root to search, so both ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkPassRouteActivity_ViewBinding(GwycSdkPassRouteActivity target, View source) {
    super(target,source);
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the view is missing or has another
    // type.
    target.passRouteView = Utils.findRequiredViewAsType(source, R.id.pass_route_view, "field 'passRouteView'", PassRouteView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkPassRouteActivity target = this.target;
    // A second unbind throws, because the first one set target to null. This class clears its own
    // fields before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passRouteView = null;
    target.rlContent = null;

    super.unbind();
  }
}
