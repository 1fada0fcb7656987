/*
 * Feeds a RecyclerView with one card per hardware device, showing its code, bound vehicle, set
 * time gaps and use state. onBindViewHolder fills the text with coloured values and sizes an inner
 * ListView to fit all time gaps. It gives that ListView a fresh HardSettedTimeAdapter, then picks
 * the state label from the status code. One listener is shared by the outer holders and every
 * inner adapter. The status and unbind buttons and the inner time-gap buttons all report to the
 * same callback, and the inner ones pass this card's position.
 */
package com.telneria.gwyc.sdk.ui.hardware.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.bean.HardwareBean;
import com.telneria.gwyc.sdk.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class HardWareAddapter extends BaseRecyclerAdapter<BaseViewHolder, HardwareBean> {
    private Context context;
    /**
     * Read on every bind; setData_list replaces the reference and refreshes all rows, while
     * getData_list hands back the live list.
     */
    private List<HardwareBean.Hardware> data_list;
    private Resources res;
    private BaseViewHolder.IViewHolderListener listener;

    public HardWareAddapter(Context context, List<HardwareBean.Hardware> data_list, BaseViewHolder.IViewHolderListener listener) {
        this.context = context;
        this.data_list = data_list;
        this.listener = listener;
        res = context.getResources();
    }


    public List<HardwareBean.Hardware> getData_list() {
        return data_list;
    }

    public void setData_list(List<HardwareBean.Hardware> data_list) {
        this.data_list = data_list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getDataSize() {
        return data_list.size();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gwycsdk_item_hardware;
    }

    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        return new ItemViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        HardwareBean.Hardware hardware = data_list.get(position);

        // The label prefix is 5 characters long, so the span from index 5 to the end colours only
        // the value; with IMEI "12345" the text is 10 long and the span covers 5 to 10.
        SpannableString span_str = new SpannableString("硬件编号：" + hardware.getImei());
        span_str.setSpan(new ForegroundColorSpan(res.getColor(R.color.gwycsdk_color_293148)),
                5, span_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ItemViewHolder vholder = (ItemViewHolder) holder;
        vholder.hardware_code.setText(span_str);

        // Same 5-character prefix length, so the same start index colours only the vehicle number.
        span_str = new SpannableString("绑定车辆：" + hardware.getVehicleNo());
        span_str.setSpan(new ForegroundColorSpan(res.getColor(R.color.gwycsdk_color_293148)),
                5, span_str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        vholder.hardware_carnum.setText(span_str);

        ArrayList<HardwareBean.TimeGap> timeGaps = hardware.getAssignTimeEntityList();
        // getAssignTimeEntityList must return a list, since size() is called on it directly.
        if (timeGaps.size() > 0) {

            vholder.timesetted_hint.setVisibility(View.VISIBLE);

            int rowCount = timeGaps.size();

            // The inner ListView gets a fixed height of 40 + 15 = 55dp per gap instead of
            // measuring its rows; three gaps give 165dp, converted to pixels by DisplayUtils.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, rowCount * (40 + 15)));

            vholder.hardware_datelist.setLayoutParams(param);

            // A new inner adapter is made on each bind and carries this card's position, so clicks
            // on a time gap report which hardware they belong to.
            HardSettedTimeAdapter adapter = new HardSettedTimeAdapter(context, timeGaps, listener, position);
            vholder.hardware_datelist.setAdapter(adapter);
        } else {
            vholder.timesetted_hint.setVisibility(View.GONE);
            // A recycled card may still hold the previous device's list and height, so both are
            // reset to zero height and no adapter.
            vholder.hardware_datelist.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            vholder.hardware_datelist.setAdapter(null);
        }

        // Made visible first because a recycled card may have been hidden by the last branch
        // below.
        vholder.tvUseState.setVisibility(View.VISIBLE);
        // "1" shows a label only and hides the time row; "2" and "3" also show the last local
        // time; any other value, null included, hides both the label and the time row.
        if ("1".equals(hardware.getImeiStatus())) {
            vholder.tvUseState.setText("未激活");
            vholder.tvUseState.setTextColor(context.getResources().getColor(R.color.gwycsdk_color_66191f25));
            vholder.tvUseState.setBackgroundResource(R.drawable.gwycsdk_bg_common_10dp_hollow_191f25);
            vholder.llTime.setVisibility(View.GONE);
        } else if ("2".equals(hardware.getImeiStatus())) {
            vholder.tvUseState.setText("使用中");
            vholder.tvUseState.setTextColor(context.getResources().getColor(R.color.gwycsdk_color_60bfa8));
            vholder.tvUseState.setBackgroundResource(R.drawable.gwycsdk_bg_common_10dp_hollow_60bfa8);
            vholder.tvTime.setText(hardware.getLastLocalTime());
            vholder.llTime.setVisibility(View.VISIBLE);
        } else if ("3".equals(hardware.getImeiStatus())) {
            vholder.tvUseState.setText("暂停中");
            vholder.tvUseState.setTextColor(context.getResources().getColor(R.color.gwycsdk_color_bf6060));
            vholder.tvUseState.setBackgroundResource(R.drawable.gwycsdk_bg_common_10dp_hollow_bf6060);
            vholder.tvTime.setText(hardware.getLastLocalTime());
            vholder.llTime.setVisibility(View.VISIBLE);
        } else {
            vholder.tvUseState.setVisibility(View.GONE);
            vholder.llTime.setVisibility(View.GONE);
        }
    }


    /**
     * The annotated views are filled by ButterKnife.bind in the constructor, so they are usable
     * only after that call.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R2.id.hardware_code)
        TextView hardware_code;
        @BindView(R2.id.hardware_carnum)
        TextView hardware_carnum;
        @BindView(R2.id.hardware_unbind)
        TextView hardware_unbind;
        @BindView(R2.id.hardware_status)
        TextView hardware_status;
        @BindView(R2.id.timesetted_hint)
        TextView timesetted_hint;
        @BindView(R2.id.hardware_container_rl)
        LinearLayout hardware_container_rl;
        @BindView(R2.id.hardware_datelist)
        ListView hardware_datelist;
        View itemView;
        @BindView(R2.id.tv_use_state)
        TextView tvUseState;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.ll_time)
        LinearLayout llTime;

        public ItemViewHolder(View itemView, BaseViewHolder.IViewHolderListener listener) {
            super(itemView, listener, true);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;

            // Only these two views get click handling, with the holder itself as the click
            // listener.
            hardware_status.setOnClickListener(this);
            hardware_unbind.setOnClickListener(this);
        }
    }

}
