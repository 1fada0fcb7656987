/*
 * Fills each row of the month's go-out list from one message bean and passes taps on its apply
 * button to a single callback that the page sets. A row shows the route and date range from the
 * bean's travel info, and a button label chosen from the bean's state code; the callback gets the
 * button id, the bean and the row's position.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean;
import com.telneria.model.home.R;
import com.telneria.model.home.response.XszDataQueryMessageListBean;

import java.util.ArrayList;

/** The month's go-out records on the go-out page: where, when, and the step it waits for. */
public class XszGoOutSubsidiesGoOutAdapter extends BaseQuickAdapter<XszDataQueryMessageListBean, BaseViewHolder> {

    /**
     * Null until the page sets one, and taps are ignored until then.
     */
    private OnItemClickCallBack<XszDataQueryMessageListBean> onItemClickCallBack;

    public XszGoOutSubsidiesGoOutAdapter() {
        super(R.layout.xsz_main_item_home_go_out_current_month_goout, new ArrayList<>());
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<XszDataQueryMessageListBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XszDataQueryMessageListBean item) {
        XszMessageTravelInfoBean info = item.messageTravelInfo;
        // Without travel info, both the route and the date show empty text instead of failing;
        // with it, departure A and destination B give "A - B".
        holder.setText(R.id.tv_go_out_route, info == null ? "" : info.departureCity + " - " + info.destinationCity)
                .setText(R.id.tv_go_out_time, info == null ? "" : info.beginDate + " 至 " + info.endDate)
                .setText(R.id.tv_apply, applyText(item.isUsed));
        holder.getView(R.id.tv_apply).setOnClickListener(v -> {
            if (onItemClickCallBack != null) {
                // The position is read when the button is tapped, not when the row is bound, so it
                // follows rows that moved since binding.
                onItemClickCallBack.onItemClick(R.id.tv_apply, item, holder.getAdapterPosition());
            }
        });
    }

    /** 0 not applied for, 1 under approval, 2 applied, 3 rejected, 4 called back. */
    private static String applyText(int isUsed) {
        // Codes 1 and 4, and any code not listed, fall to the view label; only 0, 2 and 3 get
        // labels of their own.
        switch (isUsed) {
            case 0:
                return "去申请";
            case 3:
                return "重新申请";
            case 2:
                return "已申请";
            default:
                return "查看";
        }
    }
}
