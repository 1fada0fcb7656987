/*
 * Builds explicit Intents for the SDK's screens, puts extras under string keys that the target
 * activities read back, and starts them, so callers never handle those keys themselves. A few
 * entries pass data through the UserHelper or DataHolder singletons instead of extras: navigation
 * start data, hardware change events, hardware routes and track data. Those values are stored in
 * shared state before startActivity is called. Methods that take an Activity or Fragment launch
 * with startActivityForResult, so the caller's requestCode comes back to that component's
 * onActivityResult. Many overloads only fill defaults and delegate to a fuller variant. The web
 * entry points choose between GwycSdkH5WebActivity and GwycSdkXwlH5WebActivity from a
 * PlatformToCustomizeWebview's isOst and channel values.
 */
package com.telneria.gwyc.sdk.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.NaviLatLng;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.CommonlyUsePoi;
import com.telneria.gwyc.sdk.entity.DataCity;
import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.DataUnStartRoute;
import com.telneria.gwyc.sdk.entity.StaffEntity;
import com.telneria.gwyc.sdk.entity.UmPushMsg;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.HardwareRouteBean;
import com.telneria.gwyc.sdk.entity.bean.JumpRouteH5Bean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.entity.bean.PredictMoneyBean;
import com.telneria.gwyc.sdk.entity.bean.ShareH5Bean;
import com.telneria.gwyc.sdk.entity.bean.SignStaffBean;
import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.entity.bean.TuHuBean;
import com.telneria.gwyc.sdk.entity.body.GoingTripAddressBody;
import com.telneria.gwyc.sdk.entity.event.HardwareChangeEvent;
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview;
import com.telneria.gwyc.sdk.entity.response.CarBusinessTravelPlanAppHomeListBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.HardwareBean;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkOftenAddressActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkOilStationListActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkPayQrCodeActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkPayResultActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkSelectOilPoiMapActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.GwycSdkHardwareApplyForActivity;
import com.telneria.gwyc.sdk.module.mvp.ui.activity.hardware.HardwareTrackDetailActivity;
import com.telneria.gwyc.sdk.module.search.GwycSdkSearchResultActivity;
import com.telneria.gwyc.sdk.module.task.GwycSdkTaskDetailsActivity;
import com.telneria.gwyc.sdk.ui.activity.GwycSdkPlayVideoActivity;
import com.telneria.gwyc.sdk.ui.activity.agree.GwycSdkAgreeActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.FirstApplyForActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkApplyForActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkApplyForCarActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkApplyForNoCarActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkCalendarActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.GwycSdkFirstGoingOutActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.SignApprovalActivity;
import com.telneria.gwyc.sdk.ui.activity.applyfor.hardware.GwycSdkHardwareTrackActivity;
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalActivity;
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkApprovalCompileActivity;
import com.telneria.gwyc.sdk.ui.activity.approval.GwycSdkReimbursementListActivity;
import com.telneria.gwyc.sdk.ui.activity.batchapply.GwycSdkBatchApplyForActivity;
import com.telneria.gwyc.sdk.ui.activity.batchapply.GwycSdkBatchApproveCopyActivity;
import com.telneria.gwyc.sdk.ui.activity.batchapply.routeinfo.GwycSdkApplyRouteInfoActivity;
import com.telneria.gwyc.sdk.ui.activity.batchapply.routelist.GwycSdkApplyRouteListActivity;
import com.telneria.gwyc.sdk.ui.activity.batchtask.GwycSdkBatchTaskActivity;
import com.telneria.gwyc.sdk.ui.activity.carrent.CarRentActivity;
import com.telneria.gwyc.sdk.ui.activity.carrent.CarRentListActivity;
import com.telneria.gwyc.sdk.ui.activity.carrent.CompileApplyForActivity;
import com.telneria.gwyc.sdk.ui.activity.feedback.GwycSdkFeedBackActivity;
import com.telneria.gwyc.sdk.ui.activity.feedback.GwycSdkPreviewPictureActivity;
import com.telneria.gwyc.sdk.ui.activity.h5.GwycSdkPdfWebActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.BindBankCardActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.BindBankCardAuthenticateActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.BuyRechargeCardActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkBrightOilOilingOrderInfoActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkBrightOilRechargeOrderInfoActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkOilInfoActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkOilingAndPayActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.city.GwycSdkOilCityListActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.order.GwycSdkOilOrderActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.order.GwycSdkOilPaySuccActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.order.info.GwycSdkOilOrderInfoActivity;
import com.telneria.gwyc.sdk.ui.activity.oil.order.refund.GwycSdkRefundActivity;
import com.telneria.gwyc.sdk.ui.activity.orader.GwycSdkOrderFormListActivity;
import com.telneria.gwyc.sdk.ui.activity.orader.GwycSdkScreenOrderListActivity;
import com.telneria.gwyc.sdk.ui.activity.pay.PaySuccActivity;
import com.telneria.gwyc.sdk.ui.activity.push.GwycSdkPushUtilsActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.GwycSdkLikeMeHistoryUserListActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.GwycSdkRankingHistoryActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.GwycSdkRankingSettingActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.GwycSdkRouteMileageWeekAnalysisActivity;
import com.telneria.gwyc.sdk.ui.activity.ranking.RouteRankingActivity;
import com.telneria.gwyc.sdk.ui.activity.reagssign.GwycSdkReAssignActivity;
import com.telneria.gwyc.sdk.ui.activity.reject.GwycSdkRejectActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkComplaintResultActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkRescueOrderFormActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkRescueOrderFormListActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkRescueServiceProtocolActivity;
import com.telneria.gwyc.sdk.ui.activity.rescue.GwycSdkWayRescueTwiceActivity;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SearchAdressWithMapActivity;
import com.telneria.gwyc.sdk.ui.activity.searchAddress.SelectCommonPoiWithMapActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.RestRouteShowActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.GwycSdkPassRouteActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchAddressActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.search.SearchPoiActivity;
import com.telneria.gwyc.sdk.ui.activity.usecar.navi.unstartroute.GwycSdkUnStartRouteActivity;
import com.telneria.gwyc.sdk.ui.car.GwycSdkLocationCarActivity;
import com.telneria.gwyc.sdk.ui.conserve.GwycSdkConserveListActivity;
import com.telneria.gwyc.sdk.ui.h5.GwycSdkH5PermissionActivity;
import com.telneria.gwyc.sdk.ui.h5.GwycSdkH5WebActivity;
import com.telneria.gwyc.sdk.ui.h5.GwycSdkXwlH5WebActivity;
import com.telneria.gwyc.sdk.ui.h5.file.GwycSdkFilePreviewActivity;
import com.telneria.gwyc.sdk.ui.hardware.GwycSdkApplyHardware;
import com.telneria.gwyc.sdk.ui.map.model.LatLng;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.message.GwycSdkMessageActivity;
import com.telneria.gwyc.sdk.ui.message.GwycSdkMessageInDetailActivity;
import com.telneria.gwyc.sdk.ui.tcp.GwycSdkUseCarProtocolActivity;
import com.telneria.gwyc.sdk.ui.user.GwycSdkAutonymAttestationActivity;
import com.telneria.gwyc.sdk.ui.user.GwycSdkFaceDiscernActivity;
import com.telneria.gwyc.sdk.ui.user.GwycSdkManpowerAuditActivity;
import com.telneria.gwyc.sdk.ui.user.GwycSdkManpowerStateActivity;
import com.telneria.gwyc.sdk.ui.user.GwycSdkUploadingProveActivity;
import com.telneria.gwyc.sdk.ui.user.IdentityVerifyManpowerActivity;
import com.telneria.gwyc.sdk.ui.user.RealNameStateActivity;
import com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord.GwycSdkEndRouteRecordActivity;
import com.telneria.gwyc.sdk.ui.usercar.info.GwycSdkRouteInfoActivity;
import com.telneria.gwyc.sdk.ui.usercar.navi.qrcode.GwycSdkQRCodeActivity;
import com.telneria.gwyc.sdk.ui.usercar.navi.track.GwycSdkScreenOnActivity;
import com.telneria.gwyc.sdk.utils.MobileInfoUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.telneria.gwyc.sdk.utils.umeng.UmPushIntentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 打开Activity管理类
 */
public class ActivityLauncher {
    /**
     * Process-wide mutable flag that starts as true. Because it is static and public, any caller
     * can change it, and the value lasts for the lifetime of the process rather than one screen.
     */
    public static boolean isToMain=true;

    /**
     * 申请用车
     */
    public static void viewApplyCarByType( Context context){
        // Opens the rental screen with no detail_id extra, unlike viewCarRentDetailActivity, which
        // opens the same activity with a trip id.
        Intent applyCarIntent = new Intent(context, CarRentActivity.class);
        context.startActivity(applyCarIntent);

    }

    /**
     * 跳转网约车途经选择目的地页面
     */
    public static void viewRestRouteShowActivity(Activity context, List<GoingTripAddressBody> pointAddressList, int requestcode,String city) {
        // Despite the method name, the target is SearchPoiActivity, not RestRouteShowActivity.
        Intent intent = new Intent(context, SearchPoiActivity.class);
        // The cast compiles for any List, but it throws ClassCastException at runtime if the list
        // object is not Serializable, as ArrayList is. Every element must also be serializable
        // when the Intent is bundled. A null list passes through the cast unchanged.
        intent.putExtra("data", (Serializable) pointAddressList);
        // The city goes under the key resultCity, which the picker reads to scope its search.
        intent.putExtra("resultCity",city);
        // The picked result returns to this Activity's onActivityResult with the same requestcode,
        // so the caller must dispatch on that value.
        context.startActivityForResult(intent, requestcode);
    }

    /**
     * 跳转公务出行
     */
    public static void viewRestRouteShowActivityGongNiu(Context context,Poi start_poi, Poi end_poi, CarBusinessTravelPlanAppHomeListBean gongniuInfo) {
        // The other RestRouteShowActivity entries store a DataNaviBegin.DataBean in UserHelper
        // before launching. Resetting it to null means a value left by an earlier launch is not
        // carried into this one.
        UserHelper.getInstance().setNaviBegin(null);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        // This entry passes the start as a Poi under start_poi. The other RestRouteShowActivity
        // entries pass a Location under start_location, so the receiving screen has to cope with
        // either key.
        intent.putExtra("start_poi", start_poi);
        intent.putExtra("end_poi", end_poi);
        // The continuation type is fixed to "1" here, while the other overloads let the caller
        // choose it.
        intent.putExtra("continu_type", "1");

        // The business-travel plan bean rides along so the route screen can link the trip to that
        // plan.
        intent.putExtra("gongniu_info", gongniuInfo);
        context.startActivity(intent);
    }

    /**
     * 跳转公务出行
     */
    public static void viewRestRouteShowActivityByGongNiu(Context context, Location sLocation, Poi end_poi
            , String continu_type, DataNaviBegin.DataBean dataBean, List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans,CarBusinessTravelPlanAppHomeListBean gongniuInfo) {
        // The navigation start bean is kept in the UserHelper singleton rather than as an extra.
        // It is written before startActivity so it is already in place when the new screen is
        // created.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", sLocation);
        intent.putExtra("end_poi", end_poi);
        intent.putExtra("continu_type", continu_type);
        // A null routeEndBeans list is allowed, because casting null to Serializable succeeds and
        // the extra is then stored as null.
        intent.putExtra("round_end",  (Serializable)routeEndBeans);

        intent.putExtra("gongniu_info", gongniuInfo);
        context.startActivity(intent);
    }

    /**
     * 跳转公务出行
     */
    public static void viewRestRouteShowActivityByGongNiu(Context context, Location sLocation, Poi end_poi
            , String continu_type, DataNaviBegin.DataBean dataBean, List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans,String roundType,CarBusinessTravelPlanAppHomeListBean gongniuInfo) {
        // Same as the overload above, with an added roundType stored under round_Type.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", sLocation);
        intent.putExtra("end_poi", end_poi);
        intent.putExtra("continu_type", continu_type);
        intent.putExtra("round_end",  (Serializable)routeEndBeans);
        // The key mixes case (round_Type), and the reader must use exactly that spelling.
        intent.putExtra("round_Type", roundType);

        intent.putExtra("gongniu_info", gongniuInfo);
        context.startActivity(intent);
    }

    /**
     * 开启 SearchAddressActivity
     */
    public static void viewSearchAddressActivity(Context context){
        // Delegates with no previous location, is_fixed false and no plan bean.
        viewSearchAddressActivity(context,null,false,null);
    }

    /**
     * 开启 SearchAddressActivity
     */
    public static void viewSearchAddressActivity(Context context, Location oldLocation){
        // Delegates with the given location, is_fixed false and no plan bean.
        viewSearchAddressActivity(context,oldLocation,false,null);
    }

    /**
     * 开启 SearchAddressActivity
     */
    public static void viewSearchAddressActivity(Context context,Location oldLocation,String address){
        // This public overload carries a prefilled address string instead of the is_fixed flag.
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra("start_poi",oldLocation);
        intent.putExtra("address",address);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // Context such as the application context, so the flag is added only in that case.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启 SearchAddressActivity
     */
    private static void viewSearchAddressActivity(Context context,Location oldLocation,boolean isFixed,CarBusinessTravelPlanAppHomeListBean gongniuInfo){
        // Shared target of the two shortest public overloads, and both of them pass false for
        // isFixed.
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra("start_poi",oldLocation);
        // No NEW_TASK handling is done here, so callers of the delegating overloads need to pass
        // an Activity context.
        intent.putExtra("is_fixed",isFixed);
        context.startActivity(intent);
    }

    /**
     * 开启 RestRouteShowActivity
     */
    public static void viewRestRouteShowActivity(Context context, Location mLocation, Poi poi,String continu_type,
                                                 DataNaviBegin.DataBean dataBean , List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans , String roundType) {
        // Stores the navigation start bean for the route screen before launching, just like the
        // other RestRouteShowActivity entries.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", mLocation);
        intent.putExtra("end_poi", poi);
        intent.putExtra("continu_type",continu_type);
        intent.putExtra("round_end",  (Serializable)routeEndBeans);
        // The round type goes under the mixed-case key round_Type, matching the other overloads.
        intent.putExtra("round_Type",roundType);
        context.startActivity(intent);
    }

    /**
     * 开启 RestRouteShowActivity
     */
    public static void viewRestRouteShowActivity(Context context, Location mLocation, Poi poi,String continu_type,
                                                 DataNaviBegin.DataBean dataBean , List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans , String roundType,String isTask,String taskId) {
        // Task variant: same extras as the round-type overload, plus a task flag and a task id.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", mLocation);
        intent.putExtra("end_poi", poi);
        intent.putExtra("continu_type",continu_type);
        intent.putExtra("round_end",  (Serializable)routeEndBeans);
        intent.putExtra("round_Type",roundType);
        // isTask is passed as a String, not a boolean, and the route screen reads it back as text.
        intent.putExtra("isTask", isTask);
        // The key is taskId, which other task-aware launchers in this class also use.
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }



    /**
     * 开启 RestRouteShowActivity
     */
    public static void viewRestRouteShowActivity(Context context, Location mLocation, Poi poi,String continu_type,
            DataNaviBegin.DataBean dataBean , List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans) {
        // This overload has no round type, but it is the only RestRouteShowActivity entry that
        // adds NEW_TASK for a non-Activity context.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", mLocation);
        intent.putExtra("end_poi", poi);
        intent.putExtra("continu_type",continu_type);
        intent.putExtra("round_end",  (Serializable)routeEndBeans);
        // Needed because Android refuses to start an activity from a non-Activity Context unless a
        // new task is requested.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启 RestRouteShowActivity
     */
    public static void viewRestRouteShowActivity(Context context, Location mLocation, Poi poi,
            String continuType, DataNaviBegin.DataBean dataBean , List<DataRouteInfo.DataBean.RouteEndBean> routeEndBeans,TuHuBean thData) {
        // TuHu variant: it sends th_data and does not send the round_end list, so the route screen
        // gets no round-trip end points from this path.
        UserHelper.getInstance().setNaviBegin(dataBean);
        Intent intent = new Intent(context, RestRouteShowActivity.class);
        intent.putExtra("start_location", mLocation);
        intent.putExtra("end_poi", poi);
        intent.putExtra("continu_type",continuType);
        // TuHuBean is handed to putExtra directly, so the overload Java picks depends on the bean
        // type.
        intent.putExtra("th_data",thData);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRouteInfoActivity
     */
    public static void viewRouteInfoActivity(Context context,String routeId,String routeType,String isEndRoute){
        // Opens the route detail screen, where routeType and isEndRoute are passed as strings.
        Intent intent = new Intent(context, GwycSdkRouteInfoActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("routeType", routeType);
        intent.putExtra("isEndRoute", isEndRoute);
        // This route-detail entry is the only one that adds NEW_TASK for a non-Activity context;
        // the other route-detail overloads start the activity plainly.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRouteInfoActivity
     */
    public static void viewRouteInfoActivityByGongNiu(Context context,String routeId,String routeType,String isEndRoute,boolean is_gongniu){
        // Same extras as viewRouteInfoActivity, plus an is_gongniu boolean marking a
        // business-travel route.
        Intent intent = new Intent(context, GwycSdkRouteInfoActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("routeType", routeType);
        intent.putExtra("isEndRoute", isEndRoute);
        intent.putExtra("is_gongniu", is_gongniu);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRouteInfoActivity
     */
    public static void viewRouteInfoActivity(Context context, String routeId, String routeType, String isEndRoute, ApprovalRouteBean.ApprovalBean.RouteData approvalBean){
        Intent intent = new Intent(context, GwycSdkRouteInfoActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("routeType", routeType);
        intent.putExtra("isEndRoute", isEndRoute);
        // Attaches the approval route data under approvalData so the detail screen can show it
        // next to the route.
        intent.putExtra("approvalData", approvalBean);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRouteInfoActivity
     */
    public static void viewRouteInfoActivity(Context context,String routeId,String routeType,String isEndRoute,String isTask,String taskID){
        // Task variant, where the caller's taskID parameter is stored under the key taskId.
        Intent intent = new Intent(context, GwycSdkRouteInfoActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("routeType", routeType);
        intent.putExtra("isEndRoute", isEndRoute);
        intent.putExtra("isTask", isTask);
        intent.putExtra("taskId", taskID);
        context.startActivity(intent);
    }


    /**
     * 开启 GwycSdkRouteInfoActivity
     */
    public static void viewRouteInfoActivityByGongNiu(Context context,String routeId,String routeType,String isEndRoute,String isTask,String taskID,
                                                      boolean is_gongniu){
        // Combines the task extras with the is_gongniu flag in one launch.
        Intent intent = new Intent(context, GwycSdkRouteInfoActivity.class);
        intent.putExtra("routeId", routeId);
        intent.putExtra("routeType", routeType);
        intent.putExtra("isEndRoute", isEndRoute);
        intent.putExtra("isTask", isTask);
        intent.putExtra("taskId", taskID);
        intent.putExtra("is_gongniu", is_gongniu);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkScreenOnActivity
     */
    public static void viewScreenOnActivity(Context context){
        // Starts the screen-on activity with no extras.
        Intent intent = new Intent(context, GwycSdkScreenOnActivity.class);
        context.startActivity(intent);
    }


    /**
     * 开启 GwycSdkAutonymAttestationActivity
     */
    public static void viewAttestationActivity(Context context,String userPhone){
        // The user's phone number is the only input the attestation screen receives from here.
        Intent intent = new Intent(context, GwycSdkAutonymAttestationActivity.class);
        intent.putExtra("userPhone", userPhone);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkQRCodeActivity
     */
    public static void viewQRCodeActivity(Context context, Location aMapLocation){
        // The launch waits for the CAMERA permission check. The Intent is built only inside
        // onSuccess, so nothing opens until that callback runs.
        PermissionsRequest.checkPermission(context, Manifest.permission.CAMERA, new PermissionsRequest.PermissionRequestCallback() {
            @Override
            public void onSuccess() {
                // context and aMapLocation are captured by the anonymous callback, and they are
                // still in use when the permission result arrives.
                Intent intent = new Intent(context, GwycSdkQRCodeActivity.class);
                // The location is passed under bundleLocation for the QR code screen to read.
                intent.putExtra("bundleLocation",aMapLocation);
                context.startActivity(intent);
            }
            @Override
            public void onCancel() {
                // On refusal the user sees a toast and no screen opens.
                ToastUtils.showLocalToast("必须开启手机拍照权限才能使用该功能");
            }
        });
    }

    /**
     * 开启 GwycSdkApprovalActivity
     */
    public static void viewApprovalActivity(Context context){
        // Default entry with status 0 and page 0, which continues to the overload that also passes
        // a null screen filter.
        viewApprovalActivity(context,0,0);
    }
    /**
     * 开启 GwycSdkApprovalActivity
     */
    public static void viewApprovalActivity(Context context,int status,int curPage){
        // Passes a null screen, so the approval list opens with no preset filter.
        viewApprovalActivity(context,status,curPage,null);
    }

    /**
     * 开启 GwycSdkApprovalActivity
     */
    public static void viewApprovalActivity(Context context, int status, int curPage, JumpRouteH5Bean screen){
        // Only this approval overload does the real work; both shorter forms reach it with
        // defaults.
        Intent intent = new Intent(context, GwycSdkApprovalActivity.class);
        intent.putExtra("curPage", curPage);
        intent.putExtra("status", status);
        intent.putExtra("screen", screen);
        // Adds NEW_TASK only when the context is not an Activity, as Android requires.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    /**
     * 开启 GwycSdkReimbursementListActivity
     */
    public static void viewReimbursementListActivity(Context context){
        // Opens the reimbursement list with no extras.
        Intent intent = new Intent(context, GwycSdkReimbursementListActivity.class);
        context.startActivity(intent);
    }


    /**
     * 开启 GwycSdkUploadingProveActivity
     */
    public static void viewUploadingProveActivity(Context context,String user_name){
        // Passes the user name under user_name for the proof upload screen.
        Intent intent = new Intent(context, GwycSdkUploadingProveActivity.class);
        intent.putExtra("user_name", user_name);
        context.startActivity(intent);
    }
    /**
     * 开启 RealNameStateActivity
     */
    public static void viewRealNameStateActivity(Context context, String realName, String realNameId, int realStatus, String realRemark, String realTicketId){
        // Carries the real-name record fields; realStatus is an int and the other four values are
        // strings.
        Intent intent = new Intent(context, RealNameStateActivity.class);
        intent.putExtra("realName", realName);
        intent.putExtra("realNameId", realNameId);
        intent.putExtra("realStatus", realStatus);
        intent.putExtra("realRemark", realRemark);
        intent.putExtra("realTicketId",realTicketId);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkFeedBackActivity
     */
    public static void viewFeedBackActivity(Context context, String title,String back_no){
        // The title and the feedback number back_no are passed for the feedback form.
        Intent intent = new Intent(context, GwycSdkFeedBackActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("back_no", back_no);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkUseCarProtocolActivity
     */
    public static void viewUseCarProtocolActivity(Context context){
        // Opens the car-use protocol page with no extras.
        Intent intent = new Intent(context, GwycSdkUseCarProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkMessageActivity
     */
    public static void viewMessageActivity(Context context){
        // Opens the message list with no extras.
        Intent intent = new Intent(context, GwycSdkMessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkMessageInDetailActivity
     */
    public static void viewMessageInDetailActivity(Context context, String messageId){
        // The message id picks which message the detail screen loads.
        Intent intent = new Intent(context, GwycSdkMessageInDetailActivity.class);
        intent.putExtra("messageId", messageId);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkXwlH5WebActivity 中台
     */
    public static void viewZTH5WebActivity(Context context, String h5Url, boolean is_add_car, boolean is_add_zt, boolean is_add_fuli, boolean is_add_ti, PlatformToCustomizeWebview webview){
        // Targets GwycSdkXwlH5WebActivity, while viewH5WebActivity targets GwycSdkH5WebActivity
        // with the same extra keys.
        Intent intent = new Intent(context, GwycSdkXwlH5WebActivity.class);
        intent.putExtra("h5_url", h5Url);
        // The webview bean travels under data next to the plain URL in h5_url.
        intent.putExtra("data", webview);
        intent.putExtra("is_add_car", is_add_car);
        intent.putExtra("is_add_zt", is_add_zt);
        intent.putExtra("is_add_fuli", is_add_fuli);
        // The is_add_ti argument is stored under the key is_add_tuhu, which is the key the web
        // screen reads.
        intent.putExtra("is_add_tuhu",is_add_ti);

        if(!(context instanceof Activity)){
            // setFlags replaces the whole flag set instead of adding to it, which is harmless here
            // because no other flag has been set yet.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkH5WebActivity
     */
    public static void viewH5WebActivity(Context context, String h5Url, boolean is_add_car, boolean is_add_zt,boolean is_add_fuli,boolean is_add_ti,PlatformToCustomizeWebview webview){
        // Builds the Intent through the shared factory so both paths put the same extras and
        // flags.
        Intent intent = getViewH5WebActivityIntent(context, h5Url, is_add_car, is_add_zt, is_add_fuli, is_add_ti, webview);
        context.startActivity(intent);
    }

    /**
     * Public factory used by viewH5WebActivity, and a caller can also take the Intent and start it
     * itself.
     */
    public static Intent getViewH5WebActivityIntent(Context context, String h5Url, boolean is_add_car, boolean is_add_zt,boolean is_add_fuli,boolean is_add_ti,PlatformToCustomizeWebview webview) {
        Intent intent = new Intent(context, GwycSdkH5WebActivity.class);
        intent.putExtra("h5_url", h5Url);
        intent.putExtra("data", webview);
        intent.putExtra("is_add_car", is_add_car);
        intent.putExtra("is_add_zt", is_add_zt);
        intent.putExtra("is_add_fuli", is_add_fuli);
        intent.putExtra("is_add_tuhu",is_add_ti);
        if(!(context instanceof Activity)){
            // This uses setFlags as well, which is safe because nothing else has set flags on this
            // new Intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 开启 GwycSdkH5WebActivity
     */
    public static void viewH5WebActivity(Context context, String h5Url){
        // Defaults: is_add_car true, is_add_zt, is_add_fuli and is_add_tuhu false, and no webview
        // bean.
        viewH5WebActivity(context,h5Url,true,false,false,false,null);
    }

    /**
     * 开启 GwycSdkH5WebActivity
     */
    public static void viewH5WebActivity(Context context, String h5Url,PlatformToCustomizeWebview webview){
        // Same defaults as the URL-only form, but it forwards the webview bean under data.
        viewH5WebActivity(context,h5Url,true,false,false,false,webview);
    }

    /**
     * 开启 GwycSdkXwlH5WebActivity 中台
     */
    public static void viewZtH5WebActivity(Context context, String h5Url){
        // URL-only GwycSdkXwlH5WebActivity launch, which puts no is_add_zt and no data extra.
        Intent intent = new Intent(context, GwycSdkXwlH5WebActivity.class);
        intent.putExtra("h5_url", h5Url);
        intent.putExtra("is_add_car", false);
        intent.putExtra("is_add_fuli", false);
        intent.putExtra("is_add_tuhu",false);
        // NEW_TASK is set here for every context, Activity or not, and the check below sets the
        // same value again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkH5WebActivity ( 员工福利 )
     */
    public static void viewFuliH5WebActivity(Context context, String h5Url){
        // Benefits page: only is_add_fuli is true.
        viewH5WebActivity(context,h5Url,false,false,true,false,null);
    }

    /**
     * 开启 GwycSdkH5WebActivity  途虎
     */
    public static void viewTuHuH5WebActivity(Context context, String h5Url){
        // TuHu page: is_add_zt and is_add_tuhu are true, and the car and benefits flags are false.
        viewH5WebActivity(context,h5Url,false,true,false,true,null);
    }

    /**
     * 开启 GwycSdkH5WebActivity ( 员工言情系统 )
     */
    public static void viewYanQingH5WebActivity(Context context, String h5Url){
        // Only is_add_zt is true, so this differs from the TuHu launch only in the tuhu flag.
        viewH5WebActivity(context,h5Url,false,true,false,false,null);
    }

    /**
     * 开启 GwycSdkH5WebActivity ( 中台接口 )
     */
    public static void viewZtH5WebActivity(Context context, PlatformToCustomizeWebview webview) {
        // A null bean has no URL to open, so the user gets a toast and the method returns before
        // reading any field.
        if (webview == null) {
            ToastUtils.showLocalToast("跳转地址有误");
            return;
        }
        // isOst 为 0 或空时在应用内 webView 打开
        if("0".equals(webview.getIsOst()) || TextUtils.isEmpty(webview.getIsOst())){
            // In-app branch. Example: with isOst null or "0" and channel "gwyc", the URL opens in
            // GwycSdkH5WebActivity through the two-argument-plus-bean overload (is_add_car true).
            if("gwyc".equals(webview.getChannel())) {
                viewH5WebActivity(context, webview.getUrl(), webview);
            }else {
                // Any other channel in the in-app branch opens GwycSdkXwlH5WebActivity with only
                // is_add_zt true.
                viewZTH5WebActivity(context, webview.getUrl(), false, true, false, false, webview);
            }
        }else {
            // Any isOst other than empty or "0" leaves the in-app branch and is handed to
            // viewOther.
            viewOther(context, webview);
        }
    }

    /**
     * 开启 GwycSdkH5WebActivity ( 中台接口 )
     */
    public static void viewScH5WebActivity(Context context, PlatformToCustomizeWebview webview){
        // Same null guard as viewZtH5WebActivity, with the same toast.
        if (webview == null) {
            ToastUtils.showLocalToast("跳转地址有误");
            return;
        }
        // isOst 为 0 或空时在应用内 webView 打开
        if("0".equals(webview.getIsOst())
                || TextUtils.isEmpty(webview.getIsOst())) {
            // In-app opening here always uses GwycSdkH5WebActivity with is_add_zt and is_add_fuli
            // true, whatever the channel is.
            viewH5WebActivity(context,webview.getUrl(),false,true,true,false,webview);
        }else {
            // Non-zero isOst goes to the same viewOther handling as the other web entry.
            viewOther(context, webview);
        }
    }

    /**
     * Opens a page only when the channel is "xfh" and the context is an Activity. Example: isOst
     * "1" with channel "gwyc" reaches here and returns with no screen and no toast.
     */
    private static void viewOther(Context context, PlatformToCustomizeWebview webview) {
        if ("xfh".equals(webview.getChannel()) && context instanceof Activity) {
            // The xfh page opens in GwycSdkXwlH5WebActivity with only is_add_zt true, the same
            // settings as the non-gwyc in-app branch.
            viewZTH5WebActivity(context, webview.getUrl(), false, true, false, false, webview);
        }
    }


    /**
     * 开启 GwycSdkH5PermissionActivity 部分机型需要手动提升 app权限
     */
    public static void viewStartUpSelfActivity(Context context){
        // The page URL comes from MobileInfoUtils.getUrl() and goes under other_permission_h5.
        Intent intent = new Intent(context, GwycSdkH5PermissionActivity.class);
        intent.putExtra("other_permission_h5",MobileInfoUtils.getUrl());
        context.startActivity(intent);
    }
    /**
     * 开启 GwycSdkApplyForCarActivity
     */
    public static void viewApplyForCarActivity(Context context, String applyForId){
        // Opens the car application screen for the given application id.
        Intent intent = new Intent(context, GwycSdkApplyForCarActivity.class);
        intent.putExtra("applyForId", applyForId);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkCalendarActivity
     */
    public static void viewCalendarActivity(Activity context, int requestCode, List<DataFindLendTimeByCarId.DataBean> car_usertime){
        // The list of the car's lend times is cast to Serializable, so it must be a serializable
        // List such as ArrayList. The chosen date returns to onActivityResult with requestCode.
        Intent intent = new Intent(context, GwycSdkCalendarActivity.class);
        intent.putExtra("car_usertime", (Serializable)car_usertime);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 开启 FirstApplyForActivity
     */
    public static void viewFirstApplyForActivity(Context context, String trip,String routeType,String title){
        // The title is stored under titleName, not title, which is the key the apply screens that
        // use title read.
        Intent intent = new Intent(context, FirstApplyForActivity.class);
        intent.putExtra("trip", trip);
        intent.putExtra("routeType", routeType);
        intent.putExtra("titleName", title);


        context.startActivity(intent);
    }

    /**
     * Opens the first going-out screen with only the trip string.
     */
    public static void viewFirstGoingOutActivity (Context context, String trip){
        Intent intent = new Intent(context, GwycSdkFirstGoingOutActivity.class);
        intent.putExtra("trip", trip);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkUnStartRouteActivity
     */
    public static void viewUnStartRouteActivity(Activity context, List<DataUnStartRoute.DataBean> data, boolean isShowCancle,int requestCode){
        // The routes come back through onActivityResult with requestCode. The key isShowCancle
        // must be read with that exact spelling.
        Intent intent = new Intent(context, GwycSdkUnStartRouteActivity.class);
        intent.putExtra("data", (Serializable)data);
        intent.putExtra("isShowCancle", isShowCancle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 开启 GwycSdkApplyForNoCarActivity
     */
    public static void viewApplyForNoCarActivity(Context context, String applyForId){
        // Opens the no-car application screen for the given application id.
        Intent intent = new Intent(context, GwycSdkApplyForNoCarActivity.class);
        intent.putExtra("applyForId", applyForId);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkFaceDiscernActivity
     */
    public static void viewFaceDiscernActivity(Context context){
        // Opens face recognition with no extras.
        Intent intent = new Intent(context, GwycSdkFaceDiscernActivity.class);
        context.startActivity(intent);
    }

    /**
     * 身份验证
     */
    public static void viewIdentityVerifyManpowerActivity(Context context){
        // Opens identity verification with no extras.
        Intent intent = new Intent(context, IdentityVerifyManpowerActivity.class);
        context.startActivity(intent);
    }

    /**
     * 人力资格认证
     */
    public static void viewManPowerAuditActivity(Context context){
        // Opens the manpower qualification audit with no extras.
        Intent intent = new Intent(context, GwycSdkManpowerAuditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the manpower state screen with no extras.
     */
    public static void viewManpowerStateActivity (Context context) {
        Intent intent = new Intent(context, GwycSdkManpowerStateActivity.class);
        context.startActivity(intent);
    }

    /**
     * 找油 油站详情
     * @param oilCurLoc 当前的地址
     * @param latLng poi location
     * @param oilCode 油号
     */
    public static void viewOilInfoActivity(Context context, String oilCurLoc, LatLng latLng,String oilCode,String oilChannelType,String oilChannelId) {
        // Delegates with an empty stationType.
        viewOilInfoActivity(context, oilCurLoc, latLng, oilCode, oilChannelType, oilChannelId, "");
    }

    /**
     * The extras are defined by GwycSdkOilInfoActivity.generateIntent, so any change to the keys
     * belongs in that activity.
     */
    public static void viewOilInfoActivity(Context context, String oilCurLoc, LatLng latLng,String oilCode,String oilChannelType,String oilChannelId,String stationType) {
        Intent intent = GwycSdkOilInfoActivity.generateIntent(context,oilCurLoc,latLng,oilCode,oilChannelType,oilChannelId,stationType);
        context.startActivity(intent);
    }

    /**
     * Hands the station data bean to the oil order screen under oilInfo.
     */
    public static void viewOilOrderActivity (Context context, DataOilInfo.DataBean data) {
        Intent intent = new Intent(context, GwycSdkOilOrderActivity.class);
        intent.putExtra("oilInfo", data);
        context.startActivity(intent);
    }

    /**
     * 开启订单列表页面
     */
    public static void viewOrderFormListActivity(Context context){
        // The order list adds NEW_TASK only for non-Activity contexts.
        Intent intent = new Intent(context, GwycSdkOrderFormListActivity.class);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启订单详情页面
     */
    public static void viewOilOrderInfoActivity(Context context, String orderNumber,String orderType){
        // The order number and order type pick the order to show. NEW_TASK is added for
        // non-Activity contexts.
        Intent intent = new Intent(context, GwycSdkOilOrderInfoActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderType", orderType);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转老的订单详情页面
     */
    public static void viewVersionOneOilOrderInfoActivity(Context context, String orderNumber,String orderType) {
        // Same target and extras as viewOilOrderInfoActivity, but with no NEW_TASK handling, so it
        // needs an Activity context.
        Intent intent = new Intent(context, GwycSdkOilOrderInfoActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    /**
     * 跳转待处理审批页面
     */
    public static void viewApprovalCompileActivity(Context context){
        // Opens the pending approval screen with no extras.
        Intent intent = new Intent(context, GwycSdkApprovalCompileActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转保养页面
     */
    public static void viewConserveListActivity(Context context, TuHuBean conserveData){
        // Passes the maintenance data bean under conserveData.
        Intent intent = new Intent(context, GwycSdkConserveListActivity.class);
        intent.putExtra("conserveData", conserveData);
        context.startActivity(intent);
    }

    /**
     * 开启 选择城市页面
     */
    public static void viewOilCityListActivity(Context mContext, DataCity.DataBean cityList, DataCity.DataBean.CitiesListBean.CityLiatBean location, Location maplocation){
        // The city list, the selected city entry and the map location are passed separately so the
        // picker can mark the current one.
        Intent intent = new Intent(mContext, GwycSdkOilCityListActivity.class);
        intent.putExtra("cityList", cityList);
        intent.putExtra("location", location);
        intent.putExtra("maplocation", maplocation);
        mContext.startActivity(intent);
    }

    /**
     * 跳转救援详情
     */
    public static void viewRescueOrderFormActivity(Context context,String orderFormData){
        // The rescue order data is passed as a single string under OrderFormData, with NEW_TASK
        // added for non-Activity contexts.
        Intent intent = new Intent(context, GwycSdkRescueOrderFormActivity.class);
        intent.putExtra("OrderFormData", orderFormData);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 跳转救援列表页面
     */
    public static void viewRescueOrderFormListActivity(Context context){
        // Opens the rescue order list with no extras.
        Intent intent = new Intent(context, GwycSdkRescueOrderFormListActivity.class);
        context.startActivity(intent);
    }


    /**
     * 开启 PaySuccActivity
     */
    public static void viewPaySuccActivity(Context context, String orderNumber){
        // Opens the generic pay success page with the order number only.
        Intent intent = new Intent(context, PaySuccActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        context.startActivity(intent);
    }
    /**
     * 开启 GwycSdkOilPaySuccActivity  默认支付成功
     */
    public static void viewOilPaySuccActivity(Context context, String orderNumber,String type){
        // Defaults to status 0 and a null message; the method's own doc marks this as the
        // pay-success case.
        viewOilPaySuccActivity(context,orderNumber,0,null,type);
    }


    /**
     * 开启 GwycSdkOilPaySuccActivity
     */
    public static void viewOilPaySuccActivity(Context context, String orderNumber,int status, String msg,String type){
        // status and msg let the same screen show a result other than the default one.
        Intent intent = new Intent(context, GwycSdkOilPaySuccActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("status", status);
        intent.putExtra("msg", msg);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkScreenOrderListActivity
     */
    public static void viewScreenOrderListActivity(Context context, String beginTime, String endTime, String titleName){
        // The begin and end times are passed as strings for the filtered order list, together with
        // its title.
        Intent intent = new Intent(context, GwycSdkScreenOrderListActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("titleName", titleName);
        context.startActivity(intent);
    }

    /**
     * 开启多图浏览页面
     */
    public static void viewPreviewPictureActivity(Context context,List<String> bean, int index){
        // Delegates to the preview activity's own starter; index is the position in bean to show
        // first.
        GwycSdkPreviewPictureActivity.startImagePagerActivity(context,bean,index);
    }

    /**
     * 途虎 再次救援跳转
     */
    public static void viewWayRescueTwiceActivity(Context context, PredictMoneyBean.MoneyData data, String car_miles, String carType, String casePlace, String destPlace, String car_num, String way_vehicle_type, String way_problem, String isLongD, ArrayList<NaviLatLng> startNode, ArrayList<NaviLatLng> endNode, String casePlaceShow, String destPlaceShow){
        // Every argument gets its own key. car_num is stored as way_vehicle_no and isLongD as
        // way_crane, so the reader must use those names.
        Intent intent = new Intent(context, GwycSdkWayRescueTwiceActivity.class);
        intent.putExtra("way_data", data);
        intent.putExtra("way_miles", car_miles);
        intent.putExtra("way_type", carType);
        intent.putExtra("way_case_location", casePlace);
        intent.putExtra("way_dest_location", destPlace);
        intent.putExtra("way_vehicle_no", car_num);
        intent.putExtra("way_vehicle_type", way_vehicle_type);
        intent.putExtra("way_problem", way_problem);
        intent.putExtra("way_crane", isLongD);
        // The ArrayList node lists resolve to the Serializable overload of putExtra.
        intent.putExtra("way_start_lat", startNode);
        intent.putExtra("way_end_lat", endNode);
        intent.putExtra("way_case_location_show", casePlaceShow);
        intent.putExtra("way_dest_location_show", destPlaceShow);
        context.startActivity(intent);
    }


    /**
     * 开启 投诉救援结果
     */
    public static void viewComplaintResultActivity(Context context, String orderNumber){
        Intent intent = new Intent(context, GwycSdkComplaintResultActivity.class);
        // The order number is stored under rescue_no.
        intent.putExtra("rescue_no", orderNumber);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRefundActivity
     */
    public static void viewRefundActivity(Context context, String money, String orderNo){
        // The refund amount is passed as a string next to the order number.
        Intent intent = new Intent(context, GwycSdkRefundActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * 开启 GwycSdkRescueServiceProtocolActivity
     */
    public static void viewRescueServiceActivity(Context context){
        // Opens the rescue service protocol page with no extras.
        Intent intent = new Intent(context, GwycSdkRescueServiceProtocolActivity.class);
        context.startActivity(intent);
    }

    /**
     * 根据 消息类型跳转 频道方法
     */
    public static void viewUmPushMsg(Context context, UmPushMsg um_msg,String parm){
        // Routing by push message type lives in UmPushIntentUtils, and this method only forwards
        // to it.
        UmPushIntentUtils.viewUmPushMsg(context,um_msg,parm);
    }

    /**
     * 开启 签字人 跳转
     */
    public static void viewSignApprovalActivity(Activity context, String title, boolean isShowArrow, int limit, List<StaffEntity> staffEntitys, boolean isDelete, int recordSite,int signType, int requestCode, boolean isShowSignType){
        // Full signer picker. The selected staff return to onActivityResult with requestCode, and
        // staffEntitys must be a serializable List.
        Intent intent = new Intent(context, SignApprovalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isShowArrow", isShowArrow);
        intent.putExtra("limit", limit);
        intent.putExtra("staffEntitys", (Serializable)staffEntitys);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("recordSite", recordSite);
        intent.putExtra("signType", signType);
        intent.putExtra("isShowSignType", isShowSignType);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 开启 签字人 跳转
     */
    public static void viewSignApprovalActivity(Activity context, String title, int limit, List<StaffEntity> staffEntitys, boolean isDelete, int requestCode, boolean isShowSignType, List<StaffEntity> isUnableChoose){
        // Short form with fixed defaults: isShowArrow false, recordSite -1 and signType 0. It adds
        // the staff list that cannot be chosen.
        Intent intent = new Intent(context, SignApprovalActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isShowArrow", false);
        intent.putExtra("limit", limit);
        intent.putExtra("staffEntitys", (Serializable)staffEntitys);
        intent.putExtra("isDelete", isDelete);
        intent.putExtra("recordSite", -1);
        intent.putExtra("signType", 0);
        intent.putExtra("isShowSignType", isShowSignType);
        // A null isUnableChoose is allowed because casting null to Serializable succeeds.
        intent.putExtra("isUnableChoose", (Serializable) isUnableChoose);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 结束用车记录
     */
    public static void viewEndRouteRecordActivity(Context context, String routeId){
        // Opens the end-of-route record for the given route id.
        Intent intent = new Intent(context, GwycSdkEndRouteRecordActivity.class);
        intent.putExtra("routeId", routeId);
        context.startActivity(intent);
    }

    /**
     * 解析 推送 进入 对应的页面
     */
    public static void viewPushUtilsActivity(Context context, String pushData) {
        // The raw push payload is passed as a string for the push activity to parse. setFlags
        // forces NEW_TASK for every context, so this works even when no Activity is running.
        Intent intent = new Intent(context, GwycSdkPushUtilsActivity.class);
        intent.putExtra("pushData", pushData);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void viewCarRentListActivity(Context context) {
        // Opens the rental list with no extras.
        context.startActivity(new Intent(context,CarRentListActivity.class));
    }

   public static void viewCarRentDetailActivity(Context context,String tripId) {
       // Same activity as viewApplyCarByType, but with detail_id set to the trip id.
       Intent intent = new Intent(context, CarRentActivity.class);
       intent.putExtra("detail_id",tripId);
       // FLAG_ACTIVITY_BROUGHT_TO_FRONT is added to the Intent on top of the default launch.
       intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
       context.startActivity(intent);
   }

    public static void viewLocationCarActivity(Context context,String latlng) {
        // The coordinates are passed as one string under latlng.
        Intent intent = new Intent(context, GwycSdkLocationCarActivity.class);
        intent.putExtra("latlng",latlng);
        context.startActivity(intent);
    }

public static void viewApplyForActivity(Context context,String titleName,String booleanName) {
    // Delegates with a null application id, so the routeId extra is null.
    viewApplyForActivity(context, titleName, booleanName, null);
}

    public static void viewApplyForActivity(Context context,String titleName,String booleanName,String applyForId) {
        Intent intent = new Intent(context, GwycSdkApplyForActivity.class);
        intent.putExtra("title", titleName);
        // applyForId goes under routeId and booleanName under type, despite the parameter names.
        intent.putExtra("routeId", applyForId);
        intent.putExtra("type", booleanName);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument form, plus the task flag string under isTask.
     */
    public static void viewApplyForActivity(Context context,String titleName,String booleanName,String applyForId,String isTask) {
        Intent intent = new Intent(context, GwycSdkApplyForActivity.class);
        intent.putExtra("title", titleName);
        intent.putExtra("routeId", applyForId);
        intent.putExtra("type", booleanName);
        intent.putExtra("isTask", isTask);
        context.startActivity(intent);
    }

    /**
     * The hardware change event goes through UserHelper instead of an extra and is stored before
     * the screen starts. No title or type extra is set.
     */
    public static void viewApplyForActivity(Context context, HardwareChangeEvent event) {
        Intent intent = new Intent(context, GwycSdkApplyForActivity.class);
        UserHelper.getInstance().setHardwareChangeEvent(event);
        context.startActivity(intent);
    }

    //// 批量用车申请
    public static void viewBatchApplyForActivity(Context context) {
        // Opens batch apply with no extras.
        context.startActivity(new Intent(context, GwycSdkBatchApplyForActivity.class));
    }

    /**
     * Batch apply in task mode, with isTask passed as a string.
     */
    public static void viewBatchApplyForActivity(Context context, String isTask) {
        Intent intent = new Intent(context, GwycSdkBatchApplyForActivity.class);
        intent.putExtra("isTask", isTask);
        context.startActivity(intent);
    }

    public static void hardwareActivity(Context context) {
        // Opens the hardware application screen with no extras.
        context.startActivity(new Intent(context, GwycSdkApplyHardware.class));
    }

    // 文件预览，需要读写存储权限
    public static void viewFilePreviewActivity(final Context context, final ShareH5Bean h5Bean){
        // When storage access is already granted, the preview opens at once. Otherwise it opens
        // only from the request callback's onSuccess.
        boolean hasPermission = PermissionsRequest.hasPermission_READ_WIRITE_STORAGE(context);
        if (!hasPermission) {
            PermissionsRequest.requestPermission_READ_WIRITE_STORAGE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    // The extra key is the literal string FilePreviewActivity.BUNDLE_EXTRA_H5BEAN,
                    // and the preview screen must read it with that exact text.
                    context.startActivity(new Intent(context, GwycSdkFilePreviewActivity.class)
                            .putExtra("FilePreviewActivity.BUNDLE_EXTRA_H5BEAN", h5Bean));
                }

                @Override
                public void onCancel() {
                    // On refusal it shows the string resource permission_need_camera_tip through
                    // the AppHolder context, and no screen opens.
                    ToastUtils.showLocalToast(AppHolder.getContext(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            // Same launch as the granted path inside the callback.
            context.startActivity(new Intent(context, GwycSdkFilePreviewActivity.class)
                    .putExtra("FilePreviewActivity.BUNDLE_EXTRA_H5BEAN", h5Bean));
        }
    }

    // 搜索终点地址
    public static void viewSearchAddressWithMapActivity(Activity mActivity, int purpose, int requestCode, boolean isNeedCheck) {
        // purpose and need_check tell the map search what to pick. The choice returns to
        // onActivityResult with requestCode.
        Intent intent = new Intent(mActivity, SearchAdressWithMapActivity.class);
        intent.putExtra("purpose", purpose);
        intent.putExtra("need_check", isNeedCheck);
        mActivity.startActivityForResult(intent, requestCode);
    }

    // 地图选点
    public static void viewSelectPoiWithMapActivity(Activity activity, String city, int pagePurpose, List<CommonlyUsePoi> db_poi, int requestcode) {
        // The Intent comes from SelectCommonPoiWithMapActivity.generateIntent, and the result goes
        // back to this activity.
        activity.startActivityForResult(SelectCommonPoiWithMapActivity.generateIntent(activity, city, pagePurpose, db_poi), requestcode);
    }

    // 地图选点
    public static void viewSelectPoiWithMapActivity(Fragment fragment, String city, int pagePurpose, List<CommonlyUsePoi> db_poi, int requestcode) {
        // The result is delivered to the fragment. The fragment must be attached, because
        // getContext() returns null otherwise.
        fragment.startActivityForResult(SelectCommonPoiWithMapActivity.generateIntent(fragment.getContext(), city, pagePurpose, db_poi), requestcode);
    }
    // 硬件里程轨迹查看 （本地轨迹 - hardware ）
    public static void viewHardwareTrackActivity(Context context, String carId, long beginTime, long endTime, List<HardwareRouteBean> list) {
        // Local track mode, type "1": the time window goes as long extras and the route list goes
        // through UserHelper.
        Intent intent = new Intent(context, GwycSdkHardwareTrackActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("startTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("type", "1");
        // The route list is stored in the shared singleton before the screen starts rather than
        // serialized into the Intent.
        UserHelper.getInstance().setHardwareRoutes(list);
        context.startActivity(intent);
    }

    // 硬件里程轨迹查看 （接口返回轨迹 - hardware ）
    public static void viewHardwareTrackActivity(Context context, String carId, List<DataTraceRouteByGps.DataBean> list) {
        // Server track mode: the GPS route list goes through UserHelper.setRouteByGs and no type
        // extra is set.
        Intent intent = new Intent(context, GwycSdkHardwareTrackActivity.class);
        intent.putExtra("carId", carId);
        // Puts -1 for both start and end time, where the other track overloads pass real long
        // times.
        intent.putExtra("startTime", -1);
        intent.putExtra("endTime", -1);
        UserHelper.getInstance().setRouteByGs(list);

        context.startActivity(intent);
    }

     //存储轨迹
    public static void viewHardwareTrackActivity(Context context, String carId, long beginTime, long endTime, TaskBean.TaskList taskList) {
        // Stored track mode, type "2": the task list is passed as the trackData extra instead of
        // through shared state.
        Intent intent = new Intent(context, GwycSdkHardwareTrackActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("startTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("trackData", taskList);
        intent.putExtra("type", "2");
        context.startActivity(intent);
    }

    // 跳转 批量申请 选择 路线
    public static void viewApplyRouteListActivity (Context context) {
        // The from value 0 marks the plain route picker; the result variant below uses 1.
        Intent intent = new Intent(context, GwycSdkApplyRouteListActivity.class);
        intent.putExtra("from", 0);
        context.startActivity(intent);
    }
    ////跳转批量审批列表
    public static void viewApplyRouteListActivityForResult (Activity context, List<ApprovalRouteBean.ApprovalBean.RouteData> routeInfo, int requestCode) {
        // Passes the chosen routes with from 1 and returns the selection to onActivityResult with
        // requestCode.
        Intent intent = new Intent(context, GwycSdkApplyRouteListActivity.class);
        intent.putExtra("batchRouteInfo", (Serializable) routeInfo);
        intent.putExtra("from", 1);
        context.startActivityForResult(intent, requestCode);
    }

    // 跳转 批量审批选择 抄送人
    public static void viewBatchApproveCopyActivity (Activity context, List<SignStaffBean> copy, List<StaffEntity> cc, boolean batchCompile, int requestCode) {
        // The approvers go under approvePeople and the copied staff under copyPeople. Both lists
        // must be serializable.
        Intent intent = new Intent(context, GwycSdkBatchApproveCopyActivity.class);
        intent.putExtra("approvePeople", (Serializable) copy);
        intent.putExtra("copyPeople", (Serializable) cc);
        intent.putExtra("batchCompile", batchCompile);
        context.startActivityForResult(intent, requestCode);
    }

    // 批量路线详情
    public static void viewApplyRouteInfoActivity (Context context, String routeString) {
        Intent intent = new Intent(context, GwycSdkApplyRouteInfoActivity.class);
        // The route string is passed under routeId.
        intent.putExtra("routeId", routeString);
        context.startActivity(intent);
    }

    // 拒绝任务
    public static void viewRejectActivity (Context context, String taskId) {
        Intent intent = new Intent(context, GwycSdkRejectActivity.class);
        // The task id is stored under processId, and the reassign and agree screens below use the
        // same key.
        intent.putExtra("processId", taskId);
        context.startActivity(intent);
    }

    // 改派任务
    public static void viewReassignActivity(Context context, String taskId) {
        Intent intent = new Intent(context, GwycSdkReAssignActivity.class);
        // Reassign uses the same processId key as reject.
        intent.putExtra("processId", taskId);
        context.startActivity(intent);
    }

    // 同意任务
    public static void viewAgreeActivity(Context context, String taskId) {
        Intent intent = new Intent(context, GwycSdkAgreeActivity.class);
        // Agree uses the same processId key as reject and reassign.
        intent.putExtra("processId", taskId);
        context.startActivity(intent);
    }

    //替他人编制界面跳转
    public static void viewCompileApplyForActivity(Context context,int compileType){
        Intent intent = new Intent(context, CompileApplyForActivity.class);
        // compileType selects how the compile-for-others screen is set up.
        intent.putExtra("compileType", compileType);
        context.startActivity(intent);
    }

    //跳转H5
    public static void viewPdfWebActivity(Context context,String url){
        // Uses the h5_url key, the same one the H5 web activities read.
        Intent intent = new Intent(context, GwycSdkPdfWebActivity.class);
        intent.putExtra("h5_url",url);
        context.startActivity(intent);
    }

    public static void viewRouteRankingActivity(Context context,String rankingWeek) {
        // Passes the ranking week string.
        Intent intent = new Intent(context, RouteRankingActivity.class);
        intent.putExtra("rankingWeek",rankingWeek);
        context.startActivity(intent);
    }

    public static void viewRankingSetting(Context context) {
        // Opens ranking settings with no extras.
        context.startActivity(new Intent(context,GwycSdkRankingSettingActivity.class));
    }

    public static void viewRankingHistoryActivity(Context context) {
        // Opens ranking history with no extras.
        context.startActivity(new Intent(context,GwycSdkRankingHistoryActivity.class));
    }

    public static void viewRouteWeekAnalysisActivity(Context context,String start,String end,String date) {
       // The activity's own createIntent owns the start, end and date keys.
       context.startActivity(GwycSdkRouteMileageWeekAnalysisActivity.createIntent(context,start,end,date));
    }


    public static void viewLikeMeUserListActivity(Context context, String beLikeNum) {
        // The like count is passed as a string through the activity's createIntent.
        context.startActivity( GwycSdkLikeMeHistoryUserListActivity.createIntent(context,beLikeNum));
    }

    public static void viewPlayVideoActivity (Context mContext, String videoUrl) {
        Intent intent = new Intent(mContext, GwycSdkPlayVideoActivity.class);
        // Passes the video URL under videoUrl.
        intent.putExtra("videoUrl", videoUrl);
        mContext.startActivity(intent);
    }

    public static void viewPassRouteActivity (Context context, List<DataUnStartRoute.DataBean> unStartRoute) {
        Intent intent = new Intent(context, GwycSdkPassRouteActivity.class);
        // The route list is cast to Serializable, so it must be a serializable List such as
        // ArrayList.
        intent.putExtra("data", (Serializable) unStartRoute);
        context.startActivity(intent);
    }

    public static void viewSearchResultActivity(Context context,String poi_id){
        // Delegates with lat 0, lng 0 and no plan bean, so the poi id is the useful input.
        viewSearchResultActivity(context,poi_id,0,0,null);
    }

    /**
     * @param poi_id        高德地图 需要的
     */
    public static void viewSearchResultActivity(Context context, String poi_id,boolean need_Distance){
        // This overload sends the poi id and is_commonly_use, and it sends no coordinates or plan
        // bean.
        Intent intent = new Intent(context, GwycSdkSearchResultActivity.class);
        intent.putExtra("poi_id", poi_id);
        intent.putExtra("is_commonly_use", need_Distance);
        context.startActivity(intent);
    }

    public static void viewSearchResultActivity(Context context, double lat, double lng, CarBusinessTravelPlanAppHomeListBean gongniuInfo){
        // Passes an empty poi_id together with the coordinates and plan bean.
        viewSearchResultActivity(context,"",lat,lng,gongniuInfo);
    }

    private static void viewSearchResultActivity(Context context, String poi_id, double lat, double lng, CarBusinessTravelPlanAppHomeListBean gongniuInfo){
        // Shared target for the poi-id and coordinate entries, with all four extras set every
        // time.
        Intent intent = new Intent(context, GwycSdkSearchResultActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("poi_id", poi_id);
        intent.putExtra("gongniu_info", gongniuInfo);
        context.startActivity(intent);
    }

    public static void viewOilStationListActivity(Context context) {
        // Opens the oil station list with no extras.
        context.startActivity(new Intent(context, GwycSdkOilStationListActivity.class));
    }

    public static void viewPayQrCodeActivity(Context context, String brightOilMemberId) {
        Intent intent = new Intent(context, GwycSdkPayQrCodeActivity.class);
        // The key is the constant PAY_QR_MEMBER_ID defined by the target activity, which keeps
        // writer and reader in sync.
        intent.putExtra(GwycSdkPayQrCodeActivity.PAY_QR_MEMBER_ID, brightOilMemberId);
        context.startActivity(intent);
    }

    public static void viewOilingAndPayActivity(Context context, String oilCurLoc,String oilCode,String oilChannelType,String oilChannelId) {
        // Station location, oil code and channel are passed as separate strings.
        Intent intent = new Intent(context, GwycSdkOilingAndPayActivity.class);
        intent.putExtra("oilCurLoc",oilCurLoc);
        intent.putExtra("oilCode",oilCode);
        intent.putExtra("oilChannelType",oilChannelType);
        intent.putExtra("oilChannelId",oilChannelId);
        context.startActivity(intent);
    }

    public static void viewBuyRechargeCardActivity(Context context, String brightOilMemberId) {
        // The activity's generateIntent owns the member id key.
        Intent intent = BuyRechargeCardActivity.generateIntent(context, brightOilMemberId);
        context.startActivity(intent);
    }

    public static void viewBindBankCardAuthenticateActivity(Context context) {
        // generateIntent builds the Intent with no caller data.
        Intent intent = BindBankCardAuthenticateActivity.generateIntent(context);
        context.startActivity(intent);
    }

    public static void viewBindBankCardActivity(Context context, String idCardNo) {
        // The ID card number goes through the activity's generateIntent.
        Intent intent = BindBankCardActivity.generateIntent(context, idCardNo);
        context.startActivity(intent);
    }

    public static void viewPayResultActivity(Context context, PayStatusBean payStatusBean) {
        // The pay status bean is passed under payStatus.
        Intent intent = new Intent(context, GwycSdkPayResultActivity.class);
        intent.putExtra("payStatus", payStatusBean);
        context.startActivity(intent);
    }

    public static void viewSelectOilMapActivity(Activity context, int requestCode) {
        // generateIntent gets null as its second argument, and the picked point returns to
        // onActivityResult with requestCode.
        Intent intent = GwycSdkSelectOilPoiMapActivity.generateIntent(context, null);
        context.startActivityForResult(intent, requestCode);
    }

    public static void viewBrightOilRechargeOrderInfoActivity (Context context, String orderNo) {
        Intent intent = GwycSdkBrightOilRechargeOrderInfoActivity.generateIntent(context, orderNo);
        // Adds NEW_TASK for non-Activity contexts to the Intent from generateIntent.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void viewBrightOilOilingOrderInfoActivity (Context context, String orderNo) {
        Intent intent = GwycSdkBrightOilOilingOrderInfoActivity.generateIntent(context, orderNo);
        // Same NEW_TASK rule as the recharge order screen above.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void viewTaskDetailActivity(Context context, String taskId, String useReason) {
        // Passes the task id and the use reason as strings.
        Intent intent = new Intent(context, GwycSdkTaskDetailsActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("useReason", useReason);
        context.startActivity(intent);
    }

    /**
     * 任务批量用车
     */
    public static void viewBatchTaskActivity(Activity context, List<ApprovalRouteBean.ApprovalBean.RouteData> routeInfo, int requestCode, String isTask) {
        // Same batchRouteInfo and from 1 extras as viewApplyRouteListActivityForResult, but it
        // targets GwycSdkBatchTaskActivity and adds isTask.
        Intent intent = new Intent(context, GwycSdkBatchTaskActivity.class);
        intent.putExtra("batchRouteInfo", (Serializable) routeInfo);
        intent.putExtra("from", 1);
        intent.putExtra("isTask", isTask);
        context.startActivityForResult(intent, requestCode);
    }

    public static void viewOftenAddressActivity(Context context) {
        // Opens the saved addresses screen with no extras.
        Intent intent = new Intent(context, GwycSdkOftenAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开启 硬件申请
     */
    public static void viewHardwareApplyForActivity(Context context){
        // Opens the hardware application form with no extras.
        Intent intent = new Intent(context, GwycSdkHardwareApplyForActivity.class);
        context.startActivity(intent);
    }

    /**
     * 硬件轨迹
     */
    public static void viewHardwareTrackDetailActivity(Context context, ArrayList<HardwareBean> data){
        Intent intent = new Intent(context, HardwareTrackDetailActivity.class);
        // The hardware track list is kept in the DataHolder singleton before launching instead of
        // being put in the Intent.
        DataHolder.getInstance().setHardwareTrackData(data);
        context.startActivity(intent);
    }

    public static void viewXfhActivity(Activity activity, String userName) {
    }
}
