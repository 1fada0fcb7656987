/*
 * Shows a car's GPS trips as a selectable list of routes with their tracks drawn on a map, and
 * passes the chosen routes on. Routes come from one of two sources: a presenter request for types
 * "1" and "2", which needs carId and a time range, or GPS beans held by UserHelper. The GPS beans
 * are turned into HardwareRouteBean objects on a worker thread and handed to the main thread
 * through handler. Route beans report progress through the Callback methods, which redraw the map
 * and recompute the total mileage once the selected routes have their data. Next submits only when
 * every route has finished loading, polling every TIME_FINISH ms until then.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.hardware;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.event.HardwareChangeEvent;
import com.telneria.gwyc.sdk.helper.TripSelectDialogHelper;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.adapter.HardwareRouteAdapter;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.view.map.CustomTextureMapView;
import com.telneria.gwyc.zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own presenter view and as the Callback given to each HardwareRouteBean it builds, so
 * route progress arrives in change, changeData and changeLatLng.
 */
public class GwycSdkHardwareTrackActivity extends BaseMvpActivity<IHardwareTrackPresenter> implements IHardwareTrackView, HardwareRouteBean.Callback {

    /**
     * Message code used by the worker thread in initData to tell handler that hardwareBeans is
     * ready.
     */
    private static final int LOOP_TAG = 2;
    /**
     * Intent extra keys: initData reads the track, car, start, end and type keys, and
     * onActivityResult reads the start, end and car keys.
     */
    public static final String PARAM_LIST_DATA = "trackListData";
    public static final String PARAM_TRACK_DATA = "trackData";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CARID = "carId";
    public static final String PARAM_START_TIME = "startTime";
    public static final String PARAM_END_TIME= "endTime";
    /**
     * Delay in milliseconds between completeness checks while a submit waits for routes to finish
     * loading.
     */
    public static final int TIME_FINISH= 300;
    /**
     * Request code that onActivityResult answers by refetching with the returned car and time
     * range.
     */
    public static final int RESULT_REQUEST_CODE_CAR_TIME= 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.textureMapView)
    CustomTextureMapView textureMapView;
    @BindView(R.id.hardware_next)
    TextView tvNext;
    @BindView(R.id.cb_all_chose)
    CheckBox cbAllChose;
    @BindView(R.id.tv_choose_all)
    TextView tvChoseAll;
    @BindView(R.id.cl_calculate)
    ConstraintLayout clCalculate;

    @BindView(R.id.bt_apply_for)
    Button btApplyFor;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_all_compile_mileage)
    TextView tvAllCompileMileage;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_task_info)
    LinearLayout llTaskInfo;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.cv_car)
    CardView cvCar;
    @BindView(R.id.tv_all_mileage)
    TextView tvAllMileage;
    @BindView(R.id.tv_all_name)
    TextView tvAllName;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    private HardwareRouteAdapter adapter;
    private ConfirmDialog confirmDialog;
    /**
     * Every route shown in the list; isFinishAll checks all of these, not only the selected ones.
     */
    private List<HardwareRouteBean> hardwareBeans;
    /**
     * When non-null it fills the task header and makes submitSelect open the apply-for screen
     * instead of posting an event.
     */
    private TaskBean.TaskList taskList;
    private List<DataTraceRouteByGps.DataBean> gpsList;

    @Override
    protected IHardwareTrackPresenter createPresenter() {
        return new HardwareTrackPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_hardware_track;
    }


    /**
     * Assigned in configToolBar and dereferenced in initData and onViewClicked, so configToolBar
     * must have run before those.
     */
    private TextView titlebarTvRight;
    @Override
    protected void configToolBar(View mToolbar, TextView title) {
        title.setText("路程选择");
        titlebarTvRight = getTitlebarTvRight();
        titlebarTvRight.setText("筛选");
        titlebarTvRight.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3770eb));
        titlebarTvRight.setVisibility(View.GONE);
        titlebarTvRight.setOnClickListener(v -> {
            // One picked time sets start and end to the same value; two set start to the first and
            // end to the second, e.g. [t1, t2] gives startTime=t1, endTime=t2. The old selection
            // is cleared before refetching so it is not restored onto the new routes.
            tripSelectHelper.show(new TripSelectDialogHelper.TripSelectCallback() {
                @Override
                public void callback(List<Long> times, UsableCarBean.UsableCar result) {
                    if (times != null&&times.size()>0){

                        if (times.size()==1){
                            startTime = times.get(0);
                            endTime = times.get(0);
                        }else {
                            startTime = times.get(0);
                            endTime = times.get(1);
                        }
                        carId = result.getId();
                        selectHardwareBeans=null;
                        request();
                    }
                    LogUtils.dTag("日历选择弹窗", times.size() , " 车牌号:"+result.getCarNumber());
                }

            });

        });
    }

    /**
     * Query state for request(): a car id plus start and end times, with -1 marking a missing time
     * (the getLongExtra default).
     */
    String carId = null;
    private TripSelectDialogHelper tripSelectHelper;
    long startTime;
    long endTime;
    private SharePreferenceUtil sp;
    /**
     * Previously chosen routes; loadData applies them to the adapter, and null means nothing is
     * preselected.
     */
    List<HardwareRouteBean> selectHardwareBeans;
    /**
     * "1" or "2" loads routes through the presenter; any other value builds them from the GPS list
     * stored in UserHelper.
     */
    private String dataType;

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {

        ActivityManager.getInstance().registerActivity(this);
        if (intent!=null){
            // Restores a selection kept by an earlier visit to this screen.
            selectHardwareBeans = UserHelper.getInstance().getHardwareRoutes();
            taskList = (TaskBean.TaskList) intent.getSerializableExtra(PARAM_TRACK_DATA);
            gpsList = UserHelper.getInstance().getDataBeanList();
            carId = intent.getStringExtra(PARAM_CARID);
            startTime = intent.getLongExtra(PARAM_START_TIME,-1);
            endTime = intent.getLongExtra(PARAM_END_TIME,-1);
            dataType = intent.getStringExtra(PARAM_TYPE);
        }

        tripSelectHelper = new TripSelectDialogHelper(this);
        textureMapView.onCreate(savedInstanceState);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HardwareRouteAdapter(this, new ArrayList<>(),this);
        rv.setAdapter(adapter);
        sp = UserHelper.getInstance().getmAppSharePreference();

        if ("1".equals(dataType)||"2".equals(dataType)){

            // The presenter path needs a car id and both times; if any is missing, the only way on
            // is a dialog that closes the screen.
            if (TextUtils.isEmpty(carId)||startTime<0||endTime<0){

                confirmDialog = TipUtils.showTip(this, "数据异常，请重新进入！", new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                return;
            }
            // Type "1" switches to the route list and calculation panel; type "2" keeps the
            // layout's initial panels and only fills the task header through initView.
            if ("1".equals(dataType)){
                llNext.setVisibility(View.GONE);
                clCalculate.setVisibility(View.VISIBLE);
                llTaskInfo.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                titlebarTvRight.setVisibility(View.VISIBLE);
            }
            showProgressDialog();
            initView();

            request();

        }else {

            // At least one of the GPS list or a stored selection must exist. A selection without a
            // GPS list still proceeds, and the worker then builds an empty route list.
            if (gpsList==null&&selectHardwareBeans==null){

                confirmDialog = TipUtils.showTip(this, "数据异常，请重新进入！", new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                return;
            }


            llNext.setVisibility(View.GONE);
            clCalculate.setVisibility(View.VISIBLE);
            llTaskInfo.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            titlebarTvRight.setVisibility(View.VISIBLE);

            showProgressDialog();
            // Build the route beans off the main thread, then load them via the handler
            new Thread(new Runnable() {
                @Override
                public void run() {

                    List<HardwareRouteBean> routes = new ArrayList<>();
                    // Falls back to an empty list so a null gpsList yields zero routes instead of
                    // a NullPointerException.
                    for (DataTraceRouteByGps.DataBean dataBean : gpsList != null ? gpsList : new ArrayList<DataTraceRouteByGps.DataBean>()) {
                        HardwareRouteBean routeBean = new HardwareRouteBean(GwycSdkHardwareTrackActivity.this);
                        routeBean.setTraceRouteByGps(GwycSdkHardwareTrackActivity.this,dataBean);
                        routes.add(routeBean);
                    }
                    hardwareBeans = routes;
                    Message message = Message.obtain();
                    message.what = LOOP_TAG;
                    handler.sendMessage(message);
                }


            }).start();

        }



        sp.getIntValue("fristHardware");
        sp.getBooleanValue("fristHardwareGuide",true);

    }

    /**
     * Copies the task's plate, car type, mileage, addresses and times into the header, and does
     * nothing when no task was passed.
     */
    private void initView() {
        if (taskList!=null){

            tvCarNumber.setText(taskList.getCarPlate());
            tvCarType.setText(taskList.getCarTypeName());
            tvAllCompileMileage.setText(taskList.getRunRoad()+"km");
            tvStartAddress.setText(taskList.getStartAddress());
            tvEndAddress.setText(taskList.getEndAddress());
            tvStartTime.setText(taskList.getStartTime());
            tvEndTime.setText(taskList.getEndTime());

        }
    }

    /**
     * Bound to the main looper so loadData, which touches views, runs on the UI thread even though
     * the message comes from the worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==LOOP_TAG) {
                loadData();
            }
        }
    };

    /**
     * Formats both times with FormatDataUtil and asks the presenter for routes. The answer arrives
     * in getTraceRouteByGpsSucc or getTraceRouteByGpsFail.
     */
    final void request() {
        String startTimeFormat = FormatDataUtil.dateFormatAll(startTime);
        String endTimeFormat = FormatDataUtil.dateFormatAll(endTime);
        mPresenter.getTraceRouteByGps(carId,startTimeFormat,endTimeFormat);
    }

    @Override
    public void getTraceRouteByGpsSucc(List<DataTraceRouteByGps.DataBean> dataBeans) {
        if (isFinishing()){
            return;
        }
        // Beans are built with this activity as their callback, so their later progress calls come
        // back here.
        hardwareBeans = HardwareRouteBean.getHardwareBeans(this,dataBeans,this);
       loadData();
        // Empty results still pass through loadData, which clears the list and map. The tip and
        // the cleared select-all state are added after that.
        if (hardwareBeans==null||hardwareBeans.size()==0){
            hideProgressDialog();
            TipUtils.showTip(this, "暂无轨迹数据！");
            isChoseAll = false;
            adapter.setIsAll(false);
        }
    }

    /**
     * Mirrors the select-all checkbox. Clicks toggle it, and updateAllRunRoad resets it from the
     * actual selection size.
     */
    private boolean isChoseAll = true;

    @Override
    public void clickTitlebarIvLeft() {
       close();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Clears the query, selection and total before finishing. Both the toolbar back arrow and the
     * system back button go through here.
     */
    private void close() {
        selectHardwareBeans=null;
        startTime=-1;
        carId=null;
        endTime=-1;
        allRunRoad=null;
        finish();
    }

    /**
     * The new data must be in the adapter before setSelectData, so that the earlier selection is
     * matched against the current routes. Then the selected tracks are drawn and the totals
     * refreshed.
     */
    private void loadData() {
        adapter.replaceData(hardwareBeans);
        adapter.setSelectData(selectHardwareBeans);

        updateSelectRoute(adapter.getSelect());

        updateRunRoad();
    }

    @Override
    public void getTraceRouteByGpsFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast( msg);
    }


    /**
     * Removing finishRunnable stops a pending poll from submitting after the screen is gone. The
     * route data kept in UserHelper is cleared as well.
     */
    @Override
    protected void onDestroy() {
        if (confirmDialog!=null&&confirmDialog.isShowing()){
            confirmDialog.dismiss();
        }
        if (textureMapView!=null){
            textureMapView.onDestroy();
        }
        finishHandler.removeCallbacks(finishRunnable);
        UserHelper.getInstance().setRouteByGs(null);
        super.onDestroy();
    }
    @Override
    public void finish() {
        super.finish();

    }

    @OnClick({R.id.bt_apply_for, R.id.hardware_next, R.id.cb_all_chose})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any branch runs.
        if (ClickUtil.isQuickClick()){
            return;
        }
        // Switches from the task header to the route list and calculation panel, and shows the
        // filter action.
        if (R.id.bt_apply_for==view.getId()){

            llNext.setVisibility(View.GONE);
            clCalculate.setVisibility(View.VISIBLE);
            llTaskInfo.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            titlebarTvRight.setVisibility(View.VISIBLE);

        }else if (R.id.cb_all_chose==view.getId()){
            isChoseAll = !isChoseAll;
            adapter.setIsAll(isChoseAll);

        }else if (R.id.hardware_next==view.getId()){
            // Next is disabled while a submit is in progress and re-enabled on every path that
            // returns without finishing.
            tvNext.setEnabled(false);
            if (adapter.getSelectHardwareBeans()==null||adapter.getSelectHardwareBeans().size()==0){
                tvNext.setEnabled(true);
                TipUtils.showTip(this, "请选择轨迹");
                return;
            }

            selectHardwareBeans = adapter.getSelectHardwareBeans();
            // Routes are only submitted once every route has its code, mileage and trajectory
            // loaded. Otherwise the screen waits, polling, and then submits them.
            if (isFinishAll()){
                submitSelect();
            }else {
                finishHandlerSend();
            }
        }
    }

    /**
     * Drops selected routes with a null trajectory or fewer than two points, and those under 0.01
     * km. For example, runRoad "0.005" is dropped. So is a mileage that fails to parse, because
     * runRoad stays 0.
     */
    private void submitSelect() {
                // Keep only routes with at least two track points and a usable mileage
                List<HardwareRouteBean> dataBeans = new ArrayList<>();
                for (HardwareRouteBean selectHardwareBean : selectHardwareBeans) {
                    double runRoad = 0;
                    try {
                        runRoad = Double.valueOf(selectHardwareBean.getRunRoad());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectHardwareBean.getTrajectory()==null||selectHardwareBean.getTrajectory().size()<2||runRoad<0.01){
                        continue;
                    }
                    dataBeans.add(selectHardwareBean);
                }
                selectHardwareBeans = dataBeans;

                // If every selected route was filtered out, the user is told the track cannot be
                // empty and can pick again.
                if (selectHardwareBeans==null||selectHardwareBeans.size()==0){
                    TipUtils.showTip(this, "轨迹不能为空");
                    tvNext.setEnabled(true);
                    return;
                }

                // With a task or a GPS list, the selection is sent to the apply-for screen and
                // this screen stays open. Otherwise it is posted as a HardwareChangeEvent, the
                // stored routes are cleared and the screen finishes.
                if (taskList!=null){
                    HardwareChangeEvent hardwareChangeEvent = new HardwareChangeEvent( selectHardwareBeans, startTime, endTime,  carId,  allRunRoad);
                    ActivityLauncher.viewApplyForActivity(this, hardwareChangeEvent);
                    tvNext.setEnabled(true);
                    return;
                }else if (gpsList!=null){
                    HardwareChangeEvent hardwareChangeEvent = new HardwareChangeEvent( selectHardwareBeans, startTime, endTime,  carId,  allRunRoad);
                    ActivityLauncher.viewApplyForActivity(this, hardwareChangeEvent);
                    tvNext.setEnabled(true);
                    return;
                }

                EventBus.getDefault().post(new HardwareChangeEvent( selectHardwareBeans, startTime, endTime,  carId,  allRunRoad));
                UserHelper.getInstance().setHardwareRoutes(null);
                finish();
    }

    /**
     * Shows progress while waiting. finishRunnable hides it once every route is ready.
     */
    private void finishHandlerSend() {
        showProgressDialog();
        finishHandler.postDelayed(finishRunnable, TIME_FINISH);
    }

    /**
     * Created during construction on the main thread, so its posts run on the UI thread.
     */
    private Handler finishHandler = new Handler();
    // Polls until every route has finished loading, then submits the selection
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishAll()){

                hideProgressDialog();
                submitSelect();

            }else{
                finishHandler.postDelayed(finishRunnable, TIME_FINISH);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were not OK, or that come without data, leave the current query unchanged.
        if (resultCode!= Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case RESULT_REQUEST_CODE_CAR_TIME:
                if (data==null)
                    return;
                // Replaces the query with the returned car and times and clears the old selection
                // before refetching, just as the filter dialog does.
                startTime = data.getLongExtra(PARAM_START_TIME,-1);
                endTime = data.getLongExtra(PARAM_END_TIME,-1);
                carId = data.getStringExtra(PARAM_CARID);
                selectHardwareBeans=null;
                request();

                break;

        }
    }

    /**
     * Total mileage of the selection, formatted to two decimals; it is passed in
     * HardwareChangeEvent.
     */
    private String allRunRoad;

    /**
     * Sums every selected route's runRoad that parses, skipping empty or unparsable ones. For
     * example, "1.5" and "2.25" add up to 3.75, shown as "3.75km" with a count of 2.
     */
    private void updateAllRunRoad() {
        selectHardwareBeans= adapter.getSelectHardwareBeans();

        double allRunRoad =0 ;
        if (selectHardwareBeans!=null){
            for (HardwareRouteBean hardwareRouteBean: selectHardwareBeans){
                if (hardwareRouteBean!=null&&!TextUtils.isEmpty(hardwareRouteBean.getRunRoad())){
                    try {
                        double run = Double.valueOf(hardwareRouteBean.getRunRoad());
                        allRunRoad+=run;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Select-all is checked only when the selection is the same size as the adapter's
            // data, e.g. 3 of 3 routes.
            if (adapter.getData()!=null&&selectHardwareBeans.size()==adapter.getData().size()){
                cbAllChose.setChecked(true);
                isChoseAll = true;
            }else {
                cbAllChose.setChecked(false);
                isChoseAll = false;
            }
        }

        // A non-zero sum can only come from the null-checked loop, so selectHardwareBeans is
        // non-null here. A zero total shows 0 km and 0 routes and leaves the stored total string
        // unchanged.
        if (allRunRoad!=0) {
            this.allRunRoad = StringUtils.formatDecimal(allRunRoad, 2);
            if (selectHardwareBeans.size()!=0){
                tvAllMileage.setText("总里程：" + this.allRunRoad + "km");
                tvChoseAll.setText(  selectHardwareBeans.size() +"个");
            }else {
                tvAllMileage.setText("总里程：" + 0 + "km");
                tvChoseAll.setText(  0 +"个");
            }
        }else {
            tvAllMileage.setText("总里程：" + 0 + "km");
            tvChoseAll.setText(  0 +"个");
            tvNext.setText( "下一步");
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Index of the guide image on screen; each tap on the guide overlay advances it.
     */
    int position=0;
    int nextPosition = position + 1;
    /**
     * Runs the guide only when asked to.
     */
    private void guide(boolean isGuideShow) {

        if (isGuideShow){
            guide();

        }
    }

    @BindView(R.id.iv_guide)
    View ivGuide;
    @BindView(R.id.v_guide)
    RelativeLayout vGuide;

    /**
     * Marks the guide as seen and shows the first of three images at the top of the screen. Taps
     * then move through the images and hide the overlay after the third.
     */
    private void guide() {

        sp.writeBooleanValue("fristHardwareGuide",false);
        int[] imgRes = new int[]{
                R.mipmap.gwycsdk_hardware_track_guide_1,
                R.mipmap.gwycsdk_hardware_track_guide_2,
                R.mipmap.gwycsdk_hardware_track_guide_3

        };
        vGuide.setVisibility(View.VISIBLE);

        vGuide.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        vGuide.setPadding(0, 0, 0, 0);
        ivGuide.setBackgroundResource(imgRes[position]);

        vGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once position reaches 3, the overlay is already hidden and further taps do
                // nothing.
                if (position >= imgRes.length) {
                   return;
                }
                if (position == 0) {
                        // The second image is pushed down by 262dp, converted to pixels for the
                        // current screen.
                        vGuide.setPadding(0, DisplayUtil.dip2px(GwycSdkHardwareTrackActivity.this, 262), 0, 0);
                        ivGuide.setBackgroundResource(imgRes[position+1]);
                } else if (position == 1) {

                    // The third image sits at the bottom.
                    vGuide.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

                    ivGuide.setBackgroundResource(imgRes[position+1]);

                } else if (position == 2) {
                    vGuide.setVisibility(View.GONE);
                }

                position ++;
            }
        });

    }

    @Override
    public void change() {
        if (isFinishing()){
            return;
        }
        changeData(null);
        changeLatLng(null);
    }

    @Override
    public void changeData(HardwareRouteBean hardwareRouteBean) {
        if (isFinishing()){
            return;
        }
        if (adapter ==null)
            return;
        updateRunRoad();

    }

    @Override
    public void changeLatLng(HardwareRouteBean hardwareRouteBean) {
        if (isFinishing()){
            return;
        }
        if (adapter ==null)
            return;


        updateSelectRoute(adapter.getSelect());

        updateRunRoad();
    }

    /**
     * Totals are recomputed only once every selected route has its code and mileage. A null
     * selection counts as finished.
     */
    public void updateRunRoad() {
        if (isFinishData(adapter.getSelectHardwareBeans())){
            updateAllRunRoad();
            adapter.notifyDataSetChanged();
        }
    }
    public void updateAddress() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Tracks are cleared right away. runOnUiThread runs the redraw at once on the UI thread and
     * posts it from other threads. This is where the loading dialog ends after a load or change.
     */
    public void updateSelectRoute(List<List<LatLng>> latLngss) {
        textureMapView.clearTracksOnMap();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textureMapView.addLatLngss(latLngss,Color.BLUE,true);
                textureMapView.drawTrackOnMap();
                hideProgressDialog();
            }
        });
    }

    /**
     * Checks only trajectories. A null list counts as finished.
     */
    private boolean isFinishLatLngs(List<HardwareRouteBean> hardwareRouteBeans) {
        if (hardwareRouteBeans==null)
            return  true;
        for (HardwareRouteBean dataBean : hardwareRouteBeans) {
            if (!dataBean.isFinishTrajectoryBean()){
                return false;
            }
        }
        return true;
    }
    /**
     * Checks code, mileage and trajectory on every loaded route, not just the selected ones. A
     * null list counts as finished, so submission is not blocked.
     */
    private boolean isFinishAll() {
        if ( hardwareBeans==null){
            return  true;
        }
        for (HardwareRouteBean dataBean : hardwareBeans) {
            if (!dataBean.isFinishCode()||!dataBean.isFinishRunroad()||!dataBean.isFinishTrajectoryBean()){
                return false;
            }
        }
        return true;
    }
    /**
     * Like isFinishAll but over the given list and without trajectories. updateRunRoad uses it to
     * delay totals until mileages exist.
     */
    private boolean isFinishData(List<HardwareRouteBean> hardwareRouteBeans) {
        if (hardwareRouteBeans==null)
            return  true;
        for (HardwareRouteBean dataBean : hardwareRouteBeans) {
            if (!dataBean.isFinishCode()||!dataBean.isFinishRunroad()){
                return false;
            }
        }
        return true;
    }

}
