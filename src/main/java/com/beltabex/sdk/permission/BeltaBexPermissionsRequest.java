/*
 * Offers static check-and-request helpers for fixed groups of Android permissions (location, phone
 * state, external storage and their combinations), plus a generic pair for caller-supplied
 * permission arrays. Each has* method walks a String[] and returns false at the first permission
 * not granted. Each request* method hands a prepared list of BeltaBexPermissionItem to
 * requestItems, which starts a BeltaBexHiPermission flow with a fixed style id. The flow reports
 * back through one of two adapters that turn its close, finish, deny and guarantee events into a
 * single onGranted or onDenied call on the caller's PermissionRequestCallback.
 */
package com.beltabex.sdk.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.beltabex.sdk.constant.BeltaBexContant;
import com.beltabex.sdk.net.BeltaBexHttpConfig;
import com.beltabex.sdk.utils.BeltaBexLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限统一申请类
 * 在需要权限的地方调用快速申请权限
 */
public class BeltaBexPermissionsRequest {
    /**
     * Log tag shared by the static helpers and both nested callback adapters.
     */
    private static final String TAG = BeltaBexPermissionsRequest.class.getSimpleName();
    // 定位权限申请和检测
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Each item list is built once in a static initializer and the same instance is passed to
     * every matching request call, so changing its contents would change all later requests of
     * that group.
     */
    private static List<BeltaBexPermissionItem> locationItems = new LocationPermissionList();

    // 电话信息权限申请和检测
    private static String[] phonePermissions = {Manifest.permission.READ_PHONE_STATE};
    private static List<BeltaBexPermissionItem> phoneItems = new PhonePermissionList();

    // 存储权限申请和检测
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private static List<BeltaBexPermissionItem> storageItems = new StoragePermissionList();

    // 定位、电话信息权限申请和检测
    private static String[] locationPhonePermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private static List<BeltaBexPermissionItem> locationPhoneItems = new LocationPhonePermissionList();

    // 定位、存储权限申请，检测时只检查定位权限
    private static String[] locationCheckPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    private static List<BeltaBexPermissionItem> locationStorageItems = new LocationStoragePermissionList();

    // 电话信息、存储权限申请和检测
    private static String[] phoneStoragePermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static List<BeltaBexPermissionItem> phoneStorageItems = new PhoneStoragePermissionList();

    // 电话信息、存储、定位权限申请和检测
    private static String[] locationPhoneStoragePermissions = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private static List<BeltaBexPermissionItem> locationPhoneStorageItems = new LocationPhoneStoragePermissionList();

    /**
     * check locationPhoneStoragePermissions
     */
    public static boolean hasLocationPhoneStoragePermissions(Context context) {
        // A null context counts as granted here and in the other group checks, unlike
        // hasPermissions, which returns false for null.
        if(context == null) return true;
        // When BeltaBexHttpConfig.isAppId accepts this package name, the group is reported as
        // granted without querying any permission.
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        // All listed permissions must be granted; checkCallingOrSelfPermission also counts a
        // permission held by the calling process, and the first one not granted ends the loop with
        // false.
        for(String permission : locationPhoneStoragePermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外获取位置、电话信息、存储权限的方法 permission
     */
    public static synchronized void requestLocationPhoneStoragePermissions(Context context, PermissionRequestCallback callback) {
        // The outcome arrives later through callback: onGranted when the flow finishes, onDenied
        // when it is closed.
        requestItems(context, locationPhoneStorageItems, callback);
    }


    /**
     * check locationPhonePermissions
     */
    public static boolean hasLocationPhonePermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        for(String permission : locationPhonePermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外获取位置、电话信息权限的方法 permission
     */
    public static synchronized void requestLocationPhonePermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, locationPhoneItems, callback);
    }


    /**
     * check locationCheckPermissions
     */
    public static boolean hasLocationStorageGroupPermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        // Only ACCESS_FINE_LOCATION is checked, so this can return true while storage, which
        // requestLocationStoragePermissions also asks for, is still missing.
        for(String permission : locationCheckPermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外获取位置、存储权限的方法 permission
     */
    public static synchronized void requestLocationStoragePermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, locationStorageItems, callback);
    }


    /**
     * check phoneStoragePermissions
     */
    public static boolean hasPhoneStoragePermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        for(String permission : phoneStoragePermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外获取电话信息、存储权限的方法 permission
     */
    public static synchronized void requestPhoneStoragePermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, phoneStorageItems, callback);
    }


    /**
     * check phonePermissions
     */
    public static boolean hasPhonePermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        for(String permission : phonePermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外电话信息的方法 permission
     */
    public static synchronized void requestPhonePermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, phoneItems, callback);
    }


    /**
     * check storagePermissions
     */
    public static boolean hasStoragePermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        for(String permission : storagePermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外读取存储权限的方法 permission
     */
    public static synchronized void requestStoragePermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, storageItems, callback);
    }


    /**
     * check locationPermissions
     */
    public static boolean hasLocationPermissions(Context context) {
        if(context == null) return true;
        if(BeltaBexHttpConfig.getInstance().isAppId(context.getPackageName())) return true;
        for(String permission : locationPermissions) {
            if(context.checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外位置的方法 permission
     */
    public static synchronized void requestLocationPermissions(Context context, PermissionRequestCallback callback) {
        requestItems(context, locationItems, callback);
    }

    /**
     * check permission
     */
    public static boolean hasPermissions(Context context, String[] permission) {
        // Without the isAppId shortcut the result depends only on the real grants; a null array
        // counts as nothing to check and returns true.
        if(context == null) return false;
        if(permission == null) return true;
        for(String per : permission) {
            if(context.checkCallingOrSelfPermission(per)
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * 开放对外申请权限的方法 permission
     */
    public static synchronized void requestPermissions(Context context,String[] permission, String[] title, int[] icon, PermissionRequestCallback callback) {
        // A null permission array returns at once and the callback is never invoked.
        if(permission == null) return;
        List<BeltaBexPermissionItem> items = new ArrayList<>();
        // Titles and icons are matched to permissions by index; entries past the end of a shorter
        // or null array become "" and 0. With three permissions and title {"A"}, the items get
        // titles "A", "", "".
        int titleLen = title == null ? 0 : title.length;
        int iconLen = icon == null ? 0 : icon.length;
        for(int i = 0; i < permission.length; i++ ) {
            // titleLen >= i + 1 is the same test as i < titleLen, so title[i] is read only when it
            // exists.
            String t = titleLen >= (i + 1) ? title[i] : "";
            int ic = iconLen >= (i + 1) ? icon[i] : 0;
            items.add(new BeltaBexPermissionItem(permission[i], t,
                    ic));
        }
        requestItems(context, items, callback);
    }

    /**
     * 权限申请方法
     */
    private static synchronized void requestItems(Context context, List<BeltaBexPermissionItem> items,
                                       final PermissionRequestCallback callback) {
        // An empty or null list also returns without invoking the callback, so the caller receives
        // neither onGranted nor onDenied.
        if(items == null || items.size() == 0) return;
        // A new BeltaBexHiPermission is created for each request, so no flow state is carried
        // between calls.
        BeltaBexHiPermission itemsPermission = BeltaBexHiPermission.create(context)
                .setStyleId(BeltaBexContant.SL_PERMISSION_STYPE);
                // 设置权限监听
        itemsPermission.setItems(items).request(new PermissionCallbackFinishClose(callback));
    }

    /**
     * The result comes from the first per-permission event rather than from close or finish.
     */
    public static void requestSinglePermission(Context context, String permission, final PermissionRequestCallback callback) {
        // Unlike requestItems this path is not synchronized and does not check its arguments
        // before creating the flow.
        BeltaBexHiPermission.create(context).setStyleId(BeltaBexContant.SL_PERMISSION_STYPE)
                .requestSingle(permission, new PermissionCallbackDenyGuarantee(callback));
    }

    // 权限监听
    private static class PermissionCallbackFinishClose implements BeltaBexPermissionCallback{

        /**
         * Adapter for multi-item flows: onFinish maps to onGranted and onClose to onDenied, while
         * per-permission events are only logged.
         */
        private PermissionRequestCallback mCallback;

        public PermissionCallbackFinishClose(PermissionRequestCallback callback) {
            mCallback = callback;
        }
        @Override
        public void onClose() {
            BeltaBexLogUtil.logInfo(TAG, "onClose === " + mCallback);
            // Clearing mCallback after the first delivery means only the first of onClose or
            // onFinish reaches the caller; any later event finds null and is ignored.
            if(mCallback != null) {
                mCallback.onDenied();
                mCallback = null;
            }
        }

        @Override
        public void onFinish() {
            BeltaBexLogUtil.logInfo(TAG, "onFinish === " + mCallback);
            if(mCallback != null) {
                mCallback.onGranted();
                mCallback = null;
            }
        }

        @Override
        public void onDeny(String permission, int position) {
            // A single denial does not end the request here; the outcome waits for onClose or
            // onFinish.
            BeltaBexLogUtil.logInfo(TAG, "拒绝了" + position);
        }

        @Override
        public void onGuarantee(String permission, int position) {
            BeltaBexLogUtil.logInfo(TAG, "保证了" + permission);
        }
    }

    /**
     * Adapter for single-permission flows: the first onDeny or onGuarantee decides the result, and
     * close and finish are only logged.
     */
    private static class PermissionCallbackDenyGuarantee implements BeltaBexPermissionCallback{

        private PermissionRequestCallback mCallback;

        public PermissionCallbackDenyGuarantee(PermissionRequestCallback callback) {
            mCallback = callback;
        }
        @Override
        public void onClose() {
            // Closing the flow here sends nothing to the caller, so if neither onDeny nor
            // onGuarantee fired, the callback is never invoked.
            BeltaBexLogUtil.logInfo(TAG, "onClose === " + mCallback);
        }

        @Override
        public void onFinish() {
            BeltaBexLogUtil.logInfo(TAG, "onFinish === " + mCallback);
        }

        @Override
        public void onDeny(String permission, int position) {
            BeltaBexLogUtil.logInfo(TAG, "拒绝了" + position);
            // Nulling mCallback after the first deny or guarantee keeps any later event from
            // calling the caller a second time.
            if(mCallback != null) {
                mCallback.onDenied();
                mCallback = null;
            }
        }

        @Override
        public void onGuarantee(String permission, int position) {
            BeltaBexLogUtil.logInfo(TAG, "保证了" + permission);
            if(mCallback != null) {
                mCallback.onGranted();
                mCallback = null;
            }
        }
    }

    /**
     * 回调处理
     */
    public interface PermissionRequestCallback {
        /**
         * Called at most once per request by either adapter, as the flow's finish in multi-item
         * mode or the first guarantee in single mode.
         */
        void onGranted();
        void onDenied();
    }
}
