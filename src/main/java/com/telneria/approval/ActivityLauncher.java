/*
 * Static helpers that build an Intent for each approval screen, put that screen's extras on it
 * under string keys, and start it. Most go through the private startActivity(Context, Intent),
 * which sets FLAG_ACTIVITY_NEW_TASK so a non-activity Context can launch the screen. The
 * class-only helper and viewCommonStartApprovalActivity set no flag. Picker screens instead use
 * startActivityForResult with fixed request codes 1, 3, 7 and 8, which come back to the caller's
 * onActivityResult so it can tell the results apart.
 */
package com.telneria.approval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telneria.approval.R;
import com.telneria.approval.ui.ApprovalActivity;
import com.telneria.approval.ui.ApprovalAgreeActivity;
import com.telneria.approval.ui.ApprovalCancelActivity;
import com.telneria.approval.ui.ApprovalChooseActivity;
import com.telneria.approval.ui.ApprovalInsertNodeActivity;
import com.telneria.approval.ui.ApprovalRefuseActivity;
import com.telneria.approval.ui.ApprovalRollbackActivity;
import com.telneria.approval.ui.ApprovalTransferActivity;
import com.telneria.approval.ui.CcListByMeActivity;
import com.telneria.approval.ui.CommonStartApprovalActivity;
import com.telneria.approval.ui.CountersignActivity;
import com.telneria.approval.ui.ImageShowActivity;
import com.telneria.approval.ui.LaunchListByMeActivity;
import com.telneria.approval.ui.MainCheckActivity;
import com.telneria.approval.ui.MainCheckDetailedActivity;
import com.telneria.approval.ui.MyApprovalActivity;
import com.telneria.approval.ui.SearchCityActivity;
import com.telneria.approval.ui.SelectCityActivity;
import com.telneria.approval.ui.SelectDepartmentActivity;
import com.telneria.approval.ui.SelectPositionActivity;
import com.telneria.approval.views.CheckSignSureActivity;
import com.telneria.commonHrm.h5.DynamicsAppSample;
import com.telneria.commonHrm.h5.H5WebActivity;

import java.util.ArrayList;

/**
 * 跳转
 */

public class ActivityLauncher {
    /**
     * Starts a screen with no extras and no added flags.
     */
    private static void startActivity(Context activity, Class clazz) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    private static void startActivity(Context activity, Bundle bundle, Class clazz) {
        Intent intent = new Intent(activity, clazz);
        // Copies every extra in the bundle onto the intent.
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private static void startActivity(Context activity, Intent intent) {
        // setFlags replaces any flags already on the intent with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private static void startActivityForResult(Activity activity, int requestCode, Intent intent) {
        // The request code is returned with the result to this activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void viewCommonStartApprovalActivity(Context activity, String templateId) {
        Intent intent = new Intent(activity, CommonStartApprovalActivity.class);
        intent.putExtra("templateId", templateId);
        // Calls context.startActivity directly, so unlike most launches here no NEW_TASK flag is
        // set.
        activity.startActivity(intent);
    }

    public static void viewSelectCityActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("type", type);
        // Request code 3; the "type" extra is passed through as given.
        startActivityForResult(activity, 3, intent);
    }

    public static void viewSelectDepartmentActivity(Activity activity) {
        Intent intent = new Intent(activity, SelectDepartmentActivity.class);
        // Request code 7, with no extras.
        startActivityForResult(activity, 7, intent);
    }

    public static void viewSelectPositionActivity(Activity activity) {
        // Request code 8, with no extras.
        startActivityForResult(activity, 8, new Intent(activity, SelectPositionActivity.class));
    }

    public static void viewSearchCityActivity(Activity activity) {
        // Request code 1, with no extras.
        startActivityForResult(activity, 1, new Intent(activity, SearchCityActivity.class));
    }

    public static void viewH5(Context activity, DynamicsAppSample sample) {
        Intent intent = new Intent(activity, H5WebActivity.class);
        intent.putExtra("H5WebActivity.DYNAMICSAPPSAMPLE", sample);
        // Goes through the NEW_TASK helper, so callers may pass an application Context.
        startActivity(activity, intent);
    }

    public static void startService(Context activity, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        // Starts a service of the given class with an empty intent.
        activity.startService(intent);
    }

    /**
     * 我的申请
     */
    public static void viewMyApplyActivity(Context activity) {
        // This and the next three list screens use the class-only helper, so they carry no extras
        // and no NEW_TASK flag.
        startActivity(activity, MainCheckActivity.class);
    }

    /**
     * 我的审批
     */
    public static void viewMyApprovalActivity(Context activity) {
        startActivity(activity, MyApprovalActivity.class);
    }

    /**
     * 我发起的
     */
    public static void viewLaunchListByMeActivity(Context activity) {
        startActivity(activity, LaunchListByMeActivity.class);
    }

    /**
     * 抄送我的
     */
    public static void viewCcListByMeActivity(Context activity) {
        startActivity(activity, CcListByMeActivity.class);
    }

    /**
     * 发起的 审批的 跳转详细页面
     */
    public static void viewMyCheckDetailActivity(Context activity, String processInstanceId,String taskId, int typeCod,String titleName,Boolean isManual) {
        // isManual is a boxed Boolean, so it resolves to the Serializable overload of putExtra and
        // a null value is stored without being unboxed.
        Intent intent = new Intent(activity, MainCheckDetailedActivity.class);
        intent.putExtra("processInstanceId", processInstanceId);
        // The task id goes under "TaskID" here, while the action screens below use "taskId".
        intent.putExtra("TaskID", taskId);
        intent.putExtra("typeCod", typeCod);
        intent.putExtra("titleName",titleName);
        intent.putExtra("isManual",isManual);
        startActivity(activity,intent);
    }

    /**
     * 审批流程操作 拒绝
     */
    public static void viewRefuseActivity(Context context,String tastid,String processinstanceid) {
        Intent intent = new Intent(context,ApprovalRefuseActivity.class);
        // The task id goes under "taskId" and the process instance id under "processId", the pair
        // the action screens share.
        intent.putExtra("taskId",tastid);
        intent.putExtra("processId",processinstanceid);
        startActivity(context,intent);
    }

    public static void signSureActivity(Context context) {
        // Opens the sign-confirm screen with no extras.
        startActivity(context,new Intent(context, CheckSignSureActivity.class));
    }

    public static void viewAgreeActivity(Context context, String tastid, String processinstanceid,boolean isManual) {
        Intent intent = new Intent(context,ApprovalAgreeActivity.class);
        intent.putExtra("taskId",tastid);
        intent.putExtra("processId",processinstanceid);
        // Unlike the detail screen, isManual here is a primitive boolean.
        intent.putExtra("isManual",isManual);
        startActivity(context,intent);
    }

    public static void viewTransferActivity(Context context, String tastid, String processinstanceid) {
        Intent intent = new Intent(context, ApprovalTransferActivity.class);
        intent.putExtra("taskId",tastid);
        intent.putExtra("processId",processinstanceid);
        startActivity(context,intent);
    }

    public static void viewCancelActivity(Context context, String processInstanceId) {
        Intent intent = new Intent(context, ApprovalCancelActivity.class);
        // Cancelling carries only the process id, with no task id.
        intent.putExtra("processId",processInstanceId);
        startActivity(context,intent);
    }

    public static void viewRollbackActivity(Context context, String tastid, String processInstanceId) {
        Intent intent = new Intent(context, ApprovalRollbackActivity.class);
        intent.putExtra("taskId",tastid);
        intent.putExtra("processId",processInstanceId);
        startActivity(context,intent);
    }


    public static void viewInsertNodeActivity(Context context, String tastid, String processinstanceid) {
        Intent intent = new Intent(context, ApprovalInsertNodeActivity.class);
        intent.putExtra("taskId",tastid);
        intent.putExtra("processId",processinstanceid);
        startActivity(context,intent);
    }

    //部门,公司,员工,岗位,
    public static void viewApprovalActivity(Context context,int chooseType, String title, String  topName) {
        Intent intent=new Intent(context,ApprovalActivity.class);
        intent.putExtra("ChooseType",chooseType);
        // This key is read from a string resource at run time, and both overloads use the same
        // one.
        intent.putExtra(context.getString(R.string.ChooseDataType),title);
        intent.putExtra("topName",topName);
        startActivity(context,intent);
    }

    //添加人时以传参
    public static void viewApprovalActivity(Context context,int chooseType, String title, String  topName,Boolean choose,String hintText) {
        Intent intent=new Intent(context,ApprovalActivity.class);
        intent.putExtra("ChooseType",chooseType);
        intent.putExtra(context.getString(R.string.ChooseDataType),title);
        intent.putExtra("topName",topName);
        // choose is a boxed Boolean, so like isManual it is stored through the Serializable
        // overload.
        intent.putExtra("isChoose",choose);
        intent.putExtra("hintText",hintText);
        startActivity(context,intent);
    }
    //补卡员工选择
    public static void viewApprovalChooseActivity(Context context, String date) {
        Intent intent=new Intent(context, ApprovalChooseActivity.class);
        // The date string goes under the key "ChooseDateType".
        intent.putExtra("ChooseDateType",date);
        startActivity(context,intent);
    }

    public static void viewSignActivity(Context context,String title,String pointType,String code) {
        Intent intent = new Intent(context,CountersignActivity.class);
        // Arguments and keys cross over: title goes under "key", pointType under "title" and code
        // under "type".
        intent.putExtra("key",title);
        intent.putExtra("title",pointType);
        intent.putExtra("type",code);
        startActivity(context,intent);
    }

    /**
     * @param position 进入时展示的位置
     */
    public static void startToImageShowActivity(Context context, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        // Both keys come from ImageShowActivity's companion getters. The list matches the
        // Serializable overload of putExtra because ArrayList is Serializable.
        intent.putExtra(ImageShowActivity.Companion.getIMAGE_PATH(), imageList);
        // The index of the image shown first; nothing here checks it against the list's size.
        intent.putExtra(ImageShowActivity.Companion.getIMAGE_POSITION(),position);
        startActivity(context, intent);
    }
}
