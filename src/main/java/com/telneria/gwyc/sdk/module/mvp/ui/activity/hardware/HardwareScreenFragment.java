/*
 * Shows the recorded trips of one car over a time window and lets the user pick trips to open on a
 * track screen. onLazyLoad sets up the list and a default window. request then finds the
 * employee's first car flagged for hardware trajectories, and requestHardware fetches that car's
 * trips. The raw trips go to the adapter through setGpsData, while a worker thread builds display
 * beans from each trip's converted start and end points and starts a reverse-geocode lookup for
 * each point. The worker and the geocode callbacks hand their results to the main-looper handler,
 * which loads or redraws the list; onScreenTime, pull-to-refresh and an EventBus notice rerun the
 * fetch.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.HardwareScreenAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseLazyFragment;
import com.telneria.gwyc.sdk.newbase.mvp.BasePresenter;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LocationConvertUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.telneria.gwyc.sdk.utils.location.LatLng2Adress;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HardwareScreenFragment extends BaseLazyFragment implements OnRefreshListener {
    /**
     * Bundle key under which the worker thread passes the built bean list to the handler.
     */
    private static final String HARDWARE_LIST_DATA = "hardwareListData";
    private Disposable mDisposable;
    private GaodeUtils mGaodeUtils;
    /**
     * Handler message code meaning the bean list is ready; LOOP_TAG_REFRESH means a geocoded
     * address was written into a bean and the rows need redrawing.
     */
    private static final int LOOP_TAG = 1;
    private static final int LOOP_TAG_REFRESH = 2;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R2.id.cb_all_chose)
    CheckBox cbAllChose;
    @BindView(R2.id.ll_all_chose)
    LinearLayout llAllChose;
    // 共几个行程
    @BindView(R2.id.reimbursement_tv_number)
    TextView reimbursementTvNumber;
    @BindView(R2.id.reimbursement_btn_reimbur)
    Button reimbursementBtnReimbur;
    @BindView(R2.id.reimbursement_ll_bottom)
    LinearLayout reimbursementLlBottom;

    private GwycHttpUtils mHttpUtils;
    private HardwareScreenAdapter hardwareScreenAdapter;
    /**
     * Window bounds as formatted strings; requestHardware appends ":00" to each before sending.
     * request and onScreenTime both read or overwrite these, so a later refresh reuses the last
     * window set.
     */
    private String screenStartTime;
    private String screenEndTime;
    private static final String HARDWARE_DATA = "hardwareData";
    private List<DataTraceRouteByGps.DataBean> dataBeanList;
    /**
     * The car whose trips are shown. It is set by request or onScreenTime, read on the worker
     * thread for each bean's car id and plate, and read by onClick for the track screen.
     */
    private UsableCarBean.UsableCar mUsableCar;
    private Disposable disposable;


    /**
     * Runs when the fragment is first shown; the adapter and listeners must exist before request,
     * because its callbacks write to them.
     */
    @Override
    public void onLazyLoad() {
        mHttpUtils = GwycHttpUtils.getInstance();
        mGaodeUtils = GaodeUtils.getInstance(getBaseActivity());
        // Starts with an empty list, so the no-data view shows until a result arrives.
        hardwareScreenAdapter = new HardwareScreenAdapter(new ArrayList());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setAdapter(hardwareScreenAdapter);
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.gwycsdk_empty_no_data, null);
        hardwareScreenAdapter.setEmptyView(inflate);
        smartRefresh.setOnRefreshListener(this);
        // Load-more is off because the whole window is fetched in one call.
        smartRefresh.setEnableLoadMore(false);

        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);// 把当前时间赋给日历
        // Calendar is lenient, so going back two days rolls across months: on March 1 of a
        // non-leap year the day becomes -1, which resolves to February 27.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 2);

        // Calendar months are zero-based, hence the +1; the window starts at the beginning of the
        // day two days back.
        screenStartTime = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getDayBeginTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        // Adding two days undoes the earlier step (February 27 plus two resolves to March 1), so
        // the window ends at the end of today and spans three days.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 2);
        screenEndTime = FormatDataUtil.dateFormatWithoutSS(FormatDataUtil.getDayEndTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

        // Whichever callback path ends the fetch dismisses this dialog.
        WaitingDialog.show(getBaseActivity(), "");
        request();

        // Tapping a row toggles its selection in the adapter, which then reports the change
        // through the listener below.
        hardwareScreenAdapter.setOnItemClickListener((adapter, view, position) -> hardwareScreenAdapter.selectItem(position));

        // The adapter passes the selected count and whether every row is selected; for example, 3
        // of 3 selected enables the button, shows "3个行程" and ticks the select-all box.
        hardwareScreenAdapter.setListener((integer, judgeIsAllSelect) -> {
            // With nothing selected, the button is disabled and styled grey, so it cannot be
            // tapped.
            if (integer == 0) {
                reimbursementBtnReimbur.setEnabled(false);
                reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
                reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8);
            } else {
                reimbursementBtnReimbur.setEnabled(true);
                reimbursementBtnReimbur.setTextColor(ColorTransformUtils.getColor(android.R.color.white));
                reimbursementBtnReimbur.setBackgroundResource(R.drawable.gwycsdk_ab_common_25dp_3770eb);
            }


            // An empty list only unchecks select-all; the count text keeps its last value.
            if (hardwareScreenAdapter.getData().size() == 0) {
                cbAllChose.setChecked(false);
            } else {
                reimbursementTvNumber.setText(integer + "个行程");
                cbAllChose.setChecked(judgeIsAllSelect);
            }

        });

    }


    /**
     * Looks up the current employee's usable cars for the window and hands the first
     * hardware-tracked car to requestHardware.
     */
    private void request() {
        String employeeID = GwycUserUtils.getEmployeeId();
        // Without an employee id there is nothing to query, so the dialog closes and a toast is
        // shown.
        if (TextUtils.isEmpty(employeeID)) {
            WaitingDialog.dismiss();
            ToastUtils.showLocalToast("请先加入企业");
            return;
        }

        mHttpUtils.getDriveCanUseCar(employeeID, screenStartTime, screenEndTime, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {

            @Override
            public void onSuccess(List<UsableCarBean.UsableCar> carList) {
                boolean isBind = false;
                // Only the first car with the hardware-trajectory flag is used, because the loop
                // breaks after it. mUsableCar is set before requestHardware, since that method's
                // worker thread reads it.
                for (UsableCarBean.UsableCar car : carList) {
                    if (car.isHardTrajectoryFlag()) {
                        isBind = true;
                        mUsableCar = car;
                        requestHardware(car.getId(), screenStartTime, screenEndTime);
                        break;
                    }
                }
                // When no car is tracked, the main thread waits 100 ms, then stops the spinner,
                // hides the bottom bar and closes the dialog; the list keeps whatever it showed
                // last.
                if (!isBind) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // smartRefresh is nulled when the bindings are cleared, which can
                            // happen before this delayed task runs.
                            if (smartRefresh != null) {
                                smartRefresh.finishRefresh();
                            }
                            reimbursementLlBottom.setVisibility(View.GONE);
                            WaitingDialog.dismiss();
                        }
                    }, 100, TimeUnit.MILLISECONDS);
                }
            }

            // A failure also hides the bottom bar and shows the server's message.
            @Override
            public void onFailure(String errorMessage, int errorCode, boolean isKnown) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                WaitingDialog.dismiss();
                reimbursementLlBottom.setVisibility(View.GONE);
                ToastUtils.showLocalToast(errorMessage);
            }
        });


    }

    /**
     * Fetches the trips of one car between the two window bounds, appending ":00" to each bound.
     */
    private void requestHardware(String carId, String screenStartTime, String screenEndTime) {
        mHttpUtils.getHardwareScreenData(carId, screenStartTime + ":00", screenEndTime + ":00", new BaseObserver<List<DataTraceRouteByGps.DataBean>>() {

            @Override
            public void onSuccess(List<DataTraceRouteByGps.DataBean> result) {
                // The spinner stops as soon as the response arrives, before any beans are built.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                // A null or empty result clears the list, hides the bottom bar and ends the dialog.
                if (result == null || result.size() == 0) {
                    hardwareScreenAdapter.setGpsData(new ArrayList<>());
                    hardwareScreenAdapter.setList(new ArrayList<>());
                    reimbursementLlBottom.setVisibility(View.GONE);
                    WaitingDialog.dismiss();
                    return;
                }
                dataBeanList = result;
                final List<HardwareBean> hardwareBeans = new ArrayList<>();

                reimbursementLlBottom.setVisibility(View.VISIBLE);
                // Beans are built off the main thread. Each address lookup starts here and
                // finishes later, so beans reach the list first and their addresses fill in
                // through LOOP_TAG_REFRESH messages.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (DataTraceRouteByGps.DataBean dataBean : result) {
                            List<DataTraceRouteByGps.DataBean.LocationListBean> locationList = dataBean.getLocationList();
                            // Trips without points are skipped; a trip's first and last points
                            // become its start and end.
                            if (locationList.size() != 0) {
                                DataTraceRouteByGps.DataBean.LocationListBean startLocationListBean = locationList.get(0);
                                DataTraceRouteByGps.DataBean.LocationListBean endLocationListBean = locationList.get(locationList.size() - 1);

                                final HardwareBean hardwareBean = new HardwareBean();
                                hardwareBean.carId = mUsableCar.getId();
                                hardwareBean.carPlate = mUsableCar.getCarNumber();
                                if (locationList.size() > 2) {
                                    for (int i = 0; i < locationList.size() - 1; i++) {
                                        DataTraceRouteByGps.DataBean.LocationListBean pointFirst = locationList.get(i);
                                        NaviLatLng startUtilFirst = LatLngUtils.getNaviLatLng(LocationConvertUtil.getGdLatLngStr(pointFirst.getLat(),
                                                pointFirst.getLon(), CoordinateConverter.CoordType.GPS));
                                        LatLng startFirst = new LatLng(startUtilFirst.getLatitude(), startUtilFirst.getLongitude());
                                        DataTraceRouteByGps.DataBean.LocationListBean pointSecond = locationList.get(i + 1);//获取第二个点坐标
                                        NaviLatLng startUtilSecond = LatLngUtils.getNaviLatLng(LocationConvertUtil.getGdLatLngStr(pointSecond.getLat(),
                                                pointSecond.getLon(), CoordinateConverter.CoordType.GPS));
                                        LatLng startSecond = new LatLng(startUtilSecond.getLatitude(), startUtilSecond.getLongitude());
                                        AMapUtils.calculateLineDistance(startFirst, startSecond);//计算两点之间的直线距离（相邻两个不重复）
                                    }
                                }
                                hardwareBean.startTime = dataBean.getSTime();
                                hardwareBean.endTime = dataBean.getETime();

                                // If any geocoding setup throws, the error is printed and the bean
                                // is still added, possibly without coordinates or addresses.
                                try {
                                    LatLng2Adress startLatLng2Adress = LatLng2Adress.getLatLng2Adress(getBaseActivity());
                                    // The raw points are GPS coordinates, so they are converted to
                                    // the map's coordinate system before being stored and
                                    // reverse-geocoded.
                                    NaviLatLng startUtil = LatLngUtils.getNaviLatLng(LocationConvertUtil.getGdLatLngStr(startLocationListBean.getLat(),
                                            startLocationListBean.getLon(), CoordinateConverter.CoordType.GPS));
                                    startLatLng2Adress.setLocation(startUtil.getLatitude(), startUtil.getLongitude());
                                    hardwareBean.startLng = startUtil.getLongitude();
                                    hardwareBean.startLat = startUtil.getLatitude();
                                    // The callback uses the place title and falls back to the
                                    // snippet. It writes into this bean and asks the handler to
                                    // redraw; a null result leaves the address unset.
                                    startLatLng2Adress.setLisener((i, s, result1) -> {
                                        if (result1 != null) {
                                            if (!TextUtils.isEmpty(result1.getTitle())) {
                                                hardwareBean.startAddress = result1.getTitle();
                                            } else {
                                                hardwareBean.startAddress = result1.getSnippet();
                                            }
                                            Message msg = Message.obtain();
                                            msg.what = LOOP_TAG_REFRESH;
                                            handler.sendMessage(msg);
                                        }
                                    });
                                    startLatLng2Adress.start();

                                    LatLng2Adress endLatLng2Adress = LatLng2Adress.getLatLng2Adress(getBaseActivity());
                                    NaviLatLng endUtil = LatLngUtils.getNaviLatLng(LocationConvertUtil.getGdLatLngStr(endLocationListBean.getLat(),
                                            endLocationListBean.getLon(), CoordinateConverter.CoordType.GPS));
                                    endLatLng2Adress.setLocation(endUtil.getLatitude(), endUtil.getLongitude());
                                    hardwareBean.endLat = endUtil.getLatitude();
                                    hardwareBean.endLng = endUtil.getLongitude();
                                    endLatLng2Adress.setLisener((i, s, result1) -> {
                                        if (result1 != null) {
                                            if (!TextUtils.isEmpty(result1.getTitle())) {
                                                hardwareBean.endAddress = result1.getTitle();
                                            } else {
                                                hardwareBean.endAddress = result1.getSnippet();
                                            }
                                            Message msg = Message.obtain();
                                            msg.what = LOOP_TAG_REFRESH;
                                            handler.sendMessage(msg);
                                        }
                                    });
                                    endLatLng2Adress.start();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hardwareBeans.add(hardwareBean);
                            }
                        }
                        // The bean list travels in a Bundle, so it must be Serializable, which
                        // ArrayList is.
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(HARDWARE_LIST_DATA, (Serializable) hardwareBeans);
                        msg.setData(bundle);
                        msg.what = LOOP_TAG;
                        // Both calls go through the main-looper handler in order, so setGpsData
                        // runs before the LOOP_TAG message sets the bean list.
                        handler.post(() -> hardwareScreenAdapter.setGpsData(result));
                        handler.sendMessage(msg);
                    }
                }).start();
            }

            // Unlike the empty-result case, a failure leaves the bottom bar and the current list
            // unchanged.
            @Override
            public void onFailure(String errorMessage, int errorCode, boolean isKnown) {
                WaitingDialog.dismiss();
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                ToastUtils.showLocalToast(errorMessage);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_hardware_screen;
    }

    /**
     * The annotation uses R2 ids, as ButterKnife needs in library modules, while the checks inside
     * compare against R ids.
     */
    @OnClick({R2.id.reimbursement_btn_reimbur, R2.id.ll_all_chose})
    public void onClick(View view) {
        if (R.id.ll_all_chose == view.getId()) {
            hardwareScreenAdapter.selectAll();
        } else if (R.id.reimbursement_btn_reimbur == view.getId()) {
            // Rapid repeat taps are ignored, so the track screen opens only once.
            if (ClickUtil.isQuickClick()) {
                return;
            }
            // The selected raw trips, not the display beans, are sent along with the car id;
            // nothing happens when none are selected.
            List<DataTraceRouteByGps.DataBean> selectListGps = hardwareScreenAdapter.getSelectListGps();
            if (selectListGps.size() != 0) {
                ActivityLauncher.viewHardwareTrackActivity(getBaseActivity(), mUsableCar.getId(), selectListGps);
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it exists before any worker thread posts to it.
     * It runs on the main looper, so background work reaches the views only through this handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOOP_TAG:
                    WaitingDialog.dismiss();

                    Bundle bundle = msg.getData();
                    List<HardwareBean> hardwareBeans = (List<HardwareBean>) bundle.getSerializable(HARDWARE_LIST_DATA);

                    hardwareScreenAdapter.setList(hardwareBeans);
                    break;

                case LOOP_TAG_REFRESH:
                    WaitingDialog.dismiss();
                    hardwareScreenAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // The adapter's cancelChose runs on every stop.
        hardwareScreenAdapter.cancelChose();
    }

    /**
     * An EventBus notice reruns request on the main thread. That picks the first tracked car again
     * with the current window, replacing any car set by onScreenTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.updateHardwareList event) {
        request();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void showError(String errorMsg, boolean isKnown, String method) {

    }


    /**
     * Entry point for a car and window chosen by the caller, given as long timestamps. It skips
     * the car lookup and fetches directly, so usableCar must not be null.
     */
    public void onScreenTime(UsableCarBean.UsableCar usableCar, long startTime, long endTime) {
        mUsableCar = usableCar;
        screenStartTime = FormatDataUtil.dateFormatWithoutSS(startTime);
        screenEndTime = FormatDataUtil.dateFormatWithoutSS(endTime);
        WaitingDialog.show(getBaseActivity(), "");
        requestHardware(mUsableCar.getId(), screenStartTime, screenEndTime);
    }

    /**
     * The spinner this starts is ended in request's and requestHardware's callbacks.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 下拉刷新
        request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimer();
        stopTimer();
    }

    /**
     * Disposes mDisposable only if it is set and not yet disposed, then clears it, so repeat calls
     * do nothing.
     */
    protected void stopTimer() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
