/*
 * Hosts the work report React Native screen inside a fragment and passes native data to its
 * JavaScript side. getInstance packs session and user fields into the arguments bundle. Each time
 * the view is created, pushInitParams2JS reads them back and sends them as the
 * InitReportChannelParams event, waiting for the shared React context if it is not yet up.
 * onActivityResult turns results from file selection, the picture selector and signing into
 * EventSelectFiles, EventImages and EventSignImage events. Permission requests go through the
 * fragment so their results reach the stored listener, and destroy guards the CircleManager
 * teardown so it runs once, whether onPause or onDestroy triggers it.
 */
package com.telneria.circle.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telneria.circle.CircleManager;
import com.telneria.circle.utils.MiPictureHelper;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.imagepicker.ImagePickerModule;
import com.imagepicker.ImagePickerPackage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.platform.h5.pulgin.entity.FileUploadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportHomeFragment extends Fragment implements PermissionAwareActivity,
        DefaultHardwareBackBtnHandler {

    /**
     * Root view cached across view recreations, so a fragment coming back from the back stack
     * reuses the same React surface instead of asking CircleManager for another one.
     */
    private ReactRootView view;
    /**
     * Set by destroy so that CircleManager.onDestroy("workReport") runs at most once, even though
     * both onPause and onDestroy can call it.
     */
    private boolean isDestroyed = false;
    /**
     * Host activity captured in onCreate; onActivityResult uses it to resolve picked image paths.
     */
    private Context context;
    private final String TAG = "汇报首页-Fragment";

    private String env,ticket,channel;
    private Handler handler;

    /**
     * Each value goes under its own key in the arguments bundle, and these are the same keys
     * pushInitParams2JS reads, so renaming a key means changing it in both places. writeFlag is
     * stored as an int and every other value as a string, with nulls stored as given.
     */
    public static ReportHomeFragment getInstance(String env,
                                       String ticket, String channel,
                                       String token, int writeFlag,
                                       String userId, String userName, String staffId, String companyId
            , String avatar, String companyOpenId, String departmentName, String positionName, String openId, String platformOpenId) {
        ReportHomeFragment fragment = new ReportHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("env", env);
        bundle.putString("ticket", ticket);

        bundle.putString("token", token);
        bundle.putString("channel", channel);
        bundle.putInt("writeFlag", writeFlag);
        bundle.putString("userId", userId);
        bundle.putString("userName", userName);
        bundle.putString("companyId", companyId);
        bundle.putString("avatar", avatar);
        bundle.putString("companyOpenId", companyOpenId);
        bundle.putString("staffId", staffId);
        bundle.putString("departmentName", departmentName);
        bundle.putString("positionName", positionName);
        bundle.putString("openId", openId);
        bundle.putString("platformOpenId", platformOpenId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImagePickerModule.saveActivity(getActivity());
        // The root view is fetched only on the first call; later calls reuse the cached one, still
        // pass it through CircleManager.removeView and set the host as the preload activity before
        // returning it.
        if (view == null) {
            view = CircleManager.getReactRootView(getActivity(), null, "workReportChannel");
        }
        CircleManager.removeView(view);
        CircleManager.setPreloadActivity(getActivity());

        // Runs on every view creation, so JS receives the init params again whenever the
        // fragment's view is rebuilt.
        pushInitParams2JS();
        return view;
    }

    /**
     * Builds the init payload from the arguments: env, ticket, token and channel at the top level,
     * writeFlag defaulting to 0 when absent, and the user identity fields nested under userInfo.
     * Without an arguments bundle nothing is sent at all.
     */
    private void pushInitParams2JS() {
        final WritableMap params = Arguments.createMap();
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        Log.e(TAG, "env is : "+ bundle.getString("env"));

        params.putString("env", bundle.getString("env"));
        params.putString("ticket", bundle.getString("ticket"));
        params.putString("token", bundle.getString("token"));
        params.putString("channel", bundle.getString("channel"));

        params.putInt("writeFlag", bundle.getInt("writeFlag", 0));

        WritableMap userInfo = Arguments.createMap();
        userInfo.putString("userId", bundle.getString("userId"));
        userInfo.putString("userName", bundle.getString("userName"));
        userInfo.putString("staffId", bundle.getString("staffId"));
        userInfo.putString("companyId", bundle.getString("companyId"));
        userInfo.putString("avatar", bundle.getString("avatar"));
        userInfo.putString("companyOpenId", bundle.getString("companyOpenId"));
        userInfo.putString("departmentName", bundle.getString("departmentName"));
        userInfo.putString("positionName", bundle.getString("positionName"));
        userInfo.putString("openId", bundle.getString("openId"));
        userInfo.putString("platformOpenId", bundle.getString("platformOpenId"));
        params.putMap("userInfo", userInfo);

        // If the shared React context has not been created yet, the send waits for a one-shot
        // listener. That listener unregisters itself before sending, so a later context
        // re-creation does not resend the params. Otherwise the event goes out at once.
        if (CircleManager.getReactInstanceManager().getCurrentReactContext() == null) {
            Log.e(TAG, "env is : 111111111111111");
            CircleManager.getReactInstanceManager().addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    Log.e(TAG, "env is : 222222222222222222");
                    CircleManager.getReactInstanceManager().removeReactInstanceEventListener(this);

                    CircleManager.sendEvent(context, "InitReportChannelParams", params);
                }
            });
        } else {
            CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "InitReportChannelParams", params);
            // Logs only whether a ticket is present, masking its value.
            Log.e(TAG, "env is :"+(TextUtils.isEmpty(bundle.getString("ticket")) ? "" : "******"));

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume re-registers the host activity as CircleManager's preload activity, replacing
        // whatever another screen set while this one was in the background.
        if (CircleManager.getPreloadActivity() != null) {
            Log.e(TAG, "CircleManager.getPreloadActivity() is " + CircleManager.getPreloadActivity());
        }
        CircleManager.setPreloadActivity(getActivity());

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the host activity is finishing, teardown is scheduled 200 ms later rather than
        // waiting for onDestroy; the isDestroyed flag turns the later onDestroy call into a no-op.
        if (getActivity().isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            }, 200);

        }
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    @Override
    public void invokeDefaultOnBackPressed() {

    }

    /**
     * Not an override, so the host must call it. Whenever CircleManager has a React instance
     * manager, the back press is handed to it and true is returned; false comes back only when
     * there is none, leaving the host to handle it.
     */
    public boolean onBackPressed() {
        ReactInstanceManager reactInstanceManager = CircleManager.getReactInstanceManager();
        if (reactInstanceManager != null) {
            reactInstanceManager.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Guarded so the shared "workReport" instance is torn down once per fragment.
     */
    private void destroy() {
        if (!isDestroyed) {
            CircleManager.onDestroy("workReport");
            isDestroyed = true;
        }
    }

    // 权限
    private PermissionListener permissionListener;

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public int checkPermission(@NonNull String permission, int pid, int uid) {
        return 0;
    }

    @Override
    public int checkSelfPermission(@NonNull String permission) {
        return 0;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only requests made through this fragment arrive here; with no stored listener the
        // results are dropped.
        if (permissionListener != null) {
            permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first forwarded to the module of each registered ImagePickerPackage,
        // whatever the request code, before the report-specific codes below are checked.
        for (ReactPackage reactPackage : CircleManager.getReactInstanceManager().getPackages()) {
            if (reactPackage instanceof ImagePickerPackage) {
                ((ImagePickerPackage) reactPackage).mModule.onActivityResult(getActivity(), requestCode, resultCode, data);
            }
        }

        // Request code 100 is the file selection flow, and unlike the other two it does not check
        // resultCode. A null intent returns from the whole method, so the 188 and 500 branches are
        // skipped as well.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            List<FileUploadItem> files = data.getParcelableArrayListExtra("selectUploadFiles");
            List<WritableNativeMap> images = new ArrayList<>();
            // Each selected file becomes one map, and item.file is assigned along the way. Size is
            // sent as a string from File.length, which is 0 for a missing file. Example: filePath
            // "/sdcard/a.pdf" of 2048 bytes with suffix "pdf" and fileName "a.pdf" gives
            // {size:"2048", uri:"/sdcard/a.pdf", type:"pdf", name:"a.pdf"}.
            for (FileUploadItem item : files) {
                String filePath = item.filePath;
                item.file = new File(item.filePath);
                long size = item.file.length();
                WritableNativeMap map = new WritableNativeMap();
                map.putString("size", String.valueOf(size));
                map.putString("uri", filePath);
                map.putString("type", item.suffix);
                map.putString("name", item.fileName);
                images.add(map);
            }
            pushSelectFilesJs(images);
        }

        // Request code 188 carries picture selector results; each picked item is sent with its
        // resolved path, its pixel size and the selector's own metadata.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<WritableNativeMap> images = new ArrayList<>();
            for (LocalMedia media : selectList) {
                String path = media.getPath();
                // On API level 29 and above, the selector path is converted with
                // MiPictureHelper.getAbPath before it is decoded or sent.
                if (Build.VERSION.SDK_INT > 28) {
                    path = MiPictureHelper.getAbPath(context, path);
                }
                // inJustDecodeBounds makes decodeFile read only the image header. It returns no
                // bitmap but fills outWidth and outHeight, which are -1 when the file cannot be
                // decoded, so width and height reach JS without any pixels being loaded.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null) {
                    Log.e("xg", "通过options获取到的bitmap为空 ===");
                }
                int height = options.outHeight;
                int width = options.outWidth;
                WritableNativeMap map = new WritableNativeMap();
                map.putString("uri", path);
                map.putInt("width",width);
                map.putInt("height",height);
                map.putString("originalPath",media.getOriginalPath());
                map.putInt("fileSize",(int)media.getSize());
                map.putString("fileName",media.getFileName());
                map.putString("type",media.getMimeType());
                images.add(map);
            }
            pushImagesPathsJs(images);
        }
        // 汇报 签字
        if (resultCode == Activity.RESULT_OK && 500 == requestCode) {
            // Request code 500 is the signing flow. An empty imageFilePath sends nothing;
            // otherwise a single-entry list holding just the uri goes out.
            String trailRenImagesPath = data.getExtras().getString("imageFilePath");
            if (!TextUtils.isEmpty(trailRenImagesPath)) {
                List<WritableNativeMap> images = new ArrayList<>();
                WritableNativeMap map = new WritableNativeMap();
                map.putString("uri", trailRenImagesPath);
                images.add(map);
                pushSingImagesPathJs(images);
            }
        }
    }

    /**
     * 主动推送
     */
    private void pushSelectFilesJs(List<WritableNativeMap> filePaths) {
        // Wraps the file maps in a "files" array and sends EventSelectFiles to the current React
        // context; an empty selection still sends an empty array.
        WritableMap paramsMap = Arguments.createMap();

        Arguments.createArray();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap map : filePaths) {
            array.pushMap(map);
        }
        paramsMap.putArray("files", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventSelectFiles", paramsMap);
    }

    // 推送图片uri到js
    private void pushImagesPathsJs(List<WritableNativeMap> imagesPaths) {
        // Same shape as pushSelectFilesJs, but under "images" and as the EventImages event.
        WritableMap paramsMap = Arguments.createMap();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap map : imagesPaths) {
            array.pushMap(map);
        }
        paramsMap.putArray("images", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventImages", paramsMap);
    }

    // 推送签字图片uri到js
    private void pushSingImagesPathJs(List<WritableNativeMap> imagesPaths) {
        // Also sends under "images", but as EventSignImage, so JS can tell a signature apart from
        // picked pictures.
        WritableMap paramsMap = Arguments.createMap();
        WritableNativeArray array = new WritableNativeArray();
        for (WritableNativeMap map : imagesPaths) {
            array.pushMap(map);
        }
        paramsMap.putArray("images", array);
        CircleManager.sendEvent(CircleManager.getReactInstanceManager().getCurrentReactContext(), "EventSignImage", paramsMap);
    }
}
