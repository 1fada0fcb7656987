/*
 * Binds the oiling-and-pay activity's views into its fields. It routes clicks from the button and
 * both navigation views to the activity's single onClick. The one-argument constructor searches
 * the window's decor view, and the two-argument one takes any root. unbind undoes both steps and
 * works only once, because a second call finds target null and throws.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkOilingAndPayActivity_ViewBinding implements Unbinder {
  private GwycSdkOilingAndPayActivity target;

  /**
   * Held only so unbind can detach the listener. The same view is also stored in target.mTvButton.
   */
  private View tvButtonView;

  private View ivNaviLogoView;

  private View tvNaviTextView;

  public GwycSdkOilingAndPayActivity_ViewBinding(GwycSdkOilingAndPayActivity target) {
    // The decor view is the root of the whole window. The content layout must already be set,
    // since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkOilingAndPayActivity_ViewBinding(final GwycSdkOilingAndPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, or for the typed form if the
    // view is not of the given class. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_invoice_tips, "field 'mTvTopTips'", TextView.class);
    target.mTvOilStationName = Utils.findRequiredViewAsType(source, R.id.tv_oil_station_name, "field 'mTvOilStationName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLabelOilCard = Utils.findRequiredViewAsType(source, R.id.label_oil_card, "field 'mLabelOilCard'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mRvPriceInfo = Utils.findRequiredViewAsType(source, R.id.rv_price_info, "field 'mRvPriceInfo'", RecyclerView.class);
    // Kept as a plain View with no cast, so the id may sit on any view type.
    target.mPayTypeContainer = Utils.findRequiredView(source, R.id.pay_type_container, "field 'mPayTypeContainer'");
    target.mRvPaySelect = Utils.findRequiredViewAsType(source, R.id.rv_pay_select, "field 'mRvPaySelect'", RecyclerView.class);
    target.mTvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_bottom, "field 'mTvBottomTips'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'mTvButton' and method 'onClick'");
    target.mTvButton = Utils.castView(view, R.id.tv_button, "field 'mTvButton'", TextView.class);
    tvButtonView = view;
    // The debouncing listener drops taps that arrive before the previous click is re-enabled on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next get no field, only a listener. All three call the same onClick, which
    // must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_navi_logo, "method 'onClick'");
    ivNaviLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi_text, "method 'onClick'");
    tvNaviTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GwycSdkOilingAndPayActivity target = this.target;
    // Makes a second unbind fail at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTopTips = null;
    target.mTvOilStationName = null;
    target.mTvAddress = null;
    target.mLabelOilCard = null;
    target.mTvDistance = null;
    target.mRvPriceInfo = null;
    target.mPayTypeContainer = null;
    target.mRvPaySelect = null;
    target.mTvBottomTips = null;
    target.mTvButton = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
    ivNaviLogoView.setOnClickListener(null);
    ivNaviLogoView = null;
    tvNaviTextView.setOnClickListener(null);
    tvNaviTextView = null;
  }
}
