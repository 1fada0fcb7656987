/*
 * Connects an OilMapFragment to the views under a given root: the constructor finds each view by
 * id, casts it, stores it in the fragment's fields, and gives four of them debounced click
 * listeners that all call the fragment's onClick. Those four views are also kept here so unbind
 * can later detach their listeners. unbind clears the fragment's fields and the listeners, and it
 * works only once; a second call throws.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.fragment.oil;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telneria.gwyc.sdk.R;

public class OilMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private OilMapFragment target;

  /**
   * Clickable views kept only so unbind can remove the listeners set in the constructor.
   */
  private View tvPatternView;
  private View tvNavigationView;
  private View tvGoAddOilView;
  private View oilLocationView;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws during
   * construction, with the quoted text naming the field. Fields are assigned in order, so a
   * failure partway leaves the earlier fields set.
   */
  public OilMapFragment_ViewBinding(final OilMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // Found as a plain View and then cast, because both the fragment's field and the listener
    // bookkeeping need it.
    view = Utils.findRequiredView(source, R.id.tv_pattern, "field 'tvPattern' and method 'onClick'");
    target.tvPattern = Utils.castView(view, R.id.tv_pattern, "field 'tvPattern'", TextView.class);
    tvPatternView = view;
    // The debouncing listener passes the clicked view to the fragment's shared onClick, so one
    // handler serves all four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQuitSign = Utils.findRequiredViewAsType(source, R.id.tv_quit_sign, "field 'tvQuitSign'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvOils = Utils.findRequiredViewAsType(source, R.id.tv_oils, "field 'tvOils'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onClick'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOilName = Utils.findRequiredViewAsType(source, R.id.tv_oil_name, "field 'tvOilName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_add_oil, "field 'tvGoAddOil' and method 'onClick'");
    target.tvGoAddOil = Utils.castView(view, R.id.tv_go_add_oil, "field 'tvGoAddOil'", TextView.class);
    tvGoAddOilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWhiteBar = Utils.findRequiredViewAsType(source, R.id.tv_white_bar, "field 'tvWhiteBar'", TextView.class);
    target.tvNoOilInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_oil_info, "field 'tvNoOilInfo'", TextView.class);
    target.llOilInfo = Utils.findRequiredViewAsType(source, R.id.ll_oil_info, "field 'llOilInfo'", LinearLayout.class);
    target.tvOilCard = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tvOilCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oil_location, "field 'oilLocation' and method 'onClick'");
    target.oilLocation = Utils.castView(view, R.id.oil_location, "field 'oilLocation'", ImageView.class);
    oilLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilMapFragment target = this.target;
    // Reading the field into a local and nulling it first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvPattern = null;
    target.tvAddress = null;
    target.tvQuitSign = null;
    target.tvOilPrice = null;
    target.tvOils = null;
    target.tvDistance = null;
    target.tvNavigation = null;
    target.tvOilName = null;
    target.tvGoAddOil = null;
    target.tvBalance = null;
    target.tvWhiteBar = null;
    target.tvNoOilInfo = null;
    target.llOilInfo = null;
    target.tvOilCard = null;
    target.oilLocation = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment.
    tvPatternView.setOnClickListener(null);
    tvPatternView = null;
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
    tvGoAddOilView.setOnClickListener(null);
    tvGoAddOilView = null;
    oilLocationView.setOnClickListener(null);
    oilLocationView = null;
  }
}
