/*
 * Binds recharge amount options. The row at position selected, which defaults to 0, activates its
 * frame and three text views; every row shows the price, the rebate message and the hot flag.
 * Amounts pass through a shared formatter that drops needless decimals.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.RechargePriceItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class RechargeCardRechargePriceAdapter extends CarBaseQuickAdapter<RechargePriceItem> {
    /**
     * An adapter position; it is compared with each holder's position on bind.
     */
    private int selected;
    /**
     * Prints up to two decimals and drops trailing zeros, so 100.0 shows as "100" and 99.50 as
     * "99.5".
     */
    final DecimalFormat df = new DecimalFormat("0.##");

    public RechargeCardRechargePriceAdapter(List<RechargePriceItem> data) {
        super(R.layout.gwycsdk_item_recharge_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargePriceItem item) {
        // All four views share the same activated state, so their selected style switches
        // together.
        boolean activated = selected == helper.getAdapterPosition();
        helper.getView(R.id.v_frame).setActivated(activated);
        helper.getView(R.id.tv_price).setActivated(activated);
        helper.getView(R.id.tv_discount_message).setActivated(activated);
        helper.getView(R.id.tv_recharge_amount_label).setActivated(activated);

        helper.setText(R.id.tv_price, "￥" + df.format(item.getPrice()));
        helper.setText(R.id.tv_discount_message, String.format("充值返现%1$s元", df.format(item.getRebate())));
        helper.setVisible(R.id.tv_hot_flag, item.isHot());
    }

    /**
     * Only passes through to the base class.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Only passes through to the base class.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the position; rows must be rebound for the new selection to appear.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
