// Stand-in for BleLib (cn.com.heaton:BleLib, not served; a Bluetooth device): scanning, connecting and writing. No radio
// is reached here: a scan finds no device, connecting fails, nothing is connected and writes fail.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotiftCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;

/**
 * Nothing is done here that the library would do over Bluetooth: scans find nothing, connects fail
 * with code -1, and writes fail.
 */
public class Ble<T extends BleDevice> {
    private final Object locker = new Object();
    private final List<T> connected = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BleStatusCallback statusCallback;
    private BleScanCallback<T> scanCallback;

    public static Options options() {
        return new Options();
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    /**
     * No scan runs here. The callback is held only until the next main-loop turn, when stopScan
     * calls onStop without any onLeScan.
     */
    public void startScan(BleScanCallback<T> callback) {
        scanCallback = callback;
        main.post(this::stopScan);
    }

    public void stopScan() {
        BleScanCallback<T> c = scanCallback;
        scanCallback = null;
        if (c != null) c.onStop();
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    public List<T> getConnetedDevices() {
        return connected;
    }

    public T getBleDevice(int index) {
        return index >= 0 && index < connected.size() ? connected.get(index) : null;
    }

    public Object getLocker() {
        return locker;
    }

    /**
     * Every connect fails at once here with error code -1 and adds nothing to connected, so
     * getConnetedDevices stays empty.
     */
    public void connect(T device, BleConnectCallback<T> callback) {
        if (callback != null) callback.onConnectException(device, -1);
    }

    public void disconnect(T device) {
        connected.remove(device);
    }

    public void startNotify(T device, BleNotiftCallback<T> callback) {
    }

    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        return false;
    }

    public void writeEntity(EntityData data, BleWriteEntityCallback<T> callback) {
        if (callback != null) callback.onWriteFailed();
    }

    public void destory(Context context) {
        connected.clear();
        scanCallback = null;
    }

    public static class Options {
        boolean logBleExceptions, throwBleException, autoConnect, filterScan;
        int connectFailedRetryCount;
        long connectTimeout, scanPeriod;
        UUID uuidService, uuidWriteCha;

        public Options setLogBleExceptions(boolean v) { logBleExceptions = v; return this; }

        public Options setThrowBleException(boolean v) { throwBleException = v; return this; }

        public Options setAutoConnect(boolean v) { autoConnect = v; return this; }

        public Options setFilterScan(boolean v) { filterScan = v; return this; }

        public Options setConnectFailedRetryCount(int v) { connectFailedRetryCount = v; return this; }

        public Options setConnectTimeout(long v) { connectTimeout = v; return this; }

        public Options setScanPeriod(long v) { scanPeriod = v; return this; }

        public Options setUuidService(UUID v) { uuidService = v; return this; }

        public Options setUuidWriteCha(UUID v) { uuidWriteCha = v; return this; }

        /**
         * The options and the context are ignored here, and each call returns a new Ble.
         */
        public <T extends BleDevice> Ble<T> create(Context context) {
            return new Ble<>();
        }
    }
}
