/*
 * Wires the order row holder's view fields to views looked up by id in the inflated row, and later
 * clears them. The constructor finds each id in source and stores the result on target; unbind
 * nulls the same thirteen fields and can run only once.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class OrderFormAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; it becomes null afterwards, which is how a repeated
   * unbind is detected.
   */
  private OrderFormAdapter.ItemViewHolder target;

  public OrderFormAdapter$ItemViewHolder_ViewBinding(OrderFormAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup fails with an exception naming the field if the id is absent from
    // source or the view is not of the given class, so the row layout must contain all thirteen
    // views.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btCancelRefund = Utils.findRequiredViewAsType(source, R.id.bt_cancel_refund, "field 'btCancelRefund'", Button.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.llBtStatus = Utils.findRequiredViewAsType(source, R.id.ll_bt_status, "field 'llBtStatus'", LinearLayout.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_type, "field 'tvGoodsMoneyType'", TextView.class);
    target.btRefund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'btRefund'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before nulling fields makes a second unbind call
    // throw instead of silently running again.
    OrderFormAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so it must not touch
    // them after unbind.
    target.tvTypeName = null;
    target.tvPayState = null;
    target.tvOrderNumber = null;
    target.btCancel = null;
    target.btCancelRefund = null;
    target.btPay = null;
    target.llBtStatus = null;
    target.btDelete = null;
    target.tvGoodsInfo = null;
    target.tvMoney = null;
    target.tvGoodsType = null;
    target.tvGoodsMoneyType = null;
    target.btRefund = null;
  }
}
