/*
 * Connects GwycSdkPayResultActivity to its layout. The constructor finds each annotated view by
 * id, casts it to the field's type, and assigns it to the activity. Clicks on tv_num and the back
 * arrow go to the activity's single onClick, which chooses an action by view id. unbind clears
 * every field and both listeners, and may be called only once.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkPayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a later unbind sees null and throws IllegalStateException.
   */
  private GwycSdkPayResultActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View tvNumView;
  private View titlebarIvBackView;

  public GwycSdkPayResultActivity_ViewBinding(GwycSdkPayResultActivity target) {
    // Looks views up from the window's decor view, so the layout must be inflated before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkPayResultActivity_ViewBinding(final GwycSdkPayResultActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has a different type, so layout
    // mismatches show up when the screen binds, not later.
    target.titlebarTvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'titlebarTvTitle'", TextView.class);
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.ivUnionLogo = Utils.findRequiredViewAsType(source, R.id.iv_union_logo, "field 'ivUnionLogo'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvFailureInfo = Utils.findRequiredViewAsType(source, R.id.tv_failure_info, "field 'tvFailureInfo'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
    View view;
    // tv_num is bound as both a field and a click target, hence the combined description used in
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    // The debouncing listener drops extra clicks until the current one is handled; the activity
    // applies no further timing check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow uses the same onClick; the activity tells the two apart by v.getId().
    view = Utils.findRequiredView(source, R.id.titlebar_iv_back, "field 'titlebarIvBack' and method 'onClick'");
    target.titlebarIvBack = Utils.castView(view, R.id.titlebar_iv_back, "field 'titlebarIvBack'", ImageView.class);
    titlebarIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display data get no listener.
    target.titlebarRl = Utils.findRequiredViewAsType(source, R.id.titlebar_rl, "field 'titlebarRl'", RelativeLayout.class);
    target.llPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'llPayInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GwycSdkPayResultActivity target = this.target;
    // Prevents clearing references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the finished activity no longer points at its views.
    target.titlebarTvTitle = null;
    target.tvBankNum = null;
    target.tvLimit = null;
    target.ivUnionLogo = null;
    target.ivQrCode = null;
    target.tvPayStatus = null;
    target.tvFailureInfo = null;
    target.tvOrderNum = null;
    target.tvPayMoney = null;
    target.tvTradeName = null;
    target.tvPayTime = null;
    target.tvBackMoney = null;
    target.tvNum = null;
    target.titlebarIvBack = null;
    target.titlebarRl = null;
    target.llPayInfo = null;

    // Listeners are cleared before the references are dropped; a listener left in place would keep
    // the activity reachable through its closure.
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    titlebarIvBackView.setOnClickListener(null);
    titlebarIvBackView = null;
  }
}
