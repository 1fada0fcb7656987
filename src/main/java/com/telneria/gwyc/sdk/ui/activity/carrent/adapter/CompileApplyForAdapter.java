/*
 * Shows a checkable list of car-use records and tracks which rows the user has selected, so a
 * caller can count them, fetch them or remove them. The selection lives in a map keyed by adapter
 * position. onBindViewHolder reads the map to set each checkbox, holderOnClickListener toggles one
 * entry, and selectAll fills or empties the whole map. After each click or select-all, the
 * selected count and an all-selected flag go to the SelectChangeListener. Both replaceData and
 * removeChooseList start from an empty map, so a selection never carries over to a changed data
 * list.
 */
package com.telneria.gwyc.sdk.ui.activity.carrent.adapter;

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
import com.telneria.gwyc.sdk.utils.buriedPoint.BuriedPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompileApplyForAdapter extends BaseRecyclerAdapter<CompileApplyForAdapter.ItemViewHolder, CarRecordBean.CarRecord.RecordBean> implements BaseViewHolder.IViewHolderListener {
    private Context mContext;
    /**
     * Keys are positions, values are the records at those positions; a key is present only while
     * that row is checked.
     */
    private Map<Integer, CarRecordBean.CarRecord.RecordBean> map;
    private SelectChangeListener listener;
    /**
     * Only chooses which tracking event is logged when a row is unchecked: 0 gives the list event,
     * any other value the edit-record event.
     */
    private int compileType = 0;

    public CompileApplyForAdapter(Context mContext, List<CarRecordBean.CarRecord.RecordBean> list) {
        this.mContext = mContext;
        replaceData(list);
    }

    public void setCompileType(int compileType) {
        this.compileType = compileType;
    }

    public void replaceData(List<CarRecordBean.CarRecord.RecordBean> list) {
        // A fresh map is made before the data is set, so old positions cannot mark rows of the new
        // list as checked.
        map = new HashMap<>();
        setData(list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.gwycsdk_item_compile_apply_for;
    }

    @Override
    public ItemViewHolder obtainViewHolder(View view, int i) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CarRecordBean.CarRecord.RecordBean recordBean = getItem(position);
        // Type "1" shows days and getFeeTimes, type "2" shows count and getFeeTimesDesc; any other
        // type leaves these four views as the reused holder had them.
        if ("1".equals(recordBean.getType())) {
            holder.itemListApprovalTitleType.setText("按日用车记录");
            holder.tvUseTypeName.setText("用车天数：");
            holder.tvUseCarDays.setText(recordBean.getUseDays() + "天");
            holder.tvLeaseMoney.setText(recordBean.getFeeTimes());
        } else if ("2".equals(recordBean.getType())) {
            holder.itemListApprovalTitleType.setText("按次用车记录");
            holder.tvUseTypeName.setText("用车次数：");
            holder.tvUseCarDays.setText(recordBean.getUseTimes() + "次");
            holder.tvLeaseMoney.setText(recordBean.getFeeTimesDesc());
        }
        // Empty fields are cleared, so a reused holder never shows an earlier row's value.
        if (!TextUtils.isEmpty(recordBean.getCreateTime())) {
            holder.itemListApprovalTime.setText(recordBean.getCreateTime());
        } else {
            holder.itemListApprovalTime.setText("");
        }
        if (!TextUtils.isEmpty(recordBean.getCarPlate())) {
            holder.itemCarNum.setText(recordBean.getCarPlate());
        } else {
            holder.itemCarNum.setText("");
        }
        if (!TextUtils.isEmpty(recordBean.getCarPurpose())) {
            holder.tvTripReason.setText(recordBean.getCarPurpose());
        } else {
            holder.tvTripReason.setText("");
        }
        if (!TextUtils.isEmpty(recordBean.getCarPurposeRemark())) {
            holder.tvReasonDetail.setText(recordBean.getCarPurposeRemark());
        } else {
            holder.tvReasonDetail.setText("");
        }
        // 已归还的记录按报销状态显示，其余直接显示申请状态描述
        if ("2".equals(recordBean.getApplyStatus())) {
            // Expense status "1" and "2" share one label, and any code not listed here falls to
            // the error label.
            if ("0".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("待报销");
            } else if ("1".equals(recordBean.getExpenseStatus())
                    || "2".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销中");
            } else if ("3".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销拒绝");
            } else if ("4".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销已取消");
            } else if ("5".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("报销通过");
            } else if ("7".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("完成");
            } else if ("10".equals(recordBean.getExpenseStatus())) {
                holder.tvDetailStatus.setText("无需报销");
            } else {
                holder.tvDetailStatus.setText("状态有误");
            }
        } else {
            holder.tvDetailStatus.setText(recordBean.getApplyStatusDesc());
        }
        // The text colour follows applyStatus alone: "0" and "1" share a colour, "2" and "3" each
        // have their own, and every other value gets the default.
        if ("0".equals(recordBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_fa944a));
        } else if ("1".equals(recordBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_fa944a));
        } else if ("2".equals(recordBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_2ec7b8));
        } else if ("3".equals(recordBean.getApplyStatus())) {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_f56c6c));
        } else {
            holder.tvDetailStatus.setTextColor(mContext.getResources().getColor(R.color.gwycsdk_color_c3c3c7));
        }


        // The checkbox is set on every bind because holders are reused, so state comes only from
        // the map.
        if (map.get(position) == null) {
            holder.itemListApprovalCb.setChecked(false);
        } else {
            holder.itemListApprovalCb.setChecked(true);
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        // A click toggles the row: an absent position is added with its record, a present one is
        // removed.
        CarRecordBean.CarRecord.RecordBean item = map.get(position);
        if (item == null) {
            map.put(position, getItem(position));
            ((ItemViewHolder) holder).itemListApprovalCb.setChecked(true);
        } else {
            map.remove(position);
            ((ItemViewHolder) holder).itemListApprovalCb.setChecked(false);
            // The tracking event is logged only on unchecking, never on checking.
            if (compileType == 0) {
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_selected");
            } else {
                BuriedPointUtils.saveBuriedPoint("mine_carRecordList_selectedDitRecord");
            }
        }
        if (listener != null) {
            // For example, with 4 rows and 2 checked this reports onChange(2, false); each
            // getSelectList call builds a new list.
            listener.onChange(getSelectList().size()
                    , getSelectList().size() == getDataSize());
        }
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

    }

    public void selectAll() {
        // If every row is already checked, this clears all of them; otherwise it checks all of
        // them, for example 3 of 5 checked becomes 5 of 5 and reports onChange(5, true).
        if (getDataSize() == getSelectList().size()) {
            for (int i = 0; i < getDataSize(); i++) {
                map.remove(i);
            }
        } else {
            for (int i = 0; i < getDataSize(); i++) {
                map.put(i, getItem(i));
            }
        }
        // The rows are rebound here because the loops change only the map and do not touch the
        // visible checkboxes.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size()
                    , getSelectList().size() == getDataSize());
        }
    }

    public List<CarRecordBean.CarRecord.RecordBean> getSelectList() {
        // The list is a new copy of the map values, and HashMap gives no promise that its order
        // follows row position.
        return new ArrayList<>(map.values());
    }

    public void removeChooseList() {
        // The selected records are removed from the data list by value, not by position.
        getData().removeAll(getSelectList());
        // The map is cleared because positions shift after removal, so old keys would point at
        // other rows.
        map.clear();
        notifyDataSetChanged();
    }

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by ButterKnife when it is constructed and read by onBindViewHolder and
     * the click handler.
     */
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
         * The listener passed in is the adapter itself (see obtainViewHolder), so row clicks reach
         * holderOnClickListener.
         */
        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface SelectChangeListener {
        /**
         * selectNumber is the current map size, and isSelectAll is true when it equals the number
         * of data rows.
         */
        void onChange(int selectNumber, boolean isSelectAll);
    }
}
