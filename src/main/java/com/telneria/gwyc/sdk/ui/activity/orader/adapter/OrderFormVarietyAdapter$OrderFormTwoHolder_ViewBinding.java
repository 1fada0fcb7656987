/*
 * Fills the eight view fields of OrderFormVarietyAdapter.OrderFormTwoHolder from one row view, and
 * unbind clears them again. Each id is looked up under source and cast to the field's type, so a
 * layout missing any of them fails at construction. unbind may run only once per binding because
 * it clears target first.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OrderFormVarietyAdapter$OrderFormTwoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is nulled by unbind, so a second unbind call throws.
   */
  private OrderFormVarietyAdapter.OrderFormTwoHolder target;

  public OrderFormVarietyAdapter$OrderFormTwoHolder_ViewBinding(OrderFormVarietyAdapter.OrderFormTwoHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivGoodsType = Utils.findRequiredViewAsType(source, R.id.iv_goods_type, "field 'ivGoodsType'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // tvTime is the only field this holder has beyond the one holder's set, so the two-holder row
    // layout must also provide tv_time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFormVarietyAdapter.OrderFormTwoHolder target = this.target;
    // Clearing target before the fields makes any later unbind fail here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStatus = null;
    target.ivGoodsType = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.tvTime = null;
  }
}
