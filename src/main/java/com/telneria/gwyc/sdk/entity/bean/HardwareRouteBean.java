package com.telneria.gwyc.sdk.entity.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.DataTrack;
import com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.GetAdress4LarLng;
import com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.GetRunRoad;
import com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.LbsHardwareTrace;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.LocationConvertUtil;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HardwareRouteBean implements Parcelable {
    public static final String TAG = HardwareRouteBean.class.getSimpleName();

    private String startTime;
    private String endTime;
    private String runRoad;
    private String startAddress;
    public String startLocal;
    private String endAddress;
    public String endLocal;
    private transient List<TrajectoryBean> trajectory;//高德轨迹
    @SerializedName("trajectory")
    private List<TrajectoryBean> uploadTrajectory;//上传轨迹
    private transient Callback callback;
    private transient List<LatLng> latLngs;//轨迹所有的点
    private transient String subRouteId;//分段id

    public HardwareRouteBean() {
    }

    public HardwareRouteBean(Callback callback) {
        this.callback = callback;
    }

    public void setLatLngs(List<LatLng> latLngs) {
        this.latLngs = latLngs;
        setTrajectory(latLngs);
        changeLatLng();
    }

    public void setTrajectory(List<LatLng> latLngs) {
        uploadTrajectory = new ArrayList<>();
        if (latLngs != null) {
            for (LatLng latLng : latLngs) {
                TrajectoryBean bean = new TrajectoryBean();
                bean.setLatLng(latLng);
                uploadTrajectory.add(bean);
            }
        }
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public List<LatLng> getLatLngsByTrajectory() {
        List<LatLng> latLngList = new ArrayList<>();
        if (trajectory == null || trajectory.size() == 0) {
            return latLngList;
        }
        for (TrajectoryBean bean : trajectory) {
            latLngList.add(bean.getLatLng());
        }
        return latLngList;
    }

    public void setSubRouteId(String subRouteId) {
        this.subRouteId = subRouteId;
    }

    public String getSubRouteId() {
        return subRouteId;
    }

    public HardwareRouteBean(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        runRoad = in.readString();
        startAddress = in.readString();
        startLocal = in.readString();
        endAddress = in.readString();
        endLocal = in.readString();
        subRouteId = in.readString();
        trajectory = in.readArrayList(TrajectoryBean.class.getClassLoader());
        uploadTrajectory = in.readArrayList(TrajectoryBean.class.getClassLoader());
        latLngs = in.readArrayList(LatLng.class.getClassLoader());
    }


    public static final Creator CREATOR = new Creator() {
        @Override
        public HardwareRouteBean createFromParcel(Parcel in) {
            return new HardwareRouteBean(in);
        }

        @Override
        public HardwareRouteBean[] newArray(int size) {
            return new HardwareRouteBean[size];
        }
    };

    private void setStartLocal(String local) {
        LatLng latlng = LatLngUtils.getLatLng(local);
        startLocal = LocationConvertUtil.getGdLatLngStr(latlng.latitude, latlng.longitude, CoordinateConverter.CoordType.GPS);
    }

    public void setTrack(List<DataTrack.DataBean> track) {
        if (TextUtils.isEmpty(subRouteId)) {
            return;
        }
        if (track == null || track.size() == 0) {
            return;
        }
        for (DataTrack.DataBean bean : track) {
            if (subRouteId.equals(bean.getRouteSubId())) {

                setTrajectory(bean);
            }
        }
    }

    private void setTrajectory(DataTrack.DataBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getPointVoList() == null || bean.getPointVoList().size() == 0) {
            return;
        }
        setStartLocalByGaode(bean.getPointVoList().get(0));
        setEndLocalByGaode(bean.getPointVoList().get(bean.getPointVoList().size() - 1));
        trajectory = new ArrayList<>();
        for (String str : bean.getPointVoList()) {
            TrajectoryBean trajectoryBean = new TrajectoryBean();
            trajectoryBean.setLocationByGaode(str);
            trajectory.add(trajectoryBean);
        }
        uploadTrajectory = trajectory;
    }

    private void setEndLocalByGaode(String local) {
        endLocal = LatLngUtils.getLatLng3(local);
    }

    private void setStartLocalByGaode(String local) {
        startLocal = LatLngUtils.getLatLng3(local);
    }

    private void setEndLocal(String local) {
        LatLng latlng = LatLngUtils.getLatLng(local);
        endLocal = LocationConvertUtil.getGdLatLngStr(latlng.latitude, latlng.longitude, CoordinateConverter.CoordType.GPS);
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
        changeData();
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
        changeData();
    }

    public String getStartLocal() {
        return startLocal;
    }


    public String getEndAddress() {
        return endAddress;
    }


    public String getEndLocal() {
        return endLocal;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getEndTime() {
        return endTime;
    }


    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getRunRoad() {
        return runRoad;
    }

    public void setRunRoad(double runRoad) {
        this.runRoad = StringUtils.formatDecimal(runRoad, 2);
        changeData();
    }

    public void setRunRoad(String runRoad) {
        this.runRoad = runRoad;
    }

    public List<TrajectoryBean> getTrajectory() {
        return trajectory;
    }

    public void setTrajectory(Context context,List<TrajectoryBean> trajectory) {
        this.trajectory = trajectory;
        notifyData(context);
    }

    private void notifyData(Context context) {
        //找出开始时间和结束时间
        if (trajectory != null && trajectory.size() > 0) {
            setStartLocal(trajectory.get(0).getLocation());
            setStartTime((trajectory.get(0).getLocatetime()));
            setEndLocal(trajectory.get(trajectory.size() - 1).getLocation());
            setEndTime((trajectory.get(trajectory.size() - 1).getLocatetime()));
        }

        //反地理编码
        GetAdress4LarLng.getIntance(context, this).start();
        //算里程
        GetRunRoad.getIntance(context, this).start();
        //轨迹纠偏
        LbsHardwareTrace.getIntance().start(this);
    }

    public void setTraceRouteByGps(Context context, DataTraceRouteByGps.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        trajectory = new ArrayList<>();
        List<DataTraceRouteByGps.DataBean.LocationListBean> locationList = dataBean.getLocationList();
        if (locationList != null && locationList.size() != 0) {
            for (DataTraceRouteByGps.DataBean.LocationListBean bean : locationList) {
                TrajectoryBean trajectoryBean = new TrajectoryBean();
                trajectoryBean.setLocation(bean);
                trajectory.add(trajectoryBean);
            }
        }
        notifyData(context);
    }

    public static String getLongTime(String date) {
        long l = FormatDataUtil.stringToLong(date, "yyyy-MM-dd HH:mm:ss");
        return String.valueOf(l);
    }

    public static List<HardwareRouteBean> getHardwareBeans(Context context, List<DataTraceRouteByGps.DataBean> beans, HardwareRouteBean.Callback callback) {
        List<HardwareRouteBean> hardwareRouteBeans = new ArrayList<>();
        if (beans == null)
            return hardwareRouteBeans;
        for (DataTraceRouteByGps.DataBean bean : beans) {
            HardwareRouteBean hardwareRouteBean = new HardwareRouteBean(callback);
            hardwareRouteBean.setTraceRouteByGps(context, bean);
            hardwareRouteBeans.add(hardwareRouteBean);
        }
        return hardwareRouteBeans;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(runRoad);
        dest.writeString(startAddress);
        dest.writeString(startLocal);
        dest.writeString(endAddress);
        dest.writeString(endLocal);
        dest.writeString(subRouteId);
        dest.writeList(trajectory);
        dest.writeList(uploadTrajectory);
        dest.writeList(latLngs);
    }

    public static class TrajectoryBean implements Parcelable {

        private String location;
        private String locatetime;
        private String accuracy;
        private String direction;
        private String speed;

        private String height;

        public TrajectoryBean() {
        }

        public TrajectoryBean(Parcel in) {
            location = in.readString();
            locatetime = in.readString();
            accuracy = in.readString();
            direction = in.readString();
            speed = in.readString();
            height = in.readString();
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public TrajectoryBean createFromParcel(Parcel in) {
                return new TrajectoryBean(in);
            }

            @Override
            public TrajectoryBean[] newArray(int size) {
                return new TrajectoryBean[size];
            }
        };

        public String getLocation() {
            return location;
        }

        public void setLocationByGaode(String s) {
            location = s;
        }

        public String getLocatetime() {
            return locatetime;
        }


        public void setLocatetime(String s) {
            locatetime = HardwareRouteBean.getLongTime(s);
        }

        public String getAccuracy() {
            return accuracy;
        }


        public void setAccuracy(String s) {
            accuracy = s;
        }

        public String getDirection() {
            return direction;
        }


        public void setDirection(String direction) {
            this.direction = direction;
        }


        public String getSpeed() {
            return speed;
        }


        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getHeight() {
            return height;
        }


        public void setHeight(String s) {
            height = s;
        }

        public void setLocation(DataTraceRouteByGps.DataBean.LocationListBean bean) {
            setLocatetime(bean.getLocalTime());
            direction = String.valueOf(bean.getAngle());
            speed = String.valueOf(bean.getSpeed());
            location = LatLngUtils.getLngLatStr(bean.getLat(), bean.getLon());
        }

        public void setLatLng(LatLng latLng) {
            location = LatLngUtils.getLngLatStr(latLng);
        }

        public LatLng getLatLng() {
            return LatLngUtils.getLatLng(location);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(location);
            dest.writeString(locatetime);
            dest.writeString(accuracy);
            dest.writeString(direction);
            dest.writeString(speed);
            dest.writeString(height);
        }
    }

    public interface Callback {
        void changeData(HardwareRouteBean hardwareRouteBean);

        void changeLatLng(HardwareRouteBean hardwareRouteBean);

        void change();
    }

    public void changeData() {
        if (callback != null)
            callback.changeData(this);
    }

    public void changeLatLng() {
        if (callback != null)
            callback.changeLatLng(this);
    }

    public boolean isFinishCode() {
        return !TextUtils.isEmpty(startAddress) && !TextUtils.isEmpty(endAddress);
    }

    public boolean isFinishRunroad() {
        return !TextUtils.isEmpty(runRoad);
    }

    public boolean isFinishTrajectoryBean() {
        return null == trajectory || null != uploadTrajectory;
    }

    public List<TraceLocation> getTraceLocation() {
        List<TraceLocation> traceLocationList = new ArrayList<>();
        if (trajectory != null && trajectory.size() > 0) {
            for (TrajectoryBean trajectoryBean : trajectory) {
                TraceLocation traceLocation = new TraceLocation();
                LatLng latLng = LatLngUtils.getLatLng(trajectoryBean.getLocation());
                traceLocation.setLatitude(latLng.latitude);
                traceLocation.setLongitude(latLng.longitude);
                try {
                    if (!TextUtils.isEmpty(trajectoryBean.getSpeed()))
                        traceLocation.setSpeed(Float.valueOf(trajectoryBean.getSpeed()));
                    if (!TextUtils.isEmpty(trajectoryBean.getLocatetime()))
                        traceLocation.setTime(Long.valueOf(trajectoryBean.getLocatetime()));
                    if (!TextUtils.isEmpty(trajectoryBean.getDirection()))
                        traceLocation.setBearing(Float.valueOf(trajectoryBean.getDirection()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                traceLocationList.add(traceLocation);
            }
        }
        return traceLocationList;
    }
}
