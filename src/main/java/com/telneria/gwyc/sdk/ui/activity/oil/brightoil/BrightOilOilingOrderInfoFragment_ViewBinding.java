/*
 * Binds the order info fragment's seven TextViews from the supplied root view and clears them
 * again on unbind. The only constructor takes a source view, so the caller must pass the
 * fragment's inflated view. No click handlers are attached.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class BrightOilOilingOrderInfoFragment_ViewBinding implements Unbinder {
    private BrightOilOilingOrderInfoFragment target;

    public BrightOilOilingOrderInfoFragment_ViewBinding(BrightOilOilingOrderInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or does not resolve to a TextView.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    }

    @Override
    public void unbind() {
        BrightOilOilingOrderInfoFragment target = this.target;
        // A second unbind throws; after the first, each view field of the fragment is null until
        // it is bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOrderStatus = null;
        target.tvOrderInfo = null;
        target.tvPayAmount = null;
        target.tvOrderNo = null;
        target.tvTradeType = null;
        target.tvPayStatus = null;
        target.tvOrderTime = null;
    }
}
