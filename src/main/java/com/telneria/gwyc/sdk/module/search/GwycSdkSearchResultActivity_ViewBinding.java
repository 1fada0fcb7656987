/*
 * Wires the search result screen's views into GwycSdkSearchResultActivity and sends their clicks
 * to the activity. The constructor looks up each required view under a root view, casts it, and
 * stores it in the activity's fields. It also attaches debouncing click listeners to seven views,
 * and each listener forwards to target.onClick. unbind reverses all of this and may be called only
 * once per binding.
 */
package com.telneria.gwyc.sdk.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;

public class GwycSdkSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private GwycSdkSearchResultActivity target;

  /**
   * These click views are kept here, and not only on the activity, so unbind can remove their
   * listeners, including for views that have no field in the activity.
   */
  private View btnCallView;

  private View llTypeView;

  private View ivBackView;

  private View llFoodRefreshView;

  private View btnCurrentLocationView;

  private View btnNavView;

  private View btnRouteView;

  @UiThread
  public GwycSdkSearchResultActivity_ViewBinding(GwycSdkSearchResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GwycSdkSearchResultActivity_ViewBinding(final GwycSdkSearchResultActivity target,
      View source) {
    // The base class binds its own views first; this class then fills in only the fields declared
    // on the search result activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field description appears in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommonlyUseFlag = Utils.findRequiredViewAsType(source, R.id.tv_commonly_use_flag, "field 'mTvCommonlyUseFlag'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // btn_call is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCallPhone' and method 'onClick'");
    target.mBtnCallPhone = Utils.castView(view, R.id.btn_call, "field 'mBtnCallPhone'", TextView.class);
    btnCallView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvOilStation = Utils.findRequiredViewAsType(source, R.id.rv_oil_station, "field 'mRvOilStation'", RecyclerView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_food, "field 'mRvFood'", RecyclerView.class);
    target.mIvFoodRefresh = Utils.findRequiredViewAsType(source, R.id.iv_food_refresh, "field 'mIvFoodRefresh'", ImageView.class);
    // From here on, the views only get a click listener and no field, so the activity identifies
    // them in onClick by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_refresh, "method 'onClick'");
    llFoodRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_current_location, "method 'onClick'");
    btnCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav, "method 'onClick'");
    btnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_route, "method 'onClick'");
    btnRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkSearchResultActivity target = this.target;
    // Unbinding twice throws; target is cleared before any other step, so a second call fails
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its views alive after unbinding.
    target.mMapView = null;
    target.mTvTitle = null;
    target.mTvCommonlyUseFlag = null;
    target.mTvDistance = null;
    target.mTvAddress = null;
    target.mTvType = null;
    target.mBtnCallPhone = null;
    target.mRvOilStation = null;
    target.tvWeather = null;
    target.llType = null;
    target.mRvFood = null;
    target.mIvFoodRefresh = null;

    // Each listener's anonymous class captures target, so it must be detached from its view, or
    // the view would keep the activity reachable.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFoodRefreshView.setOnClickListener(null);
    llFoodRefreshView = null;
    btnCurrentLocationView.setOnClickListener(null);
    btnCurrentLocationView = null;
    btnNavView.setOnClickListener(null);
    btnNavView = null;
    btnRouteView.setOnClickListener(null);
    btnRouteView = null;

    // The base class's bindings are released last, in the reverse order of the constructor.
    super.unbind();
  }
}
