/*
 * Shows hardware-recorded trips as a selectable list next to an AMap map, draws each selected
 * trip's chosen point range, totals the selected distance and turns the selection into route beans
 * for the apply screen. Trips arrive from DataHolder at startup, or from the filter dialog through
 * an HTTP request and the processing helper, and both paths end in handleTrackData. The adapter's
 * HardwareBean list, with its isSelect, min and max fields, is the shared state that the distance
 * total, the camera bounds and the submit conversion all read. Map overlays live in trackDrawMap
 * under the list position as a string, and each drawing path clears that key before adding new
 * overlays.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.event.HardwareChangeEvent;
import com.telneria.gwyc.sdk.helper.TripSelectDialogHelper;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2.HardwareTrackDataProcessingHelper;
import com.telneria.gwyc.sdk.module.mvp.ui.adapter.HardwareTrackDetailAdapter;
import com.telneria.gwyc.sdk.newbase.base.BaseActivity;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.ThemeModeUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  硬件路程详情
 */
public class HardwareTrackDetailActivity extends BaseActivity{

    @BindView(R2.id.titlebar_tv_center_title)
    TextView mTvTitle;
    @BindView(R2.id.titlebar_tv_right)
    TextView mTvTitleBarRight;
    @BindView(R2.id.rv_track)
    RecyclerView mRvTrack;
    @BindView(R2.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R2.id.tv_number)
    TextView mTvNumber;
    @BindView(R2.id.tv_distance_all)
    TextView mTvDistanceAll;
    @BindView(R2.id.mapView)
    TextureMapView mTextureMapView;

    private GwycHttpUtils mHttpUtils;
    private AMap mAMap;
    /**
     * Subscription of the background conversion started by the next button; a new run disposes the
     * old one, and onDestroy disposes it so its callbacks never fire on a destroyed screen.
     */
    private Disposable nextDisposable;
    private HardwareTrackDataProcessingHelper hardwareHelper;

    /**
     * Overlays drawn per list position, keyed by String.valueOf(position); created lazily by the
     * first addPolyline, so clearRoute and clearAllRoute must tolerate null.
     */
    private Map<String, TrackMapDrawModel> trackDrawMap;

    /**
     * Select-all state; the button toggles it, and updateBottomLayoutStatus then resets it to
     * whether the selected count equals the list size.
     */
    private boolean isSelectAll = true;

    /**
     * Last total from calculateDistance; the next button rejects null or "0" and passes it on in
     * the HardwareChangeEvent.
     */
    private String distanceStr;

    /**
     * Count of selected trips, recomputed by updateBottomLayoutStatus and checked by the next
     * button.
     */
    private int selectNumber = 0;

    HardwareTrackDetailAdapter mTrackInfoAdapter;

    /**
     * Filter range as minute-precision strings; ":00" is appended when they are sent in the
     * request.
     */
    private String screenStartTime;
    private String screenEndTime;
    /**
     * Car picked in the last filter; the request success callback reads this field, not the lambda
     * parameter that shadows it.
     */
    UsableCarBean.UsableCar mUsableCar;

    private TripSelectDialogHelper tripSelectHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_actvity_hardware_track_detail;
    }

    /**
     * Binds the title bar, builds the list and its callbacks, then loads any trips already stored
     * in DataHolder.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mTvTitle.setText("路程选择");
        mTvTitleBarRight.setTextColor(ContextCompat.getColor(this, R.color.gwycsdk_color_3770eb));
        mTvTitleBarRight.setText("筛选");
        mTvTitleBarRight.setVisibility(View.VISIBLE);

        mHttpUtils = GwycHttpUtils.getInstance();

        ArrayList<HardwareBean> hardwareTrackData = DataHolder.getInstance().getHardwareTrackData();
        LogUtils.dTag("高德api", "传递过来的数据 size:" + (hardwareTrackData == null ? 0 : hardwareTrackData.size()));

        // Must run before handleTrackData below, because tracks are only drawn when mAMap is
        // already set.
        initMapView(savedInstanceState);

        //轨迹列表
        mRvTrack.setLayoutManager(new LinearLayoutManager(this));;
        // 实例化适配器
        mTrackInfoAdapter = new HardwareTrackDetailAdapter(this,null);
        // Inflated with a null parent, so the empty view keeps no layout params from a container.
        View inflate = LayoutInflater.from(this).inflate(R.layout.gwycsdk_empty_no_data, null);
        mTrackInfoAdapter.setEmptyView2(inflate);

        // 子控件点击
        final int VIEW_ID = R.id.iv_select;
        mTrackInfoAdapter.addChildClickViewIds(VIEW_ID);
        // Only the checkbox view registered above triggers this. Toggling redraws the trip's
        // selected range or zooms to it and removes its overlays, then refreshes the count, total
        // and select-all icon.
        mTrackInfoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HardwareBean itemData = mTrackInfoAdapter.getItem(position);
            if (itemData == null) {
                return;
            }
            int id = view.getId();
            if (VIEW_ID == id){
                itemData.isSelect = !itemData.isSelect;
                mTrackInfoAdapter.setData(position, itemData);

                if (itemData.isSelect){
                    addPolyline(false,position, getSelectLatLngData(itemData));
                }else {
                    // The camera moves to the trip before its overlays are removed; animateCamera
                    // reads only min and max, not isSelect, so the deselected trip still has
                    // bounds.
                    animateCamera(false, position);
                    clearRoute(String.valueOf(position));
                }
                updateBottomLayoutStatus();
            }

        });

        // 拖动回调
        mTrackInfoAdapter.setOnSeekBarMoveListener((position, minValue, maxValue, mValues) -> {
            // Copies the inclusive index range from the adapter's point list, e.g. minValue 3 and
            // maxValue 6 give 4 points, and redraws only that slice for this row.
            List<LatLng> list = new ArrayList<>();
            while (minValue <= maxValue){
                list.add(mValues.get(minValue));
                minValue++;
            }

            addPolyline(false, position, list);

            calculateDistance();
        });
        mRvTrack.setAdapter(mTrackInfoAdapter);

        // A null or empty hand-off leaves the empty view in place and draws nothing.
        if (hardwareTrackData != null && hardwareTrackData.size() > 0){
            handleTrackData(hardwareTrackData);
        }


    }

    /**
     * Lazily creates the processing helper that turns filter results into HardwareBeans; its
     * listener drives the progress dialog and hands the final list to handleTrackData.
     */
    final HardwareTrackDataProcessingHelper getTrackHelper() {

        if (hardwareHelper == null) {

            hardwareHelper = new HardwareTrackDataProcessingHelper(this);
            hardwareHelper.setOnProcessingListener(new HardwareTrackDataProcessingHelper.OnProcessingListener() {
                // No trips for the filter: the old overlays and list are cleared, so the screen
                // never shows stale results.
                @Override
                public void onEmpty() {

                    clearAllRoute();
                    WaitingDialog.dismiss();
                    mTrackInfoAdapter.setList(null);
                    updateBottomLayoutStatus();
                }

                @Override
                public void onProgressChange(int progress) {

                    WaitingDialog.show(HardwareTrackDetailActivity.this, String.format("正在加载%s%%", progress));
                }

                // All overlays are cleared first because redrawing only replaces keys 0 to size-1;
                // a shorter new list would otherwise leave old overlays under higher keys.
                @Override
                public void onComplete(ArrayList<HardwareBean> list) {

                    clearAllRoute();
                    WaitingDialog.dismiss();

                    handleTrackData(list);
                }
            });
        }

        return hardwareHelper;
    }

    /**
     * Resets every trip to selected over its full range, shows the list, draws every trip with
     * camera bounds over all selected trips, then refreshes the footer.
     */
    private void handleTrackData(ArrayList<HardwareBean> list){

        //默认全部选中，结束索引为最后一个点
        for (HardwareBean bean : list) {
            // The end index is the last point, e.g. 5 points give max 4; a trip without points
            // gets 0. min is left as the bean already holds it.
            bean.max = bean.source == null ? 0 : bean.source.size() - 1;
            bean.isSelect = true;
        }

        mTrackInfoAdapter.setList(list);

        //装载标记物
        if (mAMap != null){
            // Position i is used both as list index and overlay key, so keys stay aligned with
            // adapter rows.
            for (int i =0; i< list.size(); i++){
                addPolyline(true, i, getSelectLatLngData(list.get(i)));
            }
        }

        updateBottomLayoutStatus();
    }

    private ArrayList<LatLng> getSelectLatLngData(HardwareBean bean){
        ArrayList<LatLng> data = new ArrayList<>();
        ArrayList<LatLng> source = bean.source;
        if (source == null) {
            return null;
        }

        // When the whole track is selected the source list itself is returned, not a copy, so
        // callers must not modify it. Otherwise this is an inclusive copy, e.g. min 2 and max 5
        // gives 4 points. A track with no source gets null, which addPolyline skips.
        if (bean.min ==0 && bean.max == source.size() - 1){
            return source;
        }
        for (int i= bean.min; i <= bean.max; i++){
            data.add(source.get(i));
        }

        return data;
    }

    /**
     * Recomputes the selected count, total distance and select-all icon from the adapter list;
     * every selection change ends by calling this.
     */
    final void updateBottomLayoutStatus(){

        List<HardwareBean> data = mTrackInfoAdapter.getTrackData();

        for (HardwareBean datum : data) {
            if (!datum.isSelect) {
                isSelectAll = false;
                break;
            }
        }

        selectNumber = 0;
        for (HardwareBean datum : data) {
            if (datum.isSelect) {
                selectNumber++;
            }
        }

        calculateDistance();
        mTvNumber.setText(String.format("%s个", selectNumber));

        // With an empty list the count 0 equals size 0, so the checked icon is shown.
        isSelectAll = selectNumber == data.size();
        int id = isSelectAll ? R.drawable.gwycsdk_icon_check_chose : R.drawable.gwycsdk_icon_check_no_chose;
        mIvSelectAll.setImageResource(id);

    }

    /**
     * 计算总里程
     */
    private void calculateDistance(){
        // Adds up the selected trips' distances into distanceStr and the footer label.
        List<HardwareBean> data = mTrackInfoAdapter.getTrackData();

        float selectDistance = 0;
        for (HardwareBean datum : data) {
            if (datum.isSelect){
                //选中区间非空时计入总里程
                if (datum.min != datum.max){
                    // A full range, e.g. min 0 and max 9 on 10 points, uses the stored whole-trip
                    // distance; any trimmed range, e.g. min 2 and max 9, uses afterMoveDistance. A
                    // range with min equal to max adds nothing.
                    selectDistance += (datum.min == 0 && datum.max == datum.source.size() - 1 ? datum.distance : datum.afterMoveDistance);
                }
            }
        }

        distanceStr = NumberConvertUtil.m2KmNoUnit(selectDistance);
        mTvDistanceAll.setText(String.format("总里程：%skm", distanceStr));
    }

    /**
     * Starts the map view and applies the theme map type, hidden zoom buttons and zoom level 17.
     */
    private void initMapView(Bundle savedInstanceState){

        // The map view needs onCreate with the saved state before getMap is used; onDestroy below
        // ends this lifecycle.
        mTextureMapView.onCreate(savedInstanceState);
        mAMap = mTextureMapView.getMap();
        if (mAMap != null) {
            mAMap.setMapType(ThemeModeUtils.getMapType(this));
            mAMap.getUiSettings().setZoomControlsEnabled(false);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }

    }

    /**
     * One handler for next, select-all and filter, dispatched by view id.
     */
    @OnClick({R2.id.btn_next, R2.id.btn_select_all, R2.id.titlebar_tv_right})
    public void onClick(View view){

        if (R.id.btn_next == view.getId()) {//下一步
            if (ClickUtil.isQuickClick(view.getId())) {
                return;
            }

            List<HardwareBean> mTrackData = mTrackInfoAdapter.getTrackData();
            if (mTrackData.isEmpty()){
                return;
            }

            if (selectNumber == 0){
                ToastUtils.showLocalToast("请选择轨迹");
                return;
            }

            // The check is an exact string match on the formatted total.
            if(distanceStr == null || "0".equals(distanceStr)){
                ToastUtils.showLocalToast("提交总里程不能为0");
                return;
            }


            // The car id comes from the first trip in the list, whether or not that trip is
            // selected.
            HardwareBean hardwareBean = mTrackData.get(0);
            String mCarId = hardwareBean.carId;
            //转换数据结构
            WaitingDialog.show(this, "处理中...");
            long start = System.currentTimeMillis();
            LogUtils.dTag("转换时长统计", "开始: " + start + " ,size:" + mTrackData.size());
            // A previous conversion still running is stopped, so only one stream can launch the
            // next screen.
            if (nextDisposable != null && !nextDisposable.isDisposed()) {
                nextDisposable.dispose();
            }
            // Converts trips on the computation thread and re-emits the same growing model after
            // each trip; the main thread shows progress and, once all trips are counted, launches
            // the apply screen.
            nextDisposable = Observable
                    .create((ObservableOnSubscribe<HardwareTrackSubmitModel>) emitter -> {
                        try {

                            HardwareTrackSubmitModel trackModel = new HardwareTrackSubmitModel();
                            trackModel.data = new ArrayList<>();
                            // max is the count of all trips, not only selected ones, because
                            // progress advances once per trip; the empty check above keeps it
                            // above zero.
                            trackModel.max = mTrackData.size();
                            for (HardwareBean datum : mTrackData) {
                                //选中
                                if (datum.isSelect) {
                                    //选中区间非空时才提交
                                    if (datum.min != datum.max) {

                                        // maxIndex is the last point index, used to tell a full
                                        // range from a trimmed one.
                                        int maxIndex = datum.source.size() - 1;

                                        HardwareRouteBean item = new HardwareRouteBean();

                                        // Same full-versus-trimmed choice as calculateDistance, so
                                        // each route's distance matches the total shown.
                                        float distance = datum.min == 0 && datum.max == maxIndex ? datum.distance : datum.afterMoveDistance;
                                        item.setRunRoad(NumberConvertUtil.m2KmNoUnit(distance));

                                        ArrayList<String> time = datum.sourceTimes;
                                        int maxTimeIndex = time.size() - 1;

                                        item.setStartTime(String.valueOf(TimeUtils.string2Millis(time.get(datum.min))));
                                        // The end time is read from sourceTimes only when that
                                        // list has at least as many entries as points; otherwise
                                        // the trip's endTime string is used. Any exception here,
                                        // such as an index past the end of sourceTimes, reaches
                                        // onError.
                                        if (maxIndex <= maxTimeIndex){
                                            item.setEndTime(String.valueOf(TimeUtils.string2Millis(time.get(datum.max))));
                                        }else {
                                            item.setEndTime(String.valueOf(TimeUtils.string2Millis(datum.endTime)));
                                        }

                                        // Untrimmed ends keep the trip's original addresses; an
                                        // end moved by the seek bar uses the move addresses.
                                        item.setStartAddress(datum.min == 0 ? datum.startAddress : datum.moveStartAddress);
                                        item.setEndAddress(datum.max == maxIndex ? datum.endAddress : datum.moveEndAddress);


                                        ArrayList<LatLng> sources = datum.source;
                                        item.startLocal = LatLngUtils.getLatLngStr(sources.get(datum.min));
                                        item.endLocal = LatLngUtils.getLatLngStr(sources.get(datum.max));
                                        // A trimmed range gets an inclusive copy, e.g. min 2 and
                                        // max 5 give 4 points; a full range passes the source list
                                        // itself.
                                        if (datum.min !=0 || datum.max != maxIndex){
                                            ArrayList<LatLng> list = new ArrayList<>();
                                            for (int i = datum.min; i<= datum.max; i++){
                                                list.add(sources.get(i));
                                            }
                                            sources = list;
                                        }
                                        item.setTrajectory(sources);

                                        trackModel.data.add(item);
                                    }
                                }
                                // Counted for every trip, selected or not, so the last emission
                                // always has progress equal to max.
                                trackModel.progress++;
                                LogUtils.dTag("转换时长统计", String.format("发射次数:%s", trackModel.progress));
                                emitter.onNext(trackModel);
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> {

                                // Float division before truncation, e.g. 3 of 4 trips gives 75.
                                int progress = (int) (model.progress * 1.0F / model.max * 100);
                                LogUtils.dTag("转换时长统计", String.format("progress:%s ,max:%s", model.progress, model.max));
                                WaitingDialog.show(this, String.format("处理中%s%%", progress));

                                // Only the final count launches the next screen; the dialog is
                                // forced to 100 and then dismissed with a 500 delay.
                                if (model.progress == model.max) {
                                    WaitingDialog.show(this, String.format("处理中%s%%", 100));
                                    WaitingDialog.dismiss(500);

                                    long end = System.currentTimeMillis();
                                    LogUtils.dTag("转换时长统计", String.format("结束:%s , size:%s", end - start, model.data.size()));
                                    ActivityLauncher.viewApplyForActivity(this, new HardwareChangeEvent(model.data, 0, 0, mCarId, distanceStr));
                                    // Every emission is the same model, so one still queued also reads as final: stop here.
                                    nextDisposable.dispose();
                                }
                            }
                            , throwable -> {
                                // A failed conversion only closes the dialog; the selection is
                                // kept and next can be pressed again.
                                LogUtils.dTag("转换时长统计", "onError() " + throwable.getMessage());
                                WaitingDialog.dismiss();
                            });
        }else if (R.id.btn_select_all == view.getId()) { //全选/反选
            List<HardwareBean> mTrackData = mTrackInfoAdapter.getTrackData();
            if (mTrackData.isEmpty()) {
                return;
            }

            // The toggle flips from the current state, and updateBottomLayoutStatus below
            // recomputes it from the list.
            isSelectAll = !isSelectAll;

            for (HardwareBean datum : mTrackData) {
                datum.isSelect = isSelectAll;
            }

            // The whole list is reset so every row's checkbox is redrawn.
            mTrackInfoAdapter.setList(mTrackData);
            // Selecting all redraws each trip's current min–max range; deselecting removes every
            // position's overlays.
            if (isSelectAll) {
                for (int i = 0; i < mTrackData.size(); i++) {
                    addPolyline(true, i, getSelectLatLngData(mTrackData.get(i)));
                }
            }else {
                for (int i=0; i<mTrackData.size(); i++){
                 clearRoute(String.valueOf(i));
                }
            }
            updateBottomLayoutStatus();

        }else if (R.id.titlebar_tv_right == view.getId()){  //筛选
            // Quick repeated taps are ignored so the dialog is not opened twice.
            if (ClickUtil.isQuickClick(view.getId())) {
                return;
            }

            showFilterDialog();
        }

    }

    /**
     * Opens the trip filter. A chosen date range and car are sent as a request, and the result
     * goes through the track helper into the list and map.
     */
    private void showFilterDialog() {

        if (tripSelectHelper == null) {
            tripSelectHelper = new TripSelectDialogHelper(this);
        }

        tripSelectHelper.show((dates, mUsableCar) -> {

                    // The first entry is the start and the second the end, so a non-empty list
                    // must hold at least two.
                    if (dates != null && dates.size() > 0) {

                        long start = dates.get(0);
                        long end = dates.get(1);

                        this.mUsableCar = mUsableCar;
                        screenStartTime = FormatDataUtil.dateFormatWithoutSS(start);
                        screenEndTime = FormatDataUtil.dateFormatWithoutSS(end);

                        WaitingDialog.show(this, "正在加载...");
                        mHttpUtils.getHardwareScreenData(mUsableCar.getId(),
                                screenStartTime + ":00", screenEndTime + ":00",
                                new BaseObserver<List<DataTraceRouteByGps.DataBean>>() {
                                    @Override
                                    public void onSuccess(List<DataTraceRouteByGps.DataBean> dataBeans) {

                                        // Reaching the helper listener replaces the list and
                                        // overlays; the waiting dialog stays until the helper
                                        // reports empty or complete.
                                        getTrackHelper().run(dataBeans, HardwareTrackDetailActivity.this.mUsableCar);
                                    }

                                    @Override
                                    public void onFailure(String msg, int errorCode, boolean isNetWorkError) {

                                        // A failed request empties the list and removes all
                                        // overlays, like an empty result.
                                        WaitingDialog.dismiss();

                                        mTrackInfoAdapter.setList(null);
                                        updateBottomLayoutStatus();
                                        clearAllRoute();
                                    }
                                });
                    }
                }
        );
    }

    /**
     * 画轨迹与起、始点
     * @param index 列表索引
     */
    private void addPolyline(boolean isAddAll, int index, List<LatLng> points){

        // Nothing is drawn without points, such as a trip with no source, or without a map.
        if (points == null || mAMap == null){
            return;
        }

        if (trackDrawMap == null){
            trackDrawMap = new HashMap<>();
        }
        //先清除之前已经画好的，再重新绘制
        clearRoute(String.valueOf(index));

        PolylineOptions options = new PolylineOptions();
        options.color(Color.BLUE).width(20);
        TrackMapDrawModel mapDrawModel = new TrackMapDrawModel();

        if (points.size()>0){
            //设置起点图标
            MarkerOptions markerOptions = new MarkerOptions().position(points.get(0)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_start)));
            Marker addMarker = mAMap.addMarker(markerOptions);
            mapDrawModel.startMarker = addMarker;
        }
        if (points.size()>1){
            //设置终点图标
            LatLng latLng = points.get(points.size() - 1);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.gwycsdk_end)));
            Marker addMarker = mAMap.addMarker(markerOptions);
            mapDrawModel.endMarker = addMarker;
        }
        options.setPoints(points);
        Polyline polyline = mAMap.addPolyline(options);
        mapDrawModel.polyline = polyline;

        // Called for every trip during a full draw; each call fits all selected trips, so the last
        // one decides the view.
        animateCamera(isAddAll, index);

        // Stored after drawing so the next redraw or clear of this position can remove these
        // overlays.
        trackDrawMap.put(String.valueOf(index), mapDrawModel);

    }

    /**
     * 缩放动画
     *
     * @param isAddAll 是否包含全部选中轨迹
     * @param index 当前索引
     */
    private void animateCamera(boolean isAddAll, int index){
        //把车辆聚集范围
        List<HardwareBean> mTrackData = mTrackInfoAdapter.getTrackData();

        // Bounds either span all points of every selected trip, ignoring trims, or only the chosen
        // min–max points of one trip.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (isAddAll){
            for (HardwareBean datum : mTrackData) {
                if (datum.isSelect && datum.source != null){
                    for (LatLng obtLatLng : datum.source) {
                        builder.include(obtLatLng);
                    }
                }
            }
        }else {
            // Positions outside the list, or a trip without points, leave the camera where it is.
            if (index > mTrackData.size() - 1) {
                return;
            }
            HardwareBean hardwareBean = mTrackData.get(index);
            if (hardwareBean.source == null) {
                return;
            }

            int minIndex = hardwareBean.min;
            int maxIndex = hardwareBean.max;
            for (int i = minIndex; i <= maxIndex; i++) {
                LatLng obtLatLng = hardwareBean.source.get(i);
                builder.include(obtLatLng);
            }
        }
        LatLngBounds latLngBounds = builder.build();
        // The bounds are fitted with 150 of padding on each side.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 150);
        mAMap.animateCamera(cameraUpdate);
    }

    /**
     * 清除当前项途径轨迹
     * @param index 列表索引
     */
    private void clearRoute(String index){

        // Blank keys and a map never drawn on are skipped.
        if (StringUtils.isTrimEmpty(index)){
            return;
        }

        if (trackDrawMap == null){
            return;
        }

        // Positions with nothing drawn are ignored, so callers can clear a position without
        // checking.
        TrackMapDrawModel mapDrawModel = trackDrawMap.get(index);
        if (mapDrawModel != null){

            Polyline polyline = mapDrawModel.polyline;
            Marker startMarker = mapDrawModel.startMarker;
            Marker endMarker = mapDrawModel.endMarker;

            if (polyline != null){
                polyline.remove();
            }
            if (startMarker != null){
                startMarker.remove();
                startMarker.destroy();
            }
            if (endMarker != null){
                endMarker.remove();
                endMarker.destroy();
            }

            // The entry is dropped so a later clear of the same position does nothing.
            trackDrawMap.remove(index);
        }
    }

    /**
     * 清除全部轨迹与标记物
     */
    final void clearAllRoute(){
        if (trackDrawMap != null && !trackDrawMap.isEmpty()){
            // Keys are copied first because clearRoute removes entries from trackDrawMap;
            // iterating the key set directly while it changes would throw
            // ConcurrentModificationException.
            List<String> keys = new ArrayList<>(trackDrawMap.size());
            keys.addAll(trackDrawMap.keySet());
            for (String key : keys) {
                clearRoute(key);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first keeps a late emission from showing a dialog or launching the next screen
        // after the activity is gone.
        if (nextDisposable != null && !nextDisposable.isDisposed()) {
            nextDisposable.dispose();
        }
        // The map view is destroyed after super, closing the lifecycle started in initMapView.
        super.onDestroy();
        if (mTextureMapView != null) {
            mTextureMapView.onDestroy();
        }
    }
}
