/*
 * Location-source contract: a caller sets a listener, calls init with one of the three mode
 * constants, then start and stop, and finally onDestroy; fixes and failure messages arrive through
 * OnLocationChangedListener.
 */
package com.telneria.gwyc.sdk.utils.navi;

public interface ILocationClient {
    int LOCATION_MODE_HIGHT_ACCURACY = 1;
    int LOCATION_MODE_BATTERY_SAVING = 2;
    int LOCATION_MODE_DEVICE_SENSORS = 3;

    interface OnLocationChangedListener {
        void onLocationChanged(com.telneria.gwyc.sdk.ui.map.model.Location location);

        void onLocationFailed(String msg);
    }

    void init(int mode, long interval, boolean needAddress ,boolean onceLocation);
    void setOnLocationChangedListener(OnLocationChangedListener l);
    void start();
    void stop();
    void onDestroy();
}
