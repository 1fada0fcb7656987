/*
 * Gives entry points for opening attendance and archive screens from any Context. Most screens are
 * started by class name through start, which prefixes PKG, so the launcher references those
 * classes only as strings. The confirmation screen goes through its ARouter route, and the camera
 * and H5 screens are started by class. companyCode builds the one-extra bundle that the archives
 * screens share.
 */
package com.telneria.attendance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.commonHrm.h5.DynamicsAppSample;
import com.telneria.commonHrm.h5.H5WebActivity;

import java.io.Serializable;

/**
 * Opens the attendance and archives screens, with the extras each one reads.
 */
public class ActivityLauncher {

    private static final String PKG = "com.telneria.";

    private static void start(Context context, String className, Bundle extras) {
        Intent intent = new Intent();
        // The full name is PKG plus the relative name:
        // "attendance.activity.CalendarLayoutActivityLib" becomes
        // "com.telneria.attendance.activity.CalendarLayoutActivityLib". An unknown name only shows
        // up when startActivity runs.
        intent.setClassName(context, PKG + className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A non-Activity context, such as the application or a service, has no task to start into,
        // so the new-task flag is added. An Activity starts the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Each archives screen reads its company under the key "companyCode"; a null code is stored as
     * null.
     */
    private static Bundle companyCode(String companyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("companyCode", companyCode);
        return bundle;
    }

    public static void startService(Context context, Class<?> service) {
        context.startService(new Intent(context, service));
    }

    public static void stopService(Context context, Class<?> service) {
        context.stopService(new Intent(context, service));
    }

    public static void viewCheckWorkAttendanceActivity(Context context) {
        start(context, "attendance.activity.CheckWorkAttendanceActivityLib", null);
    }

    public static void viewCalendarLayoutActivity(Context context, Bundle bundle) {
        start(context, "attendance.activity.CalendarLayoutActivityLib", bundle);
    }

    public static void viewCheckWorkAttendanceMapActivity(Context context, Bundle bundle) {
        start(context, "attendance.activity.CheckWorkAttendanceMapActivity2Lib", bundle);
    }

    /** The photo clock-in for the prepared clock-in data; the caller gets its result. */
    public static void viewXqfCameraActivity(android.app.Activity activity, com.telneria.attendance.bean.AppSignData appSignData) {
        Intent intent = new Intent(activity, com.telneria.attendance.activity.XqfCameraActivity.class);
        intent.putExtra(com.telneria.attendance.activity.XqfCameraActivity.APP_SIGN_DATA, appSignData);
        // RESULT_SIGNED serves as the request code here and as the result code the camera screen
        // sets, so the caller's onActivityResult sees 1001 in both places.
        activity.startActivityForResult(intent, com.telneria.attendance.activity.XqfCameraActivity.RESULT_SIGNED);
    }

    public static void viewCheckWorkAttendanceSettingActivity(Context context) {
        start(context, "attendance.activity.CheckWorkAttendanceSettingActivityLib", null);
    }

    public static void viewMyWorkAttendanceHistoryActivity(Context context) {
        start(context, "attendance.activity.MyWorkAttendanceHistoryActivityLib", null);
    }

    public static void viewAttendanceConfirmTypeActivity(Context context) {
        // This screen is opened by its ARouter path rather than by class name, so the target needs
        // its route registered.
        ARouter.getInstance().build("/attendance/AttendanceConfirmTypeActivity").navigation(context);
    }

    public static void viewPersonalArchivesActivity(Context context, String companyCode) {
        start(context, "archives.personal.PersonalArchivesActivity", companyCode(companyCode));
    }

    public static void viewFaceMessageActivity(Context context, String companyCode) {
        start(context, "archives.face.FaceMessageActivity", companyCode(companyCode));
    }

    public static void viewMyContractActivity(Context context, String companyCode) {
        start(context, "archives.contract.MyContractActivity", companyCode(companyCode));
    }

    /** bundle: title, photoUrl, photoName. */
    public static void viewImageShowActivity(Context context, Bundle bundle) {
        start(context, "archives.imageshow.ImageShowActivity2", bundle);
    }

    /** from: where the history is opened from, read as to_facehistory. */
    public static void viewFaceHistoryActivity(Context context, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("to_facehistory", from);
        // This relative name sits under another subpackage, giving
        // com.telneria.hrm.ui.main.home.kaoqin.archives.review.FaceHistoryActivity.
        start(context, "hrm.ui.main.home.kaoqin.archives.review.FaceHistoryActivity", bundle);
    }

    /** An entry of the history list opened from the archives (from 0): its verification state. */
    public static void viewFaceHistoryDetailActivity(Context context, int from, Serializable history) {
        Bundle bundle = new Bundle();
        bundle.putInt("to_facehistory", from);
        bundle.putSerializable("facehistory_data", history);
        // This opens the same FaceStateActivity as viewFaceStateActivity, with the to_facehistory
        // value added beside the history.
        start(context, "archives.review.FaceStateActivity", bundle);
    }

    /** history: a FaceHistory.FaceHistoryData, read as facehistory_data. */
    public static void viewFaceStateActivity(Context context, Serializable history) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("facehistory_data", history);
        start(context, "archives.review.FaceStateActivity", bundle);
    }

    public static void viewH5(Context context, DynamicsAppSample sample) {
        Intent intent = new Intent(context, H5WebActivity.class);
        intent.putExtra(H5WebActivity.DYNAMICSAPPSAMPLE, sample);
        // The H5 page is started by class and follows the same new-task rule as start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
