/*
 * Fills the seven view fields of OrderFormVarietyAdapter.OrderFormOneHolder from one row view, and
 * unbind clears them again. The constructor looks up each id under source and casts the view to
 * the field's type, so the row layout must contain all seven ids. unbind nulls the same fields so
 * the holder stops referring to the views.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OrderFormVarietyAdapter$OrderFormOneHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The first unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private OrderFormVarietyAdapter.OrderFormOneHolder target;

  public OrderFormVarietyAdapter$OrderFormOneHolder_ViewBinding(OrderFormVarietyAdapter.OrderFormOneHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFormVarietyAdapter.OrderFormOneHolder target = this.target;
    // A second unbind ends here with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.ivGoodsType = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvAmount = null;
  }
}
