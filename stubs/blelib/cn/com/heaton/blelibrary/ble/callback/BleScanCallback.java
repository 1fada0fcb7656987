// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): devices found by a scan.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleScanCallback<T> {
    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStop() {
    }
}
