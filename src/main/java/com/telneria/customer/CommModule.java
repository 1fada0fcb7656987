/*
 * Exposes a React Native module that lets JS open a file selector, a camera, a file viewer and a
 * media gallery, and show a styled toast. Each screen is launched on the activity that
 * CustomerManager holds as the preload activity. The gallery result comes back to that activity's
 * onActivityResult under request code 188.
 */
package com.telneria.customer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

public class CommModule extends ReactContextBaseJavaModule {
    public CommModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void callSelectFils() {
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CustomerManager.getPreloadActivity());
    }

    @ReactMethod
    public void callCamera(int type) {
        // The preload activity must be a FragmentActivity, or this cast throws; CustomerActivity
        // is one, since it extends AppCompatActivity.
        CameraUtils.startCamera((FragmentActivity) CustomerManager.getPreloadActivity(), Integer.valueOf(type));
    }

    @ReactMethod
    public void callShowFile(String filePath, String suffix) {
        PlatformPulginHelper.getInstance().showFile(CustomerManager.getPreloadActivity(), filePath, suffix);
    }

    @ReactMethod
    public static void callSelectImages(int maxSelect) {
        // Opens a gallery of all media types with up to maxSelect picks and recorded videos capped
        // at 30 seconds; CustomerActivity.onActivityResult handles request code 188.
        PictureSelector.create(CustomerManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxSelect)
                .recordVideoSecond(30)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @ReactMethod
    public void show(String message) {
        Toast toast = Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // On newer Android, getView returns null for text toasts, and the default look is kept.
        // Otherwise the background is tinted black and the message text turned white.
        if (view != null) {
            view.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            TextView text = view.findViewById(android.R.id.message);
            text.setTextColor(Color.WHITE);
        }
        toast.show();
    }

    @Override
    public String getName() {
        // JS reaches this module through NativeModules under this exact name.
        return "CommModule";
    }
}
