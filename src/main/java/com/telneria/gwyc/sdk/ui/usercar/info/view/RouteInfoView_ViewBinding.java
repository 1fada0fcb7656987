/*
 * Connects a RouteInfoView to the views of its inflated layout. The constructor looks up each id
 * under a source view, stores the view in a field of the target, and gives ten of those views a
 * debounced click listener that forwards to target.onViewClicked. Each of those ten views is also
 * kept in a private field here so that unbind can detach its listener later. unbind may run at
 * most once after construction: it nulls every bound field on the target, then clears the
 * listeners.
 */
package com.telneria.gwyc.sdk.ui.usercar.info.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telneria.gwyc.sdk.R;

public class RouteInfoView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind; once it is null, the bindings count as already cleared.
     */
    private RouteInfoView target;

    /**
     * One field per view that received a click listener. unbind nulls the target's fields before
     * it removes listeners, so it reaches these views through these fields instead.
     */
    private View view659;
    private View view93d;
    private View view944;
    private View view35c;
    private View view159;
    private View view499;
    private View viewce9;
    private View view853;
    private View viewfc7;
    private View view203;

    public RouteInfoView_ViewBinding(RouteInfoView target) {
        // Uses the RouteInfoView itself as the root searched for ids, so its layout must already
        // be inflated into it when this runs.
        this(target, target);
    }

    /**
     * Every lookup is required. Utils.findRequiredView throws IllegalStateException, quoting the
     * description string, when the id is absent under source, and castView or
     * findRequiredViewAsType throw when the view found is not of the requested class. A layout
     * change that drops or retypes any of these ids therefore fails here, at bind time, instead of
     * leaving a null field.
     */
    public RouteInfoView_ViewBinding(final RouteInfoView target, View source) {
        this.target = target;

        // These section views are bound as plain View, so the layout may use any view type for
        // them.
        target.vReim = Utils.findRequiredView(source, R.id.view_route_info_ll_reim, "field 'vReim'");
        target.vEmp = Utils.findRequiredView(source, R.id.view_route_info_ll_emp, "field 'vEmp'");
        target.vReason = Utils.findRequiredView(source, R.id.view_route_info_ll_reason, "field 'vReason'");
        target.vSubRoute = Utils.findRequiredView(source, R.id.view_route_info_ll_subroute, "field 'vSubRoute'");
        target.vCarInfo = Utils.findRequiredView(source, R.id.view_route_info_ll_carinfo, "field 'vCarInfo'");

        target.viewRouteInfoTvStarttime = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_starttime, "field 'viewRouteInfoTvStarttime'", TextView.class);
        target.viewRouteInfoTvEndtime = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_endtime, "field 'viewRouteInfoTvEndtime'", TextView.class);
        // Each clickable view is first looked up untyped, so the same instance serves as the typed
        // field and as the listener holder; the description names both the field and the handler
        // for error messages.
        View viewRouteInfoBtnEditRoute = Utils.findRequiredView(source, R.id.view_route_info_btn_edit_route, "field 'viewRouteInfoBtnEditRoute' and method 'onViewClicked'");
        target.viewRouteInfoBtnEditRoute = Utils.castView(viewRouteInfoBtnEditRoute, R.id.view_route_info_btn_edit_route, "field 'viewRouteInfoBtnEditRoute'", TextView.class);
        view659 = viewRouteInfoBtnEditRoute;
        // A DebouncingOnClickListener drops any debounced click that arrives before the main
        // thread has run the re-enable posted by the previous one, so a quick double tap reaches
        // onViewClicked once. The anonymous class captures the final target parameter, which is
        // why unbind removes it.
        viewRouteInfoBtnEditRoute.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same handler, which can tell the views apart only
                // through v.
                target.onViewClicked(v);
            }
        });
        View viewRouteInfoBtnEditRouteCancle = Utils.findRequiredView(source, R.id.view_route_info_btn_edit_route_cancle, "field 'viewRouteInfoBtnEditRouteCancle' and method 'onViewClicked'");
        target.viewRouteInfoBtnEditRouteCancle = Utils.castView(viewRouteInfoBtnEditRouteCancle, R.id.view_route_info_btn_edit_route_cancle, "field 'viewRouteInfoBtnEditRouteCancle'", TextView.class);
        view93d = viewRouteInfoBtnEditRouteCancle;
        viewRouteInfoBtnEditRouteCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewRouteInfoBtnEditRouteDone = Utils.findRequiredView(source, R.id.view_route_info_btn_edit_route_done, "field 'viewRouteInfoBtnEditRouteDone' and method 'onViewClicked'");
        target.viewRouteInfoBtnEditRouteDone = Utils.castView(viewRouteInfoBtnEditRouteDone, R.id.view_route_info_btn_edit_route_done, "field 'viewRouteInfoBtnEditRouteDone'", TextView.class);
        view944 = viewRouteInfoBtnEditRouteDone;
        viewRouteInfoBtnEditRouteDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Typed lookups: the layout must declare these ids as RecyclerView or TextView, or a
        // subclass, to match the class argument.
        target.viewRouteInfoRvRoute = Utils.findRequiredViewAsType(source, R.id.view_route_info_rv_route, "field 'viewRouteInfoRvRoute'", RecyclerView.class);
        target.viewRouteInfoTvAllLengh = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_all_lengh, "field 'viewRouteInfoTvAllLengh'", TextView.class);
        target.viewRouteInfoTvCarFee = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_car_fee, "field 'viewRouteInfoTvCarFee'", TextView.class);
        target.viewRouteInfoTvAllFee = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_all_fee, "field 'viewRouteInfoTvAllFee'", TextView.class);
        target.viewRouteInfoRvEmp = Utils.findRequiredViewAsType(source, R.id.view_route_info_rv_emp, "field 'viewRouteInfoRvEmp'", RecyclerView.class);
        target.viewRouteInfoTvReason = Utils.findRequiredViewAsType(source, R.id.view_route_info_tv_reason, "field 'viewRouteInfoTvReason'", TextView.class);
        View viewRouteInfoBtnInfo = Utils.findRequiredView(source, R.id.view_route_info_btn_info, "field 'viewRouteInfoBtnInfo' and method 'onViewClicked'");
        target.viewRouteInfoBtnInfo = Utils.castView(viewRouteInfoBtnInfo, R.id.view_route_info_btn_info, "field 'viewRouteInfoBtnInfo'", TextView.class);
        view35c = viewRouteInfoBtnInfo;
        viewRouteInfoBtnInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewRouteInfoIvStatus = Utils.findRequiredViewAsType(source, R.id.view_route_info_iv_status, "field 'viewRouteInfoIvStatus'", ImageView.class);
        target.viewRouteInfoRvImg = Utils.findRequiredViewAsType(source, R.id.view_route_info_rv_img, "field 'viewRouteInfoRvImg'", RecyclerView.class);
        target.viewRouteInfoTvCost = Utils.findRequiredViewAsType(source, R.id.route_info_cost, "field 'viewRouteInfoTvCost'", TextView.class);
        // The view at this id must be a RouteInfoNestedScrollView; a plain NestedScrollView there
        // fails the type check.
        target.viewRouteInfoSc = Utils.findRequiredViewAsType(source,R.id.route_info_sc,"field 'viewRouteInfoSc'", RouteInfoNestedScrollView.class);
        target.infoContainer=Utils.findRequiredView(source,R.id.ll_info_container,"field 'infoContainer'");

        // Same pattern as the buttons: one lookup gives both the ImageView field and the click
        // source, which is kept in view159.
        View viewIv=Utils.findRequiredView(source,R.id.view_route_info_iv_car,"field 'viewRouteInfoIvCar' and method 'onViewClicked'");
        target.viewRouteInfoIvCar=Utils.castView(viewIv,R.id.view_route_info_iv_car,"field 'viewRouteInfoIvCar'",ImageView.class);
        view159=viewIv;
        viewIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.viewRouteInfoTvCarName=Utils.findRequiredViewAsType(source,R.id.view_route_info_tv_car_name,"field 'viewRouteInfoTvCarName'",TextView.class);
        target.viewRouteInfoTvCarNumber=Utils.findRequiredViewAsType(source,R.id.view_route_info_tv_car_number,"field 'viewRouteInfoTvCarNumber'",TextView.class);
        target.viewRouteInfollHead=Utils.findRequiredView(source,R.id.view_route_info_ll_head,"field 'viewRouteInfollHead'");
        target.tvPhotoBeginTime=Utils.findRequiredViewAsType(source,R.id.tv_photo_begin_time,"field 'tvPhotoBeginTime'",TextView.class);
        target.tvPhotoEndTime=Utils.findRequiredViewAsType(source,R.id.tv_photo_end_time,"field 'tvPhotoEndTime'",TextView.class);

        // The two photo views share the one handler; each keeps its own holder field (view499,
        // viewce9) for unbind.
        View viewPhoto1=Utils.findRequiredView(source,R.id.iv_photo_1,"field 'ivPhoto1' and method 'onViewClicked'");
        target.ivPhoto1=Utils.castView(viewPhoto1,R.id.iv_photo_1,"field 'ivPhoto1'",ImageView.class);
        view499=viewPhoto1;
        viewPhoto1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View viewPhoto2=Utils.findRequiredView(source,R.id.iv_photo_2,"field 'ivPhoto2' and method 'onViewClicked'");
        target.ivPhoto2=Utils.castView(viewPhoto2,R.id.iv_photo_2,"field 'ivPhoto2'",ImageView.class);
        viewce9=viewPhoto2;
        viewPhoto2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // llPhoto is typed as LinearLayout, so that container must be a LinearLayout in the
        // layout.
        target.llPhoto=Utils.findRequiredViewAsType(source,R.id.ll_photo,"field 'llPhoto'", LinearLayout.class);
        target.tvNoPeople=Utils.findRequiredViewAsType(source,R.id.tv_no_people,"field 'tvNoPeople'",TextView.class);

        View viewAmend=Utils.findRequiredView(source,R.id.tc_amend_route,"field 'tcAmendRoute' and method 'onViewClicked'");
        target.tcAmendRoute=Utils.castView(viewAmend,R.id.tc_amend_route,"field 'tcAmendRoute'",TextView.class);
        view853=viewAmend;
        viewAmend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.llBw=Utils.findRequiredViewAsType(source,R.id.view_route_info_ll_bw,"field 'llBw'",LinearLayout.class);
        target.rvBw=Utils.findRequiredViewAsType(source,R.id.view_route_info_rv_bw,"field 'rvBw'",RecyclerView.class);
        target.viewRouteInfoTvReasonDetail=Utils.findRequiredViewAsType(source,R.id.view_route_info_tv_reason_detail,"field 'viewRouteInfoTvReasonDetail'",TextView.class);
        target.viewRouteInfoLlReasonDetail=Utils.findRequiredViewAsType(source,R.id.view_route_info_ll_reason_detail,"field 'viewRouteInfoLlReasonDetail'",LinearLayout.class);
        target.tvPaymentRefund=Utils.findRequiredViewAsType(source,R.id.tv_payment_refund,"field 'tvPaymentRefund'",TextView.class);

        // Here the local variable has the same name as the target field: the local is the untyped
        // view kept in viewfc7, while the target gets the cast TextView.
        View tvCompileMileage=Utils.findRequiredView(source,R.id.tv_compile_mileage,"field 'tvCompileMileage' and method 'onViewClicked'");
        target.tvCompileMileage=Utils.castView(tvCompileMileage,R.id.tv_compile_mileage,"field 'tvCompileMileage'",TextView.class);
        viewfc7=tvCompileMileage;
        tvCompileMileage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // rlPaymentRefund must be a RelativeLayout; vBtn accepts any view type.
        target.rlPaymentRefund=Utils.findRequiredViewAsType(source,R.id.rl_payment_refund,"field 'rlPaymentRefund'",RelativeLayout.class);
        target.vBtn=Utils.findRequiredView(source,R.id.view_route_info_ll_btn,"field 'vBtn'");
        // This group is bound as fields only and gets no listener in this class, so unbind only
        // nulls these fields and has no listener to detach.
        target.itemListApprovalBtnQxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qxbx, "field 'itemListApprovalBtnQxbx'", TextView.class);
        target.itemListApprovalBtnCxtjsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxtjsq, "field 'itemListApprovalBtnCxtjsq'", TextView.class);
        target.itemListApprovalBtnBxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_bxbx, "field 'itemListApprovalBtnBxbx'", TextView.class);
        target.itemListApprovalBtnQbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qbx, "field 'itemListApprovalBtnQbx'", TextView.class);
        target.itemListApprovalBtnCxbx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxbx, "field 'itemListApprovalBtnCxbx'", TextView.class);
        target.itemListApprovalBtnTjsqcx = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_tjsqcx, "field 'itemListApprovalBtnTjsqcx'", TextView.class);
        target.itemListApprovalBtnJsxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_jsxc, "field 'itemListApprovalBtnJsxc'", TextView.class);
        target.itemListApprovalBtnJxxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_jxxc, "field 'itemListApprovalBtnJxxc'", TextView.class);
        target.itemListApprovalBtnKsxc = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_ksxc, "field 'itemListApprovalBtnKsxc'", TextView.class);
        target.itemListApprovalBtnQxsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_qxsq, "field 'itemListApprovalBtnQxsq'", TextView.class);
        target.itemListApprovalBtnCxsq = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_cxsq, "field 'itemListApprovalBtnCxsq'", TextView.class);
        target.itemListApprovaltvStatus = Utils.findRequiredViewAsType(source, R.id.item_list_approval_tv_status, "field 'itemListApprovaltvStatus'", TextView.class);
        target.itemListApprovalBtnZf = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_zf, "field 'itemListApprovalBtnZf'", TextView.class);
        target.itemListApprovalBtnYzf = Utils.findRequiredViewAsType(source, R.id.item_list_approval_btn_yzf, "field 'itemListApprovalBtnYzf'", TextView.class);

        // This view gets a listener but no field on the target, so view203 is the only reference
        // this binding keeps to it; without that field unbind could not reach it.
        View viweBw=Utils.findRequiredView(source,R.id.view_route_info_tv_bw,"method 'onViewClicked'");
        viweBw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Assigned after the listener is set; the order makes no difference, since nothing reads
        // view203 before unbind.
        view203=viweBw;

    }

    /**
     * Throws IllegalStateException on a second call, because the first call leaves target null.
     */
    @Override
    public void unbind() {
        RouteInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeated call fails at the check above instead of
        // running the cleanup a second time.
        this.target = null;

        // After this the target's view fields are null, so the target must not use them until it
        // is bound again.
        target.vReim = null;
        target.vEmp = null;
        target.vReason = null;
        target.vSubRoute = null;
        target.vCarInfo = null;

        target.viewRouteInfoTvStarttime = null;
        target.viewRouteInfoTvEndtime = null;
        target.viewRouteInfoBtnEditRoute = null;
        target.viewRouteInfoBtnEditRouteCancle = null;
        target.viewRouteInfoBtnEditRouteDone = null;
        target.viewRouteInfoRvRoute = null;
        target.viewRouteInfoTvAllLengh = null;
        target.viewRouteInfoTvCarFee = null;
        target.viewRouteInfoTvAllFee = null;
        target.viewRouteInfoRvEmp = null;
        target.viewRouteInfoTvReason = null;
        target.viewRouteInfoBtnInfo = null;
        target.viewRouteInfoIvStatus = null;
        target.viewRouteInfoRvImg = null;
        target.viewRouteInfoTvCost = null;
        target.viewRouteInfoSc=null;
        target.infoContainer=null;
        target.viewRouteInfoIvCar=null;
        target.viewRouteInfoTvCarName=null;
        target.viewRouteInfoTvCarNumber=null;
        target.viewRouteInfollHead=null;
        target.tvPhotoBeginTime=null;
        target.tvPhotoEndTime=null;
        target.ivPhoto1=null;
        target.ivPhoto2=null;
        target.llPhoto=null;
        target.tvNoPeople=null;
        target.tcAmendRoute=null;
        target.llBw=null;
        target.rvBw=null;
        target.viewRouteInfoTvReasonDetail=null;
        target.viewRouteInfoLlReasonDetail=null;
        target.tvPaymentRefund=null;
        target.tvCompileMileage=null;
        target.rlPaymentRefund=null;
        target.vBtn=null;
        target.itemListApprovalBtnQxbx = null;
        target.itemListApprovalBtnCxtjsq = null;
        target.itemListApprovalBtnBxbx = null;
        target.itemListApprovalBtnQbx = null;
        target.itemListApprovalBtnCxbx = null;
        target.itemListApprovalBtnTjsqcx = null;
        target.itemListApprovalBtnJsxc = null;
        target.itemListApprovalBtnJxxc = null;
        target.itemListApprovalBtnKsxc = null;
        target.itemListApprovalBtnQxsq = null;
        target.itemListApprovalBtnCxsq = null;
        target.itemListApprovaltvStatus = null;
        target.itemListApprovalBtnZf = null;
        target.itemListApprovalBtnYzf = null;

        // Each listener is removed through its holder field, because the target's fields were
        // already nulled above. Removing the listener breaks the link from each view through its
        // anonymous listener back to the captured target.
        view659.setOnClickListener(null);
        view659= null;
        view93d.setOnClickListener(null);
        view93d = null;
        view944.setOnClickListener(null);
        view944 = null;
        view35c.setOnClickListener(null);
        view35c = null;
        view159.setOnClickListener(null);
        view159 = null;
        view499.setOnClickListener(null);
        view499 = null;
        viewce9.setOnClickListener(null);
        viewce9 = null;
        view853.setOnClickListener(null);
        view853 = null;
        viewfc7.setOnClickListener(null);
        viewfc7 = null;
        view203.setOnClickListener(null);
        view203 = null;

    }
}
