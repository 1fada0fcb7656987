/*
 * Lists car-use records as selectable cards and keeps the selection in a map keyed by adapter
 * position. onBindViewHolder fills each row from the record type (per day or per trip), its text
 * fields, a status label chosen from applyStatus and expenseStatus, and a colour chosen from
 * applyStatus alone; the checkbox mirrors whether the position is in the map. A tap toggles that
 * position, selectAll switches between every row and none, and both report the selected count and
 * an all-selected flag to the SelectChangeListener. removeChooseList drops the selected records
 * from the data and empties the map, and replaceData starts a fresh map before loading new data.
 */
package com.telneria.gwyc.sdk.ui.carrent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.CarRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择申请Adapter
 */

public class CompileApplyForAdapter extends BaseRecyclerAdapter<CompileApplyForAdapter.ItemViewHolder,
        CarRecordBean.CarRecord.RecordBean> implements BaseViewHolder.IViewHolderListener {

    /**
     * Used only to resolve the status text colours.
     */
    private Context mContext;

    /**
     * A position is selected exactly when it has a key here; the value is the record that was at
     * that position when it was selected.
     */
    private Map<Integer, CarRecordBean.CarRecord.RecordBean> map;

    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.item_list_approval_cb)
        CheckBox itemListApprovalCb;
        @BindView(R2.id.item_list_approval_title_type)
        TextView itemListApprovalTitleType;
        @BindView(R2.id.item_list_approval_time)
        TextView itemListApprovalTime;
        @BindView(R2.id.tv_use_car_days)
        TextView tvUseCarDays;
        @BindView(R2.id.item_car_num)
        TextView itemCarNum;
        @BindView(R2.id.tv_lease_money)
        TextView tvLeaseMoney;
        @BindView(R2.id.tv_trip_reason)
        TextView tvTripReason;
        @BindView(R2.id.tv_reason_detail)
        TextView tvReasonDetail;
        @BindView(R2.id.item_list_approval_cardview)
        CardView itemListApprovalCardview;
        @BindView(R2.id.tv_use_type_name)
        TextView tvUseTypeName;
        @BindView(R2.id.tv_detail_status)
        TextView tvDetailStatus;


        /**
         * The adapter passes itself as the listener, so row taps arrive in holderOnClickListener.
         */
        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }
    }

    public CompileApplyForAdapter(Context context, List<CarRecordBean.CarRecord.RecordBean> data) {
        mContext = context;
        // Going through replaceData creates the map before any row can be bound.
        replaceData(data);
    }


    public void replaceData(List<CarRecordBean.CarRecord.RecordBean> data) {
        // A new map discards the old selection, whose positions would point into the previous
        // list.
        map = new HashMap<>();
        setData(data);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_compile_apply_for;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CarRecordBean.CarRecord.RecordBean itemBean = getItem(position);
        // Only types "1" and "2" set the title, count label, count and fee views; any other type
        // sets none of them.
        if ("1".equals(itemBean.getType())) {
            holder.itemListApprovalTitleType.setText("按日用车记录");
            holder.tvUseTypeName.setText("用车天数：");
            // Example: useDays 3 shows "3天".
            holder.tvUseCarDays.setText(itemBean.getUseDays() + "天");
            holder.tvLeaseMoney.setText(itemBean.getFeeTimes());

        } else if ("2".equals(itemBean.getType())) {
            holder.itemListApprovalTitleType.setText("按次用车记录");
            holder.tvUseTypeName.setText("用车次数：");
            holder.tvUseCarDays.setText(itemBean.getUseTimes() + "次");
            holder.tvLeaseMoney.setText(itemBean.getFeeTimesDesc());
        }

        // Empty fields are cleared, so the view never keeps text from a previous row.
        if (!TextUtils.isEmpty(itemBean.getCreateTime())) {
            holder.itemListApprovalTime.setText(itemBean.getCreateTime());
        } else {
            holder.itemListApprovalTime.setText("");
        }

        if (!TextUtils.isEmpty(itemBean.getCarPlate())) {
            holder.itemCarNum.setText(itemBean.getCarPlate());
        } else {
            holder.itemCarNum.setText("");
        }

        if (!TextUtils.isEmpty(itemBean.getCarPurpose())) {
            holder.tvTripReason.setText(itemBean.getCarPurpose());
        } else {
            holder.tvTripReason.setText("");
        }

        if (!TextUtils.isEmpty(itemBean.getCarPurposeRemark())) {
            holder.tvReasonDetail.setText(itemBean.getCarPurposeRemark());
        } else {
            holder.tvReasonDetail.setText("");
        }

        // For applyStatus "2" the label comes from expenseStatus: "1" and "2" both show 报销中, and
        // an unlisted value such as "6" shows 状态有误. Other apply statuses show the server's
        // applyStatusDesc.
        if ("2".equals(itemBean.getApplyStatus())) {

            if ("0".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("待报销");
            } else if ("1".equals(itemBean.getExpenseStatus()) || "2".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销中");
            } else if ("3".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销拒绝");
            } else if ("4".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销已取消");
            } else if ("5".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销通过");
            } else if ("7".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("完成");
            } else if ("10".equals(itemBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("无需报销");
            } else {
                holder.tvDetailStatus.setText("状态有误");
            }

        } else {
            holder.tvDetailStatus.setText(itemBean.getApplyStatusDesc());
        }

        // Colour depends on applyStatus only; "0" and "1" share the same colour and any unlisted
        // status gets gwycsdk_color_c3c3c7.
        if ("0".equals(itemBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_fa944a));
        } else if ("1".equals(itemBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_fa944a));
        } else if ("2".equals(itemBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_2ec7b8));
        } else if ("3".equals(itemBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_f56c6c));
        } else {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_c3c3c7));
        }

        // Set on every bind in both directions, because a recycled holder may still show another
        // row's check state.
        if (map.get(position) == null) {
            holder.itemListApprovalCb.setChecked(false);
        } else {
            holder.itemListApprovalCb.setChecked(true);
        }

    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder viewHolder, int layoutPosition) {
        // The tap's layout position is the map key, so a second tap on the same row removes it and
        // unchecks the box directly, without a rebind.
        CarRecordBean.CarRecord.RecordBean bean = map.get(layoutPosition);
        if (bean == null) {
            map.put(layoutPosition, this.getItem(layoutPosition));
            ((ItemViewHolder) viewHolder).itemListApprovalCb.setChecked(true);
        } else {
            map.remove(layoutPosition);
            ((ItemViewHolder) viewHolder).itemListApprovalCb.setChecked(false);
        }
        if (listener != null) {
            // Example: with 3 of 5 rows selected, the listener gets onChange(3, false).
            listener.onChange(getSelectList().size(), getSelectList().size() == getDataSize());
        }
    }

    @Override
    public void holderOnLongClickListener(View itemView, BaseViewHolder holder, int layoutPosition) {

    }

    public void selectAll() {
        // When every row is already selected, all are cleared; otherwise all are selected, so 2 of
        // 4 selected becomes 4 of 4.
        if (getDataSize() == getSelectList().size()) {
            for (int i = 0; i < getDataSize(); i++) {
                map.remove(i);
            }
        } else {
            for (int i = 0; i < getDataSize(); i++) {
                map.put(i, getItem(i));
            }
        }
        // A full refresh is needed because every visible checkbox may have changed.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getDataSize());
        }
    }

    public List<CarRecordBean.CarRecord.RecordBean> getSelectList() {
        // A new list on each call; its order follows HashMap iteration, not row order.
        return new ArrayList<>(map.values());
    }

    /**
     * 删除选中
     */
    public void removeChooseList() {
        List<CarRecordBean.CarRecord.RecordBean> list = getSelectList();
        getData().removeAll(list);
        // The map is emptied because removing rows shifts positions, leaving the old keys pointing
        // at different rows.
        map.clear();
        // No onChange is sent here, so a listener keeps its last count until the next tap or
        // selectAll.
        notifyDataSetChanged();
    }


    /**
     * Receives the number of selected rows and whether that equals the number of rows.
     */
    public interface SelectChangeListener {
        void onChange(int selectSize, boolean isAllChecked);
    }

    /**
     * Null until setListener is called; the notifications above are skipped while it is null.
     */
    private SelectChangeListener listener;

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }
}
