/*
 * Binds the activity's map field to the view with id navi_view on top of the base activity
 * bindings, and clears it on unbind. A binding instance can be cleared only once.
 */
package com.telneria.gwyc.sdk.ui.car;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkLocationCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkLocationCarActivity target;

  public GwycSdkLocationCarActivity_ViewBinding(GwycSdkLocationCarActivity target) {
    // The one-argument form searches the window's decor view, so it works only after the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkLocationCarActivity_ViewBinding(GwycSdkLocationCarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.naviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'naviView'", MapView.class);
  }

  @Override
  public void unbind() {
    GwycSdkLocationCarActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviView = null;

    super.unbind();
  }
}
