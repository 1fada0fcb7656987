/*
 * Bridges a BLE library to a JavaScript web page: it builds the Ble instance from the service and
 * write UUIDs, scans for a device whose name equals connectBleName, connects to the first stored
 * device, turns on notifications and writes hex strings or files to the first connected device.
 * Results reach the page through toH5Message, which turns a one-entry map into JSON and calls a
 * named handler on the BridgeWebView. The scan callback fills mLeDevices, and the connect methods
 * and getBleConnectState read it. UUID setters must run before initBle, initBle must run before
 * the other BLE calls, and a successful connect through connectCallback starts setNotify.
 */
package com.telneria.xgz.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotiftCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteEntityCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.EntityData;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.h5.pulgin.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleUtlis {
    private String TAG = "BleUtlis";
    /**
     * Assigned only in initBle; every method except destoryBle uses it without a null check, so
     * initBle must run first.
     */
    private Ble<BleDevice> mBle = null;
    /**
     * Replaced by the library's connected-device list during scans and disconnectBle; the connect
     * methods and getBleConnectState only look at index 0.
     */
    private ArrayList<BleDevice> mLeDevices = new ArrayList<>();
    private BridgeWebView webView;

    /**
     * Read only when initBle builds the options, so a value set after initBle does not reach the
     * library; it must parse with UUID.fromString or initBle throws IllegalArgumentException.
     */
    private String ServiceUUID = "0000fee0-0000-1000-8000-00805f9b34fb";
    private String WriteUUID = "0000fee1-0000-1000-8000-00805f9b34fb";
    /**
     * Static, so every instance shares one target name; while it is empty no scan result can
     * match, because onLeScan returns early for devices with an empty name.
     */
    private static String connectBleName = "";



    public BleUtlis(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Leaves webView null; the status callbacks and the scan onStop check for this and send
     * nothing.
     */
    public BleUtlis() {
    }

    /**
     * 检查蓝牙是否开启
     */
    public void checkBluetoothStatus(Activity activity){
        if(!mBle.isSupportBle(activity)) activity.finish();
        if(!mBle.isBleEnable()){
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 1; the result goes to the activity, and no callback is sent from here;
            // the status listener from initBleStatus later reports the adapter turning on.
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * 检查蓝牙是否开启
     */
    public void checkBluetoothStatus(Activity activity,CallBackFunction function){
        if(!mBle.isSupportBle(activity)) activity.finish();
        if(!mBle.isBleEnable()){
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, 1);
        }else function.onCallBack("1");
    }

    /**
     * 销毁
     * @param context
     */
    public void destoryBle(Context context) {
        if (mBle != null) {
            mBle.destory(context);
        }
    }


    /**
     * 设置连接的蓝牙设备名称
     *
     * @param connectBleName
     */
    public void setConnectBleName(String connectBleName) {
        // Writes the static field, so the change is seen by all instances.
        this.connectBleName = connectBleName;

    }

    /**
     * 设置蓝牙连接服务的uuid
     *
     * @param serviceUuid
     */
    public void setBleServiceUUID(String serviceUuid) {
        ServiceUUID = serviceUuid;

    }

    /**
     * 设置通讯的特征值uuid
     *
     * @param writeUuid
     */
    public void setBleWriteUUID(String writeUuid) {
        WriteUUID = writeUuid;
    }


    /**
     * 初始化蓝牙开关 监听
     */
    public void initBleStatus() {
        // Adapter changes are posted to the UI thread of the web view's Activity under handler
        // "BluetoothStatus": "1" when on, "2" when off; if the context is not an Activity, nothing
        // is sent.
        mBle.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusOn() {
                Log.e("BleUtils", "onBluetoothStatusOn");
                if (webView == null) return;
                if (webView.getContext() instanceof Activity) {
                    ((Activity) webView.getContext()).runOnUiThread(() -> {
                        toH5Message("BluetoothStatus", "BluetoothStatus", "1");
                    });
                }

            }

            @Override
            public void onBluetoothStatusOff() {
                if (webView == null) return;
                if (webView.getContext() instanceof Activity) {
                    ((Activity) webView.getContext()).runOnUiThread(() -> {
                        toH5Message("BluetoothStatus", "BluetoothStatus", "2");
                    });
                }
            }
        });
    }

    /**
     * 开始搜索蓝牙
     */
    public void starBleScan() {
        // Any running scan is stopped first, so the new scan starts from a stopped state.
        mBle.stopScan();
        mBle.startScan(scanCallback);
    }

    public interface ScanCallBackListener{
        void scanCallbackSuccess(ArrayList<BleDevice> mLeDevices);
        void scanCallbackFailed();
    }
    private ScanCallBackListener scanCallBackListener;

    public void startBleScan(ScanCallBackListener scanCallBackListener) {
        // Kept in a field and used by scanCallback on every later match, including scans started
        // through starBleScan.
        this.scanCallBackListener = scanCallBackListener;
        mBle.stopScan();
        mBle.startScan(scanCallback);
    }

    /**
     * 停止搜索蓝牙
     */
    public void stopBleScan() {
        if (mBle.isScanning()) mBle.stopScan();
    }

    /**
     * 断开所有的蓝牙连接
     */
    public void disconnectBle() {
        // Works on the library's connected-device list: each entry still connected is
        // disconnected, then the list is emptied so getBleConnectState returns 2.
        mLeDevices = (ArrayList<BleDevice>) mBle.getConnetedDevices();
        for (int i = 0; i < mLeDevices.size(); i++) {
            if (mLeDevices.get(i).isConnected()) {
                mBle.disconnect(mLeDevices.get(i));
            }
        }
        mLeDevices.clear();
    }

    /**
     * 初始化蓝牙
     *
     * @param context
     */
    public void initBle(Context context) {
        // Timeouts are 10 * 1000 = 10000 ms. A retry count of 0 means no reconnect after a stack
        // error. The UUIDs here come from ServiceUUID and WriteUUID.
        mBle = Ble.options()
                .setLogBleExceptions(true)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setAutoConnect(false)//设置是否自动连接
                .setFilterScan(false)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                .setConnectFailedRetryCount(0)//连接异常时（如蓝牙协议栈错误）,重新连接次数
                .setConnectTimeout(10 * 1000)//设置连接超时时长
                .setScanPeriod(10 * 1000)//设置扫描时长
                .setUuidService(UUID.fromString(ServiceUUID))//设置主服务的uuid
                .setUuidWriteCha(UUID.fromString(WriteUUID))//设置可写特征的uuid
                .create(context.getApplicationContext());
        // Registers the status listener right after the instance exists, because it calls mBle.
        initBleStatus();
    }

    /**
     * 连接蓝牙设备
     */
    public void connectBleDevice() {
        // Connects only to index 0; with an empty list nothing is attempted and the page gets no
        // message. Results arrive in connectCallback.
        if (mLeDevices != null && mBle != null) {
            if(mLeDevices.size()>0){
                BleDevice bleDevice = mLeDevices.get(0);
                mBle.connect(mLeDevices.get(0), connectCallback);
            }
        }
    }
    /**
     * 连接蓝牙设备
     */
    public void connectBleDevice(BleConnectCallback<BleDevice> connectCallback) {
        // Same choice of device, but the caller's callback gets the results, so connectCallback's
        // page messages and setNotify are not run.
        if (mLeDevices != null && mBle != null) {
            if(mLeDevices.size()>0){
                BleDevice bleDevice = mLeDevices.get(0);
                mBle.connect(mLeDevices.get(0), connectCallback);
            }
        }
    }
    public  static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns the name of the entry whose pid matches this process, or null when no entry
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private BleScanCallback<BleDevice> scanCallback = new BleScanCallback<BleDevice>() {

        @Override
        public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {
            // TextUtils.isEmpty covers both null and "" names.
            if (TextUtils.isEmpty(device.getBleName())) {
                return;
            }
            // 把已连接的蓝牙设备放入mLeDevices
            mLeDevices = (ArrayList<BleDevice>) mBle.getConnetedDevices();
            synchronized (mBle.getLocker()) {
                    // Exact, case-sensitive match; on a match the scan is stopped and the listener
                    // gets the list. For example, a target of "Band" does not match a device named
                    // "band".
                    if(connectBleName.equals(device.getBleName())){
                        mLeDevices.add(device);
                        mBle.stopScan();
                        if(scanCallBackListener != null) scanCallBackListener.scanCallbackSuccess(mLeDevices);
                    }
            }
        }


        @Override
        public void onStop() {
            super.onStop();
            //蓝牙扫描停止
            Map oMap = new HashMap();
            oMap.put("BleScanResult", mLeDevices.size());
            String json3=new Gson().toJson(oMap);
            if(webView == null) return;
            webView.callHandler("StarBleScan", json3, null);
        }
    };

    public BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        @Override
        public void onConnectionChanged(BleDevice device) {
            // Intermediate connecting states are ignored; connected sends "1" and starts
            // notifications, any other final state sends "2".
            if (!device.isConnectting()) {
                if(device.isConnected()){
                    toH5Message("ConnectBleDevice", "BleConnectResult", "1");
                    setNotify(device);
                }else toH5Message("ConnectBleDevice", "BleConnectResult", "2");

            }
        }

        @Override
        public void onConnectException(BleDevice device, int errorCode) {
            super.onConnectException(device, errorCode);
            toH5Message("ConnectBleDevice", "BleConnectResult", "2");
        }

        @Override
        public void onConnectTimeOut(BleDevice device) {
            super.onConnectTimeOut(device);
            // Timeout sends "3", separate from the "2" used for a failure; the limit is the 10 s
            // connect timeout set in initBle.
            toH5Message("ConnectBleDevice", "BleConnectResult", "3");
        }
    };

    /**
     * Write settings for the byte-array sendBleFile; the path-based overload reads
     * isAutoWriteMode, mPackLength and mDelay but always passes false for last-pack completion.
     */
    public boolean isLastPackComplete = true;
    public boolean isAutoWriteMode = false;
    public int mPackLength = 40;
    public long mDelay = 50;
    //开启通知
    public void setNotify(BleDevice device) {
        // Incoming values are turned into uppercase hex on the UI thread and sent as
        // BleCallBackMsg under handler "BleCallBack"; services discovered sends BleNotifyState
        // "2", and notify success sends "1".
        mBle.startNotify(device, new BleNotiftCallback<BleDevice>() {

            @Override
            public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                if (webView.getContext() instanceof  Activity) {
                    ((Activity) webView.getContext()).runOnUiThread(() -> {
                        String value = getHex(characteristic.getValue());
                        toH5Message("BleCallBack", "BleCallBackMsg", value);
                    });
                }
            }

            @Override
            public void onReady(BleDevice device) {
                Log.e(TAG, "onReady: ");
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt) {
                toH5Message("BleNotify", "BleNotifyState", "2");
            }

            @Override
            public void onNotifySuccess(BluetoothGatt gatt) {
                toH5Message("BleNotify", "BleNotifyState", "1");
            }
        });
    }

    /**
     * 获取蓝牙连接状态
     */
    public Integer getBleConnectState(){
        //2：蓝牙设备未连接 1：蓝牙设备已连接
        return mBle != null && mLeDevices!= null?(mLeDevices.size()==0?2:(mLeDevices.get(0).isConnected()?1:2)):2;
    }

    /**
     * 发送蓝牙消息
     * @param msg 消息内容
     */
    public boolean sendMsgToBle(String msg){
        // Uses the library's connected list, not mLeDevices. The message is hex text, so "0A1B" is
        // sent as bytes 0x0A, 0x1B. The method returns the library's write result, and a completed
        // write sends BleSendResult as the number 1.
        List<BleDevice> bleDeviceList = mBle.getConnetedDevices();
        if(bleDeviceList.size()>0){
            return mBle.write(bleDeviceList.get(0), hexStrToByteArray(msg),
                    characteristic -> toH5Message("SendMsgToBle", "BleSendResult", 1));
        }
        return false;
    }

    public BleDevice getOneBleDevice() {
        List<BleDevice> bleDeviceList = mBle.getConnetedDevices();
        // Returns the library's device at index 0 when at least one device is connected, else
        // null.
        BleDevice bleDevice = (bleDeviceList != null && bleDeviceList.size() > 0) ? mBle.getBleDevice(0) : null;
        return bleDevice;
    }

    public boolean sendBleFile(String localPath,CallBackFunction function) {
        try{
            // The argument is a JSON object whose "localPath" entry names the file, not a bare
            // path.
            Map<String, Object> messageMap = new Gson().fromJson(localPath, new TypeToken<Map<String, Object>>() {}.getType());
            byte[] mBytes = messageMap != null ? FileUtils.Path2Bytes((String) messageMap.get("localPath")):null;
            final BleDevice device = getOneBleDevice();
            // With no connected device, device is null and the call on it throws; that exception
            // and any parse or read error are caught below and reported as "false".
            EntityData entityData = new EntityData.Builder()
                    .setLastPackComplete(false)
                    .setAutoWriteMode(isAutoWriteMode)
                    .setAddress(device.getBleAddress())
                    .setData(mBytes)
                    .setPackLength(mPackLength)
                    .setDelay(mDelay)
                    .build();
            mBle.writeEntity(entityData, new BleWriteEntityCallback<BleDevice>() {
                @Override
                public void onWriteSuccess() {
                    function.onCallBack(String.valueOf(true));
                }

                @Override
                public void onWriteFailed() {
                    function.onCallBack(String.valueOf(false));
                }
            });
        } catch (Exception e) {
            function.onCallBack(String.valueOf(false));
            e.printStackTrace();
        }
        // Always returns false; the real outcome reaches the page only through the callback, as
        // "true" or "false".
        return false;
    }

    /**
     * Same flow as the path-based overload, but it takes raw bytes and passes isLastPackComplete.
     */
    public boolean sendBleFile(byte[] mBytes,CallBackFunction function) {
        try{
            final BleDevice device = getOneBleDevice();
            EntityData entityData = new EntityData.Builder()
                    .setLastPackComplete(isLastPackComplete)
                    .setAutoWriteMode(isAutoWriteMode)
                    .setAddress(device.getBleAddress())
                    .setData(mBytes)
                    .setPackLength(mPackLength)
                    .setDelay(mDelay)
                    .build();
            mBle.writeEntity(entityData, new BleWriteEntityCallback<BleDevice>() {
                @Override
                public void onWriteSuccess() {
                    function.onCallBack(String.valueOf(true));
                }

                @Override
                public void onWriteFailed() {
                    function.onCallBack(String.valueOf(false));
                }
            });
        } catch (Exception e) {
            function.onCallBack(String.valueOf(false));
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Hex字符串转byte
     *
     * @param inHex 待转换的Hex字符串
     * @return 转换后的byte
     */
    public static byte[] hexStrToByteArray(String inHex) {
        if (inHex == null) {
            return null;
        }
        int hexlen = inHex.length();
        // Odd lengths lose the last character: "ABC" gives one byte, 0xAB; non-hex pairs throw
        // NumberFormatException.
        int resultLen = hexlen / 2;
        if (hexlen == 0) {
            return new byte[] {};
        } else {
            byte[] result = new byte[resultLen];
            int j = 0;
            for (int i = 0; i < resultLen; i++) {
                j = i * 2;
                // Parsed as 0–255, then narrowed, so "FF" becomes the byte -1.
                result[i] = (byte) Integer.parseInt(inHex.substring(j, j + 2), 16);
            }
            return result;
        }
    }



    /**
     * 将字节数组转换为十六进制字符串
     *
     * @param byteArray
     * @return 格式化后的十六进制字符串
     */
    public static String getHex(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        // Each byte becomes two uppercase digits, high nibble first; masking before the shift
        // removes sign extension, so byte -1 gives 0xF0 >> 4 = 15, then 0x0F, producing "FF".
        final String HEX = "0123456789ABCDEF";
        StringBuilder sb = new StringBuilder(2 * byteArray.length);
        for (byte b : byteArray) {
            sb.append(HEX.charAt((b & 0xF0) >> 4)).append(HEX.charAt((b & 0x0F)));
        }
        return sb.toString();

    }


    /**
     * Wraps the value as {messageName: message}; strings are quoted, so ("BleNotify",
     * "BleNotifyState", "1") sends {"BleNotifyState":"1"}. No response handler is passed, and
     * webView must be non-null here.
     */
    public void toH5Message(String method,String messageName,Object message){
        //刷新传递消息
        Map root = new HashMap();
        root.put(messageName,message);
        String json2 = new Gson().toJson(root);
        webView.callHandler(method, json2, null);
    }
}
