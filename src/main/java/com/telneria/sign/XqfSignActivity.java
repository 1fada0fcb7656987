/*
 * Starts the location service and listens on EventBus for AMapLocation events, keeping the latest
 * fix and showing its address. The 签到 button sends that fix through XqfSignPresenter behind a
 * progress dialog. A successful sign-in refreshes the day and month counts with another getTimes
 * call. Only the times and add callbacks do anything; the record callbacks are empty. The service
 * and subscription begun in initData end in onDestroy.
 */
package com.telneria.sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.amap.api.location.AMapLocation;
import com.telneria.attendance.ActivityLauncher;
import com.telneria.attendance.R;
import com.telneria.attendance.base.LibBaseMvpActivity2;
import com.telneria.attendance.service.LocationService;
import com.telneria.commonHrm.utils.StringUtils;
import com.telneria.sign.bean.XqfAddBean;
import com.telneria.sign.bean.XqfGetDayRecord;
import com.telneria.sign.bean.XqfGetMonthRecord;
import com.telneria.sign.bean.XqfGetTimes;
import com.telneria.sign.presenter.XqfSignPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 签到 (field sign-in): today's and this month's sign-in counts; 签到 records one at the last
 * position the location service reported, and 签到统计 opens the month's record.
 */
public class XqfSignActivity extends LibBaseMvpActivity2 implements IXqfSign.IView {

    private TextView mTvDayTimes;
    private TextView mTvMonthTimes;
    private TextView mTvAddress;
    private XqfSignPresenter presenter;
    /**
     * Null until the first location event, which keeps the sign button from sending.
     */
    private AMapLocation location;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xqf_sign;
    }

    @Override
    protected void configToolBar(LinearLayout linearLayout, Toolbar toolbar, TextView tvTitle) {
        tvTitle.setText("签到");
    }

    @Override
    protected List createPresenter() {
        // The presenter is built with this activity as its view and held in a field.
        presenter = new XqfSignPresenter(this);
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        mTvDayTimes = findViewById(R.id.tv_day_times);
        mTvMonthTimes = findViewById(R.id.tv_size);
        mTvAddress = findViewById(R.id.tv_address);
        findViewById(R.id.tv_sign).setOnClickListener(v -> {
            // Before the first fix arrives, a toast asks the user to wait and nothing is sent.
            if (location == null) {
                showToast("正在定位，请稍后");
            } else {
                showProgressDialog();
                // The address and POI name become the sign-in's address and detail. The dialog
                // opened above is closed in addSuccess or addFailed.
                presenter.add(location.getAddress(), location.getPoiName(), location.getLongitude(), location.getLatitude());
            }
        });
        findViewById(R.id.tv_statistics).setOnClickListener(v ->
                startActivity(new Intent(this, XqfSignStatisticsActivity.class)));
        // Registered before the service is started, so events it posts find this subscriber.
        EventBus.getDefault().register(this);
        ActivityLauncher.startService(this, LocationService.class);
        presenter.getTimes("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(AMapLocation location) {
        this.location = location;
        mTvAddress.setText(location.getAddress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityLauncher.stopService(this, LocationService.class);
    }

    @Override
    public void getTimesSuccess(XqfGetTimes bean) {
        // A missing body or data leaves both counts as they were.
        if (bean != null && bean.getData() != null) {
            mTvDayTimes.setText(StringUtils.nullStrToEmpty(bean.getData().getDayTimes()));
            mTvMonthTimes.setText(StringUtils.nullStrToEmpty(bean.getData().getMonthTimes()));
        }
    }

    @Override
    public void getTimesFailed(String msg) {
        // Only a message is shown, as no progress dialog is open for getTimes.
        showToast(msg);
    }

    @Override
    public void addSuccess(XqfAddBean bean) {
        dissProgressDialog();
        showToast("签到成功");
        // Fetches the counts again so they include the sign-in just made.
        presenter.getTimes("");
    }

    @Override
    public void addFailed(String msg) {
        dissProgressDialog();
        showToast(msg);
    }

    @Override
    public void getMonthRecordSuccess(XqfGetMonthRecord bean) {
    }

    @Override
    public void getMonthRecordFailed(String msg) {
    }

    @Override
    public void getDayRecordSuccess(XqfGetDayRecord bean) {
    }

    @Override
    public void getDayRecordFailed(String msg) {
    }
}
