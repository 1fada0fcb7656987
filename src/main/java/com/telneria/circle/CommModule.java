/*
 * Exposes native actions to JavaScript as the React Native module CommModule: opening the file
 * picker, camera, gallery and file viewer, showing a toast, and recording tracker events. Picker
 * and viewer calls launch on CircleManager.getPreloadActivity(), so their results arrive at that
 * activity's onActivityResult. The gallery uses request code 188, the code CommActivity handles as
 * a gallery result. The two tracker methods convert the optional extras map and tag each event
 * with BTFrom.RN's ordinal.
 */
package com.telneria.circle;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.trackersdk.TelneriaTracker;
import com.telneria.trackersdk.constants.BTFrom;
import com.telneria.trackersdk.listener.OnActionCallbackListener;
import com.telneria.trackersdk.listener.OnEventUploadListener;
import com.telneria.trackersdk.net.bean.BTResponse;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

import java.util.HashMap;

public class CommModule extends ReactContextBaseJavaModule {
    public CommModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds these methods through NativeModules.CommModule, so changing this string
        // breaks those lookups.
        return "CommModule";
    }

    @ReactMethod
    public void callSelectFils() {
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public void callCamera(int type) {
        CameraUtils.startCamera(CircleManager.getPreloadActivity(), type);
    }

    @ReactMethod
    public void callShowFile(String extension, String fileFullName) {
        PlatformPulginHelper.getInstance().showFile(CircleManager.getPreloadActivity(), extension, fileFullName);
    }

    /**
     * Opens the gallery for images and videos, capped at maxCount items, with in-gallery recording
     * limited to 30 seconds and thumbnails loaded through Glide.
     */
    @ReactMethod
    public static void callSelectImages(int maxCount) {
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxCount)
                .recordVideoSecond(30)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @ReactMethod
    public void show(String text) {
        Toast toast =Toast.makeText(getReactApplicationContext(), text, Toast.LENGTH_SHORT);
        // getView() can return null, as it does for text toasts on newer Android versions, so the
        // black background and white text are applied only when a view exists.
        View toastView = toast.getView();
        if (toastView != null) {
            toastView.getBackground().setColorFilter(0xFF000000, PorterDuff.Mode.SRC_IN);
            TextView messageTextView = (TextView) toastView.findViewById(android.R.id.message);
            messageTextView.setTextColor(Color.WHITE);
        }
        toast.show();
    }

    @ReactMethod
    public void saveEventData(
            String eventPageName,
            String pageId,
            String eventId,
            ReadableMap extra
    ) {

        // A null extras map is replaced by an empty HashMap, so the tracker always receives a map.
        HashMap extraHashMap = new HashMap();
        if (extra != null) {
            extraHashMap = extra.toHashMap();
        }
        // The completion callback is empty; this method returns without waiting, and nothing is
        // reported back to JavaScript.
        TelneriaTracker.Companion.getInstance().saveEventData(eventPageName, pageId, eventId, extraHashMap, BTFrom.RN.ordinal(), new OnActionCallbackListener() {
            @Override
            public void onComplete() {

            }
        });
    }

    @ReactMethod
    public void sendEventData(
            String eventPageName,
            String pageId,
            String eventId,
            ReadableMap extra
    ) {
        HashMap extraHashMap = new HashMap();
        if (extra != null) {
            extraHashMap = extra.toHashMap();
        }
        // This goes through sendEventData with upload callbacks, all of them empty, so neither
        // success nor failure reaches JavaScript.
        TelneriaTracker.Companion.getInstance().sendEventData(eventPageName, pageId, eventId, extraHashMap, BTFrom.RN.ordinal(), new OnEventUploadListener() {
            @Override
            public void onSuccess(BTResponse<Boolean> response) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
