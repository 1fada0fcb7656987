/*
 * Shows one month of the user's sign-in records and that month's sign-in count. initData wires the
 * views, labels the current month as "yyyy.MM", builds a year-month picker and loads data with an
 * empty signDate. Picking a month relabels it and reloads with a "yyyy-MM" signDate. getData shows
 * a progress dialog and fires two presenter requests, whose answers return through the
 * IXqfSign.IView callbacks. The month records are flattened into date header rows and detail rows
 * for the adapter, and the count goes into mTvSize.
 */
package com.telneria.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity2;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.telneria.sign.adapter.XqfSignAdapter;
import com.telneria.sign.bean.XqfAddBean;
import com.telneria.sign.bean.XqfGetDayRecord;
import com.telneria.sign.bean.XqfGetMonthRecord;
import com.telneria.sign.bean.XqfGetTimes;
import com.telneria.sign.bean.XqfRecordBean;
import com.telneria.sign.presenter.XqfSignPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 签到记录统计
 *
 */
public class XqfSignStatisticsActivity extends LibBaseMvpActivity2 implements IXqfSign.IView {

    private TextView mTvSize;
    private TextView mTvData;
    private RecyclerView mRecyclerView;
    private XqfSignAdapter adapter;
    /**
     * Built by timePickerBuilder during initData and shown from the date label's click listener.
     */
    private TimePickerView timePicker; // 选择时间
    private XqfSignPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xqf_sign_statistics;
    }

    @Override
    protected void configToolBar(LinearLayout linearLayout, Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText("签到统计");
    }

    @Override
    protected List createPresenter() {
        // The presenter is kept in this field and called directly by getData, and the method
        // itself returns null.
        presenter = new XqfSignPresenter(this);
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        mTvSize = findViewById(R.id.tv_size);
        mTvData = findViewById(R.id.tv_date);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XqfSignAdapter();
        View emptyView = View.inflate(this, R.layout.adapter_empty_free_working_no_scheduling, null);
        TextView tv = emptyView.findViewById(R.id.tv);
        tv.setText("暂无签到记录");
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
        // The first label is taken from the device clock, while the first request sends an empty
        // signDate instead of this month.
        mTvData.setText(TimeFormatUtil.getDateToString(System.currentTimeMillis(), "yyyy.MM"));
        // The lambda reads the timePicker field only at click time, so it sees the picker assigned
        // by timePickerBuilder on the next statement.
        mTvData.setOnClickListener(v -> timePicker.show());
        timePickerBuilder(new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label uses dots ("yyyy.MM") but the request uses a dash ("yyyy-MM"), so the
                // two strings differ for the same month.
                mTvData.setText(TimeFormatUtil.getDateStr(date, "yyyy.MM"));
                getData(TimeFormatUtil.getDateStr(date, "yyyy-MM"));
            }
        });
        // An empty signDate makes the model send "signDate=" with no value in the query string.
        getData("");
    }

    /**
     * Only the month-record callbacks dismiss the dialog shown here. The count callbacks never
     * touch it.
     */
    private void getData(String signDate) {
        showProgressDialog();
        presenter.getMonthRecord(signDate);
        presenter.getTimes(signDate);
    }

    /**
     * The wheels show year and month only, and the range runs from startDate to the current
     * moment, so future months cannot be picked.
     */
    public void timePickerBuilder(OnTimeSelectListener listener) {
        //创建当前日历对象
        Calendar selectedDate = CalendarUtils.getInstance().getCalendar();
        Calendar startDate = Calendar.getInstance();//起始时间
        // Calendar months are zero-based, so month 1 here is February.
        startDate.set(2016, 1, 1);
        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        timePicker = new TimePickerBuilder(this, listener)
                //只显示年月
                .setType(new boolean[]{true, true, false, false, false, false})
                .setBgColor(getResources().getColor(R.color.bg_white))
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                // 顶部取消 文字
                .setCancelText("取消")
                //设置选中时间
                .setDate(selectedDate)
                .setTitleBgColor(getResources().getColor(R.color.c_F6F7F9))
                // 顶部取消 颜色
                .setCancelColor(getResources().getColor(R.color.text_gray_e))
                // 顶部确认 文字
                .setSubmitText("确定")
                // 顶部确认 颜色
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                //滚轮文字大小
                .setContentTextSize(21)
                //设置中间时间的颜色
                .setTextColorCenter(getResources().getColor(R.color.one_title_textColor))
                //滚轮行间距
                .setLineSpacingMultiplier(1.8f)
                //分割线颜色
                .setDividerColor(getResources().getColor(R.color.bg_gray_normal))
                .build();
    }

    @Override
    public void getMonthRecordSuccess(XqfGetMonthRecord bean) {
        // A null body, null data or a message other than "success" leaves the list as it was, but
        // the dialog is still dismissed below.
        if (bean != null && bean.getData() != null) {
            if ("success".equals(bean.getMessage())) {
                if (bean.getData().isEmpty()) {
                    // Clearing the list makes the adapter show the "暂无签到记录" empty view set in
                    // initData.
                    adapter.setNewInstance(null);
                } else {
                    //去除外层数据
                    List<XqfRecordBean> mList = new ArrayList<>();
                    List<XqfGetMonthRecord.DataBean> data = bean.getData();
                    // For example, two days holding three and two records give 2 + 3 + 2 = 7 rows:
                    // each day's header row, then that day's records.
                    for (int i = 0; i < data.size(); i++) {
                        //添加时间内部额外的一层
                        XqfRecordBean xqfRecordBean = new XqfRecordBean();
                        XqfGetMonthRecord.DataBean indexData = data.get(i);
                        // Header rows carry only outDateTime. The adapter uses that non-empty
                        // field to draw them as dates.
                        xqfRecordBean.setOutDateTime(indexData.getDateTime());
                        mList.add(xqfRecordBean);
                        //去除内部详情数据
                        for (int j = 0; j < indexData.getDetails().size(); j++) {
                            XqfRecordBean baseBean = data.get(i).getDetails().get(j);
                            // Detail rows are fresh objects that copy only address, addressDetail
                            // and dateTime, so outDateTime stays unset and the adapter treats them
                            // as records.
                            XqfRecordBean bean1 = new XqfRecordBean();
                            bean1.setAddress(baseBean.getAddress());
                            bean1.setAddressDetail(baseBean.getAddressDetail());
                            bean1.setDateTime(baseBean.getDateTime());
                            mList.add(bean1);
                        }
                    }
                    adapter.setNewInstance(mList);
                }
            }
        }
        dissProgressDialog();
    }

    @Override
    public void getMonthRecordFailed(String msg) {
        // On failure the list is left as it was, and the server message is shown.
        dissProgressDialog();
        showToast(msg);
    }

    @Override
    public void getTimesSuccess(XqfGetTimes bean) {
        if (bean != null && bean.getData() != null) {
            // The count is only written on a "success" message. A null monthTimes is passed
            // through StringUtils.nullStrToEmpty before display.
            if ("success".equals(bean.getMessage())) {
                mTvSize.setText(StringUtils.nullStrToEmpty(bean.getData().getMonthTimes()));
            }
        }
    }

    @Override
    public void getTimesFailed(String msg) {
        // Only a toast is shown here. The progress dialog is handled by the month-record
        // callbacks.
        showToast(msg);
    }

    @Override
    public void getDayRecordSuccess(XqfGetDayRecord bean) {

    }

    @Override
    public void getDayRecordFailed(String msg) {

    }

    @Override
    public void addSuccess(XqfAddBean bean) {

    }

    @Override
    public void addFailed(String msg) {

    }
}
