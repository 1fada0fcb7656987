// Stand-in for the Baidu location SDK (not served; a device service): what a location request asks for.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan;
    private boolean needAddress, needLocationDescribe, locationNotify, openGps, needDeviceDirect, ignoreKillProcess = true,
            needPoiList, needAltitude, ignoreCacheException = true;

    public LocationMode getLocationMode() { return locationMode; }

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public String getCoorType() { return coorType; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public int getScanSpan() { return scanSpan; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public boolean isLocationNotify() { return locationNotify; }

    public void setLocationNotify(boolean notify) { locationNotify = notify; }

    public boolean isOpenGps() { return openGps; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    /**
     * These settings are stored here but never read, so they change nothing, whereas the SDK uses
     * them to shape the location it returns.
     */
    public void setIsNeedAddress(boolean need) { needAddress = need; }

    public void setIsNeedLocationDescribe(boolean need) { needLocationDescribe = need; }

    public void setIsNeedLocationPoiList(boolean need) { needPoiList = need; }

    public void setIsNeedAltitude(boolean need) { needAltitude = need; }

    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }

    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }

    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }
}
