/*
 * Bottom-sheet dialog fragment for picking a date range and one usable car, then reporting both
 * through OnDialogClickListener. newInstance stores the car list in the arguments; initData reads
 * it, presets the range to two days ago through now, and fills a single-choice car list. The
 * manual button asks the host to open its calendar through showCalendarDialog. The host then sends
 * the new cars and range back through setSelectDate or setSelectAutoDate. Confirm hands over the
 * selected times and the car at the selected index, unless the list is empty.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.adapter.CarBaseQuickAdapter;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.module.mvp.ui.view.CarMaxHeightRecyclerView;
import com.telneria.gwyc.sdk.utils.CircleImageView;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TripSelectDialog extends BaseDialogFragment {

    @BindView(R2.id.btn_manual)
    TextView mTvManualTime;
    @BindView(R2.id.btn_auto)
    TextView mTvAutoTimeInfo;
    @BindView(R2.id.rv_cars)
    CarMaxHeightRecyclerView mRvCars;

    private OnDialogClickListener onDialogClickListener;
    private CarAdapter carAdapter;
    /**
     * Holds one or two epoch-millisecond values: a start and an end, or a single day. It is
     * created in initData, so the two setSelect methods need initData to have run. Confirm passes
     * this same list object to the listener.
     */
    private List<Long> selectTimeMillis;

    public interface OnDialogClickListener {
        void onSelected(List<Long> timeMillis, UsableCarBean.UsableCar car);

        void showCalendarDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies setStyle only when it runs before the dialog is created, which is
        // why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.GwycBottomDialogStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_trip_select;
    }

    @Override
    public void initView(View v) {
    }

    @Override
    public void initData() {
        // The key must match the one newInstance writes.
        ArrayList<UsableCarBean.UsableCar> cars = (ArrayList<UsableCarBean.UsableCar>) getArguments().getSerializable("cars_info");
        // Same time of day two days earlier: at 05-10 14:00 this gives 05-08 14:00, and the label
        // reads "最近（05-08-05-10）".
        long oldDate = getOldDate(-2);
        long millis = System.currentTimeMillis();
        String startTime = TimeUtils.millis2String(oldDate, "MM-dd");
        String endTime = TimeUtils.millis2String(millis, "MM-dd");
        mTvAutoTimeInfo.setText(String.format("最近（%s-%s）", startTime, endTime));
        selectTimeMillis = new ArrayList<>();
        selectTimeMillis.add(oldDate);
        selectTimeMillis.add(millis);
        mRvCars.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvCars.setItemAnimator(null);
        carAdapter = new CarAdapter(null);
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Tapping the row that is already selected does nothing. Otherwise the whole list
                // is redrawn so the old row's checkbox clears as well.
                if (carAdapter.getSelectIndex() == i) {
                    return;
                }
                carAdapter.setSelectIndex(i);
                carAdapter.notifyDataSetChanged();
            }
        });
        mRvCars.setAdapter(carAdapter);

        carAdapter.setEmptyView2(View.inflate(getActivity(), R.layout.gwycsdk_empty_car, null));
        carAdapter.setList(cars);
    }

    public void setSelectDate(ArrayList<UsableCarBean.UsableCar> car, List<Long> timeMillis) {
        // The list is cleared and refilled rather than replaced, so the reference already held
        // here stays valid.
        selectTimeMillis.clear();
        selectTimeMillis.addAll(timeMillis);
        changeButtonStatus(true);
        // A new car list always resets the selection to its first row.
        carAdapter.setSelectIndex(0);
        carAdapter.setList(car);
        // Two or more values label the first two as a range; one value shows that day twice, so
        // [05-12] becomes "（05-12至05-12）". An empty list throws IndexOutOfBoundsException at
        // get(0).
        if (timeMillis.size() > 1) {
            String startTime = TimeUtils.millis2String(timeMillis.get(0), "MM-dd");
            String endTime = TimeUtils.millis2String(timeMillis.get(1), "MM-dd");
            mTvAutoTimeInfo.setText(String.format("（%s至%s）", startTime, endTime));
        } else {
            String time = TimeUtils.millis2String(timeMillis.get(0), "MM-dd");
            mTvAutoTimeInfo.setText(String.format("（%s至%s）", time, time));

        }
    }

    /**
     * Differs from setSelectDate only in the label format, which keeps the "最近" prefix with a
     * hyphen, and in resetting the manual button's text to "手动选择". It needs the same non-empty
     * time list.
     */
    public void setSelectAutoDate(ArrayList<UsableCarBean.UsableCar> car, List<Long> timeMillis) {
        selectTimeMillis.clear();
        selectTimeMillis.addAll(timeMillis);
        changeButtonStatus(true);
        carAdapter.setSelectIndex(0);
        carAdapter.setList(car);
        if (timeMillis.size() > 1) {
            String startTime = TimeUtils.millis2String(timeMillis.get(0), "MM-dd");
            String endTime = TimeUtils.millis2String(timeMillis.get(1), "MM-dd");
            mTvAutoTimeInfo.setText(String.format("最近（%s-%s）", startTime, endTime));
        } else {
            String time = TimeUtils.millis2String(timeMillis.get(0), "MM-dd");
            mTvAutoTimeInfo.setText(String.format("最近（%s-%s）", time, time));

        }
        mTvManualTime.setText("手动选择");
    }

    @Override
    public void changeSize(Dialog dialog, Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @OnClick({R2.id.btn_auto, R2.id.btn_cancel, R2.id.btn_confirm, R2.id.btn_manual})
    public void onClick(View v) {
        // Rapid repeat clicks, as judged by ClickUtil, are dropped before any branch runs.
        if (ClickUtil.isQuickClick()) return;
        if (R.id.btn_cancel == v.getId()) {
            dismiss();
        } else if (R.id.btn_confirm == v.getId()) {
            // With no cars, a toast appears and the dialog stays open so another range can be
            // chosen.
            if (carAdapter.getData().isEmpty()) {
                ToastUtils.showLocalToast("选择时间未查询到车辆信息");
                return;
            }
            // The index is 0 by default, is reset to 0 with each new list and otherwise comes from
            // a tapped row, so it points at a car while the list is non-empty. Without a listener
            // the dialog still closes but reports nothing.
            if (onDialogClickListener != null && selectTimeMillis != null && !selectTimeMillis.isEmpty()) {
                onDialogClickListener.onSelected(selectTimeMillis, carAdapter.getItem(carAdapter.getSelectIndex()));
            }
            dismiss();
        } else if (R.id.btn_manual == v.getId()) {
            if (onDialogClickListener != null) {
                onDialogClickListener.showCalendarDialog();
            }
        } else if (R.id.btn_auto == v.getId()) {
        }
    }

    /**
     * When true, the auto button gets the ra8_3770eb fill with ffffff text and the manual button
     * gets the stroke shape with 63656b text; when false the two swap.
     */
    private void changeButtonStatus(boolean autoClick) {
        mTvManualTime.setBackgroundResource(autoClick ? R.drawable.gwyc_shape_r8_stroke_b4b8be : R.drawable.gwycsdk_shape_ra8_3770eb);
        mTvManualTime.setTextColor(ContextCompat.getColor(getActivity(), autoClick ? R.color.gwycsdk_color_63656b : R.color.gwycsdk_color_ffffff));
        mTvAutoTimeInfo.setBackgroundResource(autoClick ? R.drawable.gwycsdk_shape_ra8_3770eb : R.drawable.gwyc_shape_r8_stroke_b4b8be);
        mTvAutoTimeInfo.setTextColor(ContextCompat.getColor(getActivity(), autoClick ? R.color.gwycsdk_color_ffffff : R.color.gwycsdk_color_63656b));
    }

    private class CarAdapter extends CarBaseQuickAdapter<UsableCarBean.UsableCar> {

        /**
         * Position in the adapter data, compared with each holder's layout position in convert;
         * changing it needs notifyDataSetChanged before the checkbox icons update.
         */
        private int selectIndex = 0;

        public CarAdapter(@Nullable List<UsableCarBean.UsableCar> data) {
            super(R.layout.gwycsdk_item_trip_select_car_info, data);
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, UsableCarBean.UsableCar usableCar) {
            holder.setText(R.id.tv_car_number, usableCar.getCarNumber())
                    .setText(R.id.tv_brand, usableCar.getCarBrand())
                    .setImageResource(R.id.iv_select, selectIndex == holder.getLayoutPosition() ? R.drawable.gwycsdk_icon_checkbox_selected : R.drawable.gwycsdk_icon_checkbox_normal);
            Glide.with(getContext())
                    .load(usableCar.getCarPicUrl())
                    .into((CircleImageView) holder.getView(R.id.iv_pic));
        }
    }

    public static TripSelectDialog newInstance(@Nullable ArrayList<UsableCarBean.UsableCar> cars) {
        Bundle args = new Bundle();
        args.putSerializable("cars_info", cars);
        TripSelectDialog fragment = new TripSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calendar is lenient by default, so a day that falls out of range rolls into the previous
     * month. With distanceDay -2 on March 1, DATE becomes -1, which resolves to February 27 in a
     * non-leap year. The time of day is kept.
     */
    public static long getOldDate(int distanceDay) {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + distanceDay);
        return c.getTimeInMillis();
    }

    /**
     * Should be set before the user can tap; otherwise confirm only dismisses and the manual
     * button does nothing.
     */
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }
}
