/*
 * Dialog-style screen where the user picks a rental start time, an end time and one car, then
 * returns them to the caller. The initial car and times arrive as intent extras and seed the time
 * and car selector views. Each time-selection callback calls request(), which asks the presenter
 * for cars usable in that window. CanUseCarSuccess keeps only cars with the hard trajectory flag
 * before handing them to the car view. selectTimeBefore checks each pick before it is taken, and
 * the result stays RESULT_CANCELED until done() passes its checks and sets RESULT_OK with the
 * three extras.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.timecar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.CarSelectView;
import com.telneria.gwyc.sdk.ui.activity.applyfor.view.TimeSelectView;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间租车
 */
public class GwycSdkSelectTimeCarActivity extends BaseMvpActivity<ISelectTimeCarPresenter> implements ISelectTimeView, TimeSelectView.CallBack {
    @BindView(R2.id.pop_time)
    TimeSelectView popTime;
    @BindView(R2.id.pop_car)
    CarSelectView popCar;
    /**
     * 604800000 ms is 7 × 24 × 3600 × 1000, the longest span allowed when the start lies in the
     * past.
     */
    public static final long SELECT_TIME_IN = 604800000; // 7天时间内
    /**
     * A two-minute tolerance of 120000 ms: a start no earlier than now minus this counts as
     * current, so the seven-day limit is skipped for it.
     */
    public static final int TIME_DIFF = 120 * 1000; // 时差
    private long startTime;
    private long endTime;
    private String carId = null;

    public static final String PARAM_CARID = "carId";
    public static final String PARAM_START_TIME = "startTime";
    public static final String PARAM_END_TIME = "endTime";

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_pop_select_car_time;
    }

    @Override
    protected void configToolBar(View toolBar, TextView toolbarTv) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            carId = intent.getStringExtra(PARAM_CARID);
            // Missing extras default to -1, the value the rest of this class treats as no time
            // chosen.
            startTime = intent.getLongExtra(PARAM_START_TIME, -1);
            endTime = intent.getLongExtra(PARAM_END_TIME, -1);
        }

        setFinishOnTouchOutside(true);
        popTime.setStartTime(startTime);
        popTime.setEndTime(endTime);
        popTime.setCallBack(this);
        popCar.setChoseCar(carId);
        popCar.isShowManage(false);

        // This is set before any user action, so back, close or an outside touch all report
        // cancellation; only done() overwrites it with RESULT_OK.
        setResult(RESULT_CANCELED);

        request();
    }

    private void request() {
        String userId = UserHelper.getInstance().getStaffId();
        // Without a staff id no query is sent, and the car list keeps whatever it showed before.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("企业员工id异常，请重试");
            return;
        }
        // The query runs only once both ends are chosen, and no car id filter is sent.
        if (popTime.getStartTime() != -1 && popTime.getEndTime() != -1) {
            mPresenter.getCanUseCar(userId, popTime.getStartTimes(), popTime.getEndTimes(), null);
        }
    }

    @Override
    protected ISelectTimeCarPresenter createPresenter() {
        return new SelectTimeCarPresenter(this);
    }

    @Override
    public void CanUseCarSuccess(UsableCarBean bean) {
        if (bean != null) {
            getScreenCar(bean);
        }
    }

    private void getScreenCar(UsableCarBean bean) {
        List<UsableCarBean.UsableCar> cars = new ArrayList<>();
        // Keeps only cars whose hard trajectory flag is set; if none match, an empty list is still
        // passed to the car view.
        for (UsableCarBean.UsableCar usableCar : bean.getData()) {
            if (usableCar.isHardTrajectoryFlag()) {
                cars.add(usableCar);
            }
        }
        popCar.setCarData(cars);
    }

    @Override
    public void CanUseCarFailure(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void clickTitlebarIvLeft() {
        close();
    }

    @Override
    public void onBackPressed() {
        close();
    }


    @OnClick({R2.id.pop_done, R2.id.pop_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.pop_done) {
            done();
        } else if (id == R.id.pop_close) {
            close();
        }
    }

    private void done() {
        String carId = popCar.getChooseCarId();
        long startTime = popTime.getStartTime();
        long endTime = popTime.getEndTime();
        // The time is checked before the car, so when both are missing only the time message
        // shows.
        if (startTime == -1 || endTime == -1) {
            ToastUtils.showToast("请选择开始和结束时间");
        } else if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToast("请选择车辆");
        } else {
            Intent intent = new Intent();
            intent.putExtra(PARAM_CARID, carId);
            intent.putExtra(PARAM_START_TIME, startTime);
            intent.putExtra(PARAM_END_TIME, endTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void selectTimeDone(int tag, long time, String timeStr) {
        request();
    }

    @Override
    public void onClickCallBack() {

    }

    @Override
    public boolean selectTimeBefore(int tag, long time, String timeStr) {
        // Tag 0 is the start time and any other tag is the end; the candidate time replaces that
        // end of the window, and the other end is read from the view. The method returns true
        // after showing a message when a pick breaks a rule, and false when it passes.
        long currTime = System.currentTimeMillis();
        long startTime;
        long endTime;
        if (tag == 0) {
            endTime = popTime.getEndTime();
            startTime = time;
        } else {
            startTime = popTime.getStartTime();
            endTime = time;
        }

        if (tag == 0 && currTime < time) {
            ToastUtils.showToast("选择的开始时间必须小于当前的时间");
            return true;
        } else if (tag == 1 && startTime > 0 && endTime > 0) {
            if (startTime > endTime) {
                ToastUtils.showToast("选择的结束时间必须大于开始时间");
                return true;
            }
        }

        // A new start clears the end, so a stale end cannot sit before it. Because endTime is then
        // -1, the span below is negative and the seven-day test never rejects a start pick.
        if (tag == 0 && endTime != -1) {
            endTime = -1;
            popTime.setEndTime(endTime);
        }
        // 判断间隔是否超过一周
        if (startTime >= (currTime - TIME_DIFF)) {
            // 当前时间到未来时间
        } else if ((endTime - startTime) <= SELECT_TIME_IN) {
            // 过去时间到未来时间
        } else {
            // This is reached only for a start more than two minutes in the past with a span over
            // seven days. For example, a start 10 days ago and an end of now give 864000000 ms,
            // which is more than 604800000 ms.
            TipUtils.showTip(this, "选择时间不能超过七天");
            return true;
        }
        return false;
    }
}
