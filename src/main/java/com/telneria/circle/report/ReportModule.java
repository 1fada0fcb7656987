/*
 * Lets JavaScript open native report screens, pick files or images, show toasts and close screens,
 * through a React Native module registered as BndReportModule. Most methods act on
 * CircleManager.getPreloadActivity. The "Other" variants and closeOtherActivity act on
 * CircleManager.getOtherActivity, which each Report*Activity registers for itself in loadCache.
 * Navigation methods put their string arguments into a Bundle under keys the target activity
 * reads; for example, callEnterShareSelect feeds ReportShareSelectActivity.
 */
package com.telneria.circle.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class ReportModule extends ReactContextBaseJavaModule {

    public ReportModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module through NativeModules by this exact string, so renaming it
        // breaks every JS caller.
        return "BndReportModule";
    }

    @ReactMethod
    public void goBack() {
        // A failure while finishing the preloaded activity is caught and only printed to standard
        // output, so JavaScript gets no sign that going back failed.
        try {
            CircleManager.finishPreloadActivity();
        } catch (Exception e) {
            System.out.println("失败" + e);
        }
    }

    @ReactMethod
    public void show(String str) {
        // The application context lets the toast show without an activity; the text comes straight
        // from JavaScript.
        Toast stringToast = Toast.makeText(this.getReactApplicationContext(),str,Toast.LENGTH_SHORT);
        View toastView = stringToast.getView();
        // Toast.getView can return null for text toasts on newer Android versions; the recoloring
        // is then skipped and the toast keeps the system look.
        if (toastView != null) {
            //获取到Toast的View容器，然后找到他的背景并修改颜色
            Drawable drawable =toastView.getBackground();
            //设置Toast背景色为黑色
            drawable.setColorFilter(Color.BLACK,PorterDuff.Mode.SRC_IN);
            TextView toastMessage = toastView.findViewById(android.R.id.message);
            //设置字体颜色为白色
            toastMessage.setTextColor(Color.WHITE);
        }
        //最后显示Toast
        stringToast.show();
    }

    @ReactMethod
    public void callSelectFils() {
        // Opens the platform file picker for upload on top of the preloaded activity;
        // callSelectFilsOther below does the same on the registered other activity.
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CircleManager.getPreloadActivity());
    }

    @ReactMethod
    public void callSelectFilsOther() {
        PlatformPulginHelper.getInstance().openXySelectFile2Upload(CircleManager.getOtherActivity());
    }

    @ReactMethod
    public static void callSelectImages(int maxSelectNum, Promise promise) {
        // Opens an image-only gallery capped at maxSelectNum picks with request code 188, so the
        // chosen images arrive in the preloaded activity's onActivityResult under that code, not
        // through the promise argument.
        PictureSelector.create(CircleManager.getPreloadActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @ReactMethod
    public static void callSelectImagesOther(int maxSelectNum, Promise promise) {
        // Same picker as callSelectImages, but hosted by the registered other activity, which then
        // receives request code 188.
        PictureSelector.create(CircleManager.getOtherActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @ReactMethod
    public void callShowFils(String fileStr, String reportId) {
        PlatformPulginHelper.getInstance().showFile(CircleManager.getPreloadActivity(),fileStr,reportId);
    }

    @ReactMethod
    public static void callEnterGroupChat(String companyOpenId) {
        PlatformPulginHelper.getInstance().openChatActivity(CircleManager.getPreloadActivity(),companyOpenId);
    }

    @ReactMethod
    public static void callEnterManageTeam() {
        System.out.println("打开团队管理");

        // Each callEnter method starts one report screen from the preloaded activity; that screen
        // then registers itself as the other activity, so closeOtherActivity can finish it.
        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportManageTeamActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterSetting() {
        System.out.println("打开设置");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportSettingActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterMoreTemplate() {
        System.out.println("打开编辑应用");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportMoreTemplateActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterSearchPage() {
        System.out.println("打开汇报筛选");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportSearchPageActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterReportDetail(String reportId, String reportTypeId, String idx, String reportState, String reportTotal) {
        System.out.println("打开汇报详情");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportDetailActivity.class);
        Bundle bundle = new Bundle();
        // The report id travels under "title", the index under "goDetailIndex" and the state under
        // "fromType"; ReportDetailActivity must read these exact keys.
        bundle.putString("title", reportId);
        bundle.putString("reportTypeId", reportTypeId);
        bundle.putString("goDetailIndex",idx);
        bundle.putString("fromType",reportState);
        bundle.putString("reportTotal",reportTotal);
        intent.putExtras(bundle);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterReportStatistics() {
        System.out.println("打开汇报统计");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportStatisticsActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterReportSchedule() {
        System.out.println("打开汇报日历");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportScheduleActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterSort(String templateId, String reportId, String entryType) {
        System.out.println("打开写汇报");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportSortActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("templateId", templateId);      //传入参数
        // Both values go in only when both are non-null, so if just one is null the sort screen
        // gets the same extras as for a new report.
        if (reportId != null && entryType != null) {
            //点击新建按钮不需要传reportId和entryType
            bundle.putString("reportId",reportId);
            bundle.putString("entryType",entryType);
        }
        intent.putExtras(bundle);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterReportInformList() {
        System.out.println("打开汇报未读消息");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportInformListActivity.class);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterPersonReport(String reportId) {
        System.out.println("打开个人汇报");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), PersonReportActivity.class);
        Bundle bundle = new Bundle();
        // With a null reportId the intent still carries an empty Bundle, so the target sees extras
        // without a "reportUserIds" key.
        if (reportId != null) {
            //点击跳转到某个reportId进入个人汇报需要传入参数，默认没有可不传
            bundle.putString("reportUserIds",reportId);
        }
        intent.putExtras(bundle);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    @ReactMethod
    public static void callEnterShareSelect(String fromType, String reportId) {
        System.out.println("打开选人组件");

        Intent intent = new Intent(CircleManager.getPreloadActivity(), ReportShareSelectActivity.class);
        Bundle bundle = new Bundle();
        // ReportShareSelectActivity reads "sendMessage" and "selectArr" and forwards them to
        // JavaScript, so these keys must stay in step.
        bundle.putString("sendMessage", fromType);      //传入参数
        bundle.putString("selectArr", reportId);      //传入参数
        intent.putExtras(bundle);
        CircleManager.getPreloadActivity().startActivity(intent);
    }

    //主应用调用关闭其它应用的关闭方法
    @ReactMethod
    public static void closeOtherActivity() {
        // The null check covers the case where no report screen has registered itself yet.
        if (CircleManager.getOtherActivity() != null) {
            CircleManager.getOtherActivity().finish();
        }
    }
}
