/*
 * Drop-down filter panel for the order list. On construction it builds two grids: order types,
 * where several can be chosen, and time ranges, where at most one can be chosen. It preselects
 * items from the filter saved in AccessTokenSP. Reset clears both grids and the saved filter.
 * Confirm collects the chosen types and the chosen time and hands them to OnButtonListener, then
 * closes the popup. Touches above the content area also close it.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.entity.bean.OrderScreenBean;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.ScreenOrderAdapter;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 筛选订单
 */
public class ScreenOrderPop implements PopupWindow.OnDismissListener, BasePopupWiondow.OnClickListener {

    private BasePopupWiondow popupWiondow;

    private ScreenOrderAdapter screenTypeAdapter;
    private ScreenOrderAdapter screenTimeAdapter;

    private OnButtonListener mOnButtonListener;

    public ScreenOrderPop(Activity context, OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
        // Full width, with the height set by the content of the filter layout.
        popupWiondow = new BasePopupWiondow(context, R.layout.gwycsdk_pop_screen_order, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWiondow.setOnDismissListener(this);
        popupWiondow.setBackground(true);
        popupWiondow.setBackgroundAlpha(0.5f);

        // Outside taps are handled by the touch listener on rl_view below, not by the window
        // itself.
        popupWiondow.setClickDismiss(false);
        RecyclerView recyclerViewType = (RecyclerView) popupWiondow.getView(R.id.recycler_view_type);
        RecyclerView recyclerViewTime = (RecyclerView) popupWiondow.getView(R.id.recycler_view_time);
        RelativeLayout rlView = (RelativeLayout) popupWiondow.getView(R.id.rl_view);
        LinearLayout ll_content = (LinearLayout) popupWiondow.getView(R.id.ll_content);

        // Reads the saved filter: ORDER_TYPE holds comma-separated type keys and ORDER_TIME_PARAM
        // holds a single time value.
        Map<String, String> orderScreen = AccessTokenSP.getInstance().getOrderScreen();
        String type = orderScreen.get("ORDER_TYPE");
        String time = orderScreen.get("ORDER_TIME_PARAM");

        String year1;
        String year2;
        //订单类型
        recyclerViewType.setLayoutManager(new GridLayoutManager(context, 3));
        List<OrderScreenBean> typeList = new ArrayList();
        typeList.add(new OrderScreenBean("oil", null, "用油", false));
        typeList.add(new OrderScreenBean("one_way", null, "道路救援", false));
        typeList.add(new OrderScreenBean("car_product", null, "车品", false));
        typeList.add(new OrderScreenBean("invite", null, "宴请", false));
        typeList.add(new OrderScreenBean("hotel", null, "酒店", false));
        // For example, a saved "oil,hotel" marks the oil and hotel items. Matching uses exact,
        // case-sensitive equals, so a key with spaces matches nothing.
        if (!TextUtils.isEmpty(type)) {
            List<String> list = new ArrayList<>();
            String[] split = type.split(",");
            for (String splitType : split) {
                list.add(splitType);
            }
            for (OrderScreenBean bean : typeList) {
                for (String types : list) {
                    if (bean.getBizTypeList().equals(types)) {
                        bean.setChose(true);
                    }
                }
            }
        }
        screenTypeAdapter = new ScreenOrderAdapter(typeList);
        // Multi-select: each tap flips only the tapped item.
        screenTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderScreenBean bean = screenTypeAdapter.getItem(position);
            bean.setChose(!bean.isChose());
            screenTypeAdapter.notifyDataSetChanged();
        });
        recyclerViewType.setAdapter(screenTypeAdapter);
        //订单时间
        recyclerViewTime.setLayoutManager(new GridLayoutManager(context, 3));
        List<OrderScreenBean> timeList = new ArrayList<>();
        timeList.add(new OrderScreenBean("30", "beforeDay", "一个月内", false));
        timeList.add(new OrderScreenBean("90", "beforeDay", "3个月内", false));
        timeList.add(new OrderScreenBean("180", "beforeDay", "6个月内", false));
        // Gets the current year as a string; if it parses to Y, the next two items are the years
        // Y-1 and Y-2. parseInt throws if the string is not numeric.
        String s = FormatDataUtil.dateFormatYYYY(System.currentTimeMillis());
        if (!TextUtils.isEmpty(s)) {
            year1 = String.valueOf(Integer.parseInt(s) - 1);
            year2 = String.valueOf(Integer.parseInt(s) - 2);
        } else {
            year2 = null;
            year1 = null;
        }
        timeList.add(new OrderScreenBean(s, "year", "今年", false));
        timeList.add(new OrderScreenBean(year1, "year", year1 + "年", false));
        timeList.add(new OrderScreenBean(year2, "year", year2 + "年", false));
        // Only one time value is saved, so at most one item is preselected here.
        if (!TextUtils.isEmpty(time)) {
            for (OrderScreenBean timeBean : timeList) {
                if (timeBean.getBizTypeList().equals(time)) {
                    timeBean.setChose(true);
                }
            }
        }
        screenTimeAdapter = new ScreenOrderAdapter(timeList);
        // Single-select: the tapped item flips its state and every other item is cleared. Tapping
        // the selected item again leaves nothing selected.
        screenTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderScreenBean bean = screenTimeAdapter.getItem(position);
            for (OrderScreenBean daa : screenTimeAdapter.getData()) {
                if (bean.getBizTypeList().equals(daa.getBizTypeList())) {
                    daa.setChose(!bean.isChose());
                } else {
                    daa.setChose(false);
                }
            }
            screenTimeAdapter.notifyDataSetChanged();
        });
        recyclerViewTime.setAdapter(screenTimeAdapter);
        //监听
        popupWiondow.setOnClick(this, R.id.tv_reset, R.id.tv_affirm);
        //空白处点击dissmiss
        rlView.setOnTouchListener((v, event) -> {
            // Anything above the top edge of the content block counts as empty space.
            int top = ll_content.getTop();
            //获取触摸Y坐标
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //小于底部top  就消失 否则不消失
                if (y < top) {
                    popupWiondow.dismiss();
                }
            }
            // Returning true consumes every touch on the backdrop, so nothing below it receives
            // touches while the popup is open.
            return true;
        });
    }

    /**
     * Does nothing if there is no popup window; a popup that is already showing is closed first
     * and then shown again below the anchor view.
     */
    public void show(View parent) {
        if (popupWiondow == null) {
            return;
        }
        if (popupWiondow.isShowing()) {
            popupWiondow.dismiss();
        }
        popupWiondow.showAsDropDown(parent);
    }

    @Override
    public void onDismiss() {
        if (popupWiondow != null && popupWiondow.isShowing()) {
            popupWiondow.dismiss();
        }
    }

    @Override
    public void onPopClick(View v) {
        // Reset clears both grids and the saved filter but leaves the popup open.
        if (R.id.tv_reset == v.getId()) {
            for (OrderScreenBean data : screenTypeAdapter.getData()) {
                data.setChose(false);
            }
            screenTypeAdapter.notifyDataSetChanged();
            for (OrderScreenBean data : screenTimeAdapter.getData()) {
                data.setChose(false);
            }
            screenTimeAdapter.notifyDataSetChanged();
            AccessTokenSP.getInstance().saveOrderScreen(null, null, null);
        } else if (R.id.tv_affirm == v.getId()) {
            // Chosen type keys are joined in list order, each followed by a comma; for example,
            // choosing oil and hotel gives "oil,hotel,". If nothing is chosen, the buffer is
            // empty.
            List<OrderScreenBean> type = screenTypeAdapter.getData();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < type.size(); i++) {
                if (type.get(i).isChose()) {
                    stringBuffer.append(type.get(i).getBizTypeList() + ",");
                }
            }
            String searchTimeType = null;
            String searchTimeParam = null;
            List<OrderScreenBean> time = screenTimeAdapter.getData();
            // Takes the first chosen time item; single-select means there is at most one. Both
            // values stay null when none is chosen.
            for (OrderScreenBean timeBean : time) {
                if (timeBean.isChose()) {
                    searchTimeType = timeBean.getSearchTimeType();
                    searchTimeParam = timeBean.getBizTypeList();
                    break;
                }
            }
            // The listener is called before the popup closes and gets the buffer itself rather
            // than a string. The chosen filter is not saved here.
            mOnButtonListener.onAffirm(stringBuffer, searchTimeType, searchTimeParam);
            if (popupWiondow != null && popupWiondow.isShowing()) {
                popupWiondow.dismiss();
            }
        }

    }

    public interface OnButtonListener {
        void onAffirm(StringBuffer typeStr, String searchTimeType, String searchTimeParam);
    }
}
