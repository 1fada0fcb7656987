/*
 * Binds the home fragment's layout views into its fields and sends clicks from seven views to the
 * fragment's single onClick method, then undoes all of it in unbind. The constructor looks up each
 * view by id in source, casts it to the field's type, and for clickable views keeps its own
 * reference so the listener can be removed later. After construction, unbind may run once; a
 * second call throws because target is cleared first. Since every click goes through one onClick,
 * that method must tell the buttons apart by the view it receives.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.ui.h5.EtcH5webView;
import com.telneria.gwyc.sdk.utils.view.customsrollview.SlidingHeightView;
import com.telneria.gwyc.sdk.utils.view.scrollad.AbSlidingPlayView;

public class GwycSdkHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign it has already run.
   */
  private GwycSdkHomeFragment target;

  /**
   * Held only so unbind can detach click listeners; the feedback view has no field on the target,
   * so this reference is the only one kept for it.
   */
  private View homeFragmentBtnMsgView;
  private View homeFragmentBtnLocationView;
  private View topEtcView;
  private View homeFragmentBtnToapplyView;
  private View imgAdTopView;
  private View mBtnRefreshTicketView;
  private View homeFragmentBtnFeedbackView;

  public GwycSdkHomeFragment_ViewBinding(final GwycSdkHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so a layout change that drops or retypes one of these ids fails at
    // bind time.
    target.mRouteMapView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mRouteMapView'", MapView.class);
    // Lookup and cast are split here because the same untyped view is also needed for the saved
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_msg, "field 'homeFragmentBtnMsg' and method 'onClick'");
    target.homeFragmentBtnMsg = Utils.castView(view, R.id.home_fragment_btn_msg, "field 'homeFragmentBtnMsg'", ImageButton.class);
    homeFragmentBtnMsgView = view;
    // DebouncingOnClickListener forwards a tap to doClick but ignores further clicks until it
    // re-enables itself on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_location, "field 'homeFragmentBtnLocation' and method 'onClick'");
    target.homeFragmentBtnLocation = Utils.castView(view, R.id.home_fragment_btn_location, "field 'homeFragmentBtnLocation'", ImageButton.class);
    homeFragmentBtnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_top_etc, "field 'topEtc' and method 'onClick'");
    target.topEtc = Utils.castView(view, R.id.home_top_etc, "field 'topEtc'", ImageView.class);
    topEtcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both web views are bound without a click handler; two distinct ids map to the same
    // EtcH5webView type.
    target.etcAuto = Utils.findRequiredViewAsType(source, R.id.home_etc_auto, "field 'etcAuto'", EtcH5webView.class);
    target.etcAutoXpj = Utils.findRequiredViewAsType(source, R.id.home_etc_auto_xpj, "field 'etcAutoXpj'", EtcH5webView.class);
    target.homeBottom = Utils.findRequiredViewAsType(source, R.id.home_sliding_bottom, "field 'homeBottom'", SlidingHeightView.class);
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_toapply, "field 'home_fragment_btn_toapply' and method 'onClick'");
    target.home_fragment_btn_toapply = Utils.castView(view, R.id.home_fragment_btn_toapply, "field 'home_fragment_btn_toapply'", ImageView.class);
    homeFragmentBtnToapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad_top, "field 'img_ad_top' and method 'onClick'");
    target.img_ad_top = Utils.castView(view, R.id.img_ad_top, "field 'img_ad_top'", ImageView.class);
    imgAdTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sliding ad view is bound only as a field; clicks on it are not routed to onClick here.
    target.v5_ad_playview_top = Utils.findRequiredViewAsType(source, R.id.v5_ad_playview_top, "field 'v5_ad_playview_top'", AbSlidingPlayView.class);
    target.mLayoutTicketError = Utils.findRequiredViewAsType(source, R.id.layout_error_ticket, "field 'mLayoutTicketError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh_ticket, "field 'mBtnRefreshTicket' and method 'onClick'");
    target.mBtnRefreshTicket = Utils.castView(view, R.id.btn_refresh_ticket, "field 'mBtnRefreshTicket'", TextView.class);
    mBtnRefreshTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutInit = Utils.findRequiredViewAsType(source, R.id.layout_init, "field 'mLayoutInit'", LinearLayout.class);
    target.mGifInit = Utils.findRequiredViewAsType(source, R.id.gif_init, "field 'mGifInit'", ImageView.class);
    // Bound for its click only: no target field receives this view, so unbind has no field to null
    // for it and only clears its listener.
    view = Utils.findRequiredView(source, R.id.home_fragment_btn_feedback, "method 'onClick'");
    homeFragmentBtnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared so the rest of the method can still reach
    // the fragment.
    GwycSdkHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view hierarchy, so the views can
    // be collected while the fragment instance itself lives on.
    target.mRouteMapView = null;
    target.homeFragmentBtnMsg = null;
    target.homeFragmentBtnLocation = null;
    target.topEtc = null;
    target.etcAuto = null;
    target.etcAutoXpj = null;
    target.homeBottom = null;
    target.home_fragment_btn_toapply = null;
    target.img_ad_top = null;
    target.v5_ad_playview_top = null;
    target.mLayoutTicketError = null;
    target.mBtnRefreshTicket = null;
    target.mLayoutInit = null;
    target.mGifInit = null;

    // Each anonymous listener captures target, so clearing the listeners removes the link from
    // every clickable view back to the fragment.
    homeFragmentBtnMsgView.setOnClickListener(null);
    homeFragmentBtnMsgView = null;
    homeFragmentBtnLocationView.setOnClickListener(null);
    homeFragmentBtnLocationView = null;
    topEtcView.setOnClickListener(null);
    topEtcView = null;
    homeFragmentBtnToapplyView.setOnClickListener(null);
    homeFragmentBtnToapplyView = null;
    imgAdTopView.setOnClickListener(null);
    imgAdTopView = null;
    mBtnRefreshTicketView.setOnClickListener(null);
    mBtnRefreshTicketView = null;
    homeFragmentBtnFeedbackView.setOnClickListener(null);
    homeFragmentBtnFeedbackView = null;
  }
}
