/*
 * Drives a route approval list in a RecyclerView: position 0 is a header with a horizontal strip
 * of DataReportRoute entries, and each later position shows the RouteData item at index position -
 * 1. Binding resets a recycled row, fills addresses, times and mileage from route status and type,
 * then picks a status badge and action rows from the apply, route and expense status codes.
 * holderOnClickListener saves the clicked item and context into fields that the confirm dialogs,
 * photo selection and end(filePath) read later, so a click must come first. Ending a route checks
 * location services, takes one location reading, sends the end request, may show a fee dialog and
 * posts ApprovalListUpdateEvent.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.base.recycleview.BaseRecyclerAdapter;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.EndRouteBillBody;
import com.telneria.gwyc.sdk.entity.enumc.RouteType;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.entity.response.DataReportRoute;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.UseCarModel;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.SystemUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.apply.NoticeMileageUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.dialog.EndRouteDialog;
import com.telneria.gwyc.sdk.utils.dialog.ToLocationOpenStatusSettingPageDialog;
import com.telneria.gwyc.sdk.utils.navi.ILocationClient;
import com.telneria.gwyc.sdk.utils.navi.LocationClientFactory;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IViewHolderListener so both holder types report row and button clicks back to
 * holderOnClickListener together with their adapter position.
 */
public class ApprovalListAdapter extends BaseRecyclerAdapter<BaseViewHolder, ApprovalRouteBean.ApprovalBean.RouteData> implements BaseViewHolder.IViewHolderListener {
    private static final String END_ROUTE = "0";
    /**
     * Overwritten with "2" or "1" on each continue or start click just before toRestRoute receives
     * it; because it is static, the last written value is shared by every instance.
     */
    private static String CONTINUE_TYPE = "3";
    /**
     * Set to "2" on a start click and passed as toRestRoute's routeType; continue clicks pass null
     * instead.
     */
    private static String ROUTE_TYPE = "2";
    /**
     * Only position 0 gets the header type, see getItemViewType.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_LIST = 1;
    /**
     * Context of the last clicked view, set in holderOnClickListener; the dialogs, permission
     * check and selectPic use it, so it stays null until the first click.
     */
    private Context context;
    /**
     * Context given to the constructor, used only for the Glide icon loads in onBindViewHolder.
     */
    private Context mContext;
    /**
     * Item behind the last click (getItem(position - 1)); the dialog callbacks and end(filePath)
     * act on whatever this holds when they run.
     */
    private ApprovalRouteBean.ApprovalBean.RouteData dataBean;
    /**
     * Header data handed to ItemViewHeaderHolder on each bind of position 0; set through
     * setDataBeans and null until then.
     */
    public List<DataReportRoute.DataBean> dataBeans;
    /**
     * Latest fee dialog, replaced by each showMileageDialog call, so dismissMileageDialog closes
     * only the newest one.
     */
    private EndRouteDialog endRouteDialog;
    private ToWeb toWeb;
    /**
     * At most one client is kept: endRoute stops and destroys the previous one before creating
     * another, and onDetachedFromRecyclerView releases it.
     */
    private ILocationClient locationClient;
    /**
     * Kept so that a second endRoute while location is off dismisses the prompt still showing
     * before opening a new one.
     */
    private ToLocationOpenStatusSettingPageDialog toLocationOpenStatusSettingPageDialog = null;

    /**
     * The given context goes into mContext only; the click-time field context stays unset until a
     * click.
     */
    public ApprovalListAdapter(Context context, List<ApprovalRouteBean.ApprovalBean.RouteData> data) {
        mContext = context;
        toWeb = ToWeb.getIntece();
        setData(data);
    }

    /**
     * Position 0 is the header and every other position a route row, so the header is present even
     * when the route list is empty.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return ITEM_TYPE_HEADER;
            default:
                return ITEM_TYPE_LIST;
        }
    }

    /**
     * Any view type other than ITEM_TYPE_HEADER, not only ITEM_TYPE_LIST, gets the route row
     * layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        int layoutId = R.layout.gwycsdk_item_list_approval_done_head;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                layoutId = R.layout.gwycsdk_item_list_approval_done_head;
                break;
            default:
                layoutId = R.layout.gwycsdk_item_list_approval;
                break;
        }
        return layoutId;
    }

    /**
     * Dispatches on the clicked view id. The position is shifted by one for the header, e.g. a
     * click at position 3 acts on data item 2, and context and dataBean are stored before
     * branching so later callbacks reuse them.
     */
    @Override
    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
        dataBean = getItem(position - 1);
        context = view.getContext();
        if (R.id.rl_route_qxbx == view.getId()) {//取消报销
            ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursementCancle(dataBean.getExpenseId()));
        } else if (R.id.rl_route_cxsq == view.getId()) {//重新申请
            // Runs the re-apply check with the item id, whether it has a route, and the item
            // itself; the submit branch below makes the same call.
            CheckApply.getInstance().checkApply(view.getContext(), dataBean.getId(),dataBean.hasRoute(),dataBean);

        } else if (R.id.rl_route_bxbx == view.getId()) {//不需要报销
            showBxbxDialog(position);

        } else if (R.id.rl_route_qbx == view.getId()) {//申请报销
            // Apply and re-reimbursement open the same web page built from the item id, while
            // cancel reimbursement builds its page from the expense id.
            ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursement(dataBean.getId()));
        } else if (R.id.rl_route_cxbx == view.getId()) {//重新报销
            ActivityLauncher.viewH5WebActivity(view.getContext(), HttpConfig.H5Url.reimbursement(dataBean.getId()));
        } else if (R.id.rl_route_tjsq == view.getId()) {//提交申请
            CheckApply.getInstance().checkApply(view.getContext(),dataBean.getId(),dataBean.hasRoute(),dataBean);
        } else if (R.id.rl_route_jsxc == view.getId()) {//结束行程
            // Ending goes through a confirm dialog, and only its positive button starts isNeedImg,
            // which decides whether an exit photo is needed.
            TipUtils.showTip(context, "温馨提示", "即将结束您的行程，是否要结束？", "确认结束", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, final ConfirmDialog dialog) {
                    isNeedImg(view.getContext(), dataBean);
                    dialog.dismiss();

                }
            });
        } else if (R.id.rl_route_jxxc == view.getId()) {//继续行程
            CONTINUE_TYPE = "2";
            toRestRoute(view.getContext(), dataBean, CONTINUE_TYPE, null);
        } else if (R.id.rl_route_ksxc == view.getId()) {//开始行程
            CONTINUE_TYPE = "1";
            ROUTE_TYPE = "2";
            toRestRoute(view.getContext(), dataBean, CONTINUE_TYPE, ROUTE_TYPE);
        } else if (R.id.rl_route_qxsq == view.getId()) {//取消申请

            // Without a batch approval id the apply info opens in the web flow via
            // getRouteApprovalInfoId; otherwise the native apply info screen opens, and only when
            // the item id is non-empty.
            if (dataBean == null || TextUtils.isEmpty(dataBean.getBatchApprovalId())) {
                toWeb.toRouteApplyInfo(view.getContext(),dataBean.getRouteApprovalInfoId());
                return;
            }
            if (!TextUtils.isEmpty(dataBean.getId())) {
                ActivityLauncher.viewApplyRouteInfoActivity(view.getContext(), dataBean.getId());
            }

        } else if (R.id.item_list_approval_all == view.getId()) {
            // Quick repeated taps are dropped so one row tap opens one screen.
            if (ClickUtil.isQuickClick()) return;
            // The condition reduces to apply status "2" with route status other than "1", or a
            // route type other than TRAVEL_AFTER_APPLYING; those rows open the native route info
            // and the rest the web apply info, e.g. type TRAVEL_AFTER_APPLYING with apply "2" and
            // route "1" goes to the web page.
            if ("2".equals(dataBean.getApplyStatus())
                    && (!"2".equals(dataBean.getApplyStatus()) || !"1".equals(dataBean.getRouteStatus()))
                    || !RouteType.TRAVEL_AFTER_APPLYING.equals(dataBean.getRouteType())) {
                ActivityLauncher.viewRouteInfoActivity(view.getContext(), dataBean.getId(), null, "0", dataBean);
            } else {
                ToWeb.getIntece().toRouteApplyInfo(view.getContext(), dataBean.getRouteApprovalInfoId());
            }
        } else if (R.id.rl_route_zf == view.getId()) {//作废
            showZfDialog(position);
        } else if (R.id.rl_route_xcbw == view.getId()) {//行程保卫
            ActivityLauncher.viewEndRouteRecordActivity(view.getContext(), dataBean.getId());
        }
    }


    /**
     * Asks for confirmation, then passes the last clicked item's id and this adapter position to
     * onCancellation; mOnClickListenerCallBack must already be set through
     * setOnClickListenerCallBack.
     */
    private void showZfDialog(final int position) {
        TipUtils.showTip(context, "提示", "确认作废此行程？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                mOnClickListenerCallBack.onCancellation(dataBean.getId(), position);
                dialog.dismiss();
            }
        });
    }


    /**
     * Same confirm pattern, but the confirmed item's id goes to the callback's onClick.
     */
    private void showBxbxDialog(final int position) {
        TipUtils.showTip(context, "提示", "设为不需报销后，该行程将不能再提交报销申请，是否确定？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                mOnClickListenerCallBack.onClick(dataBean.getId());
                dialog.dismiss();
            }
        });
    }

    /**
     * Decides whether ending needs an exit photo. An empty car type ends at once without a
     * progress dialog; otherwise the server is asked per company and car type, and the answer
     * either starts photo selection or ends without a photo.
     */
    private void isNeedImg(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean) {
        if (TextUtils.isEmpty(dataBean.getCarType())) {
            endRoute(context, dataBean, null);
            return;
        }
        // The progress dialog appears only for BaseActivity hosts, and both callbacks below hide
        // it.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog();
        }
        String companyId = UserHelper.getInstance().getLoginComId();
        UseCarModel useCarModel = new UseCarModel();
        useCarModel.queryCompanyIsPhoto(companyId, dataBean.getCarType(), new RxCallBack<CompanyIsPhotoBean>() {
            @Override
            public void onSuccess(CompanyIsPhotoBean data) {
                // All handling of the answer sits inside this check, so a host that is not a
                // BaseActivity gets neither a photo prompt nor an end request.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgressDialog();

                    // A failed flag or empty data shows a generic data error toast and ends
                    // nothing.
                    if (data.isSucc() && data.getData() != null) {
                        if (data.getData().isRoutePhotograph()) {
                            examinePermissions();
                        } else {
                            endRoute(context, dataBean, null);
                        }
                    } else {
                        ToastUtils.showToast("数据异常");
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                ToastUtils.showToast(throwable.getMessage());
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgressDialog();
                }
            }
        });
    }

    /**
     * Goes straight to selectPic when camera and phone state permissions are granted; otherwise it
     * requests them, selects only after a grant and shows a toast on refusal.
     */
    public void examinePermissions() {
        if (PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(context)) {
            selectPic();
        } else {
            PermissionsRequest.requestPermission_CAMERA_READPHONESTATE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    selectPic();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(AppHolder.getContext(), "使用该功能，需确认开启相关权限");
                }
            });
        }
    }

    /**
     * Opens a single-image picker that may use the camera, started on the clicked view's context
     * cast to Activity, so the result returns to that Activity under request code 102.
     */
    private void selectPic() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true) //是否可以预览图片
                .start((Activity) context, 102);
    }

    /**
     * Completes the end flow after the photo step, using the item and context saved by the last
     * click together with the chosen file path.
     */
    public void end(String filePath) {
        endRoute(context, dataBean, filePath);
    }

    /**
     * Ends a route from one fresh location reading. With location services off it only shows the
     * settings prompt and returns; otherwise it replaces any running client, waits for a reading,
     * sends the end request with it and the optional photo, then stops the client.
     */
    private void endRoute(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean, String filePath) {
        if (!SystemUtils.checkLocationOpenStatus(context)) {
            if (null != toLocationOpenStatusSettingPageDialog && toLocationOpenStatusSettingPageDialog.isShowing()) {
                toLocationOpenStatusSettingPageDialog.dismiss();
            }
            // Only the positive button acts, opening the system location page; this call has
            // already returned, so ending must be started again afterwards.
            toLocationOpenStatusSettingPageDialog = ToLocationOpenStatusSettingPageDialog.newInstance(context, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(context);
                }

                @Override
                public void onCancel() {
                }
            });
            toLocationOpenStatusSettingPageDialog.show();
            return;
        }
        // Releasing the old client first keeps an earlier request from delivering a reading into
        // its own end request.
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
        }
        locationClient = LocationClientFactory.create(MapType.AMap);
        ILocationClient.OnLocationChangedListener onLocationChangedListener = new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The end body carries the reading as a coordinate string plus its address, the
                // route id, and an empty predis.
                EndRouteAndGetDetailBody bean = new EndRouteAndGetDetailBody();
                bean.setPredis("");
                bean.setEndLocal(LatLngUtils.getLatLngStr(location));
                bean.setEndAddress(location.getAddress());
                bean.setRouteId(dataBean.getId());
                // Photo path and drop-off time in current milliseconds are attached only when a
                // photo was chosen; the no-photo paths pass null.
                if (!TextUtils.isEmpty(filePath)) {
                    bean.setGetOffCarPic(filePath);
                    bean.setGetOffCarTime(String.valueOf(System.currentTimeMillis()));
                }

                NaviModel endRouteModel = new NaviModel();
                endRouteModel.endRouteAndGetDetail(bean, new RxCallBack<DataNaviEnd>() {
                    @Override
                    public void onSuccess(DataNaviEnd dataNaviEnd) {
                        // The progress dialog hidden here was opened in isNeedImg, and only when a
                        // car type was set.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                        if (dataNaviEnd.isSucc()) {
                            // An enable value of 0 in the response gets the route-too-short tip in
                            // place of the fee dialog and success toast.
                            if (dataNaviEnd.getData().getRoute().getEnable() == 0) {
                                TipUtils.showTip(context, "行程路线过短，该行程已经被删除！");
                            } else {
                                // A fee dialog needs the list item's runRoad to parse to a
                                // non-zero number, route type "2" and car type "0"; Double.valueOf
                                // throws NumberFormatException on a non-numeric runRoad.
                                if (dataBean != null && dataBean.getRouteType() != null
                                    && !TextUtils.isEmpty(dataBean.getRunRoad()) && dataBean.getCarType() != null) {
                                    double runRoad = Double.valueOf(dataBean.getRunRoad());
                                    if(runRoad!=0&&dataBean.getRouteType().equals("2") && dataBean.getCarType().equals("0")){
                                        String staffrId =UserHelper.getInstance().getStaffId();
                                        // Rental fee unit "0" fetches a per-kilometre price for
                                        // the staff member, then prices the runRoad from the end
                                        // response through showDialogRouteInfo.
                                        if (!TextUtils.isEmpty(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit()) && "0".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())) {
                                            //调接口查询里程单价
                                            NoticeMileageUtils.getTipsMileage(staffrId, new NoticeMileageUtils.OnResultCallBack() {
                                                @Override
                                                public void onSuccessCallBack(RouteTipBean tipbean) {
                                                    showDialogRouteInfo(tipbean, context,dataNaviEnd.getData().getRouteDetail());
                                                }
                                            });
                                        } else if("1".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())){
                                            //租金
                                            String rentalAvgFee = dataNaviEnd.getData().getRouteDetail().getRentalAvgFee();
                                            // Unit "1" multiplies the response's average fee by
                                            // the list item's runRoad, e.g. fee 2.5 and runRoad 12
                                            // give 30.0 per kilometre; an empty fee shows no
                                            // dialog.
                                            if (!TextUtils.isEmpty(rentalAvgFee)) {
                                                double v = Double.valueOf(rentalAvgFee);
                                                double totalRental = v * Double.valueOf(runRoad);
                                                showMileageDialog(context,String.valueOf(runRoad), v, totalRental, "元/公里");
                                            }
                                        } else {

                                            String rentalAvgFee = dataNaviEnd.getData().getRouteDetail().getRentalAvgFee();
                                            if (!TextUtils.isEmpty(rentalAvgFee)) {
                                                String unit = null;
                                                double v = Double.valueOf(rentalAvgFee);
                                                // Other units charge the average fee once: "2" is
                                                // labelled per day, "3" per use, and any other code
                                                // passes a null unit.
                                                double totalRental = v * 1;
                                                if ("2".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())) {
                                                    unit = "元/日";
                                                } else if ("3".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())) {
                                                    unit = "元/次";
                                                }
                                                showMileageDialog(context,String.valueOf(runRoad), v, totalRental, unit);
                                            }
                                        }
                                    }
                                }
                                // The success toast follows whether or not a fee dialog was
                                // opened.
                                ToastUtils.showToast("结束行程成功");
                            }
                            // Posted for every successful response, the too-short case included,
                            // so ApprovalListUpdateEvent subscribers hear of each completed end.
                            EventBus.getDefault().post(new ApprovalListUpdateEvent());
                        } else {
                            ToastUtils.showToast(dataNaviEnd.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                    }
                });
                // The client stops after the first reading is handled, so the end request goes out
                // once per reading received.
                if (locationClient != null) {
                    locationClient.stop();
                }
            }

            @Override
            public void onLocationFailed(String errorInfo) {
                // A failed reading stops the client and asks the user to retry; no end request is
                // sent.
                ToastUtils.showToast("操作失败，请重试");
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        };
        locationClient.setOnLocationChangedListener(onLocationChangedListener);
        locationClient.init(1, 5000L, true, true);
        locationClient.start();
    }

    /**
     * Prices a unit "0" route: the per-kilometre fee from the tip lookup times the runRoad in the
     * end response, e.g. 1.8 × 10 gives 18.0; missing tip data, detail or runRoad shows nothing.
     */
    private void showDialogRouteInfo(RouteTipBean bean, Context context, DataNaviEnd.DataBean.RouteDetailBean data) {
        if (bean.getData() != null) {
            double rentalAvgFee = bean.getData().getRentalAvgFee();
            if(data!=null){
                String runRoad = data.getRunRoad();
                if(!TextUtils.isEmpty(runRoad)){
                    showMileageDialog(context,runRoad, rentalAvgFee, rentalAvgFee*Double.valueOf(runRoad), "元/公里");
                }
            }
        }
    }

    /**
     * Builds and shows the fee summary from distance text, average fee, total formatted by
     * StringUtils.formatDecimal and unit label; its confirm button only closes it.
     */
    private void showMileageDialog(Context context,String runRoad, double avgFee, double totalFee, String unit) {
        EndRouteDialog.Builder builder = new EndRouteDialog.Builder(context, new EndRouteDialog.OnClick() {
            @Override
            public void affirm() {
                dismissMileageDialog();
            }
        });
        String content = StringUtils.formatDecimal(totalFee);
        builder.setContentData(new EndRouteBillBody(
                runRoad,
                String.valueOf(avgFee),
                String.valueOf(content),
                unit
        ));
        endRouteDialog = builder.create();
        endRouteDialog.show();
    }

    private void dismissMileageDialog() {
        if (endRouteDialog != null) {
            endRouteDialog.dismiss();
        }
    }

    /**
     * Long presses on rows have no effect.
     */
    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {
    }

    /**
     * Creates the holder matching getItemViewType, and each gets this adapter as its click
     * listener.
     */
    @Override
    public BaseViewHolder obtainViewHolder(View itemView, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                holder = new ItemViewHeaderHolder(itemView, this);
                break;
            default:
                holder = new ItemViewHolder(itemView, this);
                break;
        }
        return holder;
    }

    /**
     * Binds the header with dataBeans, or a route row with item i - 1. A row is reset and then
     * filled in steps: purpose icon, route texts, apply status, void button, route status actions,
     * expense status, and finally a highlight of the last visible action, returning early once a
     * step has chosen the actions.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        if (baseViewHolder instanceof ItemViewHeaderHolder) {
            ItemViewHeaderHolder holder = (ItemViewHeaderHolder) baseViewHolder;
            holder.setData(dataBeans);

        } else if (baseViewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) baseViewHolder;
            // reset() hides every action row and clears the badge left by the row's previous item,
            // so the steps below only need to show what applies.
            holder.reset();
            ApprovalRouteBean.ApprovalBean.RouteData bean = getItem(i - 1);
            //设置用车的目的图标
            holder.ivUseReason.setVisibility(View.VISIBLE);
            // Car purpose ids 8, 9, 10, 12, 13 and 14 each pick an icon; any other id hides the
            // icon.
            if ("8".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_1).into(holder.ivUseReason);
            } else if ("9".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_4).into(holder.ivUseReason);
            } else if ("10".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_2).into(holder.ivUseReason);
            } else if ("12".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_6).into(holder.ivUseReason);
            } else if ("13".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_3).into(holder.ivUseReason);
            } else if ("14".equals(bean.getCarPurposeId())) {
                Glide.with(mContext).load(R.drawable.gwycsdk_icon_use_car_5).into(holder.ivUseReason);
            } else {
                holder.ivUseReason.setVisibility(View.GONE);
            }
            // The route text block runs only when both route type and route status are non-empty.
            if (!TextUtils.isEmpty(bean.getRouteType()) && !TextUtils.isEmpty(bean.getRouteStatus())) {

                String startTime = null;
                String endTime = null;
                String startAddress = null;
                String endAddress = null;
                String mileage = null;
                // Status "1" shows the planned times, addresses and predis, formatting each time
                // only when it is present.
                if (bean.getRouteStatus().equals("1")) {
                    if (!TextUtils.isEmpty(bean.getExpectStartTime())) {
                        startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectStartTime());
                    }
                    if (!TextUtils.isEmpty(bean.getExpectEndTime())) {
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectEndTime());
                    }
                    startAddress = bean.getExpectStartAddress();
                    endAddress = bean.getExpectEndAddress();
                    mileage = bean.getExpectPredis();
                    holder.tvMileageType.setText("预计里程：");
                } else if (bean.getRouteStatus().equals("5")) {
                    if (bean.getRouteType().equals("4")) {//异常修复行程
                        startAddress = bean.getExpectStartAddress();
                        endAddress = bean.getExpectEndAddress();
                        startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectStartTime());
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectEndTime());
                    }else if(!TextUtils.isEmpty(bean.getStartAddress()) && !TextUtils.isEmpty(bean.getEndAddress())){
                        startAddress = bean.getStartAddress();
                        endAddress = bean.getEndAddress();
                        startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getStartTime());
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getEndTime());
                    } else {
                        startAddress = bean.getExpectStartAddress();
                        endAddress = bean.getExpectEndAddress();
                        startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectStartTime());
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectEndTime());
                    }
                    // Mileage by type: "1" uses runRoad, "2" and "3" expectPredis, anything else
                    // repairRoad; e.g. type "3" shows expectPredis.
                    mileage = "1".equals(bean.getRouteType()) ? bean.getRunRoad()
                            : ("2".equals(bean.getRouteType())
                            || "3".equals(bean.getRouteType()))
                            ? bean.getExpectPredis()
                            : bean.getRepairRoad();
                } else if (bean.getRouteStatus().equals("2") || bean.getRouteType().equals("4")) {
                    startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectStartTime());
                    endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getExpectEndTime());
                    startAddress = bean.getExpectStartAddress();
                    endAddress = bean.getExpectEndAddress();
                    mileage = bean.getRepairRoad();
                    holder.tvMileageType.setText("预计里程：");
                } else {
                    if (!TextUtils.isEmpty(bean.getStartTime())) {
                        startTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getStartTime());
                    }
                    if (bean.getRouteStatus().equals("3")) {
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getStopTime());
                    } else if (!TextUtils.isEmpty(bean.getEndTime())) {
                        endTime = FormatDataUtil.dateFormatDATE_MDHMSS(bean.getEndTime());
                    }
                    startAddress = bean.getStartAddress();
                    endAddress = bean.getEndAddress();
                    mileage = bean.getRunRoad();
                    holder.tvMileageType.setText("实际里程：");
                }
                //行程保卫隐藏显示
                if (bean.getRouteStatus().equals("4")) {
                    holder.rlRouteXcbw.setVisibility(View.VISIBLE);
                } else
                    holder.rlRouteXcbw.setVisibility(View.GONE);

                holder.tvStartAddress.setText(startAddress);
                holder.tvEndAddress.setText(endAddress);
                // Missing mileage displays as 0.00; a null time is concatenated as the text null.
                if (TextUtils.isEmpty(mileage)) {
                    holder.tvMileage.setText("0.00");
                } else {
                    holder.tvMileage.setText(mileage);
                }
                holder.tvTime.setText(startTime + " - " + endTime);

                // The GPS tag ends up visible only for type "1" with a non-zero GPS hardware flag.
                holder.tvIsGps.setVisibility(View.GONE);
                if (bean.getRouteType().equals("1")) {
                    if (bean.getIsGpsHardware() == 0) {
                        holder.tvRouteTypeName.setText("先出行行程");
                        holder.tvIsGps.setVisibility(View.GONE);
                    } else {
                        holder.tvRouteTypeName.setText("先出行行程");
                        holder.tvIsGps.setVisibility(View.VISIBLE);
                    }

                    // For type "1" the car line appears only once the apply status is set and is
                    // not "0".
                    if (TextUtils.isEmpty(bean.getApplyStatus()) || bean.getApplyStatus().equals("0")) {
                        holder.llUseCarType.setVisibility(View.GONE);
                    } else {
                        holder.llUseCarType.setVisibility(View.VISIBLE);
                        if ("0".equals(bean.getCarType())) {
                            holder.tvCarNum.setText("公车(" + bean.getCarPlate() + ")");
                        } else {
                            holder.tvCarNum.setText("租赁车(" + bean.getCarPlate() + ")");
                        }
                    }
                    holder.tvMileageType.setText("实际里程：");
                } else if (bean.getRouteType().equals("2")) {
                    holder.tvRouteTypeName.setText("先申请行程");
                    holder.llUseCarType.setVisibility(View.VISIBLE);
                    if ("0".equals(bean.getCarType())) {
                        holder.tvCarNum.setText("公车(" + bean.getCarPlate() + ")");
                    } else {
                        holder.tvCarNum.setText("租赁车(" + bean.getCarPlate() + ")");
                    }
                    if ("5".equals(bean.getRouteStatus())) {
                        holder.tvMileageType.setText("预计里程：");
                    }
                } else if (bean.getRouteType().equals("3")) {
                    holder.tvRouteTypeName.setText("特殊行程");
                    holder.tvStartAddress.setText(startAddress);
                    holder.llUseCarType.setVisibility(View.VISIBLE);
                    holder.tvMileageType.setText("里程：");
                    if ("0".equals(bean.getCarType())) {
                        holder.tvCarNum.setText("公车(" + bean.getCarPlate() + ")");
                    } else {
                        holder.tvCarNum.setText("租赁车(" + bean.getCarPlate() + ")");
                    }
                } else if (bean.getRouteType().equals("4")) {
                    holder.tvRouteTypeName.setText("异常修复行程");
                    holder.tvMileageType.setText("修正里程：");
                }
                // Every typed row ends with this car text, public car for car type "0" and rental
                // otherwise, so it overrides the per-type settings above.
                if ("0".equals(bean.getCarType())) {
                    holder.tvCarNum.setText("公车(" + bean.getCarPlate() + ")");
                } else {
                    holder.tvCarNum.setText("租赁车(" + bean.getCarPlate() + ")");
                }
            }
            // Records whether the apply status step chose the actions; when true the route and
            // expense steps are skipped.
            boolean isSetting =  false;
            //申请列表的---取消申请
            if (("0".equals(bean.getApplyStatus()) && "2".equals(bean.getRouteType())) ){
                holder.tvApproveStatus.setVisibility(View.GONE);
                holder.rlRouteQxsq.setVisibility(View.VISIBLE);
                isSetting = true;
            } else if ("1".equals(bean.getApplyStatus())) {
                holder.tvApproveStatus.setText("行程审批中");
                holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
                holder.tvApproveStatus.setVisibility(View.VISIBLE);
                holder.rlRouteQxsq.setVisibility(View.VISIBLE);
                isSetting = true;
                //申请列表的开始行程
            } else if ("2".equals(bean.getApplyStatus())
                    && "0".equals(bean.getExpenseStatus())
                    && "1".equals(bean.getRouteStatus())) {
                holder.rlRouteKsxc.setVisibility(View.VISIBLE);
                holder.tvApproveStatus.setText("行程已审批");
                holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_green);
                holder.tvApproveStatus.setVisibility(View.VISIBLE);
                isSetting = true;
            } else if ("3".equals(bean.getApplyStatus())) {
                holder.tvApproveStatus.setText("行程已驳回");
                holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_red);
                holder.tvApproveStatus.setVisibility(View.VISIBLE);
                holder.rlRouteCxsq.setVisibility(View.VISIBLE);
                isSetting = true;
            } else if ("4".equals(bean.getApplyStatus())) {
                holder.rlRouteCxsq.setVisibility(View.VISIBLE);
                isSetting = true;
            }

            // A voided route (status "5") loses the re-apply row and goes on to the later steps
            // even when an apply status matched.
            if ("5".equals(bean.getRouteStatus())) {
                holder.rlRouteCxsq.setVisibility(View.GONE);
                isSetting = false;
            }
            //作废按钮

            if ("1".equals(bean.getRouteType())) {
                if ("4".equals(bean.getRouteStatus())
                        && ("0".equals(bean.getApplyStatus())
                        || "3".equals(bean.getApplyStatus())
                        || "4".equals(bean.getApplyStatus()))
                ) {
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                } else
                    holder.rlRouteZf.setVisibility(View.GONE);
            } else if ("2".equals(bean.getRouteType())) {
                if ("3".equals(bean.getApplyStatus())
                        || "4".equals(bean.getApplyStatus())
                ) {
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                } else if ("2".equals(bean.getApplyStatus()) && "0".equals(bean.getIsMatch())) {
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                } else if ("2".equals(bean.getApplyStatus()) && "1".equals(bean.getRouteStatus())) {
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                } else
                    holder.rlRouteZf.setVisibility(View.GONE);

            } else {
                if ("0".equals(bean.getApplyStatus())
                        || "3".equals(bean.getApplyStatus())
                        || "4".equals(bean.getApplyStatus())) {
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                } else
                    holder.rlRouteZf.setVisibility(View.GONE);
            }
            //重新申请 继续申请 结束行程
            if (isSetting) {
                holder.setttingTvLastColorOrange();
                return;
            } else {
                //行程状态

                if ("1".equals(bean.getRouteStatus())) {
                    holder.rlRouteKsxc.setVisibility(View.VISIBLE);
                    isSetting = true;
                } else if ("2".equals(bean.getRouteStatus())
                        || "3".equals(bean.getRouteStatus())) {
                    holder.rlRouteJxxc.setVisibility(View.VISIBLE);
                    holder.rlRouteJsxc.setVisibility(View.VISIBLE);
                    isSetting = true;
                    //申请列表的 申请提交
                } else if ("4".equals(bean.getRouteStatus())
                        && "0".equals(bean.getExpenseStatus())) {
                    if ("2".equals(bean.getApplyStatus())) {
                        // An approved type "2" route with isMatch "0" gets a mismatch badge and
                        // re-apply; other approved routes get the no-reimbursement and
                        // apply-reimbursement rows.
                        if ("0".equals(bean.getIsMatch())
                                && "2".equals(bean.getRouteType())) {//没有行程匹配则显示行程不符、重新申请
                            holder.tvApproveStatus.setText("行程不符");
                            holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                            holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_red);
                            holder.tvApproveStatus.setVisibility(View.VISIBLE);
                            holder.rlRouteCxsq.setVisibility(View.VISIBLE);
                        } else {
                            holder.rlRouteBxbx.setVisibility(View.VISIBLE);
                            holder.rlRouteQbx.setVisibility(View.VISIBLE);
                        }
                        isSetting = true;
                    } else if ("0".equals(bean.getApplyStatus())) {
                        holder.rlRouteTjsq.setVisibility(View.VISIBLE);
                        isSetting = true;
                    }
                }
                else if ("5".equals(bean.getRouteStatus())) {
                    holder.tvApproveStatus.setText("已作废");
                    holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                    holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                    holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    holder.rlRouteZf.setVisibility(View.VISIBLE);
                    holder.llStatus.setVisibility(View.GONE);
                }
            }
            if (isSetting) {
                holder.setttingTvLastColorOrange();
                return;
            }
            //报销列表 展示在报销状态中
            if (!"0".equals(bean.getExpenseStatus()) ||
                    !"4".equals(bean.getRouteStatus())) {
                if ("1".equals(bean.getExpenseStatus())
                        || "2".equals(bean.getExpenseStatus())) {
                    if ("1".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("报销待报销");
                        holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                        holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_blue);
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("2".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("报销审批中");
                        holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                        holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_green);
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    }
                    holder.rlRouteQxbx.setVisibility(View.VISIBLE);
                }
                else if ("3".equals(bean.getExpenseStatus())
                        || "4".equals(bean.getExpenseStatus())
                        || "6".equals(bean.getExpenseStatus())) {
                    if ("3".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("报销被驳回");
                        holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                        holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_red);
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("4".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("报销已撤销");
                        holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                        holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("6".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("报销失败");
                        holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                        holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    }
                    holder.rlRouteBxbx.setVisibility(View.VISIBLE);
                    holder.rlRouteCxbx.setVisibility(View.VISIBLE);
                    holder.llStatus.setVisibility(View.VISIBLE);
                    holder.rlRouteXcbw.setVisibility(View.VISIBLE);
                } else if ("5".equals(bean.getExpenseStatus())) {
                    holder.llStatus.setVisibility(View.VISIBLE);
                    holder.tvApproveStatus.setText("报销审批通过");
                    holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                    holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_green);
                    holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    holder.rlRouteXcbw.setVisibility(View.VISIBLE);
                } else if ("7".equals(bean.getExpenseStatus())
                        || "8".equals(bean.getExpenseStatus())
                        || "9".equals(bean.getExpenseStatus())
                        || "10".equals(bean.getExpenseStatus())) {
                    holder.llStatus.setVisibility(View.VISIBLE);
                    holder.rlRouteXcbw.setVisibility(View.VISIBLE);
                    if ("7".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("发放中");
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("8".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("发放完成");
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("9".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("发放失败");
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    } else if ("10".equals(bean.getExpenseStatus())) {
                        holder.tvApproveStatus.setText("无需报销");
                        holder.tvApproveStatus.setVisibility(View.VISIBLE);
                    }
                    holder.tvApproveStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_34363b));
                    holder.tvApproveStatus.setBackgroundResource(R.drawable.gwycsdk_icon_sign_gray);
                }
            }
            // Reached by rows whose actions came from the expense step or from nothing; with no
            // action visible llStatus is hidden.
            holder.setttingTvLastColorOrange();
        }
    }


    /**
     * Stops and destroys the location client and clears the field, so a later endRoute starts with
     * a new client.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * One extra position for the header, e.g. 5 routes give 6 positions and an empty list still
     * gives 1.
     */
    @Override
    public int getDataSize() {
        return super.getDataSize() + 1;
    }

    /**
     * Replaces the header data and refreshes position 0 only; route rows are left as they are.
     */
    public void setDataBeans(List<DataReportRoute.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyItemChanged(0);
    }

    public List<DataReportRoute.DataBean> getDataBeans() {
        return dataBeans;
    }

    /**
     * Holds one route row's views. The rls and tvs arrays are parallel, index i of each being the
     * same action button, and their order decides which visible action counts as last for
     * highlighting, so both must change together.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_list_approval_all)
        RelativeLayout itemListApprovalAll;

        @BindView(R.id.iv_use_reason)
        ImageView ivUseReason;
        @BindView(R.id.tv_route_type_name)
        TextView tvRouteTypeName;
        @BindView(R.id.tv_approve_status)
        TextView tvApproveStatus;
        @BindView(R.id.tv_start_address)
        TextView tvStartAddress;
        @BindView(R.id.tv_end_address)
        TextView tvEndAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_car_num)
        TextView tvCarNum;
        @BindView(R.id.ll_use_car_type)
        LinearLayout llUseCarType;
        @BindView(R.id.tv_mileage_type)
        TextView tvMileageType;
        @BindView(R.id.tv_mileage)
        TextView tvMileage;
        @BindView(R.id.tv_is_gps)
        TextView tvIsGps;

        @BindView(R.id.tv_xcbw)
        TextView tvXcbw;
        @BindView(R.id.rl_route_xcbw)
        RelativeLayout rlRouteXcbw;

        @BindView(R.id.tv_zf)
        TextView tvZf;
        @BindView(R.id.rl_route_zf)
        RelativeLayout rlRouteZf;


        @BindView(R.id.tv_bxbx)
        TextView tvBxbx;
        @BindView(R.id.rl_route_bxbx)
        RelativeLayout rlRouteBxbx;

        @BindView(R.id.tv_qbx)
        TextView tvQbx;
        @BindView(R.id.rl_route_qbx)
        RelativeLayout rlRouteQbx;

        @BindView(R.id.tv_ksxc)
        TextView tvKsxc;
        @BindView(R.id.rl_route_ksxc)
        RelativeLayout rlRouteKsxc;

        @BindView(R.id.tv_jxxc)
        TextView tvJxxc;
        @BindView(R.id.rl_route_jxxc)
        RelativeLayout rlRouteJxxc;

        @BindView(R.id.tv_jsxc)
        TextView tvJsxc;
        @BindView(R.id.rl_route_jsxc)
        RelativeLayout rlRouteJsxc;

        @BindView(R.id.tv_cxsq)
        TextView tvCxsq;
        @BindView(R.id.rl_route_cxsq)
        RelativeLayout rlRouteCxsq;

        @BindView(R.id.tv_cxbx)
        TextView tvCxbx;
        @BindView(R.id.rl_route_cxbx)
        RelativeLayout rlRouteCxbx;

        @BindView(R.id.tv_tjsq)
        TextView tvTjsq;
        @BindView(R.id.rl_route_tjsq)
        RelativeLayout rlRouteTjsq;

        @BindView(R.id.tv_qxsq)
        TextView tvQxsq;
        @BindView(R.id.rl_route_qxsq)
        RelativeLayout rlRouteQxsq;

        @BindView(R.id.tv_qxbx)
        TextView tvQxbx;
        @BindView(R.id.rl_route_qxbx)
        RelativeLayout rlRouteQxbx;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;

        private RelativeLayout[] rls;
        private TextView[] tvs;

        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            // Fields are bound before the arrays are built; building the arrays earlier would fill
            // them with nulls.
            ButterKnife.bind(this, itemView);
            rls = new RelativeLayout[]{
                    rlRouteXcbw, rlRouteZf, rlRouteBxbx, rlRouteQbx,
                    rlRouteKsxc, rlRouteJxxc, rlRouteJsxc,
                    rlRouteCxsq, rlRouteCxbx, rlRouteTjsq,
                    rlRouteQxsq, rlRouteQxbx
            };
            tvs = new TextView[]{
                    tvXcbw, tvZf, tvBxbx, tvQbx,
                    tvKsxc, tvJxxc, tvJsxc,
                    tvCxsq, tvCxbx, tvTjsq,
                    tvQxsq, tvQxbx
            };
            // Only the whole-row click is attached here; reset() attaches the listener to the
            // action rows on each bind.
            itemListApprovalAll.setOnClickListener(this);
        }

        /**
         * Clears what the previous item left: empty invisible badge, visible status bar, and every
         * action row hidden, clickable and in the gwycsdk_color_959ba6 text color.
         */
        public void reset() {
            tvApproveStatus.setText("");
            tvApproveStatus.setVisibility(View.INVISIBLE);
            llStatus.setVisibility(View.VISIBLE);
            if (rls != null) {
                for (int i = 0; i < rls.length; i++) {
                    RelativeLayout rl = rls[i];
                    rl.setVisibility(View.GONE);
                    rl.setOnClickListener(this);//重新设置点击事件
                    tvs[i].setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
                }
            }
        }

        /**
         * Scans from the last array entry backwards and colors the first visible action with
         * gwycsdk_color_3770eb, e.g. with rlRouteBxbx (index 2) and rlRouteQbx (index 3) visible
         * only tvQbx changes; with none visible llStatus is hidden.
         */
        public void setttingTvLastColorOrange() {
            if (rls != null) {
                for (int i = rls.length - 1; i >= 0; i--) {
                    if (rls[i].getVisibility() == View.VISIBLE) {
                        tvs[i].setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_3770eb));
                        return;
                    }
                }
            }
            llStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Header row holding a horizontal list fed by one ApprovalDoneHeaderAdapter per holder, reused
     * on each rebind.
     */
    static class ItemViewHeaderHolder extends BaseViewHolder {

        @BindView(R.id.recycler_view)

        RecyclerView mRecycleView;
        private ApprovalDoneHeaderAdapter adapter;

        public ItemViewHeaderHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
            mRecycleView.setHasFixedSize(false);
            mRecycleView.setFocusableInTouchMode(true);
            mRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            adapter = new ApprovalDoneHeaderAdapter();
            mRecycleView.setAdapter(adapter);
        }

        /**
         * Forwards the header data to the inner adapter on every bind of position 0.
         */
        public void setData(List<DataReportRoute.DataBean> data) {
            adapter.setData(data);
        }
    }

    /**
     * Must be set before any void or no-reimbursement confirmation, since those dialogs call it
     * directly.
     */
    public void setOnClickListenerCallBack(OnClickListenerCallBack onClickListenerCallBack) {
        mOnClickListenerCallBack = onClickListenerCallBack;
    }

    /**
     * Launches viewRestRouteShowActivity toward the item's planned end. expectEndLocal is split on
     * a comma into latitude and longitude, e.g. "30.1,120.2" gives LatLng(30.1, 120.2); a null
     * value, a missing part or a non-number is caught and shown as a toast.
     */
    public void toRestRoute(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean, String continueType, String routeType) {
        try {
            DataNaviBegin.DataBean data = new DataNaviBegin.DataBean();
            data.setRouteId(dataBean.getId());
            data.setCarType(dataBean.getCarType());
            String local = dataBean.getExpectEndLocal();
            String[] split = local.split(",");
            LatLng latLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            Poi poi = new Poi(dataBean.getExpectEndAddress(), latLng, null);
            ActivityLauncher.viewRestRouteShowActivity(context, null, poi, continueType, data, null, routeType);
        } catch (Exception e) {
            ToastUtils.showToast("获取结束坐标异常");
            e.printStackTrace();
        }
    }

    /**
     * onClick receives the id confirmed as not needing reimbursement, and onCancellation the id
     * and adapter position confirmed for voiding.
     */
    public interface OnClickListenerCallBack {
        void onClick(String id);

        void onCancellation(String id, int pos);

        void onShare(String id);
    }

    /**
     * Set through setOnClickListenerCallBack and null until then.
     */
    private OnClickListenerCallBack mOnClickListenerCallBack;


}
