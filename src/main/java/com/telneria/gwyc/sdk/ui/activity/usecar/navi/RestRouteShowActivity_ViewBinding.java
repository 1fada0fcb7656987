/*
 * Binds the views of RestRouteShowActivity from its layout into the activity's fields and sends
 * clicks on eight views to target.onClick through debouncing listeners. The constructor looks up
 * each view with findRequiredView. A layout lacking one of these ids therefore fails at bind time,
 * and the message names the quoted field or method. Views that only have a click handler are kept
 * in private fields so unbind can remove their listeners. unbind clears the fields and listeners,
 * then the base bindings, and may run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity_ViewBinding;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.RouteView;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.view.SearchView;

/**
 * Binds RestRouteShowActivity's views from the layout and sends every click on its buttons to
 * target.onClick. unbind undoes all of it and may run only once.
 */
public class RestRouteShowActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; unbind checks this to refuse a second call.
   */
  private RestRouteShowActivity target;
  /**
   * The eight clicked views, held so unbind can detach their listeners. restRouteExchangeView and
   * btnStartRecognizerView are also assigned to activity fields; the other six are not.
   */
  private View resetRouteBtnLocationView;
  private View backView;
  private View restRouteExchangeView;
  private View naviIvAddAdressView;
  private View resetRouteStatusView;
  private View btnXianXingView;
  private View resetRouteTrackExView;
  private View btnStartRecognizerView;

  /**
   * Binds against the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  public RestRouteShowActivity_ViewBinding(RestRouteShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestRouteShowActivity_ViewBinding(final RestRouteShowActivity target, View source) {
    // The base class binds its own views first, from the same source.
    super(target, source);

    this.target = target;

    View view;
    target.rvPoint = Utils.findRequiredViewAsType(source, R.id.rv_point, "field 'rvPoint'", RecyclerView.class);
    target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.map_view_container, "field 'mapViewContainer'", RelativeLayout.class);
    target.routeView = Utils.findRequiredViewAsType(source, R.id.route_view, "field 'routeView'", RouteView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.cvStatus = Utils.findRequiredViewAsType(source, R.id.cv_status, "field 'cvStatus'", CardView.class);
    target.cvTrack = Utils.findRequiredViewAsType(source, R.id.cv_track, "field 'cvTrack'", CardView.class);
    target.vTrackStatus = Utils.findRequiredViewAsType(source, R.id.v_start_point, "field 'vTrackStatus'", View.class);
    // Looked up as a plain View first and cast afterwards, so one lookup serves both the field and
    // the click listener. A view of the wrong class fails in castView.
    view = Utils.findRequiredView(source, R.id.rest_route_exchange, "field 'restRouteExchange' and method 'onClick'");
    target.restRouteExchange = Utils.castView(view, R.id.rest_route_exchange, "field 'restRouteExchange'", ImageView.class);
    restRouteExchangeView = view;
    // The debouncing listener filters quick repeated clicks. onClick receives the clicked view, so
    // it must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", View.class);
    target.vAll = Utils.findRequiredViewAsType(source, R.id.v_all, "field 'vAll'", View.class);
    // The field takes the whole FrameLayout that carries the click, not a view inside it.
    view = Utils.findRequiredView(source, R.id.btn_start_recognizer, "field 'mRecognizerLayout' and method 'onClick'");
    target.mRecognizerLayout = Utils.castView(view, R.id.btn_start_recognizer, "field 'mRecognizerLayout'", FrameLayout.class);
    btnStartRecognizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTestXianXing = Utils.findRequiredViewAsType(source, R.id.tv_test_xianxing, "field 'mTvTestXianXing'", ImageView.class);
    // This view has no activity field; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.reset_route_btn_location, "method 'onClick'");
    resetRouteBtnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_iv_add_adress, "method 'onClick'");
    naviIvAddAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_route_status, "method 'onClick'");
    resetRouteStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xian_xing, "method 'onClick'");
    btnXianXingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_route_track_ex, "method 'onClick'");
    resetRouteTrackExView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestRouteShowActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so if a later step throws, another call still reports the
    // bindings as cleared.
    this.target = null;

    // Nulls each activity field bound in the constructor, so the activity no longer holds these
    // views after unbind.
    target.rvPoint = null;
    target.mapViewContainer = null;
    target.routeView = null;
    target.searchView = null;
    target.tvStatus = null;
    target.cvStatus = null;
    target.cvTrack = null;
    target.vTrackStatus = null;
    target.restRouteExchange = null;
    target.vTop = null;
    target.vAll = null;
    target.mRecognizerLayout = null;
    target.mTvTestXianXing = null;

    // Each listener holds a reference to target, so it is removed from its view before that view's
    // field is cleared.
    resetRouteBtnLocationView.setOnClickListener(null);
    resetRouteBtnLocationView = null;
    backView.setOnClickListener(null);
    backView = null;
    restRouteExchangeView.setOnClickListener(null);
    restRouteExchangeView = null;
    naviIvAddAdressView.setOnClickListener(null);
    naviIvAddAdressView = null;
    resetRouteStatusView.setOnClickListener(null);
    resetRouteStatusView = null;
    btnXianXingView.setOnClickListener(null);
    btnXianXingView = null;
    resetRouteTrackExView.setOnClickListener(null);
    resetRouteTrackExView = null;
    btnStartRecognizerView.setOnClickListener(null);
    btnStartRecognizerView = null;

    // The base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
