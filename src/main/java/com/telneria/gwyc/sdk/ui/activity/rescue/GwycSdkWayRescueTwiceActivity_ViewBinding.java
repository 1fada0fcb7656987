/*
 * Connects the activity's annotated fields and click handler to views found by id, in
 * ButterKnife's generated-binding pattern. The constructor finds and casts each required view,
 * then sends clicks on the back and location buttons through debouncing listeners to the
 * activity's onClick. unbind undoes all of this and may be called only once.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.rescue.view.RescueDetailView;

public class GwycSdkWayRescueTwiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GwycSdkWayRescueTwiceActivity target;

  private View ivBackView;

  private View ivLocationView;

  /**
   * Binds against the activity's decor view, so it must run after the content view is set.
   */
  public GwycSdkWayRescueTwiceActivity_ViewBinding(GwycSdkWayRescueTwiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkWayRescueTwiceActivity_ViewBinding(final GwycSdkWayRescueTwiceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.naviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'naviView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'icLocation' and method 'onClick'");
    target.icLocation = Utils.castView(view, R.id.iv_location, "field 'icLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rescueDetailView = Utils.findRequiredViewAsType(source, R.id.rescue_detail_view, "field 'rescueDetailView'", RescueDetailView.class);
  }

  @Override
  public void unbind() {
    GwycSdkWayRescueTwiceActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.naviView = null;
    target.ivBack = null;
    target.icLocation = null;
    target.rescueDetailView = null;

    // Detaches the listeners so the views no longer reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;

    super.unbind();
  }
}
