/*
 * Loads hardware GPS tracks for one car over a time window, lets the user select tracks and opens
 * the detail activity with the ones selected. On lazy load it sets the window from the start of
 * two days ago to the end of today. It then asks for the employee's usable cars, keeps the first
 * car flagged for hardware trajectory and fetches that car's track data. A processing helper
 * reports progress, an empty result or a finished list back to the adapter. Selection lives in
 * each HardwareBean's isSelect flag, and changeButtonStatus rebuilds the bottom bar from it after
 * every change.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.HardwareTrackAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseLazyFragment;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName HardwareScreenV2Fragment
 * @Description 硬件轨迹筛选
 */
public class HardwareScreenV2Fragment extends BaseLazyFragment<HardwareTrackV2Presenter> implements HardwareTrackV2Contract.View {

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_track)
    RecyclerView mRvTrack;
    @BindView(R2.id.layout_bottom)
    RelativeLayout mBottomLayout;
    @BindView(R2.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R2.id.tv_number)
    TextView mTvNumber;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    private GwycHttpUtils mHttpUtils;
    private GaodeUtils mGaodeUtils;
    private HardwareTrackAdapter mTrackAdapter;
    private boolean isSelectAll = false;
    /**
     * Static, so every instance shares it: onResume reloads the tracks when it is true and then
     * clears it.
     */
    public static boolean IS_REFRESH = false;

    /**
     * Window bounds stored as minute-precision strings; ":00" is appended when track data is
     * requested.
     */
    private String screenStartTime;
    private String screenEndTime;

    /**
     * The car whose tracks are shown. It stays null until request or showSelectTime sets it, and
     * while it is null requestTrackData only stops the refresh.
     */
    private UsableCarBean.UsableCar mUsableCar;

    private HardwareTrackDataProcessingHelper hardwareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_fragment_hardware_screen_v2;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected HardwareTrackV2Presenter createPresenter() {
        return new HardwareTrackV2Presenter();
    }

    @Override
    public void onLazyLoad() {
        // The utilities and the adapter are created here and not in a constructor, so every later
        // method relies on onLazyLoad having run first.
        mHttpUtils = GwycHttpUtils.getInstance();
        mGaodeUtils = GaodeUtils.getInstance(getBaseActivity());
        mRvTrack.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View emptyView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.gwycsdk_empty_no_data, null);
        mTrackAdapter = new HardwareTrackAdapter(null);
        mTrackAdapter.setEmptyView2(emptyView);
        // Tapping a row flips its isSelect flag, rebinds only that row and then recounts the
        // selection.
        mTrackAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            HardwareBean trackBean = mTrackAdapter.getItem(position);
            if (trackBean == null) {
                return;
            }
            trackBean.isSelect = !trackBean.isSelect;
            mTrackAdapter.setData(position, trackBean);
            changeButtonStatus();
        });
        mRvTrack.setAdapter(mTrackAdapter);
        // The window must be set before request(), because both bounds are sent with the car
        // query.
        getNearlyThreeDays();
        request();

        // Load-more is off because the whole window is loaded at once; pull-to-refresh reloads it
        // and shows the loading dialog.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            requestTrackData(true);
        });
    }

    /**
     * The helper is built on first use and then reused. Its listener closes the dialog, fills the
     * adapter and ends any pull-to-refresh.
     */
    private HardwareTrackDataProcessingHelper getTrackHelper() {
        if (hardwareHelper == null) {
            hardwareHelper = new HardwareTrackDataProcessingHelper(getBaseActivity());
            hardwareHelper.setOnProcessingListener(new HardwareTrackDataProcessingHelper.OnProcessingListener() {
                @Override
                public void onEmpty() {
                    // 显示结果
                    WaitingDialog.dismiss();
                    mTrackAdapter.setList(null);
                    // finishRefresh(false) ends the refresh as a failure when no tracks came back.
                    mRefreshLayout.finishRefresh(false);
                    changeButtonStatus();
                }

                @Override
                public void onProgressChange(int progress) {
                    // 更新进度
                    WaitingDialog.show(getBaseActivity(), String.format("正在加载%s%%", progress));
                }

                @Override
                public void onComplete(ArrayList<HardwareBean> list) {
                    // 显示结果
                    WaitingDialog.dismiss();
                    mTrackAdapter.setList(list);
                    mRefreshLayout.finishRefresh();
                    changeButtonStatus();
                }
            });
        }
        return hardwareHelper;
    }

    /**
     * Hides the bottom bar when there are no rows. Otherwise it counts selected rows: 2 of 3
     * selected shows "2个行程", enables next and leaves the select-all icon unchecked, while 3 of 3
     * also checks it.
     */
    private void changeButtonStatus() {
        if (mTrackAdapter == null) {
            return;
        }
        List<HardwareBean> list = mTrackAdapter.getData();
        if (list.isEmpty()) {
            mBottomLayout.setVisibility(View.GONE);
            return;
        }
        if (mBottomLayout.getVisibility() == View.GONE) {
            mBottomLayout.setVisibility(View.VISIBLE);
        }
        int count = 0;
        for (HardwareBean data : list) {
            if (data.isSelect) {
                count++;
            }
        }
        if (count > 0) {
            mTvNumber.setText(String.format("%s个行程", count));
            mTvNumber.setVisibility(View.VISIBLE);
            mBtnNext.setEnabled(true);
            mBtnNext.setTextColor(ColorTransformUtils.getColor(android.R.color.white));
            mBtnNext.setBackgroundResource(R.drawable.gwycsdk_ab_common_25dp_3770eb);
        } else {
            mTvNumber.setVisibility(View.INVISIBLE);
            mBtnNext.setEnabled(false);
            mBtnNext.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_41485d));
            mBtnNext.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8);
        }

        // A match of count and size means every row is selected; an empty list returned earlier,
        // so 0 of 0 never marks everything selected.
        if (count == list.size()) {
            isSelectAll = true;
            mIvSelectAll.setImageResource(R.drawable.gwycsdk_icon_check_chose);
        } else {
            isSelectAll = false;
            mIvSelectAll.setImageResource(R.drawable.gwycsdk_icon_check_no_chose);
        }

    }

    private void request() {
        String inCode = GwycUserUtils.getEmployeeId();
        // A blank employee id stops with a toast before any dialog is shown.
        if (StringUtils.isTrimEmpty(inCode)) {
            ToastUtils.showLocalToast("请先加入企业");
            return;
        }
        WaitingDialog.show(getBaseActivity(), "正在加载...");
        mHttpUtils.getDriveCanUseCar(inCode, screenStartTime, screenEndTime, "1", new BaseObserver<List<UsableCarBean.UsableCar>>() {
            @Override
            public void onSuccess(List<UsableCarBean.UsableCar> data) {
                boolean isSupportHardware = false;
                // Only the first flagged car is used, and break prevents further requests. The
                // dialog stays open because requestTrackData(false) opens no dialog of its own and
                // the helper's callbacks close it.
                for (UsableCarBean.UsableCar usableCar : data) {
                    if (usableCar.isHardTrajectoryFlag()) {
                        isSupportHardware = true;
                        mUsableCar = usableCar;
                        LogUtils.dTag("高德api", "请求轨迹数据");
                        // 请求数据并处理
                        requestTrackData(false);
                        break;
                    }
                }
                // When no car is flagged, the list is cleared and the bottom bar is hidden.
                if (!isSupportHardware) {
                    LogUtils.dTag("高德api", "不请求轨迹数据");
                    WaitingDialog.dismiss();
                    mTrackAdapter.setList(null);
                    changeButtonStatus();
                }
            }

            @Override
            public void onFailure(String message, int code, boolean isNetWorkError) {
                // On failure the current list is left as it was.
                WaitingDialog.dismiss();
                ToastUtils.showLocalToast(message);
            }
        });
    }

    /**
     * 获取前三天时间
     */
    private void getNearlyThreeDays() {
        //获取当前时间
        Date curDate = new Date();
        // Calendar is lenient, so setting DATE to day - 2 crosses month boundaries. On 1 March of
        // a non-leap year DATE becomes -1, which resolves to 27 February.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);

        //前2天
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, day - 2);
        // One is added because Calendar's months are zero-based and this call takes months 1 to
        // 12.
        long beginTime = FormatDataUtil.getDayBeginTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        screenStartTime = FormatDataUtil.dateFormatWithoutSS(beginTime);

        //现在这天
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 2);
        long endTime = FormatDataUtil.getDayEndTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        screenEndTime = FormatDataUtil.dateFormatWithoutSS(endTime);
    }


    @OnClick({R2.id.btn_next, R2.id.btn_select_all})
    public void onClick(View v) {
        // Select-all applies the negated isSelectAll to every row and resets the list so all rows
        // redraw. If only some rows are selected, isSelectAll is false, so one tap selects every
        // row.
        if (R.id.btn_select_all == v.getId()) {
            // 全选
            List<HardwareBean> list = mTrackAdapter.getData();
            if (list.isEmpty()) {
                return;
            }
            isSelectAll = !isSelectAll;
            for (HardwareBean hardwareBean : list) {
                hardwareBean.isSelect = isSelectAll;
            }
            mTrackAdapter.setList(list);
            changeButtonStatus();
        } else if (R.id.btn_next == v.getId()) {
            // A quick repeat tap on next is ignored, so the detail screen is not opened twice.
            if (ClickUtil.isQuickClick(v.getId())) {
                return;
            }
            // 跳转
            ArrayList<HardwareBean> list = new ArrayList<>();
            for (HardwareBean hardwareBean : mTrackAdapter.getData()) {
                if (hardwareBean.isSelect) {
                    list.add(hardwareBean);
                }
            }
            if (list.isEmpty()) {
                return;
            }
            ActivityLauncher.viewHardwareTrackDetailActivity(getBaseActivity(), list);
        }
    }

    /**
     * Replaces the car and the window; the times are in milliseconds, are formatted to minute
     * strings and are always loaded with the dialog shown.
     */
    public void showSelectTime(UsableCarBean.UsableCar carBean, long startTime, long endTime) {
        this.mUsableCar = carBean;
        this.screenStartTime = FormatDataUtil.dateFormatWithoutSS(startTime);
        this.screenEndTime = FormatDataUtil.dateFormatWithoutSS(endTime);
        // 请求数据并处理
        requestTrackData(true);
    }

    private void requestTrackData(boolean isShowLoading) {
        // With no car there is nothing to query, so the refresh is ended as failed to stop the
        // pull indicator.
        if (mUsableCar == null) {
            mRefreshLayout.finishRefresh(false);
            return;
        }
        if (isShowLoading) {
            WaitingDialog.show(getBaseActivity(), "正在加载...");
        }
        // ":00" adds seconds to the minute-precision window strings.
        mHttpUtils.getHardwareScreenData(mUsableCar.getId(), screenStartTime + ":00", screenEndTime + ":00",
                new BaseObserver<List<DataTraceRouteByGps.DataBean>>() {
                    @Override
                    public void onSuccess(List<DataTraceRouteByGps.DataBean> data) {
                        // The helper processes the raw data, and its listener closes the dialog
                        // and shows the result.
                        getTrackHelper().run(data, mUsableCar);
                    }

                    @Override
                    public void onFailure(String message, int code, boolean isNetWorkError) {
                        // On failure the list is kept and only the dialog and the refresh are
                        // closed.
                        WaitingDialog.dismiss();
                        mRefreshLayout.finishRefresh(false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared whether or not it was set, so each time it is set it triggers one
        // reload.
        if (IS_REFRESH) {
            requestTrackData(true);
        }
        IS_REFRESH = false;
    }

    @Override
    public void showError(String message, boolean isNetWorkError, String requestMothed) {
        WaitingDialog.dismiss();
    }
}
