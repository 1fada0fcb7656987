/*
 * Native module registered as "CustomerModule" that JavaScript calls to close the customer-service
 * screen, show a toast, open a file picker, camera or gallery, or view a file. Each of these
 * actions is started on CircleManager's preload activity, which CustomerHrmServerActivity sets to
 * itself. Picker and camera results therefore arrive in that activity's onActivityResult.
 */
package com.telneria.circle.customerServer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.circle.CircleManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.platform.h5.pulgin.cameralibrary.camera.CameraUtils;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

public class CustomerModule extends ReactContextBaseJavaModule  {

    public CustomerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void back() {
        // Any exception while finishing is printed and swallowed, so the JavaScript call does not
        // fail.
        try{
            Log.i("调用返回：","id：客服");
            CircleManager.finishPreloadActivity();
        } catch (Exception e){
            System.out.println("失败"+e);
        }
    }



    @ReactMethod
    public void show(String message) {
        // getView() can be null for text toasts on newer Android versions, and then the default
        // styling is kept.
        Toast toast = Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            TextView text = view.findViewById(android.R.id.message);
            text.setTextColor(Color.WHITE);
        }
        toast.show();
    }

    @Override
    public String getName() {
        return "CustomerModule";
    }

    @ReactMethod
    public void CutomerCallSelectFiles() {
        PlatformPulginHelper
                .getInstance()
                .openXySelectFile2Upload(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public void CutomerCallCamera(int mediaMode ) {
        // mediaMode is passed through unchanged; the camera result comes back to the activity as
        // request 101.
        CameraUtils.startCamera(CircleManager.getPreloadActivity(),Integer.valueOf(mediaMode));
    }

    @ReactMethod
    public void callShowFile( String path,String fileType) {
        PlatformPulginHelper
                .getInstance()
                .showFile(CircleManager.getPreloadActivity(),path,fileType);
    }

    @ReactMethod
    public static void CutomerCallSelectImages( int maxNumber) {
        // Opens an image-only gallery allowing up to maxNumber selections; the result returns with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNumber)
                .recordVideoSecond(30)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
