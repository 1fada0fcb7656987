/*
 * Looks up the thirteen row views of an order list item in a given view by resource id and stores
 * each in the matching field of a ScreenOrderAdapter.ItemViewHolder, then clears all of those
 * fields again on unbind. The constructor does every lookup at once. unbind may run only once per
 * binding object, because it drops its target reference.
 */
package com.telneria.gwyc.sdk.ui.activity.orader.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class ScreenOrderAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ScreenOrderAdapter.ItemViewHolder target;

    /**
     * findRequiredViewAsType throws an exception naming the field from the quoted description if
     * the id is missing from source or the view is not of the given class. A layout change that
     * drops or retypes one of these views therefore breaks construction.
     */
    public ScreenOrderAdapter$ItemViewHolder_ViewBinding(ScreenOrderAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
        target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        target.tvGoodsMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_goods_money_type, "field 'tvGoodsMoneyType'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
        target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
        target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
        target.llBtStatus = Utils.findRequiredViewAsType(source, R.id.ll_bt_status, "field 'llBtStatus'", LinearLayout.class);
        target.btCancelRefund = Utils.findRequiredViewAsType(source, R.id.bt_cancel_refund, "field 'btCancelRefund'", Button.class);
        target.btRefund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'btRefund'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local first so the field can be nulled before the holder's
        // views are. A second call then finds null and throws.
        ScreenOrderAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTypeName = null;
        target.tvPayState = null;
        target.tvGoodsType = null;
        target.tvGoodsInfo = null;
        target.tvGoodsMoneyType = null;
        target.tvMoney = null;
        target.tvOrderNumber = null;
        target.btCancel = null;
        target.btDelete = null;
        target.btPay = null;
        target.llBtStatus = null;
        target.btCancelRefund = null;
        target.btRefund = null;
    }
}
