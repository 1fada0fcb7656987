/*
 * Binds the views of a GwycUseCarFragment's layout into that fragment's fields, and later clears
 * them. The constructor looks up each view by resource id under the given root view using
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a view is missing or has the wrong
 * class. The quoted string passed with each id names the field for that error message. unbind
 * nulls the stored target and every bound field so the fragment no longer holds the views; it may
 * run only once per binding.
 */
package com.telneria.gwyc.sdk.module.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.telneria.gwyc.sdk.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GwycUseCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it stays set until unbind, and null here means the
   * bindings were already cleared.
   */
  private GwycUseCarFragment target;

  /**
   * source is the root of the inflated layout; all 22 lookups are required, so a layout lacking
   * any of these ids fails here at construction instead of at first use.
   */
  public GwycUseCarFragment_ViewBinding(GwycUseCarFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", TextureMapView.class);
    target.mRvUseCar = Utils.findRequiredViewAsType(source, R.id.rv_use_car, "field 'mRvUseCar'", RecyclerView.class);
    target.mStatusBarLayout = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'mStatusBarLayout'", FrameLayout.class);
    target.mWeatherLayout = Utils.findRequiredViewAsType(source, R.id.ll_weather, "field 'mWeatherLayout'", LinearLayout.class);
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'mBottomSheetLayout'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.gwycIvOpenService = Utils.findRequiredViewAsType(source, R.id.gwyc_iv_open_service, "field 'gwycIvOpenService'", ImageView.class);
    target.mRecognizerLayout = Utils.findRequiredViewAsType(source, R.id.layout_recognizer, "field 'mRecognizerLayout'", FrameLayout.class);
    // The pull-to-refresh container comes from the SmartRefreshLayout library, not the platform
    // widgets.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutTicketError = Utils.findRequiredViewAsType(source, R.id.layout_error_ticket, "field 'mLayoutTicketError'", LinearLayout.class);
    target.mBtnRefreshTicket = Utils.findRequiredViewAsType(source, R.id.btn_refresh_ticket, "field 'mBtnRefreshTicket'", TextView.class);
    target.mLayoutInit = Utils.findRequiredViewAsType(source, R.id.layout_init, "field 'mLayoutInit'", LinearLayout.class);
    target.mGifInit = Utils.findRequiredViewAsType(source, R.id.gif_init, "field 'mGifInit'", ImageView.class);
    target.mLayoutPermission = Utils.findRequiredViewAsType(source, R.id.layout_permission, "field 'mLayoutPermission'", LinearLayout.class);
    target.mBtnPermission = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'mBtnPermission'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycUseCarFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // points at the fragment either.
    this.target = null;

    // Fields are cleared in the same order they were bound; a field added to the constructor must
    // also be nulled here, or the fragment keeps that view after unbind.
    target.mIvBack = null;
    target.mMapView = null;
    target.mRvUseCar = null;
    target.mStatusBarLayout = null;
    target.mWeatherLayout = null;
    target.mIvWeather = null;
    target.mTvWeather = null;
    target.mIvLocation = null;
    target.mBottomSheetLayout = null;
    target.ivIcon = null;
    target.llMessage = null;
    target.tvMessage = null;
    target.ivClose = null;
    target.gwycIvOpenService = null;
    target.mRecognizerLayout = null;
    target.smartRefreshLayout = null;
    target.mLayoutTicketError = null;
    target.mBtnRefreshTicket = null;
    target.mLayoutInit = null;
    target.mGifInit = null;
    target.mLayoutPermission = null;
    target.mBtnPermission = null;
  }
}
