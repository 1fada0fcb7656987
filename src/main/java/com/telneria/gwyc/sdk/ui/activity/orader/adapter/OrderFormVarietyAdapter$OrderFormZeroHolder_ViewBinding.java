/*
 * Fills the six view fields of OrderFormVarietyAdapter.OrderFormZeroHolder from one row view, and
 * unbind clears them again. Unlike the other two holders, it binds tv_order_number and has no
 * content, amount or time fields.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OrderFormVarietyAdapter$OrderFormZeroHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Nulled by unbind, so a repeat call throws.
   */
  private OrderFormVarietyAdapter.OrderFormZeroHolder target;

  public OrderFormVarietyAdapter$OrderFormZeroHolder_ViewBinding(OrderFormVarietyAdapter.OrderFormZeroHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // This lookup is what requires the zero-holder row layout to contain tv_order_number.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFormVarietyAdapter.OrderFormZeroHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.ivGoodsType = null;
    target.tvGoodsName = null;
    target.tvOrderNumber = null;
    target.tvMoney = null;
  }
}
