/*
 * Connects the select-time activity to its layout: it looks up the time and car selector views
 * into the activity fields and routes clicks on the close and done buttons to onViewClicked
 * through debouncing listeners. The single-argument constructor binds against the window's decor
 * view. unbind() clears the fields, detaches both listeners and then lets the base binding clear
 * its own state.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.timecar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;

public class GwycSdkSelectTimeCarActivity_ViewBinding extends BaseActivity_ViewBinding {

  private GwycSdkSelectTimeCarActivity target;

  /**
   * These button references are kept only so unbind() can remove their listeners.
   */
  private View view519a;

  private View view519c;

  public GwycSdkSelectTimeCarActivity_ViewBinding(GwycSdkSelectTimeCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkSelectTimeCarActivity_ViewBinding(final GwycSdkSelectTimeCarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.popTime = Utils.findRequiredViewAsType(source, R.id.pop_time, "field 'popTime'", TimeSelectView.class);
    target.popCar = Utils.findRequiredViewAsType(source, R.id.pop_car, "field 'popCar'", CarSelectView.class);
    view = Utils.findRequiredView(source, R.id.pop_close, "method 'onViewClicked'");
    view519c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_done, "method 'onViewClicked'");
    view519a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkSelectTimeCarActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popTime = null;
    target.popCar = null;

    view519c.setOnClickListener(null);
    view519c = null;
    view519a.setOnClickListener(null);
    view519a = null;

    super.unbind();
  }
}
