// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): a write that went through.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public interface BleWriteCallback<T> {
    void onWriteSuccess(BluetoothGattCharacteristic characteristic);
}
