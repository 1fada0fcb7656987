/*
 * Exposes commands to React Native under the name "CustomerModule", each acting on the activity
 * registered in CustomerManager: closing it, showing a toast, and opening the file selector,
 * camera, file viewer or gallery. The selectors return through that activity's onActivityResult,
 * which sends the picked items back to JS as events.
 */
package com.telneria.customer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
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

public class CustomerModule extends ReactContextBaseJavaModule {

    public CustomerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CustomerModule";
    }

    @ReactMethod
    public void back() {
        try {
            // Finishes and clears the registered activity; with none registered, the exception is
            // caught and printed.
            CustomerManager.finishPreloadActivity();
        } catch (Exception e) {
            System.out.println("失败" + e);
        }

    }

    @ReactMethod
    public void show(String str) {

        Toast myToast = Toast.makeText
                (getReactApplicationContext(), str, Toast.LENGTH_SHORT);
        View view = myToast.getView();
        // getView returns null for text toasts on newer Android versions, and then the toast shows
        // without the black and white styling.
        if (view != null) {
            view.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            TextView text = (TextView) view.findViewById(android.R.id.message);
            text.setTextColor(Color.WHITE);
        }
        myToast.show();
    }

    @ReactMethod
    public void CutomerCallSelectFiles() {
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CustomerManager.getPreloadActivity());
    }

    @ReactMethod
    public void CutomerCallCamera(int type) {
        // The cast requires the registered activity to be a FragmentActivity, which
        // CustomerHrmActivity is through AppCompatActivity.
        CameraUtils.startCamera((FragmentActivity) CustomerManager.getPreloadActivity(), Integer.valueOf(type));
    }

    @ReactMethod
    public void callShowFile(String filePath,String fileName) {
        PlatformPulginHelper.getInstance().showFile(CustomerManager.getPreloadActivity(),filePath,fileName);
    }

    @ReactMethod
    public void CutomerCallSelectImages(int num) {
        // Requires a registered activity; calling toString on null throws before the picker opens.
        Log.e("CutomerCallSelectImages",CustomerManager.getPreloadActivity().toString());
        // Both images and videos are allowed, at most num items can be selected, and recording is
        // capped at 30 seconds. The result arrives as request 188 in
        // CustomerHrmActivity.onActivityResult.
        PictureSelector.create(CustomerManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(num)
                .recordVideoSecond(30)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }
}
