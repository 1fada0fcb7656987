/*
 * Exposes native actions to JS under the module name BndApprovalModule. Most actions work on
 * CircleManager's preload activity, the approval activity that registered itself. Picker and
 * viewer screens opened from there return results to that activity's onActivityResult, where
 * ApprovalBaseActivity turns them into JS events. The module also finishes the activity, shows
 * toasts, sends a refresh broadcast and opens or closes a web view.
 */
package com.telneria.circle.approval;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telneria.circle.CircleManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.telneria.commonHrm.GlideEngine;
import com.platform.h5.pulgin.utils.PlatformPulginHelper;

public class ApprovalCustomerModule extends ReactContextBaseJavaModule {

    public ApprovalCustomerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BndApprovalModule";
    }


    @ReactMethod
    public void goBack() {
        // Finishes the preload activity; any exception is only printed, so the JS call never sees
        // a failure.
        try {
            Log.i("调用返回：", "id：" + "审批");
            //finish activity
            CircleManager.finishPreloadActivity();
        }
        catch (Exception e)
        {
            System.out.println("失败" + e);
        }
    }

    @ReactMethod
    public void show(String message) {
        // Recolors the toast with a black background and white text, using the default toast
        // view's android.R.id.message, when the platform provides that view.
        Toast toast =  Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        // Text toasts can return no view on newer platforms, in which case the toast is shown
        // unstyled.
        if (view != null) {
        view.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
         TextView msgTextView = (TextView) view.findViewById(android.R.id.message);
         msgTextView.setTextColor(Color.WHITE);
        }
         toast.show();
    }

    @ReactMethod
    public void callSelectFils(){
        // The chooser is started from the preload activity, so whatever result it delivers reaches
        // that activity's onActivityResult.
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public static void callSelectImages(int maxNum, Promise promise){
        // Request code 188 must match the gallery branch in ApprovalBaseActivity.onActivityResult,
        // which replies through EventImagesApproval; the promise is not resolved here. maxNum caps
        // how many images can be picked.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @ReactMethod
    public static void callSignNotification(){
        // Opens the signature screen from the preload activity; ApprovalBaseActivity forwards a
        // code-500 result as EventSignImage.
        PlatformPulginHelper.getInstance().openSignActivity(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public void callShowFils(String path, String fileName){
        PlatformPulginHelper.getInstance().showFile(CircleManager.getPreloadActivity(), path, fileName);
    }

    @ReactMethod
    public static void callEnterGroupChat(String groupId){
        PlatformPulginHelper.getInstance().openChatActivity(CircleManager.getPreloadActivity(),groupId);
    }

    @ReactMethod
    public static void   callRefreshList(){


            System.out.println("通知原生刷新列表");
          // Broadcasts a fixed payload on the gx_receive_channel_broadcast action: channel 6, type
          // 0, empty data, status 1.
          Intent intent=new Intent();
          intent.setAction("gx_receive_channel_broadcast");
          intent.putExtra("gx_channel", 6);
          intent.putExtra("gx_type", 0);
          intent.putExtra("gx_data", "");
          intent.putExtra("gx_status", 1);
          intent.putExtra("gx_msg", "成功");
         // With no preload activity, nothing is sent.
         if( CircleManager.getPreloadActivity()!=null){
             CircleManager.getPreloadActivity().sendBroadcast(intent);
         }



    }

    @ReactMethod
    public static void callOpenWebview(String path,String title){
        // Does nothing when no preload activity is registered; otherwise starts
        // ApprovalWebViewActivity with the path and title extras.
        if(CircleManager.getPreloadActivity()!=null){
            Intent intent=new Intent(CircleManager.getPreloadActivity(),ApprovalWebViewActivity.class);
            intent.putExtra("path",path);
            intent.putExtra("title",title);
            CircleManager.getPreloadActivity().startActivity(intent);

        }
    }

    @ReactMethod
    public static void callCloseWebview(){
        // The check is on the preload activity, while the activity finished is
        // CircleManager.getOtherActivity().
        if(CircleManager.getPreloadActivity()!=null){
            CircleManager.getOtherActivity().finish();
        }
    }
    @ReactMethod
    public static void hideCustomerActivity(){
    }

}
