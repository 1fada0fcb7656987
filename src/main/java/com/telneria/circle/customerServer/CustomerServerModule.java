/*
 * Exposes to JS, as the native module "CustomerServerModule", calls that close the customer
 * screen, show a styled toast and open pickers or the sign screen. Every launcher targets
 * CircleManager's preload activity, which CustomerServerActivity registers on create. Picker
 * results therefore arrive in that activity's onActivityResult and reach JS as events.
 */
package com.telneria.circle.customerServer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.circle.CircleManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

public class CustomerServerModule extends ReactContextBaseJavaModule {
    public CustomerServerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "CustomerServerModule";
    }

    @ReactMethod
    public void approvalGoBack() {
        // Any exception from closing the preload activity is printed and not passed back to JS.
        try {
            CircleManager.finishPreloadActivity();
        } catch (Exception e) {
            System.out.println("失败"+e);
        }
    }
    @ReactMethod
    public void show(String text) {
        Toast toast = Toast.makeText(getReactApplicationContext(), text, Toast.LENGTH_SHORT);
        View toastView = toast.getView();
        // Styling is applied only when getView returns a view; otherwise the toast shows with the
        // system look.
        if (toastView != null) {
            //设置Toast背景颜色
            toastView.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            //设置Toast内容字体颜色
            TextView messageTextView = (TextView) toastView.findViewById(android.R.id.message);
            messageTextView.setTextColor(Color.WHITE);
        }
        toast.show();

    }

    @ReactMethod
    public void CutomerCallSelectFiles() {
        // The chosen files come back through the preload activity's onActivityResult, not through
        // this call.
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public static void callSelectImages(int maxSelectCount, Promise promise) {
        // Opens an images-only gallery capped at maxSelectCount; forResult uses
        // PictureConfig.CHOOSE_REQUEST, the code the activity's gallery branch checks, so the
        // selection reaches JS as CutomerEventImages.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectCount)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @ReactMethod
    public static void hideCustomerActivity() {
    }
    @ReactMethod
    public static void callSignNotification() {
        PlatformPulginHelper.getInstance().openSignActivity(CircleManager.getPreloadActivity());
    }
}
