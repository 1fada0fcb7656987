// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): connection state.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onConnectException(T device, int errorCode) {
    }

    public void onConnectTimeOut(T device) {
    }
}
