// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): the adapter switching on or off.
package cn.com.heaton.blelibrary.ble.callback;

public interface BleStatusCallback {
    void onBluetoothStatusOn();

    void onBluetoothStatusOff();
}
