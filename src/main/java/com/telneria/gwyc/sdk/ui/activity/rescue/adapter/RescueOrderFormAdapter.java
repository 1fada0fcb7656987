/*
 * Shows a list of rescue orders. For each row it maps the order's type code, status code and pay
 * status onto a label, a text color and the visibility of the destination views, then fills in the
 * time, start address, order number and price. Data arrives through setData in the constructor,
 * and every row is inflated from one layout. The holder's listener is the adapter itself, so
 * tapping a row opens the order detail screen for that row's order number.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormListBody;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;

import java.util.List;

public class RescueOrderFormAdapter extends BaseRecyclerAdapter<RescueOrderFormAdapter.ItemViewHolder, RescueOrderFormListBody.RescueList.RescueData> implements BaseViewHolder.IViewHolderListener {
    /**
     * Used both for color lookups during binding and to launch the detail screen on click.
     */
    private Context mContext;

    public RescueOrderFormAdapter(Context mContext, List<RescueOrderFormListBody.RescueList.RescueData> imappingFormDataList) {
        this.mContext = mContext;
        setData(imappingFormDataList);
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.gwycsdk_item_rescue_order_form;
    }

    /**
     * Passing this as the listener routes the holder's clicks back to holderOnClickListener with
     * the clicked position.
     */
    @Override
    public ItemViewHolder obtainViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        RescueOrderFormListBody.RescueList.RescueData rescueOrderFormListInfo = getItem(position);

        // Only a type code of "01" shows the end-address row and the destination. "02" and "03"
        // hide them, and any other non-empty code falls to the last label with both hidden. When
        // the type is empty, none of these views are touched.
        if (!TextUtils.isEmpty(rescueOrderFormListInfo.getResuceType())) {
            if (rescueOrderFormListInfo.getResuceType().equals("01")) {
                holder.rescueType.setText("拖车");
                holder.llEndLine.setVisibility(View.VISIBLE);
                holder.tvEndAddress.setText(rescueOrderFormListInfo.getCaseDestLocationShow());
                holder.tvEndAddress.setVisibility(View.VISIBLE);
            } else if (rescueOrderFormListInfo.getResuceType().equals("02")) {
                holder.rescueType.setText("困境");
                holder.llEndLine.setVisibility(View.GONE);
                holder.tvEndAddress.setVisibility(View.GONE);
            } else if (rescueOrderFormListInfo.getResuceType().equals("03")) {
                holder.rescueType.setText("搭电");
                holder.llEndLine.setVisibility(View.GONE);
                holder.tvEndAddress.setVisibility(View.GONE);
            } else {
                holder.rescueType.setText("换胎");
                holder.llEndLine.setVisibility(View.GONE);
                holder.tvEndAddress.setVisibility(View.GONE);
            }
        }

        // Everything below, including the time, address, order number and price, is set only when
        // the status is non-empty.
        if (!TextUtils.isEmpty(rescueOrderFormListInfo.getRescueStatus())) {
            holder.tvOrderState.setVisibility(View.VISIBLE);

            // Status "1"/"2" and status "3"/"4" each share a label, and "5" defers to the pay
            // status. "8", "10", "12" and "14" each have their own label, and any other value
            // hides the label.
            if (rescueOrderFormListInfo.getRescueStatus().equals("1") || rescueOrderFormListInfo.getRescueStatus().equals("2")) {
                holder.tvOrderState.setText("待接单");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_f77d20));
            } else if (rescueOrderFormListInfo.getRescueStatus().equals("3") || rescueOrderFormListInfo.getRescueStatus().equals("4")) {
                holder.tvOrderState.setText("待救援");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_d37171));
            } else if (rescueOrderFormListInfo.getRescueStatus().equals("5")) {
                // Under status "5", an empty pay status reads the same as "01". For example, pay
                // status "02" gives the in-payment text in gwycsdk_color_28aa91, and an unmatched
                // code such as "03" gets the completed text in that same color.
                if (!TextUtils.isEmpty(rescueOrderFormListInfo.getPayStatus())) {
                    if (rescueOrderFormListInfo.getPayStatus().equals("01")) {
                        holder.tvOrderState.setText("待支付");
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_415294));
                    } else if(rescueOrderFormListInfo.getPayStatus().equals("04")){
                        holder.tvOrderState.setText("支付失败");
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_415294));
                    }else if (rescueOrderFormListInfo.getPayStatus().equals("02")){
                        holder.tvOrderState.setText("付款中");
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    } else {
                        holder.tvOrderState.setText("已完成");
                        holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_28aa91));
                    }
                } else {
                    holder.tvOrderState.setText("待支付");
                    holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_415294));
                }
            } else if (rescueOrderFormListInfo.getRescueStatus().equals("8")) {
                holder.tvOrderState.setText("已取消");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_868c9d));
            } else if(rescueOrderFormListInfo.getRescueStatus().equals("10")){
                holder.tvOrderState.setText("拒绝取消订单-空驶");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_d37171));
            }else if(rescueOrderFormListInfo.getRescueStatus().equals("12")){
                holder.tvOrderState.setText("取消中");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_f77d20));
            }else if(rescueOrderFormListInfo.getRescueStatus().equals("14")){
                holder.tvOrderState.setText("结算中");
                holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_f77d20));
            }else {
                // Only the state label is hidden; the time, address, number and price below are
                // still filled for this row.
                holder.tvOrderState.setVisibility(View.GONE);
            }

            holder.tvTime.setText(rescueOrderFormListInfo.getCreateTime());
            holder.tvStartAddress.setText(rescueOrderFormListInfo.getCaseLocationShow());
            holder.tvOrderFormNumber.setText("订单编号：" + rescueOrderFormListInfo.getResuceOrderNo());

            // Status "5" shows getTotalFee and every other status shows getExpectPrice. For
            // example, status "3" with an expect price of 120 displays "¥ 120".
            if (rescueOrderFormListInfo.getRescueStatus().equals("5")) {
                holder.tvPrice.setText("¥ " + rescueOrderFormListInfo.getTotalFee());
            }else {
                holder.tvPrice.setText("¥ " + rescueOrderFormListInfo.getExpectPrice());
            }
        }
    }

    /**
     * Looks up the row's item by position and opens the detail activity with its order number.
     */
    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int position) {
        RescueOrderFormListBody.RescueList.RescueData rescueOrderFormListInfo = getItem(position);
        ActivityLauncher.viewRescueOrderFormActivity(mContext, rescueOrderFormListInfo.getResuceOrderNo());
    }

    /**
     * Long presses reach the adapter but are ignored.
     */
    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder viewHolder, int position) {

    }

    /**
     * ButterKnife.bind fills these fields through
     * RescueOrderFormAdapter$ItemViewHolder_ViewBinding. The annotations use R2 ids, while that
     * class looks the views up with R ids.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.rescue_type)
        TextView rescueType;
        @BindView(R2.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R2.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R2.id.tv_order_form_number)
        TextView tvOrderFormNumber;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_end_line)
        LinearLayout llEndLine;

        public ItemViewHolder(View itemView, IViewHolderListener viewHolderListener) {
            super(itemView, viewHolderListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
