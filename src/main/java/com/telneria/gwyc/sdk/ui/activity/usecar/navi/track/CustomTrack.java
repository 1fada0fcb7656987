/*
 * Uploads stored track points for one route segment to the server in batches through NaviModel, as
 * the alternative to the AMap track service. pushData reads up to 50 rows for the route's sub id,
 * groups them into segments and sends them. The callbacks retry, then delete the sent rows; once
 * onDestroy has requested a stop, they call pushData again until no rows are left. isUpload keeps
 * two batches from being in flight at once, and list holds the batch awaiting deletion. Helpers
 * also load and rewrite the newest stored point for the route.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.db.greenDao.dao.TrackPointDao;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.body.TrackPointBody;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.Location;
import com.telneria.gwyc.sdk.utils.sp.UserInfoSP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomTrack implements Location.LocationListen, Itrack {

    //服务启动的唯一标识：NOTIFICATION_ID
    private static final int NOTIFICATIONID_LOCATION = 10057;

    private static final String CHANNEL_ID_SERVICE_RUNNING = "轨迹服务";

    private DataNaviBegin.DataBean dataBean;

    private boolean isStop;

    private TrackPointDao trackPointDao;

    private Context context;

    private NaviModel model = new NaviModel();

    //存储当前需要上传的点
    private List<TrackPoint> list;

    //存储当前索引
    private int index = 0;
    private UserInfoSP userInfoSP;

    //当前时间点
    private long lastTime = 0;
    private ILocationClient locationClient;
    private Activity activity;
    private AMapLocation lastLocation;
    // 保存离散点上一个 TrackPoint
    private TrackPointBody.UploadJsonBean lastBean = null;
    private long lastTrackPointId = 0L;
    private TrackPoint lastTrackPoint = null;

    public CustomTrack(Activity activity, DataNaviBegin.DataBean dataBean) {
    }

    @Override
    public DataNaviBegin.DataBean getDataBean() {
        return dataBean;
    }

    @Override
    public void startTrack() {
        // Registers this object as a listener on the shared Location singleton and starts location
        // updates.
        Location.getInstance().addLocationListener(this, false, false).start();
    }

    @Override
    public void location(AMapLocation location) {
    }

    /**
     * Sends one batch. A successful result clears the retry count, deletes the batch rows and,
     * when stopping, moves on to the next batch. A failed result allows two attempts in all and a
     * network error allows five, both counted through pushFail.
     */
    public void pushTrackPoint(TrackPointBody body) {
        model.uploadTrace(body, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
                if (model.isSucc()) {
                    isUpload = false;
                    pushFail = 0;
                    if (list != null) {
                        trackPointDao.deleteInTx(list);
                    }
                    if (isStop) {
                        isStopLocation = true;
                        pushData();
                    }
                } else {
                    pushFail(body, 2);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                pushFail(body, 5);
            }

        });
    }

    /**
     * Counts consecutive failed attempts for the current batch; it is reset to 0 on success or
     * when retries run out.
     */
    int pushFail = 0;
    private boolean isUpload = false;
    private boolean isStopLocation = false;

    /**
     * Trace with num 2: the first failure raises pushFail to 1, which is below 2, so the body is
     * resent; the second raises it to 2 and retries stop. Giving up still deletes the batch rows,
     * so those points are dropped without being uploaded, and the stop drain continues with the
     * next batch.
     */
    public void pushFail(TrackPointBody body, int num) {
        pushFail++;
        if (pushFail < num) {
            pushTrackPoint(body);
        } else {
            isUpload = false;
            pushFail = 0;
            if (list != null) {
                trackPointDao.deleteInTx(list);
            }
            if (isStop) {
                isStopLocation = true;
                pushData();
            }
        }
    }

    private void pushData() {
        // Returns at once while a batch is in flight. An empty query ends the drain by calling
        // onStop.
        if (isUpload) {
            return;
        }
        isUpload = true;
        // Takes the oldest 50 rows of this route by id, so batches go out in the order they were
        // stored.
        list = trackPointDao.queryBuilder().where(TrackPointDao.Properties.RouteSubId.eq(dataBean.getRouteSubId())).
                orderAsc(TrackPointDao.Properties.Id).limit(50).build().list();
        if (list == null || list.size() == 0) {
            isUpload = false;
            onStop();
            return;
        }
        String isException = null;
        TrackPointBody body = new TrackPointBody();
        body.setTrid(dataBean.getTrid());
        body.setTid(dataBean.getTid());
        body.setRouteSubId(dataBean.getRouteSubId());
        List<TrackPointBody.UploadJsonBean> uploadJsonBeans = new ArrayList<>();
        List<TrackPointBody.TraceArrayBean> traceArrayBeans = new ArrayList<>();
        // Consecutive points with the same isException flag share one TraceArrayBean. A flag
        // change closes the open segment, and the last point closes the final one. Example: flags
        // A, A, B, A give three segments holding 2, 1 and 1 points.
        for (int i = 0; i < list.size(); i++) {
            TrackPoint trackPoint = list.get(i);
            // A null row ends the method without sending anything.
            if (trackPoint == null) {
                return;
            }
            if (isException == null) {
                isException = trackPoint.getIsException();
                traceArrayBeans = new ArrayList<>();
                uploadJsonBeans = new ArrayList<>();
            } else if (!isException.equals(trackPoint.getIsException())) {
                TrackPointBody.TraceArrayBean traceArrayBean = new TrackPointBody.TraceArrayBean();
                traceArrayBean.setIsException(isException);
                traceArrayBean.setUploadJson(uploadJsonBeans);
                traceArrayBeans.add(traceArrayBean);
                isException = trackPoint.getIsException();
                uploadJsonBeans = new ArrayList<>();
            }
            // Each row stores its point as JSON, which is parsed back into an UploadJsonBean here.
            TrackPointBody.UploadJsonBean bean = new Gson().fromJson(trackPoint.getUploadJson(),
                        TrackPointBody.UploadJsonBean.class);
            uploadJsonBeans.add(bean);

            if (i == list.size() - 1) {
                TrackPointBody.TraceArrayBean traceArrayBean = new TrackPointBody.TraceArrayBean();
                traceArrayBean.setIsException(isException);
                traceArrayBean.setUploadJson(uploadJsonBeans);
                traceArrayBeans.add(traceArrayBean);
            }
        }
        body.setTraceArray(traceArrayBeans);
        pushTrackPoint(body);
    }

    @Override
    public void onDestroy(boolean isStop) {
        // Records the stop request that the upload callbacks read to keep draining batches, then
        // restarts location updates. When stopping, a progress dialog is shown on a live
        // BaseActivity.
        this.isStop = isStop;
        Location.getInstance().start();
        if (isStop && activity != null && !activity.isDestroyed() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog();
        }
    }

    private void onStop() {
    }

    /**
     * Straight-line distance between the fix and the point's stored location string; the result is
     * 0 when LatLngUtils cannot parse that string.
     */
    private float distanceOfLine(AMapLocation location, TrackPointBody.UploadJsonBean trackPoint) {
        float distance = 0;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng latLng1 = LatLngUtils.getLatLng(trackPoint.getLocation());
        if (latLng1 != null) {
            distance += AMapUtils.calculateLineDistance(latLng, latLng1);
        }
        return distance;
    }

    /**
     * Loads the newest stored row for the route and adopts it as the last point only when its
     * props carry the same route_sub_id. lastTime is parsed from locatetime, so a non-numeric
     * value throws NumberFormatException.
     */
    private void initLastTrackPoint(){
        List<TrackPoint> list = trackPointDao.queryBuilder().where(TrackPointDao.Properties.RouteSubId.eq(dataBean.getRouteSubId())).
                orderDesc(TrackPointDao.Properties.Id).limit(1).build().list();
        if (list != null && list.size() > 0) {
            TrackPointBody.UploadJsonBean bean = new Gson().fromJson(list.get(0).getUploadJson(),
                    TrackPointBody.UploadJsonBean.class);
            if (bean != null && bean.getProps() != null){
                String route_sub_id = bean.getProps().getRoute_sub_id();
                if (!TextUtils.isEmpty(route_sub_id) && route_sub_id.equals(dataBean.getRouteSubId())){
                    lastBean = bean;
                    lastTime = Long.valueOf(bean.getLocatetime());
                    lastTrackPointId = list.get(0).getId();
                    lastTrackPoint = list.get(0);
                }
            }
        }
    }

    /**
     * Writes the last point back with its isException set to sort. A point rebuilt from lastBean
     * gets the remembered row id when one is known, so insertOrReplace overwrites that row instead
     * of adding a new one.
     */
    private void updateLastTrackPoint(String sort){
        if (lastTrackPoint == null){
            if (dataBean != null){
                if (lastBean != null){
                    lastTrackPoint = new TrackPoint();
                    lastTrackPoint.setRouteSubId(dataBean.getRouteSubId());
                    lastTrackPoint.setTid(dataBean.getTid());
                    lastTrackPoint.setTrid(dataBean.getTrid());
                    lastTrackPoint.setUploadJson(new Gson().toJson(lastBean));
                }
            }
        }
        if (lastTrackPointId != 0L) {
            lastTrackPoint.setId(lastTrackPointId);
        }
        if (lastTrackPoint != null){
            lastTrackPoint.setIsException(sort);
            trackPointDao.insertOrReplace(lastTrackPoint);
        }
    }
}
