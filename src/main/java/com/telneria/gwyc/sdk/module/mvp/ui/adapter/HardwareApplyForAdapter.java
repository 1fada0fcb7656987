/*
 * Shows approval-list trips as rows with a checkbox and tracks a multi-selection keyed by adapter
 * position. selectItem and selectAll change the position-to-item map, then call
 * notifyDataSetChanged so convert rebinds each checkbox from that map. They then report the
 * selected count, and whether it equals the list size, to the optional listener. Because the map
 * is keyed by position, it matches the rows only while the data list keeps the same order and
 * length.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HardwareApplyForAdapter extends CarBaseQuickAdapter<DataApprovalList.DataBeanX.DataBean> {

    /**
     * A key's presence means the row at that position is selected; the value is the item taken
     * from that position when it was selected.
     */
    private Map<Integer, DataApprovalList.DataBeanX.DataBean> map = new HashMap<>();
    private SelectChangeListener listener;

    /**
     * count is the number of selected entries. isAll is true when that count equals the data size,
     * which also holds when both are zero.
     */
    public interface SelectChangeListener {
        void onChange(int count, boolean isAll);
    }

    public HardwareApplyForAdapter(List<DataApprovalList.DataBeanX.DataBean> data) {
        super(R.layout.gwycsdk_item_hardware_apply_for, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataApprovalList.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_car_num, item.getCarPlate())
                .setText(R.id.tv_start_address, item.getStartAddress())
                .setText(R.id.tv_end_address, item.getEndAddress())
                .setText(R.id.tv_time, item.getStartTime() + "~" + item.getEndTime())
                .setText(R.id.tv_mileage, item.getRunRoad());

        // 用车事由图标
        ImageView ivReason = holder.getView(R.id.iv_use_reason);
        // Any non-empty id outside the listed ones loads the fifth icon. VISIBLE is set after the
        // branch so that a row hidden in an earlier bind reappears.
        if (TextUtils.isEmpty(item.getCarPurposeId())) {
            ivReason.setVisibility(View.GONE);
        } else {
            if ("8".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_1).into(ivReason);
            } else if ("9".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_4).into(ivReason);
            } else if ("10".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_2).into(ivReason);
            } else if ("12".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_6).into(ivReason);
            } else if ("13".equals(item.getCarPurposeId())) {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_3).into(ivReason);
            } else {
                Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_5).into(ivReason);
            }
            ivReason.setVisibility(View.VISIBLE);
        }

        // The checkbox is set from the map on every bind, because a recycled holder would
        // otherwise keep the previous row's tick.
        int position = getItemPosition(item);

        CheckBox checkBox = holder.getView(R.id.checkbox);
        if (map.get(position) == null) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    public void selectAll() {
        // Acts as a toggle. With 4 rows all selected, keys 0 to 3 are removed. With 4 rows and 1
        // selected, keys 0 to 3 are all set, overwriting the existing one.
        if (getData().size() == getSelectList().size()) {
            for (int i = 0; i < getData().size(); i++) {
                map.remove(i);
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                map.put(i, getItem(i));
            }
        }
        // Only this rebind updates the checkboxes; changing the map alone does not touch the
        // views.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    public void selectItem(int position) {
        // Toggles one position: an absent key is added with the current item at that position, and
        // a present key is removed.
        if (map.get(position) == null) {
            map.put(position, getItem(position));
        } else {
            map.remove(position);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    public List<DataApprovalList.DataBeanX.DataBean> getSelectList() {
        // Returns a new list, so callers can change it without touching the selection. Its order
        // is HashMap iteration order, which Java does not tie to row order.
        List<DataApprovalList.DataBeanX.DataBean> list = new ArrayList<>(map.values());
        return list;
    }

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }
}
