/*
 * Draws each go-out application row and sends taps on its two buttons, the other-operation button
 * and the look-detail button, to one callback along with the tapped button's id. The approval code
 * from getTrApproveType picks both the status label and which operation, if any, the second button
 * offers; when there is no operation, that button is gone.
 */
package com.telneria.model.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telneria.lib.common.module_base.callback.OnItemClickCallBack;
import com.telneria.lib.common.module_base.utils.StringUtils;
import com.telneria.model.home.R;
import com.telneria.model.home.response.XszQueryTravelSubsAllBean;

import java.util.ArrayList;

/**
 * The go-out applications on the go-out page: route, days, reason, subsidy and approval state; an
 * application under approval can be called back, a rejected, called back or ended one applied for
 * again.
 */
public class XszHomeGoOutSubsidiesRecordAdapter extends BaseQuickAdapter<XszQueryTravelSubsAllBean, BaseViewHolder> {

    /**
     * Null until set, and taps do nothing until then.
     */
    private OnItemClickCallBack<XszQueryTravelSubsAllBean> onItemClickCallBack;

    public XszHomeGoOutSubsidiesRecordAdapter() {
        super(R.layout.xsz_main_item_home_go_out_record, new ArrayList<>());
    }

    public void setOnItemClickCallBack(OnItemClickCallBack<XszQueryTravelSubsAllBean> onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XszQueryTravelSubsAllBean item) {
        int type = item.getTrApproveType();
        // Code 2 offers call back, and codes 4, 5 and 7 offer applying again. Every other code
        // gets null, which hides the button below; this includes 1, even though 1 also reads as
        // under approval.
        String operate = type == 2 ? "撤回" : (type == 4 || type == 5 || type == 7) ? "重新申请" : null;
        // The date line reads start, 至, end, then 共 with the planned day count and 天; a count of 3
        // ends the text with 共3天.
        holder.setText(R.id.tv_route, item.trDepartureCityNew + " - " + item.trDestinationCityNew)
                .setText(R.id.tv_date, item.trplannedTravelStartTime + " 至 " + item.trplannedTravelEndTime + " 共" + item.trPlannedTravelTime + "天")
                .setText(R.id.tv_reason, item.trTravelReason)
                .setText(R.id.tv_allowance, "¥" + StringUtils.formatDecimal(item.taTravelAllowance))
                .setText(R.id.tv_status, statusText(type))
                .setText(R.id.tv_operate_other, operate)
                .setGone(R.id.tv_operate_other, operate == null);
        holder.getView(R.id.tv_operate_other).setOnClickListener(v -> click(R.id.tv_operate_other, holder, item));
        holder.getView(R.id.tv_look_detail).setOnClickListener(v -> click(R.id.tv_look_detail, holder, item));
    }

    /**
     * Shared by both buttons; the position comes from the holder when tapped, not when bound.
     */
    private void click(int id, BaseViewHolder holder, XszQueryTravelSubsAllBean item) {
        if (onItemClickCallBack != null) {
            onItemClickCallBack.onItemClick(id, item, holder.getAdapterPosition());
        }
    }

    private static String statusText(int trApproveType) {
        switch (trApproveType) {
            case 1:
            case 2:
                return "审批中";
            case 3:
                return "已通过";
            case 4:
                return "已驳回";
            case 5:
                return "已撤回";
            case 7:
                return "已结束";
            // Codes other than 1 to 5 and 7, such as 6, leave the status empty.
            default:
                return "";
        }
    }
}
