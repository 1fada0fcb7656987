/*
 * Connects the title TextView of the fuel-order detail screen to its field, looking it up in the
 * window's decor view unless another root view is given, and clears that field again on unbind.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkBrightOilOilingOrderInfoActivity_ViewBinding implements Unbinder {
  private GwycSdkBrightOilOilingOrderInfoActivity target;

  public GwycSdkBrightOilOilingOrderInfoActivity_ViewBinding(
      GwycSdkBrightOilOilingOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkBrightOilOilingOrderInfoActivity_ViewBinding(
      GwycSdkBrightOilOilingOrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkBrightOilOilingOrderInfoActivity target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
