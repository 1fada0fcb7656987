/*
 * Fills GwycSdkWayRescueActivity's six view fields from the views with matching ids under the
 * given root, and Utils fails fast when a view is missing or has the wrong type. Clicks on the
 * locate button, back button and order banner are routed to the activity's onClick through
 * debouncing listeners. unbind clears those fields and listeners, and it can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.rescue.view.RescueView;

public class GwycSdkWayRescueActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkWayRescueActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view9b0;

  private View view57c;

  private View view76e;

  public GwycSdkWayRescueActivity_ViewBinding(GwycSdkWayRescueActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkWayRescueActivity_ViewBinding(final GwycSdkWayRescueActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.rl_map_view_container, "field 'mapViewContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.oil_location, "field 'oilLocation' and method 'onClick'");
    target.oilLocation = Utils.castView(view, R.id.oil_location, "field 'oilLocation'", ImageView.class);
    view9b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rescueView = Utils.findRequiredViewAsType(source, R.id.rescue_view, "field 'rescueView'", RescueView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view57c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_form, "field 'rlOrderForm' and method 'onClick'");
    target.rlOrderForm = Utils.castView(view, R.id.rl_order_form, "field 'rlOrderForm'", RelativeLayout.class);
    view76e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkWayRescueActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapViewContainer = null;
    target.oilLocation = null;
    target.rescueView = null;
    target.rlView = null;
    target.ivBack = null;
    target.rlOrderForm = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view9b0.setOnClickListener(null);
    view9b0 = null;
    view57c.setOnClickListener(null);
    view57c = null;
    view76e.setOnClickListener(null);
    view76e = null;

    super.unbind();
  }
}
