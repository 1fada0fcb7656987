/*
 * List adapter for route rows on a batch task screen that binds each row's plate, company,
 * addresses, time span, mileage and purpose icon, and tracks which rows are checked. Checked state
 * is kept in two places that move together: a position-to-Boolean map that convert reads to set
 * each checkbox, and the list of checked row objects that getSelectList returns. setSingleData
 * toggles one row, setAllData rebuilds both for one company, and setSelectData restores a saved
 * selection. Each of these reports the count and an all-selected flag through
 * SelectChangeListener, which must be set before setSingleData or setAllData is called.
 */
package com.telneria.gwyc.sdk.ui.activity.batchtask;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BatchTaskAdapter extends CarBaseQuickAdapter<ApprovalRouteBean.ApprovalBean.RouteData> {

    /**
     * Keyed by adapter position; a missing key counts as unchecked.
     */
    private Map<Integer, Boolean> map;
    /**
     * The checked rows themselves, in the order they were checked; getSelectList hands out this
     * list directly.
     */
    private List<ApprovalRouteBean.ApprovalBean.RouteData> choseSize = new ArrayList<>();

    public BatchTaskAdapter(List<ApprovalRouteBean.ApprovalBean.RouteData> data) {
        super(R.layout.gwycsdk_item_batch_task, data);
        map = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprovalRouteBean.ApprovalBean.RouteData item) {
        helper.setText(R.id.tv_car_num, item.getCarPlate())
                .setText(R.id.tv_main_company, item.getTaskCompanyName());
        TextView tvStartAddress = helper.getView(R.id.tv_start_address);
        TextView tvEndAddress = helper.getView(R.id.tv_end_address);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMileageType = helper.getView(R.id.tv_mileage_type);
        TextView tvMileage = helper.getView(R.id.tv_mileage);
        // Route type 1 shows the actual addresses, times and run distance, type 3 shows the
        // expected ones, and type 2 depends on apply and route status; any other route type sets
        // none of these five views.
        if ("1".equals(item.getRouteType())) {
            tvStartAddress.setText(item.getStartAddress());
            tvEndAddress.setText(item.getEndAddress());
            tvTime.setText(item.getStartTime() + "～" + item.getEndTime());
            tvMileageType.setText("实际里程：");
            tvMileage.setText(item.getRunRoad());
        } else if ("2".equals(item.getRouteType())) {
            if ("2".equals(item.getApplyStatus())) {
                // With apply status 2, route status 1 or 2 shows expected values and 3 or 4 shows
                // actual values.
                if ("1".equals(item.getRouteStatus()) || "2".equals(item.getRouteStatus())) {
                    tvStartAddress.setText(item.getExpectStartAddress());
                    tvEndAddress.setText(item.getExpectEndAddress());
                    tvTime.setText(item.getExpectStartTime() + "～" + item.getExpectEndTime());
                    tvMileageType.setText("预计里程：");
                    tvMileage.setText(item.getExpectPredis());
                } else if ("3".equals(item.getRouteStatus()) || "4".equals(item.getRouteStatus())) {
                    tvStartAddress.setText(item.getStartAddress());
                    tvEndAddress.setText(item.getEndAddress());
                    tvTime.setText(item.getStartTime() + "～" + item.getEndTime());
                    tvMileageType.setText("实际里程：");
                    tvMileage.setText(item.getRunRoad());
                } else {
                    // For any other route status each field falls back on its own: an empty actual
                    // value is replaced by its expected one, so a row with a start time but no end
                    // time shows actual start ～ expected end.
                    tvStartAddress.setText(TextUtils.isEmpty(item.getStartAddress()) ? item.getExpectStartAddress() : item.getStartAddress());
                    tvEndAddress.setText(TextUtils.isEmpty(item.getEndAddress()) ? item.getExpectEndAddress() : item.getEndAddress());
                    tvTime.setText((TextUtils.isEmpty(item.getStartTime()) ? item.getExpectStartTime() : item.getStartTime()) + "～" + (TextUtils.isEmpty(item.getEndTime()) ? item.getExpectEndTime() : item.getEndTime()));
                    // Label and value both depend on whether run road is empty, so the label
                    // always matches the number shown.
                    tvMileageType.setText(TextUtils.isEmpty(item.getRunRoad()) ? "预计里程：" : "实际里程：");
                    tvMileage.setText(TextUtils.isEmpty(item.getRunRoad()) ? item.getExpectPredis() : item.getRunRoad());
                }
            } else {
                tvStartAddress.setText(item.getExpectStartAddress());
                tvEndAddress.setText(item.getExpectEndAddress());
                tvTime.setText(item.getExpectStartTime() + "～" + item.getExpectEndTime());
                tvMileageType.setText("预计里程：");
                tvMileage.setText(item.getExpectPredis());
            }
        } else if ("3".equals(item.getRouteType())) {
            tvStartAddress.setText(item.getExpectStartAddress());
            tvEndAddress.setText(item.getExpectEndAddress());
            tvTime.setText(item.getExpectStartTime() + "～" + item.getExpectEndTime());
            tvMileageType.setText("预计里程：");
            tvMileage.setText(item.getExpectPredis());
        }
        ImageView ivUseReason = helper.getView(R.id.iv_use_reason);
        // Purpose ids 8, 9, 10, 12 and 13 each map to their own icon; any other id, including
        // null, gets icon 5.
        if("8".equals(item.getCarPurposeId())){
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_1).into(ivUseReason);
        }else if("9".equals(item.getCarPurposeId())){
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_4).into(ivUseReason);
        }else if("10".equals(item.getCarPurposeId())){
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_2).into(ivUseReason);
        }else if("12".equals(item.getCarPurposeId())){
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_6).into(ivUseReason);
        }else if("13".equals(item.getCarPurposeId())){
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_3).into(ivUseReason);
        }else{
            Glide.with(getContext()).load(R.drawable.gwycsdk_icon_use_car_5).into(ivUseReason);
        }
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // An absent map entry or false unchecks the box, which also resets a reused holder.
        if (map.get(getItemPosition(item)) != null && map.get(getItemPosition(item))) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * First tap on a position stores true and adds the row; later taps flip the stored value and
     * add or remove the row to match.
     */
    public void setSingleData(int position) {
        if (map.get(position) == null) {
            map.put(position, true);
            choseSize.add(getItem(position));
        } else {
            Boolean old = map.get(position);
            map.put(position, !old);
            if (map.get(position)) {
                choseSize.add(getItem(position));
            } else {
                // Removes the first entry equal to this row object.
                choseSize.remove(getItem(position));
            }
        }
        // The all-selected flag compares the checked count with how many rows share the company of
        // the first checked row, e.g. 3 checked of that company's 3 rows reports true even when
        // rows of other companies exist.
        if (getSelectList().size() != 0) {
            ApprovalRouteBean.ApprovalBean.RouteData beanData = getSelectList().get(0);//用来比较的数据
            List<ApprovalRouteBean.ApprovalBean.RouteData> routeData = new ArrayList<>();//同级数据
            for (ApprovalRouteBean.ApprovalBean.RouteData befData : getData()) {
                if (beanData.getTaskCompanyId().equals(befData.getTaskCompanyId())) {
                    routeData.add(befData);
                }
            }
            if (choseSize.size() == routeData.size()) {
                listener.onChange(choseSize.size(), true);
            } else {
                listener.onChange(choseSize.size(), false);
            }
        } else {
            listener.onChange(choseSize.size(), false);
        }
        // Only this row is rebound; the others keep their current checkbox state.
        notifyItemChanged(position);
    }

    /**
     * Because the selection is cleared first, the company used is always that of the first row;
     * rows of other companies are unchecked.
     */
    public void setAllData(boolean isSelectAll) {
        choseSize.clear();
        map.clear();
        // Once the first matching row has been added, the first branch takes over but compares
        // against that same row's company, so both branches select the same rows.
        for (int i = 0; i < getData().size(); i++) {
            if (getSelectList().size() != 0) {
                String currentCompanyId = getSelectList().get(0).getTaskCompanyId();
                if (getData().get(i).getTaskCompanyId().equals(currentCompanyId)) {
                    map.put(i, isSelectAll);
                    if (isSelectAll) {
                        choseSize.add(getData().get(i));
                    }
                }
            } else {
                if (getData().size() != 0) {
                    ApprovalRouteBean.ApprovalBean.RouteData routeData = getData().get(0);
                    if (getData().get(i).getTaskCompanyId().equals(routeData.getTaskCompanyId())) {
                        map.put(i, isSelectAll);
                        if (isSelectAll) {
                            choseSize.add(getData().get(i));
                        }
                    }
                }
            }
        }
        // Reports isSelectAll as passed, so deselecting reports 0 and false; with empty data
        // nothing is added and the count is 0.
        listener.onChange(choseSize.size(), isSelectAll);
        notifyDataSetChanged();
    }

    /**
     * Null or empty input returns at once and leaves the current selection untouched.
     */
    public void setSelectData(List<ApprovalRouteBean.ApprovalBean.RouteData> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // Stores the caller's list itself, so later toggles add to and remove from that list.
        choseSize = data;
        for (int i = 0; i < getData().size(); i++) {
            ApprovalRouteBean.ApprovalBean.RouteData bean = getItem(i);
            for (ApprovalRouteBean.ApprovalBean.RouteData listBean : data) {
                // Rows with an empty id on either side never match.
                if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(listBean.getId())) {
                    if (bean.getId().equals(listBean.getId())) {
                        map.put(i, true);
                    }
                }
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            // Here the all-selected flag compares against the whole data list rather than one
            // company's rows, and a null listener is skipped.
            listener.onChange(getSelectList().size(), getSelectList().size() == getData().size());
        }
    }

    public List<ApprovalRouteBean.ApprovalBean.RouteData> getSelectList() {
        return choseSize;
    }

    private SelectChangeListener listener;

    public void setListener(SelectChangeListener listener) {
        this.listener = listener;
    }

    public interface SelectChangeListener {

        /**
         * size is the number of checked rows.
         */
        void onChange(int size, boolean isSelectAll);//回调数据

    }
}
