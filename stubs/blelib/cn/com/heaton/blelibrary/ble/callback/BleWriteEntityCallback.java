// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): the outcome of a large write.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleWriteEntityCallback<T> {
    public abstract void onWriteSuccess();

    public abstract void onWriteFailed();
}
