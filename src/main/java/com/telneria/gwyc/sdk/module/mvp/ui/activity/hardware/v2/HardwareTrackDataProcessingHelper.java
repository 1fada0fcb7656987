/*
 * Turns GPS trip records into HardwareBean rows for one car, adding converted start and end
 * coordinates, the point list with per-point times, a summed line distance, and reverse-geocoded
 * start and end addresses. run drops trips with fewer than two points, cancels any earlier task,
 * resets the shared counter, then builds the beans on the computation scheduler. Each kept trip
 * leads to two countGeocode calls, one for its start and one for its end, made either from a
 * reverse-geocode callback or straight away when a coordinate is null. Each call emits a progress
 * snapshot, which reaches the listener on the main thread as onProgressChange, or as onComplete
 * once every step is counted.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.v2;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.utils.NumberConvertUtil;
import com.telneria.gwyc.sdk.utils.gaode.GaodeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HardwareTrackDataProcessingHelper {
    private GaodeUtils mGaodeUtils;
    /**
     * Read when run finds no usable trips and from the main-thread subscriber, so it must be set
     * before run for any callback to fire.
     */
    private HardwareTrackDataProcessingHelper.OnProcessingListener onProcessingListener;
    /**
     * Subscription of the current run, kept so that a later run can dispose it before starting.
     */
    private Disposable taskDisposable;

    /**
     * Number of start and end address steps finished in the current run. It is guarded by this
     * object's monitor, shared by run's reset and the synchronized countGeocode.
     */
    private int geocodeIndex = 0;

    public HardwareTrackDataProcessingHelper(Context context) {
        this.mGaodeUtils = GaodeUtils.getInstance(context);
    }

    /**
     * A null or empty route list, or one where every trip has fewer than two points, calls onEmpty
     * synchronously on the caller's thread and starts nothing. currentCarInfo is dereferenced
     * inside the try block, so a null value reaches the listener as onEmpty through the error
     * path.
     */
    public void run(List<DataTraceRouteByGps.DataBean> routeDataBeans,
                    UsableCarBean.UsableCar currentCarInfo) {
        int realCount = getRealSize(routeDataBeans);
        if (realCount == 0) {
            if (onProcessingListener != null) {
                onProcessingListener.onEmpty();
            }
            return;
        }
        // Two address steps per usable trip (start and end), so 3 usable trips give a target of 6.
        final int count = realCount * 2;
        // Disposing first makes the old emitter report disposed, so late geocode callbacks from
        // that run return early in countGeocode instead of advancing the counter reset below.
        if (taskDisposable != null && !taskDisposable.isDisposed()) {
            taskDisposable.dispose();
        }
        synchronized (this) {
            geocodeIndex = 0;
        }
        taskDisposable = Observable.create((ObservableOnSubscribe<HardwareTrackModel>) emitter -> {
            try {
                HardwareTrackModel hardwareTrackModel = new HardwareTrackModel();
                hardwareTrackModel.max = count;
                hardwareTrackModel.progress = 0;
                hardwareTrackModel.data = new ArrayList<>();
                for (int i = 0; i < routeDataBeans.size(); i++) {
                    DataTraceRouteByGps.DataBean data = routeDataBeans.get(i);
                    List<DataTraceRouteByGps.DataBean.LocationListBean> locationList = data.getLocationList();
                    // Same filter as getRealSize (fewer than two points), which keeps the number
                    // of countGeocode calls equal to count.
                    if (locationList == null || locationList.isEmpty() || locationList.size() <= 1) {
                        continue;
                    }
                    DataTraceRouteByGps.DataBean.LocationListBean start =
                            locationList.get(0);
                    DataTraceRouteByGps.DataBean.LocationListBean end =
                            locationList.get(locationList.size() - 1);
                    HardwareBean bean = new HardwareBean();
                    bean.carId = currentCarInfo.getId();
                    bean.carPlate = currentCarInfo.getCarNumber();
                    bean.startTime = data.getSTime();
                    bean.endTime = data.getETime();
                    // A null result from the converter leaves the coordinate null, which is
                    // handled below by zero fields and an immediate count.
                    LatLng startLatLng = convertLatLng(mGaodeUtils.converterAMapLatLng(start.getLat(),
                            start.getLon()));
                    LatLng endLatLng = convertLatLng(mGaodeUtils.converterAMapLatLng(end.getLat(),
                            end.getLon()));
                    // 行驶轨迹的点集合
                    setDistance(bean, locationList);
                    bean.startLat = startLatLng == null ? 0 : startLatLng.latitude;
                    bean.startLng = startLatLng == null ? 0 : startLatLng.longitude;
                    bean.endLat = endLatLng == null ? 0 : endLatLng.latitude;
                    bean.endLng = endLatLng == null ? 0 : endLatLng.longitude;
                    // Added before geocoding so that data.size() - 1 is this bean's index when the
                    // async address callback writes into it.
                    hardwareTrackModel.data.add(bean);

                    // A missing coordinate is never geocoded but still counted, so the counter can
                    // still reach count and the run finishes.
                    if (startLatLng != null) {
                        setAdapterData(true, startLatLng, hardwareTrackModel.data.size() - 1, count,
                                hardwareTrackModel, emitter);
                    } else {
                        // 请求个数+1，最终到count结束
                        countGeocode(count, hardwareTrackModel, emitter);
                    }

                    if (endLatLng != null) {
                        setAdapterData(false, endLatLng, hardwareTrackModel.data.size() - 1, count,
                                hardwareTrackModel, emitter);
                    } else {
                        // 请求个数+1，最终到count结束
                        countGeocode(count, hardwareTrackModel, emitter);
                    }

                }
            } catch (Exception e) {
                // Any exception thrown while building the beans, including a parse failure in
                // convertLatLng, ends up in the error consumer below, which calls onEmpty.
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hardwareTrackModel -> {
                    // Progress is 100 only when the counter equals max exactly; every other
                    // snapshot is reported as a partial percentage.
                    if (hardwareTrackModel.progress == 100) {
                        LogUtils.dTag("高德api", "处理结束，将数据赋值给adapter");
                        if (onProcessingListener != null) {
                            onProcessingListener.onComplete(hardwareTrackModel.data);
                        }
                    } else {
                        if (onProcessingListener != null) {
                            onProcessingListener.onProgressChange(hardwareTrackModel.progress);
                        }
                    }
                }, throwable -> {
                    LogUtils.dTag("高德api", "处理错误");
                    if (onProcessingListener != null) {
                        onProcessingListener.onEmpty();
                    }
                });
    }

    /**
     * 是否start、end的数据。start/end地址转化
     */
    private void setAdapterData(boolean isStart, LatLng latLng, int dataIndex, int max,
                                HardwareTrackModel hardwareTrackModel,
                                ObservableEmitter<HardwareTrackModel> emitter) {
        // The callback writes the address onto the bean at the captured index, then counts one
        // step whether the address is found or empty.
        getAddress(dataIndex, latLng, (index, address) -> {
            HardwareBean hardwareBean = hardwareTrackModel.data.get(index);
            if (isStart) {
                hardwareBean.startAddress = address;
            } else {
                hardwareBean.endAddress = address;
            }
            // 每返回一个地址，计数+1
            countGeocode(max, hardwareTrackModel, emitter);
        });
    }

    /**
     * Returns without counting once the emitter is disposed. The emitted snapshot shares the live
     * data list, so later address writes are visible through earlier snapshots.
     */
    private synchronized void countGeocode(int max, HardwareTrackModel hardwareTrackModel,
                                           ObservableEmitter<HardwareTrackModel> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        geocodeIndex++;
        LogUtils.dTag("高德api", String.format("geocodeIndex: %s,count: %s", geocodeIndex,
                max));
        HardwareTrackModel snapshot = new HardwareTrackModel();
        snapshot.max = max;
        snapshot.data = hardwareTrackModel.data;
        // Truncated percentage: with max 6 and geocodeIndex 5, 5/6*100 = 83.33 gives 83. The
        // exact-match branch sets 100 directly, so float rounding cannot leave the final step at
        // 99.
        snapshot.progress = geocodeIndex == max ? 100 : (int) ((geocodeIndex * 1.0f) / max * 100);
        emitter.onNext(snapshot);
    }


    /**
     * 计算行驶轨迹的点集合和总距离
     * 过滤begin和end为空的点
     */
    private void setDistance(HardwareBean item,
                             List<DataTraceRouteByGps.DataBean.LocationListBean> locations) {
        // 行驶轨迹的总距离
        float distance = 0f;
        // 行驶轨迹的点集合
        ArrayList<LatLng> sourceList = new ArrayList<>();
        //行驶轨迹的点的时间集合
        ArrayList<String> latLngTimeList = new ArrayList<>();

        // Walks consecutive point pairs. Each pair adds its begin point if it converts, always
        // adds the begin time, and the last pair also adds the end point and time. Times therefore
        // hold one entry per location, while source can be shorter.
        for (int i = 0; i < locations.size() - 1; i++) {
            DataTraceRouteByGps.DataBean.LocationListBean begin = locations.get(i);
            LatLng beginLatLng = convertLatLng(mGaodeUtils.converterAMapLatLng(begin.getLat(),
                    begin.getLon()));

            DataTraceRouteByGps.DataBean.LocationListBean end = locations.get(i + 1);
            LatLng endlatLng = convertLatLng(mGaodeUtils.converterAMapLatLng(end.getLat(), end.getLon()));

            if (beginLatLng != null) {
                sourceList.add(beginLatLng);
            }
            latLngTimeList.add(begin.getLocalTime());

            // True only for the final pair, the only place the last location gets added.
            if (i + 1 == locations.size() - 1) {
                latLngTimeList.add(end.getLocalTime());
                LogUtils.dTag("高德api", String.format("最后一条数据 index:%s, isNull: %s", (i + 1), endlatLng == null));
                if (endlatLng != null) {
                    sourceList.add(endlatLng);
                }
            }

            // Segments with an unconverted endpoint are skipped, not bridged. With 3 points and a
            // null middle point, both segments are skipped and the distance stays 0, while source
            // has 2 entries and times has 3.
            if (beginLatLng != null && endlatLng != null) {
                distance += AMapUtils.calculateLineDistance(beginLatLng, endlatLng);
            }
        }
        item.source = sourceList;
        item.sourceTimes = latLngTimeList;
        item.distance = distance;
        LogUtils.dTag("高德api", "source size: " + sourceList.size() + " ," +
                "data size: " + locations.size());
    }


    /**
     * 需要过滤一条行程没有的情况
     */
    private int getRealSize(List<DataTraceRouteByGps.DataBean> routeDataBeans) {
        // A null list counts as 0. Each trip whose location list is null or has fewer than two
        // points is then subtracted, so 4 trips with one single-point trip give 3.
        int count = routeDataBeans == null ? 0 : routeDataBeans.size();
        if (count == 0) {
            return count;
        }
        for (DataTraceRouteByGps.DataBean data : routeDataBeans) {
            List<DataTraceRouteByGps.DataBean.LocationListBean> locationList = data.getLocationList();
            if (locationList == null || locationList.size() < 2) {
                count--;
            }

        }
        return count;
    }


    /**
     * A null input returns null. A non-empty formatted string containing a comma is parsed as
     * latitude then longitude; otherwise the input coordinate is returned unchanged.
     */
    private LatLng convertLatLng(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        String unionConverSpa = NumberConvertUtil.formatLatLng(latLng.latitude, latLng.longitude);
        if (!StringUtils.isTrimEmpty(unionConverSpa) && unionConverSpa.contains(",")) {
            String[] split = unionConverSpa.split(",");
            return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
        }
        return latLng;
    }

    private void getAddress(int index, LatLng latLng, final OnAddressListener listener) {
        mGaodeUtils.getAddressInfoByLatLng(latLng.latitude, latLng.longitude,
                (regeocodeResult, rCode) -> {
                    // Preference order: first POI title, then that POI's snippet, then the
                    // formatted address.
                    String address = "";
                    // On a failure code or a null result, the listener still gets an empty
                    // address, so the caller's step count still advances.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null &&
                            regeocodeResult.getRegeocodeAddress() != null) {
                        RegeocodeAddress r = regeocodeResult.getRegeocodeAddress();
                        List<PoiItem> poiItems = r.getPois();
                        if (poiItems != null && !poiItems.isEmpty()) {
                            address = poiItems.get(0).getTitle();
                            if (StringUtils.isTrimEmpty(address)) {
                                address = poiItems.get(0).getSnippet();
                            }
                        }
                        if (StringUtils.isTrimEmpty(address)) {
                            address = r.getFormatAddress();
                        }
                        if (listener != null) {
                            listener.address(index, address);
                        }
                    } else if (listener != null) {
                        listener.address(index, address);
                    }
                });
    }

    public void setOnProcessingListener(OnProcessingListener onProcessingListener) {
        this.onProcessingListener = onProcessingListener;
    }

    /**
     * onEmpty covers both "no usable trips" and a processing error. onProgressChange gets values
     * below 100, and onComplete gets the full bean list.
     */
    public interface OnProcessingListener {
        void onEmpty();

        void onComplete(ArrayList<HardwareBean> data);

        void onProgressChange(int progress);
    }

    /**
     * Reports a resolved address together with the bean index it was requested for, since
     * callbacks may arrive out of order.
     */
    private interface OnAddressListener {
        void address(int index, String address);
    }

}
