/*
 * Records a trip's location fixes in a local greenDAO table and sends them to the server in
 * batches through NaviModel. The route, sub-route and track ids given through the setters are
 * stamped on each new point. Every query here filters on routeSubId, so these ids must be set
 * before caching or uploading. cacheLocation turns a Location into a JSON string and inserts it.
 * uploadAll or uploadAll2 then keep loading the 50 oldest rows, convert them into a TrackPointBody
 * split into runs of equal exception flag, send it, and delete the sent rows only after the server
 * reports success.
 */
package com.telneria.gwyc.sdk.ui.activity.usecar.navi.track;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.db.greenDao.dao.TrackPointDao;
import com.telneria.gwyc.sdk.db.tables.TrackPoint;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.body.TrackPointBody;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.map.model.mapper.LocationMapper;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * @package: com.telneria.gwyc.sdk.ui.activity.usecar.navi.track
 * @Description: 轨迹上传管理类
 */
public class AMapTrackPresenter {

    /**
     * Values stored in each point's exception column; the converters compare them as strings to
     * split points into runs.
     */
    public static final String VAL_IS_EXCEPTION = "1";
    public static final String VAL_IS_NOT_EXCEPTION = "0";

    /**
     * Number of rows loaded and sent per request by uploadAll and uploadAll2.
     */
    private static final int MAX_UPLOAD_SIZE = 50;

    private TrackPointDao trackPointDao;
    private NaviModel model;
    private Gson gson;

    /**
     * All four ids are stamped on each new point. trid, tid and routeSubId must be non-empty for
     * either converter to build a body, and routeSubId alone selects which cached rows are read or
     * counted.
     */
    private String routeId;
    private String routeSubId;
    private String trid;
    private String tid;

    /**
     * This is a field, not a local; convertToTrackPointBody2 may carry a switch point still
     * pending at the end of one conversion into the first group of its next call.
     */
    private TrackPointBody.UploadJsonBean changeUploadJson;//异常点切换时，切换点上次储存的信息

    /**
     * The DAO comes from the caller; the NaviModel used for network calls and the Gson used to
     * parse stored JSON are created here.
     */
    public AMapTrackPresenter(TrackPointDao trackPointDao) {
        this.trackPointDao = trackPointDao;
        gson = new Gson();
        model = new NaviModel();
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteSubId(String routeSubId) {
        this.routeSubId = routeSubId;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    /**
     * 缓存位置信息
     */
    @Nullable
    public TrackPoint cacheLocation(Location location, boolean isException) {
        // Returns null only when building the JSON throws. Otherwise the point is returned even if
        // the insert gave no positive row id, and in that case no id is set on it.
        TrackPoint point = createTrackPoint(location, isException);
        if (point == null) {
            return null;
        }
        long id = cacheLocation(point);
        if (id > 0) {
            point.setId(id);
        }
        return point;
    }

    private TrackPoint createTrackPoint(Location location, boolean isException) {
        try {
            // The converters later parse this string with Gson into UploadJsonBean, so its keys
            // must stay readable by that bean.
            JSONObject uploadJSONObj = new JSONObject();
            uploadJSONObj.put("location", LatLngUtils.getLngLatStr(location));
            uploadJSONObj.put("locatetime", location.getTime());
            uploadJSONObj.put("speed", StringUtils.formatDecimal(location.getSpeed(), 3));
            uploadJSONObj.put("direction", StringUtils.formatDecimal(location.getBearing(), 4));
            uploadJSONObj.put("height", location.getAltitude());

            uploadJSONObj.put("trustedLevel", LocationMapper.convertLocationTrustedLevelToAMap(location.getTrustedLevel()));
            uploadJSONObj.put("locationType", LocationMapper.convertLocationTypeToAMap(location.getLocationType()));
            uploadJSONObj.put("accuracy", StringUtils.formatDecimal(location.getAccuracy(), 3));

            // route_sub_id is copied into a nested props object as well as into the row's own
            // column.
            JSONObject propsJSONObj = new JSONObject();
            propsJSONObj.put("route_sub_id", this.routeSubId);
            uploadJSONObj.put("props", propsJSONObj);

            TrackPoint point = new TrackPoint(
                    null,
                    this.routeId,
                    this.routeSubId,
                    this.tid,
                    this.trid,
                    location.getLatitude(),
                    location.getLongitude(),
                    location.getTime(),
                    uploadJSONObj.toString(),
                    isException ? VAL_IS_EXCEPTION : VAL_IS_NOT_EXCEPTION);
            return point;
        } catch (Exception e) {
            return null;
        }
    }

    public long cacheLocation(TrackPoint point) {
        // Returns the row id that greenDAO's insert reports for the new row.
        return trackPointDao.insert(point);
    }

    public TrackPoint getLastTrackPoint() {
        if (TextUtils.isEmpty(routeSubId)) {
            return null;
        }
        // The newest point of the current sub-route by highest id; null when routeSubId is unset
        // or no row matches.
        List<TrackPoint> list = trackPointDao.queryBuilder().where(TrackPointDao.Properties.RouteSubId.eq(routeSubId))
                .orderDesc(TrackPointDao.Properties.Id).limit(1).build().list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 加载缓存的位置信息
     */
    public List<TrackPoint> loadCache(int offset, int limit) {
        if (TextUtils.isEmpty(routeSubId)) {
            LogUtil.d("location-track", "wrong routeSubId");
            return new ArrayList<>();
        }
        LogUtil.d("location-track", "routeSubId = " + routeSubId);
        // Returns up to limit rows of the current sub-route, oldest id first, so that calling
        // again after each batch is deleted walks the cache in insertion order. When routeSubId is
        // empty it returns an empty list, not null.
        return trackPointDao.queryBuilder().where(TrackPointDao.Properties.RouteSubId.eq(routeSubId))
                .orderAsc(TrackPointDao.Properties.Id).limit(limit).build().list();
    }

    public long getCacheCount() {
        if (TextUtils.isEmpty(routeSubId)) {
            return 0;
        }
        return trackPointDao.queryBuilder().where(TrackPointDao.Properties.RouteSubId.eq(routeSubId)).count();
    }

    /**
     * 删除
     */
    public void delete(List<TrackPoint> points) {
        // Deletes all given rows in one transaction; upload calls it with exactly the rows that
        // were sent.
        trackPointDao.deleteInTx(points);
    }

    public void saveTrackPoint(TrackPoint point) {
        // Inserts the point, or overwrites the row whose key matches its id.
        trackPointDao.insertOrReplace(point);
    }

    /**
     * 将数据库实体集合转换为上传的JSON对象
     */
    public TrackPointBody convertToTrackPointBody(List<TrackPoint> points) {
        // Splits points into consecutive runs of equal exception flag, one TraceArrayBean per run;
        // the point where the flag changes closes the old run and also opens the new one. For
        // flags 0,0,1,1 on A,B,C,D: C ends run 0 as [A,B,C] and is held in changeUploadJson, then
        // D adds C and itself, so the last-point step yields run 1 as [C,D]. Clearing the field
        // first keeps a point left over from an earlier call out of this body.
        changeUploadJson = null;
        // Returns null without touching anything when any id is missing or the list is empty.
        if (TextUtils.isEmpty(trid) || TextUtils.isEmpty(tid) || TextUtils.isEmpty(routeSubId)) return null;
        if (points == null || points.size() <= 0) return null;

        TrackPointBody body = new TrackPointBody();
        body.setTrid(trid);
        body.setTid(tid);
        body.setRouteSubId(routeSubId);

        List<TrackPointBody.UploadJsonBean> uploadJsonList = new ArrayList<>();
        List<TrackPointBody.TraceArrayBean> traceArrayList = new ArrayList<>();

        String lastFlag = null;
        for (int i = 0; i < points.size(); i++) {
            TrackPoint point = points.get(i);
            if (point == null) continue;

            if (lastFlag == null) {
                // 第一个点
                lastFlag = point.getIsException();

                traceArrayList = new ArrayList<>();
                uploadJsonList = new ArrayList<>();
                uploadJsonList.add(gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class));
            } else {
                if (!lastFlag.equals(point.getIsException())) {
                    // 异常状态改变，处理当前异常组
                    TrackPointBody.TraceArrayBean trace = new TrackPointBody.TraceArrayBean();
                    trace.setIsException(lastFlag);

                    TrackPointBody.UploadJsonBean uploadJson = gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class);
                    uploadJsonList.add(uploadJson);
                    trace.setUploadJson(uploadJsonList);
                    traceArrayList.add(trace);
                    // 更新状态，处理新的异常组
                    lastFlag = point.getIsException();

                    changeUploadJson = uploadJson;
                    uploadJsonList = new ArrayList<>();
                } else {
                    // 状态没变
                    lastFlag = point.getIsException();
                    if (changeUploadJson != null) {
                        uploadJsonList.add(changeUploadJson);
                        changeUploadJson = null;
                    }
                    uploadJsonList.add(gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class));
                }
            }

            if (i == points.size() - 1) {//最后一个点，单独处理。
                TrackPointBody.TraceArrayBean trace = new TrackPointBody.TraceArrayBean();
                trace.setIsException(lastFlag);
                // When the flag changes on the very last point, the held switch point becomes the
                // new run's only entry: flags 0,1 on A,B give [A,B] and [B].
                if (changeUploadJson != null) {
                    uploadJsonList.add(changeUploadJson);
                    changeUploadJson = null;
                }
                trace.setUploadJson(uploadJsonList);
                traceArrayList.add(trace);
            }
        }

        body.setTraceArray(traceArrayList);

        return body;
    }

    public TrackPointBody convertToTrackPointBody2(List<TrackPoint> points) {
        // Groups points like convertToTrackPointBody, but only runs flagged "1" with more than one
        // point enter the body. Runs of "0" never do, so the trace array may be empty. A switch
        // point joins a closing exception run only if its location differs from that run's last
        // point. It opens the next run only if its location differs from the point that follows.
        // changeUploadJson is neither cleared on entry nor added by the last-point step.
        if (TextUtils.isEmpty(trid) || TextUtils.isEmpty(tid) || TextUtils.isEmpty(routeSubId)) return null;
        if (points == null || points.size() <= 0) return null;

        TrackPointBody body = new TrackPointBody();
        body.setTrid(trid);
        body.setTid(tid);
        body.setRouteSubId(routeSubId);

        List<TrackPointBody.UploadJsonBean> uploadJsonList = new ArrayList<>();
        List<TrackPointBody.TraceArrayBean> traceArrayList = new ArrayList<>();

        String lastFlag = null;
        for (int i = 0; i < points.size(); i++) {
            TrackPoint point = points.get(i);
            if (point == null) continue;

            if (lastFlag == null) {
                // 第一个点
                lastFlag = point.getIsException();

                traceArrayList = new ArrayList<>();
                uploadJsonList = new ArrayList<>();
                uploadJsonList.add(gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class));
            } else {
                if (!lastFlag.equals(point.getIsException())) {
                    // 异常状态改变，处理当前异常组
                    TrackPointBody.TraceArrayBean trace = new TrackPointBody.TraceArrayBean();
                    trace.setIsException(lastFlag);

                    TrackPointBody.UploadJsonBean uploadJson = gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class);
                    // Example: a lone exception point A followed by a normal point C at the same
                    // location leaves the run as [A], which the size check below drops; with C
                    // elsewhere the run becomes [A,C] and is kept.
                    if (VAL_IS_EXCEPTION.equals(lastFlag) && !uploadJsonList.isEmpty()) {
                        if (!(uploadJsonList.get(uploadJsonList.size() - 1).getLocation()).equals(uploadJson.getLocation())) {//与上一个点位置不同时才加入
                            uploadJsonList.add(uploadJson);
                        }
                    } else {
                        uploadJsonList.add(uploadJson);
                    }

                    trace.setUploadJson(uploadJsonList);

                    // A normal run closed here is discarded; only its switch point survives, held
                    // in changeUploadJson for the next run.
                    if (VAL_IS_EXCEPTION.equals(trace.getIsException())) {//上传uploadJsonList大于1个对象的异常数据
                        if (trace.getUploadJson() != null && trace.getUploadJson().size() > 1) {
                            traceArrayList.add(trace);
                        }
                    }

                    // 更新状态，处理新的异常组
                    lastFlag = point.getIsException();

                    changeUploadJson = uploadJson;
                    uploadJsonList = new ArrayList<>();
                } else {
                    // 状态没变
                    lastFlag = point.getIsException();
                    TrackPointBody.UploadJsonBean uploadJson = gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class);
                    if (changeUploadJson != null) {
                        // The held switch point goes before the current point only when their
                        // locations differ, and it is cleared either way.
                        if (!(changeUploadJson.getLocation()).equals(uploadJson.getLocation())) {
                            uploadJsonList.add(changeUploadJson);
                        }
                        changeUploadJson = null;
                    }
                    uploadJsonList.add(uploadJson);
                }
            }

            // The final run is kept only if it is an exception run of at least two points. A
            // switch point held from a flag change on the last point stays in changeUploadJson.
            if (i == points.size() - 1) {//最后一个点，单独处理。
                TrackPointBody.TraceArrayBean trace = new TrackPointBody.TraceArrayBean();
                trace.setIsException(lastFlag);
                trace.setUploadJson(uploadJsonList);

                if (VAL_IS_EXCEPTION.equals(trace.getIsException())) {//上传uploadJsonList大于1个对象的异常数据
                    if (trace.getUploadJson() != null && trace.getUploadJson().size() > 1) {
                        traceArrayList.add(trace);
                    }
                }
            }
        }

        body.setTraceArray(traceArrayList);

        return body;
    }

    /**
     * 把轨迹点插入到列表的第二位，列表不足两个时追加到末尾
     */
    private void addExceptionPointAndUpload(TrackPoint point, List<TrackPointBody.UploadJsonBean> uploadJsonList) {
        // Examples: [A,B,C] becomes [A,X,B,C], [A] becomes [A,X], and an empty list becomes [X].
        TrackPointBody.UploadJsonBean uploadJson = gson.fromJson(point.getUploadJson(), TrackPointBody.UploadJsonBean.class);
        if (uploadJsonList.size() > 1) {
            uploadJsonList.add(1, uploadJson);
        } else {
            uploadJsonList.add(uploadJson);
        }
    }

    /**
     * 上传
     */
    public void upload(TrackPointBody trackPointBody, List<TrackPoint> points, UploadCallback callback) {
        // points must be the rows the body was built from, because exactly these are deleted on
        // success.
        model.uploadTrace(trackPointBody, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                // A failed request, or a response not marked successful, leaves the points cached,
                // so the next batch run starts with them again.
                if (response.isSucc()) {
                    // 上传成功，删除已上传的数据
                    delete(points);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }

    public void uploadAll(UploadCallback callback) {
        // The work runs on RxJava's io scheduler, and this method returns at once.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // 分批加载轨迹点并上传至服务器，上传成功后删除本地数据，全部上传完后通知
                List<TrackPoint> points = loadCache(0, MAX_UPLOAD_SIZE);
                // An empty cache, or a body that cannot be built because an id is missing, ends
                // the run without calling the callback.
                if (points == null || points.size() == 0) {
                    return;
                }
                TrackPointBody body = convertToTrackPointBody(points);
                if (body == null) {
                    return;
                }
                upload(body, points, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        // Each further batch is scheduled only after the previous one was accepted
                        // and deleted, so batches go out one at a time in id order. For example,
                        // 120 cached rows go as 50, 50 and 20 before callback.onSuccess. The first
                        // failure stops the chain and is passed on.
                        if (getCacheCount() > 0) {
                            uploadAll(callback);
                        } else if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
            }
        });
    }

    public void uploadAll2(UploadCallback callback) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // 分批加载轨迹点并上传至服务器，上传成功后删除本地数据，全部上传完后通知
                List<TrackPoint> points = loadCache(0, MAX_UPLOAD_SIZE);
                if (points == null || points.size() == 0) {
                    return;
                }
                // Batching matches uploadAll but uses convertToTrackPointBody2. A batch with no
                // qualifying exception run is still sent, with an empty trace array, and its rows
                // are deleted once the server accepts it.
                TrackPointBody body = convertToTrackPointBody2(points);
                if (body == null) {
                    return;
                }
                upload(body, points, new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        if (getCacheCount() > 0) {
                            uploadAll2(callback);
                        } else if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }
                });
            }
        });
    }

    public void sendCurrentLocation(String tid, double latitude, double longitude, String corpId, UploadCallback callback) {
        // Sends a single position, independent of the cache and of the presenter's fields; the tid
        // used is the argument, not the one set through setTid.
        model.sendCurrentLocation(tid, corpId, latitude, longitude, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                if (response.isSucc()) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * Result of upload, uploadAll, uploadAll2 and sendCurrentLocation; error is either the
     * server's message or the exception's message.
     */
    public interface UploadCallback {
        void onSuccess();

        void onFailure(String error);
    }
}
