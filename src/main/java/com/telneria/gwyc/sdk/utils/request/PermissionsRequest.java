/*
 * Checks and requests groups of Android runtime permissions. Static arrays of permission names
 * back the has… checks, which ask the Context about each name and stop at the first one not
 * granted. Separate lists of PermissionItem (permission, label, icon) feed the request… methods.
 * These go through requestPermission to one shared HiPermission object, with a listener that turns
 * its callbacks into a PermissionRequestCallback. checkPermission does the same for a single
 * permission name, using a listener that reacts to the per-permission result. The HiPermission
 * object is built when the class is initialized, from GWYCManager's application, so that
 * application must exist before any member of this class is first touched.
 */
package com.telneria.gwyc.sdk.utils.request;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.telneria.gwyc.comm.lib.hipermission.HiPermission;
import com.telneria.gwyc.comm.lib.hipermission.PermissionCallback;
import com.telneria.gwyc.comm.lib.hipermission.PermissionItem;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionsRequest {

    private static final String TAG = PermissionsRequest.class.getSimpleName();
    /**
     * Lazily created by getInstance; the instance holds no state of its own, since every field and
     * every method except the two getters is static.
     */
    private static PermissionsRequest instance;
    /**
     * Shared by every request in the process. Each request passes its item list through this same
     * builder before starting the check, and the dialog look comes from R.style.PermissionStyle.
     */
    private static HiPermission hiPermission = HiPermission.create(GWYCManager.getApplication())
            .style(R.style.PermissionStyle);

    public static PermissionsRequest getInstance() {
        synchronized (PermissionsRequest.class) {
            synchronized (PermissionsRequest.class) {
                if (instance == null) {
                    instance = new PermissionsRequest();
                }
            }
        }
        return instance;
    }

    /**
     * The name arrays below are used only by the has… checks. The PermissionItem lists further
     * down drive the requests, and a pair of them need not contain the same permissions.
     */
    private static String[] sPermissions_CAMERA_READPHONESTATE = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};

    /**
     * Checks location, read storage and phone state but not write storage. The
     * LOCATION_READEXTERNALSTORAGE request list also asks for write storage.
     */
    private static String[] sPermissions_LOCATION_READEXTERNALSTORAGE = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private static String[] sPermissions_READ_WRITE_EXTERNALSTORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static String[] sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Read by has_START_APP. Unlike the array above, it includes write storage and leaves out
     * phone state.
     */
    private static String[] sPermissions_Start_app = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static String[] sPermissions_CALL_PHONE = new String[]{Manifest.permission.CALL_PHONE};
    private static String[] sPermissions_RECORD_AUDIO = new String[]{Manifest.permission.RECORD_AUDIO};
    private static String[] sPermissions_READ_CONTACTS = new String[]{Manifest.permission.READ_CONTACTS};
    private static String[] sPermissions_READ_PHONE_STATE = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Holds only RECORD_AUDIO, so hasPermission_AUDIO_NETWORK_INTERANET checks the microphone
     * alone.
     */
    private static String[] sPermissions_AUDIO_NETWORK_INTERANET = new String[]{Manifest.permission.RECORD_AUDIO,};
    private static String[] sPermissions_Pure_Location = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,};

    /**
     * Every has… method uses the same loop. It returns false at the first name whose
     * checkCallingOrSelfPermission result is not PERMISSION_GRANTED, and true only if all pass. An
     * empty array would give true.
     */
    public static boolean hasPermission_LOCATION_READEXTERNALSTORAGE(Context context) {
        for (String permission : sPermissions_LOCATION_READEXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_AUDIO_NETWORK_INTERANET(Context context) {
        for (String permission : sPermissions_AUDIO_NETWORK_INTERANET) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_CAMERA_READPHONESTATE(Context context) {
        for (String permission : sPermissions_CAMERA_READPHONESTATE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_CAMERA_READ_WRITE_STORAGE(Context context) {
        for (String permission : sPermissions_CAMERA_READ_WRITE_EXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the same read/write storage array as hasPermission_READ_WIRITE_STORAGE, so the two
     * always agree.
     */
    public static boolean has_READEXTERNALSTORAGE(Context context) {
        for (String permission : sPermissions_READ_WRITE_EXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean has_START_APP(Context context) {
        for (String permission : sPermissions_Start_app) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_READ_WIRITE_STORAGE(Context context) {
        for (String permission : sPermissions_READ_WRITE_EXTERNALSTORAGE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_READ_PHONE_STATE(Context context) {
        for (String permission : sPermissions_READ_PHONE_STATE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAudioRecord(Context context) {
        for (String permission : sPermissions_RECORD_AUDIO) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasReadContacts(Context context) {
        for (String permission : sPermissions_READ_CONTACTS) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission_CALL_PHONE(Context context) {
        for (String permission : sPermissions_CALL_PHONE) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: if fine location is granted but coarse is denied, the first pass continues, the
     * second returns false.
     */
    public static boolean hasPermission_PURE_LOCATION(Context context) {
        for (String permission : sPermissions_Pure_Location) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * The request list adds WRITE_EXTERNAL_STORAGE to camera and phone state. After onSuccess,
     * hasPermission_CAMERA_READPHONESTATE checks only the first two.
     */
    public static void requestPermission_CAMERA_READPHONESTATE(PermissionsRequest.PermissionRequestCallback callback) {
        PermissionsRequest.requestPermission(CAMERA_READPHONESTATE, callback);
    }

    public static void requestPermission_CALL_PHONE(PermissionsRequest.PermissionRequestCallback callback) {
        PermissionsRequest.requestPermission(CALL_PHONE, callback);
    }

    public static void requestPermission_CAMERA_READ_WRITE_STORAGE(PermissionsRequest.PermissionRequestCallback callback) {
        PermissionsRequest.requestPermission(CAMERA_READ_WRITE_STORAGE, callback);
    }

    public static void requestPermission_READ_WIRITE_STORAGE(PermissionsRequest.PermissionRequestCallback callback) {
        // Uses LIST_READ_EXTERNAL_STORAGE, whose read and write items match the array checked by
        // hasPermission_READ_WIRITE_STORAGE.
        PermissionsRequest.requestPermission(LIST_READ_EXTERNAL_STORAGE, callback);
    }

    /**
     * Asks for the same items as requestPermission_LOCATION_READEXTERNALSTORAGE.
     */
    public static void requestPermission_START_APP(PermissionsRequest.PermissionRequestCallback callback) {
        PermissionsRequest.requestPermission(LOCATION_READEXTERNALSTORAGE, callback);
    }

    public static void requestPermission_ACCESS_FINE_LOCATION(PermissionsRequest.PermissionRequestCallback callback) {
        // Asks only for fine location, while hasPermission_PURE_LOCATION also requires coarse
        // location.
        PermissionsRequest.requestPermission(location, callback);
    }

    public static void requestPermission_LOCATION_READEXTERNALSTORAGE(PermissionsRequest.PermissionRequestCallback callback) {
        PermissionsRequest.requestPermission(LOCATION_READEXTERNALSTORAGE, callback);
    }

    public static void requestPermission_AUDIO_NETWORK_INTERANET(PermissionsRequest.PermissionRequestCallback callback) {
        // Asks only for the microphone, through the VOICE list.
        PermissionsRequest.requestPermission(VOICE, callback);
    }

    /**
     * Each list is an anonymous ArrayList subclass filled by an instance initializer when the
     * class loads. Each PermissionItem pairs a Manifest permission with a display label and a
     * drawable shown in the request dialog.
     */
    private static List<PermissionItem> location = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
    }};

    private static List<PermissionItem> Camera = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
    }};


    /**
     * Five items, shared by requestPermission_START_APP and
     * requestPermission_LOCATION_READEXTERNALSTORAGE.
     */
    private static List<PermissionItem> LOCATION_READEXTERNALSTORAGE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));
        add(new PermissionItem(Manifest.permission.ACCESS_COARSE_LOCATION, "网络定位", R.drawable.permission_ic_location));
        add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
        add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储数据", R.drawable.permission_ic_storage));
        add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取手机状态", R.drawable.permission_ic_phone));
    }};

    private static List<PermissionItem> CAMERA_READPHONESTATE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "读取手机状态", R.drawable.permission_ic_phone));
        add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
    }};

    private static List<PermissionItem> CAMERA_READ_WRITE_STORAGE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
        add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
    }};


    private static List<PermissionItem> LIST_READ_EXTERNAL_STORAGE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储", R.drawable.permission_ic_storage));
        add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入存储", R.drawable.permission_ic_storage));
    }};


    private static List<PermissionItem> CALL_PHONE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.CALL_PHONE, "拨打电话权限", R.drawable.permission_ic_storage));
    }};

    private static List<PermissionItem> VOICE = new ArrayList<PermissionItem>() {{
        add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.permission_ic_micro_phone));
    }};


    /**
     * Gets exactly one outcome per request. Which listener event maps to each outcome depends on
     * whether the request came from requestPermission or checkPermission.
     */
    public interface PermissionRequestCallback {
        void onSuccess();

        void onCancel();
    }


    /**
     * Used for multi-permission requests. Only the final events reach the caller: onFinish becomes
     * onSuccess and onClose becomes onCancel. Per-item deny and grant events are only logged.
     */
    private static class PermissionRequestListener implements PermissionCallback {
        private PermissionsRequest.PermissionRequestCallback mCallback;

        public PermissionRequestListener(PermissionRequestCallback callback) {
            // May be null; every forwarding method checks for null before calling.
            mCallback = callback;
        }

        @Override
        public void onClose() {
            LogUtil.i(TAG, "onClose === " + mCallback);
            if (mCallback != null) {
                mCallback.onCancel();
                // Clearing the reference makes the caller's callback fire at most once per
                // listener. A later onFinish or onClose on the same listener then only logs.
                mCallback = null;
            }
        }

        @Override
        public void onFinish() {
            LogUtil.i(TAG, "onFinish === " + mCallback);
            if (mCallback != null) {
                // The same once-only rule as onClose. After one of the two has fired, the other is
                // ignored.
                mCallback.onSuccess();
                mCallback = null;
            }
        }

        @Override
        public void onDeny(String permission, int position) {
            LogUtil.i(TAG, "拒绝了" + position);
        }

        @Override
        public void onGuarantee(String permission, int position) {
            LogUtil.i(TAG, "保证了" + permission);
        }
    }

    /**
     * Used for single-permission checks and works the other way round from
     * PermissionRequestListener. The per-item onDeny and onGuarantee events drive the outcome,
     * while onClose and onFinish only log.
     */
    private static class SiglePermissionListener implements PermissionCallback {
        private PermissionsRequest.PermissionRequestCallback mCallback;

        public SiglePermissionListener(PermissionRequestCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onClose() {
            LogUtil.i(TAG, "onClose === " + mCallback);
        }

        @Override
        public void onFinish() {
            LogUtil.i(TAG, "onFinish === " + mCallback);

        }

        @Override
        public void onDeny(String permission, int position) {
            LogUtil.i(TAG, "拒绝了" + position);
            // A denial reports onCancel and clears the reference, so a later onGuarantee on this
            // listener does nothing.
            if (mCallback != null) {
                mCallback.onCancel();
                mCallback = null;
            }
        }

        @Override
        public void onGuarantee(String permission, int position) {
            LogUtil.i(TAG, "保证了" + permission);
            // A grant reports onSuccess and then clears the callback, keeping the at-most-once
            // rule.
            if (mCallback != null) {
                mCallback.onSuccess();
                mCallback = null;
            }
        }
    }

    /**
     * Funnels every request… method into the shared HiPermission object. The listener is created
     * fresh for each call, so once-only delivery holds per request, not across requests.
     */
    private static void requestPermission(List<PermissionItem> permissionItems, PermissionRequestCallback callback) {
        // A null or empty list returns at once without touching the callback, so the caller never
        // hears onSuccess or onCancel in that case.
        if (permissionItems == null || permissionItems.size() == 0) {
            return;
        }
        // The item list is handed to the shared builder directly before checkMutiPermission
        // starts, so the two calls must stay in this order.
        hiPermission.permissions(permissionItems).checkMutiPermission(new PermissionRequestListener(callback));
    }

    /**
     * The permission name goes straight to checkSinglePermission. The result comes back through
     * SiglePermissionListener as onSuccess on grant or onCancel on deny.
     */
    public static void checkPermission(Context context, String permissionName, PermissionRequestCallback callback) {
        hiPermission.checkSinglePermission(permissionName, new SiglePermissionListener(callback));
    }

    /**
     * Returns a fixed string equal to the name of the read/write storage array field.
     */
    public String getHas_READEXTERNALSTORAGEName() {
        return "sPermissions_READ_WRITE_EXTERNALSTORAGE";
    }

    /**
     * Returns a fixed string. No field with that exact name exists in this class; the nearest
     * array is sPermissions_Pure_Location.
     */
    public String getHas_locationCoarseFine() {
        return "sPermissions_COARSE_FINE_LOCATION";
    }
}
