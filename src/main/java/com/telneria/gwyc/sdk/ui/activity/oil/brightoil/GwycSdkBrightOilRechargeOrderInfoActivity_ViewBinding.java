/*
 * Connects the eight TextViews of the recharge-order detail screen to their fields, searching the
 * window's decor view unless another root view is given. unbind nulls the same eight fields, so a
 * view added here must also be cleared there.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class GwycSdkBrightOilRechargeOrderInfoActivity_ViewBinding implements Unbinder {
  private GwycSdkBrightOilRechargeOrderInfoActivity target;

  public GwycSdkBrightOilRechargeOrderInfoActivity_ViewBinding(
      GwycSdkBrightOilRechargeOrderInfoActivity target) {
    // Uses the decor view so that every view in the window, the title bar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GwycSdkBrightOilRechargeOrderInfoActivity_ViewBinding(
      GwycSdkBrightOilRechargeOrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a TextView, so a layout
    // without one of these ids fails as soon as the binding is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvRechargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_recharge_info, "field 'tvRechargeInfo'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvChannelOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_channel_order_no, "field 'tvChannelOrderNo'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GwycSdkBrightOilRechargeOrderInfoActivity target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds any of these views, so a late render call would hit
    // null fields.
    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvRechargeInfo = null;
    target.tvOrderAmount = null;
    target.tvOrderNo = null;
    target.tvChannelOrderNo = null;
    target.tvPayStatus = null;
    target.tvPayTime = null;
  }
}
