/*
 * Shows order rows with the submit time, amount, order number, two company names, order name and a
 * status badge. One switch on the order state sets the badge background, the badge label and the
 * amount color together. The row click is wired to the adapter's item-click listener only if that
 * listener is already set when the row binds.
 */
package com.telneria.xfh.ui.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.telneria.xfh.ui.mine.data.OrderData;
import com.telneria.xfh.utils.StringHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineOrderAdapter extends BaseMultiItemQuickAdapter<OrderData, BaseViewHolder> {
    /**
     * These item type values map to layouts in the constructor; convert fills only TYPE_NORMAL
     * rows.
     */
    public static final int TYPE_NORMAL = 10;
    public static final int TYPE_NULL = 12;

    public MineOrderAdapter(List<OrderData> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.xfh_item_mine_order);
        addItemType(TYPE_NULL, R.layout.xfh_item_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData item) {
        switch (item.getItemType()) {
            case TYPE_NORMAL:

                // The creation time is appended right after the label, with no separator and no
                // empty check.
                helper.setText(R.id.tv_time, "提交时间" + item.getCreateTime());
                helper.setText(R.id.tv_amount, StringHelper.getText(item.getOrderAmount(), 18, 14));
                helper.setText(R.id.tv_order_number, StringHelper.getText(item.getOrderNo()));
                helper.setText(R.id.tv_receiver, StringHelper.getText(item.getMainCompany()));
                helper.setText(R.id.tv_company_name,StringHelper.getText(item.getRelationCompany()));
                helper.setText(R.id.tv_order_name, StringHelper.getText(item.getOrderName()));

                // The defaults give the 已结束 label. State 4 and any unknown state keep that label
                // and take the gray badge with the same gray amount color.
                int itemStatusBgId = R.drawable.xfh_bg_gray_solid;
                String status_text = "已结束";
                int itemAmountColor = 0;
                // State 1 is green, 2 is yellow and 3 is blue, and each sets its own label.
                switch (item.getOrderState()) {
                    case 1:
                        itemStatusBgId = R.drawable.xfh_bg_green_solid;
                        status_text = "已完成";
                        itemAmountColor = Color.parseColor("#74CF72");
                        break;
                    case 2:
                        itemStatusBgId = R.drawable.xfh_bg_yellow_solid;
                        status_text = "未开始";
                        itemAmountColor = Color.parseColor("#EF952E");
                        break;
                    case 3:
                        itemStatusBgId = R.drawable.xfh_bg_blue_solid_status;
                        status_text = "进行中";
                        itemAmountColor = Color.parseColor("#7595FF");
                        break;
                    case 4:
                        itemStatusBgId = R.drawable.xfh_bg_gray_solid;
                        itemAmountColor = Color.parseColor("#9EABBE");
                        break;
                    default:
                        itemStatusBgId = R.drawable.xfh_bg_gray_solid;
                        itemAmountColor = Color.parseColor("#9EABBE");
                        break;
                }
                ((TextView) helper.getView(R.id.tv_amount)).setTextColor(itemAmountColor);
                helper.getView(R.id.tv_status).setBackgroundResource(itemStatusBgId);
                helper.setText(R.id.tv_status, status_text);
                // The check runs at bind time. A listener set after rows are bound reaches them
                // only once they bind again.
                if (getOnItemClickListener() != null)
                    helper.itemView.setOnClickListener(v -> {
                        // getLayoutPosition is read when the click happens, so the reported
                        // position reflects any moves since binding.
                        getOnItemClickListener().onItemClick(MineOrderAdapter.this, helper.itemView, helper.getLayoutPosition());
                    });

                break;
        }


    }


}
