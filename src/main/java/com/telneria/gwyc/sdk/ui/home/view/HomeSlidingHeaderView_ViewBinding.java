/*
 * Connects the header view's annotated fields and click handler to the views found in the inflated
 * layout. The constructor looks up each required view and casts it to the field type. For the
 * three clickable views, it also keeps the view and installs a debouncing click listener that
 * forwards to onViewClicked. unbind reverses all of this once: it nulls the target's fields and
 * detaches the listeners.
 */
package com.telneria.gwyc.sdk.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class HomeSlidingHeaderView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private HomeSlidingHeaderView target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View homeFragmentQrcodeView;
  private View homeFragmentPayQrcodeView;
  private View homeFragmentTopView;

  public HomeSlidingHeaderView_ViewBinding(HomeSlidingHeaderView target) {
    // With one argument, the target view serves as its own lookup root.
    this(target, target);
  }

  public HomeSlidingHeaderView_ViewBinding(final HomeSlidingHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.home_fragment_qrcode, "field 'homeFragmentQrcode' and method 'onViewClicked'");
    target.homeFragmentQrcode = Utils.castView(view, R.id.home_fragment_qrcode, "field 'homeFragmentQrcode'", ImageView.class);
    homeFragmentQrcodeView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a double tap on a view
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fragment_pay_qrcode, "field 'homeFragmentPayQrcode' and method 'onViewClicked'");
    target.homeFragmentPayQrcode = Utils.castView(view, R.id.home_fragment_pay_qrcode, "field 'homeFragmentPayQrcode'", ImageView.class);
    homeFragmentPayQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_fragment_top, "field 'homeFragmentTop' and method 'onViewClicked'");
    target.homeFragmentTop = Utils.castView(view, R.id.home_fragment_top, "field 'homeFragmentTop'", LinearLayout.class);
    homeFragmentTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_type has no click handler, so only the field is bound and no view reference is kept for
    // unbind.
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSlidingHeaderView target = this.target;
    // A second unbind fails here instead of dereferencing the cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragmentQrcode = null;
    target.homeFragmentPayQrcode = null;
    target.homeFragmentTop = null;
    target.llType = null;

    homeFragmentQrcodeView.setOnClickListener(null);
    homeFragmentQrcodeView = null;
    homeFragmentPayQrcodeView.setOnClickListener(null);
    homeFragmentPayQrcodeView = null;
    homeFragmentTopView.setOnClickListener(null);
    homeFragmentTopView = null;
  }
}
