/*
 * Feeds a RecyclerView of route records for the home screen. For each row it chooses which action
 * buttons, times and addresses to show from the record's string-coded route, apply and expense
 * statuses. When the list holds more than one record, a trailing "more" row is appended that opens
 * the approval screen. A click on a row or one of its buttons first stores the clicked record and
 * context in fields, then launches screens or web pages, or runs flows such as voiding, marking
 * no-reimbursement and ending a route. Ending a route can pass through a company photo check, a
 * permission request and an image picker; it then waits for a location fix, posts it to the server
 * and may show a fare dialog.
 */
package com.telneria.gwyc.sdk.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telneria.gwyc.sdk.entity.DataNoApplyFor;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyIsPhotoBean;
import com.telneria.gwyc.sdk.entity.bean.RouteTipBean;
import com.telneria.gwyc.sdk.entity.body.EndRouteAndGetDetailBody;
import com.telneria.gwyc.sdk.entity.body.EndRouteBillBody;
import com.telneria.gwyc.sdk.entity.enumc.RouteType;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.applyfor.model.UseCarModel;
import com.telneria.gwyc.sdk.ui.activity.approval.ApprovalModel;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.adapter.HomeSlidingRouteListAdapter;
import com.telneria.gwyc.sdk.ui.map.MapType;
import com.telneria.gwyc.sdk.ui.map.model.Location;
import com.telneria.gwyc.sdk.ui.pup.CheckApply;
import com.telneria.gwyc.sdk.ui.usercar.info.RouteInfoModel;
import com.telneria.gwyc.sdk.ui.usercar.navi.NaviModel;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.LatLngUtils;
import com.telneria.gwyc.sdk.utils.ScreenUtils;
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
import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter is also the holders' listener: obtainViewHolder passes this to every holder it
 * creates.
 */
public class RouteHomeItemAdapter extends BaseRecyclerAdapter<BaseViewHolder, ApprovalRouteBean.ApprovalBean.RouteData> implements BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    /**
     * Static and rewritten on each start or continue click just before toRestRoute, so the value
     * passed is the one set for that click. It is shared by every instance.
     */
    private static String CONTINUE_TYPE = "3";
    private static String ROUTE_TYPE = "2";

    private static final String END_ROUTE = "0";
    private Context context;
    /**
     * Passed on unchanged to viewApprovalActivity when the "more" row is clicked.
     */
    private int state;

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_MORE = 1;
    /**
     * Height of one normal row, measured on the first bind that finds it still 0 and then kept. 0
     * means not measured yet.
     */
    public int itemHeight = 0;

    /**
     * homeSlidingRouteListAdapter may be null. It is only used to register this adapter before a
     * route-end photo is picked.
     */
    public RouteHomeItemAdapter(Context context, List<ApprovalRouteBean.ApprovalBean.RouteData> data, int state, HomeSlidingRouteListAdapter homeSlidingRouteListAdapter) {
        this.homeSlidingRouteListAdapter = homeSlidingRouteListAdapter;
        this.context = context;
        this.state = state;
        setData(data);
    }


    @Override
    public int getItemLayoutId(int viewType) {

        // Any value other than VIEW_TYPE_NORMAL falls through to the "more" layout, because
        // default shares the branch with VIEW_TYPE_MORE.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return R.layout.gwycsdk_list_item_route_home_item;
            default:
            case VIEW_TYPE_MORE:
                return R.layout.gwycsdk_list_item_route_home_item_more;
        }

    }

    /**
     * Only the position just past the real data is the "more" row. Example: 3 records give
     * positions 0 to 2 as normal and 3 as more. With one record no position reaches 1, because
     * getDataSize reports 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getRealDataSize()) {
            return VIEW_TYPE_MORE;
        } else {
            return VIEW_TYPE_NORMAL;
        }

    }

    /**
     * Adds the extra "more" row only when there are at least two records: 0 records give 0 rows, 1
     * gives 1, and 3 give 4.
     */
    @Override
    public int getDataSize() {
        if (getRealDataSize() > 1) {
            return getRealDataSize() + 1;
        } else {
            return getRealDataSize();
        }
    }

    /**
     * Record count from the base adapter, without the extra row. getItemViewType and getDataSize
     * both use it so the "more" row is not counted as a record.
     */
    @Override
    public int getRealDataSize() {
        return super.getDataSize();
    }

    @Override
    public BaseViewHolder obtainViewHolder(View view, int viewType) {
        // Unknown view types build a MoreViewHolder, mirroring getItemLayoutId so the layout and
        // the holder always match.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ItemViewHolder(view, this);

            default:
            case VIEW_TYPE_MORE:
                return new MoreViewHolder(view, this);

        }
    }

    /**
     * Only normal rows are filled; the "more" row has nothing to bind. A record row is built in
     * stages: times and addresses, a reset of all buttons, an apply-status stage, a route-status
     * stage, then an expense-status stage. The first two status stages end the method early once
     * they have decided the buttons.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ApprovalRouteBean.ApprovalBean.RouteData dataBean = getRealItem(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (dataBean != null) {
                String start_time = "";//格式化的开始时间,格式化的结束时间
                String end_time = "";
                String start_addr = "";//开始地址
                String end_addr = "";
                // Measured with both specs 0 (unspecified), so the natural height is obtained
                // without waiting for a layout pass.
                if (itemHeight == 0) {
                    itemViewHolder.listItemRouteHomeCv.measure(0, 0);
                    itemHeight = itemViewHolder.listItemRouteHomeCv.getMeasuredHeight();
                }

                // Times and addresses are computed only when both route type and route status are
                // present. Otherwise the row shows empty values.
                if (!TextUtils.isEmpty(dataBean.getRouteType()) && !TextUtils.isEmpty(dataBean.getRouteStatus())) {
                    // Route status picks the source. Status "1" uses the expected values. Status
                    // "5" uses the expected values for type "4", and otherwise uses the actual
                    // values when both actual addresses exist. Other statuses use the expected
                    // values for status "2" or type "4", and the actual values otherwise.
                    if (dataBean.getRouteStatus().equals("1")) {
                        // Status "1" uses the expected times and addresses. A missing time becomes
                        // an empty string.
                        start_time = !TextUtils.isEmpty(dataBean.getExpectStartTime()) ? FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectStartTime()) : "";
                        end_time = !TextUtils.isEmpty(dataBean.getExpectEndTime()) ? FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectEndTime()) : "";
                        start_addr = dataBean.getExpectStartAddress();
                        end_addr = dataBean.getExpectEndAddress();
                    } else if (dataBean.getRouteStatus().equals("5")) {//已作废
                        if (dataBean.getRouteType().equals("4")) {
                            start_addr = dataBean.getExpectStartAddress();
                            end_addr = dataBean.getExpectEndAddress();
                            start_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectStartTime());
                            end_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectEndTime());

                        } else {
                            if (!TextUtils.isEmpty(dataBean.getStartAddress()) && !TextUtils.isEmpty(dataBean.getEndAddress())) {
                                start_addr = dataBean.getStartAddress();
                                end_addr = dataBean.getEndAddress();
                                start_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getStartTime());
                                end_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getEndTime());
                            } else {
                                start_addr = dataBean.getExpectStartAddress();
                                end_addr = dataBean.getExpectEndAddress();
                                start_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectStartTime());
                                end_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectEndTime());
                            }
                        }
                    } else {
                        if (dataBean.getRouteStatus().equals("2") || dataBean.getRouteType().equals("4")) {
                            start_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectStartTime());
                            end_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getExpectEndTime());
                            start_addr = dataBean.getExpectStartAddress();
                            end_addr = dataBean.getExpectEndAddress();
                        } else {
                            // Example: route status "3" with type "1" reaches this branch and
                            // shows the actual start time, the stop time and the actual addresses.
                            // Status "4" shows the end time instead.
                            start_time = !TextUtils.isEmpty(dataBean.getStartTime()) ? FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getStartTime()) : "";
                            if (dataBean.getRouteStatus().equals("3")) {
                                end_time = FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getStopTime());
                            } else {
                                end_time = !TextUtils.isEmpty(dataBean.getEndTime()) ? FormatDataUtil.dateFormatDATE_MDHMSS(dataBean.getEndTime()) : "";
                            }
                            start_addr = dataBean.getStartAddress();
                            end_addr = dataBean.getEndAddress();
                        }
                    }
                }
                // When nothing was computed, the time line reads " - ".
                itemViewHolder.listItemRouteHomeTime.setText(start_time + " - " + end_time);
                itemViewHolder.listItemRouteHomeStart.setText(start_addr);
                itemViewHolder.listItemRouteHomeEnd.setText(end_addr);
                // Holders are recycled, so every button is hidden and restyled blue here before
                // the status checks below turn the needed ones back on. Without this step a row
                // would keep the buttons of the record it showed before.
                itemViewHolder.reset();


                // Set when apply status alone decides the buttons; the route and expense stages
                // below are then skipped.
                boolean isApprovalDone = false;
                if ("0".equals(dataBean.getApplyStatus()) && "2".equals(dataBean.getRouteType())) {
                    itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_unapproval_1);
                    itemViewHolder.itemListApprovalBtnQxsq.setVisibility(View.VISIBLE);
                    isApprovalDone = true;
                } else if ("1".equals(dataBean.getApplyStatus())) {
                    itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_unapproval_1);
                    itemViewHolder.itemListApprovalBtnQxsq.setVisibility(View.VISIBLE);
                    isApprovalDone = true;
                } else if ("2".equals(dataBean.getApplyStatus()) &&
                        "0".equals(dataBean.getExpenseStatus())
                        && "1".equals(dataBean.getRouteStatus())) {
                    itemViewHolder.itemListApprovalBtnKsxc.setVisibility(View.VISIBLE);
                    itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_pass_1);
                    isApprovalDone = true;
                } else if ("3".equals(dataBean.getApplyStatus())) {
                    itemViewHolder.showIv(R.mipmap.gwycsdk_approval_item_refuse_1);
                    itemViewHolder.itemListApprovalBtnCxsq.setVisibility(View.VISIBLE);
                    isApprovalDone = true;
                } else if ("4".equals(dataBean.getApplyStatus())) {
                    itemViewHolder.itemListApprovalBtnCxsq.setVisibility(View.VISIBLE);
                    isApprovalDone = true;
                }

                // This runs after the apply-status block. So a voided route loses
                // itemListApprovalBtnCxsq and goes on to the later stages even when an apply
                // status matched.
                if ("5".equals(dataBean.getRouteStatus())) {//作废 就不显示再次申请的按钮了
                    itemViewHolder.itemListApprovalBtnCxsq.setVisibility(View.GONE);
                    isApprovalDone = false;
                }
                // itemListApprovalBtnZf depends on the route type. Type "1" needs route status "4"
                // with apply status "0", "3" or "4". Type "2" needs apply status "3" or "4", or
                // apply status "2" with isMatch "0" or route status "1". Other types need apply
                // status "0", "3" or "4".
                if ("1".equals(dataBean.getRouteType())) {
                    if ("4".equals(dataBean.getRouteStatus()) && (
                            ("0".equals(dataBean.getApplyStatus())) || ("3".equals(dataBean.getApplyStatus())) ||
                                    ("4".equals(dataBean.getApplyStatus())))) {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.GONE);
                    }
                } else if ("2".equals(dataBean.getRouteType())) {
                    if ("3".equals(dataBean.getApplyStatus()) || ("4".equals(dataBean.getApplyStatus()))) {//被驳回或者被撤销的行程 一直显示作废按钮
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                    } else if ("2".equals(dataBean.getApplyStatus()) && "0".equals(dataBean.getIsMatch())) {//行程与申请不符显示作废
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                    } else if ("2".equals(dataBean.getApplyStatus()) && "1".equals(dataBean.getRouteStatus())) {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.GONE);
                    }
                } else {
                    if (("0".equals(dataBean.getApplyStatus()) || ("3".equals(dataBean.getApplyStatus())) ||
                            ("4".equals(dataBean.getApplyStatus())))) {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.itemListApprovalBtnZf.setVisibility(View.GONE);
                    }
                }

                // Highlights the last visible button and stops here, so apply status alone decides
                // the row.
                if (isApprovalDone) {
                    itemViewHolder.setttingTvLastColorOrange();
                    return;
                }


                // Starts true and is cleared in the cases that add no button, so only rows that
                // got a route-stage button stop at the check below.
                boolean isReimburseDone = true;
                if ("1".equals(dataBean.getRouteStatus())) {
                    itemViewHolder.itemListApprovalBtnKsxc.setVisibility(View.VISIBLE);
                } else if ("2".equals(dataBean.getRouteStatus()) || "3".equals(dataBean.getRouteStatus())) {
                    itemViewHolder.itemListApprovalBtnJxxc.setVisibility(View.VISIBLE);
                    itemViewHolder.itemListApprovalBtnJsxc.setVisibility(View.VISIBLE);
                } else if ("4".equals(dataBean.getRouteStatus()) && "0".equals(dataBean.getExpenseStatus())) {
                    if ("2".equals(dataBean.getApplyStatus())) {
                        if ("0".equals(dataBean.getIsMatch()) && "2".equals(dataBean.getRouteType())) {
                            itemViewHolder.showTopRight("行程与申请不符", R.color.gwycsdk_color_ff0000);
                            itemViewHolder.itemListApprovalBtnCxtjsq.setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.itemListApprovalBtnBxbx.setVisibility(View.VISIBLE);
                            itemViewHolder.itemListApprovalBtnQbx.setVisibility(View.VISIBLE);
                        }

                    } else if ("0".equals(dataBean.getApplyStatus())) {
                        itemViewHolder.itemListApprovalBtnTjsqcx.setVisibility(View.VISIBLE);
                    } else {
                        isReimburseDone = false;
                    }

                } else if ("5".equals(dataBean.getRouteStatus())) {//作废行程
                    isReimburseDone = false;
                    itemViewHolder.showTopRight("已作废", R.color.gwycsdk_color_111a34);
                    itemViewHolder.itemListApprovalBtnZf.setVisibility(View.GONE);

                } else {
                    isReimburseDone = false;
                }

                // itemListApprovalBtnBw follows route status alone, and it is set before either
                // exit below.
                if ("4".equals(dataBean.getRouteStatus())) {
                    itemViewHolder.itemListApprovalBtnBw.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.itemListApprovalBtnBw.setVisibility(View.GONE);
                }


                if (isReimburseDone) {
                    itemViewHolder.setttingTvLastColorOrange();
                    return;
                }

                // Expense status picks what remains. Statuses "1" and "2" show
                // itemListApprovalBtnQxbx. Statuses "3", "4" and "6" show itemListApprovalBtnBxbx
                // and itemListApprovalBtnCxbx. Statuses "5" and "7" to "10" hide the whole button
                // strip through setApprovalDone.
                if ("0".equals(dataBean.getExpenseStatus()) && "4".equals(dataBean.getRouteStatus())) {
                    //未报销，无需额外按钮
                } else if ("1".equals(dataBean.getExpenseStatus()) || "2".equals(dataBean.getExpenseStatus())) {
                    if ("1".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("报销待报销", R.color.gwycsdk_color_ff0000);
                    } else if ("2".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("报销审批中", R.color.gwycsdk_color_ff0000);
                    }
                    itemViewHolder.itemListApprovalBtnQxbx.setVisibility(View.VISIBLE);
                } else if ("3".equals(dataBean.getExpenseStatus()) ||
                        "4".equals(dataBean.getExpenseStatus()) || "6".equals(dataBean.getExpenseStatus())) {
                    if ("3".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("报销被驳回", R.color.gwycsdk_color_ff0000);
                    } else if ("4".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("报销已撤销", R.color.gwycsdk_color_ff0000);
                    } else if ("6".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("报销失败", R.color.gwycsdk_color_ff0000);
                    }
                    itemViewHolder.itemListApprovalBtnBxbx.setVisibility(View.VISIBLE);
                    itemViewHolder.itemListApprovalBtnCxbx.setVisibility(View.VISIBLE);
                } else if ("5".equals(dataBean.getExpenseStatus())) {//已报销
                    itemViewHolder.setApprovalDone();
                    itemViewHolder.showTopRight("已报销", R.color.gwycsdk_color_54bba7);
                } else if ("7".equals(dataBean.getExpenseStatus()) || "8".equals(dataBean.getExpenseStatus())
                        || "9".equals(dataBean.getExpenseStatus()) || "10".equals(dataBean.getExpenseStatus())) {
                    itemViewHolder.setApprovalDone();
                    if ("7".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("发放中", R.color.gwycsdk_color_111a34);
                    } else if ("8".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("发放完成", R.color.gwycsdk_color_111a34);
                    } else if ("9".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("发放失败", R.color.gwycsdk_color_111a34);
                    } else if ("10".equals(dataBean.getExpenseStatus())) {
                        itemViewHolder.showTopRight("无需报销", R.color.gwycsdk_color_111a34);
                    }
                }
                // Final pass. When no button ended up visible, this also hides the strip.
                itemViewHolder.setttingTvLastColorOrange();
            }
        }


    }

    /**
     * Same as getItem. Normal row positions equal record indices, because the "more" row is always
     * last.
     */
    private ApprovalRouteBean.ApprovalBean.RouteData getRealItem(int position) {
        return getItem(position);
    }

    /**
     * Record of the most recent click. The dialog callbacks, showZfDialog and end read it later,
     * so a click has to set it before those run.
     */
    private ApprovalRouteBean.ApprovalBean.RouteData dataBean;
    /**
     * Request code passed to ImageSelector when the route-end photo is picked.
     */
    public static final int PICTURE_REQUEST = 102;


    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            {
                dataBean = getItem(position);
                context = v.getContext();
                if (R.id.item_list_approval_btn_qxbx == v.getId()) {//取消报销
                    ActivityLauncher.viewH5WebActivity(v.getContext(), HttpConfig.H5Url.reimbursementCancle(dataBean.getExpenseId()));
                } else if (R.id.item_list_approval_btn_cxtjsq == v.getId()) {
                    CheckApply.getInstance().checkApply(v.getContext(), dataBean.getId(), dataBean.hasRoute(), dataBean);
                } else if (R.id.item_list_approval_btn_bxbx == v.getId()) {//不需要报销
                    showBxbxDialog(position, dataBean);
                } else if (R.id.item_list_approval_btn_qbx == v.getId()) {//报销
                    ActivityLauncher.viewH5WebActivity(v.getContext(), HttpConfig.H5Url.reimbursement(dataBean.getId()));
                } else if (R.id.item_list_approval_btn_cxbx == v.getId()) {
                    ActivityLauncher.viewH5WebActivity(v.getContext(), HttpConfig.H5Url.reimbursement(dataBean.getId()));
                } else if (R.id.item_list_approval_btn_tjsqcx == v.getId()) {//提交申请
                    CheckApply.getInstance().checkApply(v.getContext(), dataBean.getId(), dataBean.hasRoute(), dataBean);
                } else if (R.id.item_list_approval_btn_jsxc == v.getId()) {//结束行程
                    // Ending a route needs confirmation. Only after it does isNeedImg decide
                    // whether a photo is required.
                    TipUtils.showTip(context, "温馨提示", "即将结束您的行程，是否要结束？", "确认结束", true, new ConfirmDialog.PositiveListener() {
                        @Override
                        public void onClick(View v, ConfirmDialog dialog) {
                            isNeedImg(v.getContext(), dataBean);
                            dialog.dismiss();
                        }
                    });
                } else if (R.id.item_list_approval_btn_jxxc == v.getId()) {//继续行程
                    // Continue passes "2" and no route type; start, below, passes "1" and "2".
                    CONTINUE_TYPE = "2";
                    toRestRoute(v.getContext(), dataBean, CONTINUE_TYPE, null);

                } else if (R.id.item_list_approval_btn_ksxc == v.getId()) {
                    CONTINUE_TYPE = "1";
                    ROUTE_TYPE = "2";
                    //开始行程
                    toRestRoute(v.getContext(), dataBean, CONTINUE_TYPE, ROUTE_TYPE);
                } else if (R.id.item_list_approval_btn_qxsq == v.getId()) {
                    ToWeb.getIntece().toRouteApplyInfo(v.getContext(), dataBean.getRouteApprovalInfoId());
                } else if (R.id.item_list_approval_btn_cxsq == v.getId()) {//重新申请
                    CheckApply.getInstance().checkApply(v.getContext(), dataBean.getId(), dataBean.hasRoute(), dataBean);
                } else if (R.id.item_list_approval_btn_zf == v.getId()) {//作废
                    // showZfDialog reads the dataBean field at confirmation time, not a value
                    // captured now.
                    showZfDialog(context);

                } else if (R.id.item_list_approval_btn_bw == v.getId()) {

                    ActivityLauncher.viewEndRouteRecordActivity(v.getContext(), dataBean.getId());

                } else {
                    //查看行程
                    if (("2".equals(dataBean.getApplyStatus()) && !("2".equals(dataBean.getApplyStatus()) && "1".equals(dataBean.getRouteStatus())))
                            || !RouteType.TRAVEL_AFTER_APPLYING.equals(dataBean.getRouteType())) {
                        // Example: apply "2" and route "1" with type
                        // RouteType.TRAVEL_AFTER_APPLYING fail both tests and open the apply info
                        // page. Apply "2" with route "4" opens route info, and so does any other
                        // route type.
                        ActivityLauncher.viewRouteInfoActivity(v.getContext(), dataBean.getId(), null, "0");

                    } else {
                        ToWeb.getIntece().toRouteApplyInfo(v.getContext(), dataBean.getRouteApprovalInfoId());
                    }

                }
            }

        } else {
            // The "more" row. context is the construction context, or the last clicked view's
            // context once any row has been clicked.
            ActivityLauncher.viewApprovalActivity(context, 0, state);
        }
    }

    /**
     * Voids the current dataBean after confirmation. Success posts ApprovalListUpdateEvent; a
     * false result or a failure only shows a toast. The dialog closes as soon as the request is
     * sent, without waiting for the answer.
     */
    private void showZfDialog(Context context) {
        TipUtils.showTip(context, "提示", "确认作废此行程？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog1) {
                // Nothing to void when no row has been clicked yet.
                if (dataBean == null) {
                    return;
                }
                new RouteInfoModel().getCancellaion(dataBean.getId(), new RxCallBack<DataRouteInfo>() {
                    @Override
                    public void onSuccess(DataRouteInfo dataRouteInfo) {
                        if (dataRouteInfo.isSucc()) {
                            ToastUtils.showToast("已经作废！");
                            EventBus.getDefault().post(new ApprovalListUpdateEvent());
                        } else {
                            ToastUtils.showToast("作废失败！");
                        }

                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
                dialog1.dismiss();
            }
        });
    }

    /**
     * Marks the given record as needing no reimbursement after confirmation, using the parameter
     * rather than the field. Success posts ApprovalListUpdateEvent, and a false result shows the
     * server's message in a tip.
     */
    private void showBxbxDialog(int position, ApprovalRouteBean.ApprovalBean.RouteData dataBean) {
        TipUtils.showTip(context, "提示", "设为不需报销后，该行程将不能再提交报销申请，是否确定？", "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog1) {
                new ApprovalModel().getNoApplyFor(dataBean.getId(), new RxCallBack<DataNoApplyFor>() {
                    @Override
                    public void onSuccess(DataNoApplyFor dnaf) {
                        if (dnaf.isSucc()) {
                            EventBus.getDefault().post(new ApprovalListUpdateEvent());
                        } else {
                            TipUtils.showTip(context, dnaf.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                        TipUtils.showTip(context, "执行失败，请联系客服！");
                    }
                });
                dialog1.dismiss();
            }
        });
    }

    private HomeSlidingRouteListAdapter homeSlidingRouteListAdapter;

    /**
     * Decides whether ending the route needs a photo. Without a car type it ends the route at
     * once. Otherwise it asks the server, using the login company ID and the car type. A true
     * routePhotograph flag starts the photo flow, and a false one ends the route with no photo.
     * The response is acted on only when context is a BaseActivity, which also owns the progress
     * dialog shown here.
     */
    private void isNeedImg(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean) {
        // queryCompanyIsPhoto
        if (!TextUtils.isEmpty(dataBean.getCarType())) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showProgressDialog();
            }
            String comId = UserHelper.getInstance().getLoginComId();
            new UseCarModel()
                    .queryCompanyIsPhoto(comId, dataBean.getCarType(), new RxCallBack<CompanyIsPhotoBean>() {
                        @Override
                        public void onSuccess(CompanyIsPhotoBean companyIsPhotoBean) {
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideProgressDialog();
                                if (companyIsPhotoBean.isSucc() && companyIsPhotoBean.getData() != null) {
                                    if (companyIsPhotoBean.getData().isRoutePhotograph()) {
                                        if (homeSlidingRouteListAdapter != null) {
                                            // Registers this adapter with the parent before the
                                            // permission check and the picker.
                                            homeSlidingRouteListAdapter.setRouteHomeItemAdapter(RouteHomeItemAdapter.this);
                                        }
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
                            // The progress dialog is hidden on failure too, so both outcomes close
                            // it.
                            ToastUtils.showToast(throwable.getMessage());
                            if (context instanceof BaseActivity) {
                                ((BaseActivity) context).hideProgressDialog();
                            }
                        }
                    });
        } else {
            endRoute(context, dataBean, null);
        }

    }

    /**
     * Opens the picker at once when the permissions are already held, and otherwise asks first. A
     * refusal shows a toast, and the route is not ended.
     */
    public void examinePermissions() {
        if (!PermissionsRequest.hasPermission_CAMERA_READPHONESTATE(context)) {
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
        } else {
            selectPic();
        }
    }

    /**
     * Single pick with the camera and preview on. context has to be an Activity, as the cast
     * requires.
     */
    private void selectPic() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .canPreview(true)
                .start((Activity) context, PICTURE_REQUEST);
    }


    /**
     * Completes a photo-required route end with the picked file path, using the context and
     * dataBean saved by the last click.
     */
    public void end(String path) {
        endRoute(context, dataBean, path);
    }


    /**
     * Ends the route at the device's current position. With location services off, it shows a
     * dialog that can open the settings page, and stops there. Otherwise a new AMap location
     * client reports a fix. The body with that position, address, route ID and optional photo is
     * then posted, and the response may show a fare dialog before ApprovalListUpdateEvent is
     * posted.
     */
    private void endRoute(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean, String path) {
        boolean isLocationOpen = SystemUtils.checkLocationOpenStatus(context);
        if (!isLocationOpen) {
            ToLocationOpenStatusSettingPageDialog.newInstance(context, new ToLocationOpenStatusSettingPageDialog.OnDialogListener() {
                @Override
                public void onPositive() {
                    SystemUtils.toOpenLocationPage(context);
                }

                @Override
                public void onCancel() {
                }
            }).show();
            return;
        }
        // Stored in the field so that onLocationFailed and onDetachedFromRecyclerView can stop it.
        locationClient = LocationClientFactory.create(MapType.AMap);
        locationClient.setOnLocationChangedListener(new ILocationClient.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location point) {
                EndRouteAndGetDetailBody endRouteAndGetDetailBody = new EndRouteAndGetDetailBody();
                endRouteAndGetDetailBody.setPredis("");
                endRouteAndGetDetailBody.setEndLocal(LatLngUtils.getLatLngStr(point));
                endRouteAndGetDetailBody.setEndAddress(point.getAddress());
                endRouteAndGetDetailBody.setRouteId(dataBean.getId());
                // Photo fields are sent only with a path. getOffCarTime is the moment of sending,
                // in epoch milliseconds.
                if (!TextUtils.isEmpty(path)) {//下车拍照
                    endRouteAndGetDetailBody.setGetOffCarPic(path);
                    endRouteAndGetDetailBody.setGetOffCarTime(String.valueOf(System.currentTimeMillis()));
                }
                new NaviModel().endRouteAndGetDetail(endRouteAndGetDetailBody, new RxCallBack<DataNaviEnd>() {
                    @Override
                    public void onSuccess(DataNaviEnd dataNaviEnd) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                        if (dataNaviEnd.isSucc()) {
                            // enable 0 shows the short-route tip and no success toast, but the
                            // update event below is still posted.
                            if (dataNaviEnd.getData().getRoute().getEnable() == 0) {
                                TipUtils.showTip(context, "行程路线过短，该行程已经被删除！");
                            } else {
                                // The fare dialog needs a route type, a run road and a car type.
                                // runRoad is parsed as a double, and the dialog shows only for a
                                // non-zero distance, route type "2" and car type "0".
                                if(dataBean!=null&&(dataBean.getRouteType()!=null&&dataBean.getRunRoad()!=null&&dataBean.getCarType()!=null)){
                                    double runRoad= Double.valueOf(dataBean.getRunRoad());
                                    if (runRoad!=0&& dataBean.getRouteType().equals("2")&& dataBean.getCarType().equals("0")){

                                        String staffId= UserHelper.getInstance().getStaffId();
                                        // Fee unit "0": the fee is fetched by staff ID, and
                                        // showDialogRouteInfo multiplies it by the server's run
                                        // road.
                                        if (!TextUtils.isEmpty(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())&&"0".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())){
                                            NoticeMileageUtils.getTipsMileage(staffId, new NoticeMileageUtils.OnResultCallBack() {
                                                @Override
                                                public void onSuccessCallBack(RouteTipBean routeTip) {
                                                    showDialogRouteInfo(routeTip,context,dataNaviEnd.getData().getRouteDetail());
                                                }
                                            });
                                        }else if ("1".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())){
                                            String rentalAvgFee=dataNaviEnd.getData().getRouteDetail().getRentalAvgFee();
                                            if (!TextUtils.isEmpty(rentalAvgFee)){
                                                Double avgFee =Double.valueOf(rentalAvgFee);
                                                // Per-kilometre charge: total is fee times distance,
                                                // so fee 2.5 and runRoad 12.0 give 30.0.
                                                double totalPrice = avgFee * runRoad;
                                                showMileageDialog(context, String.valueOf(runRoad),avgFee,totalPrice,"元/公里");
                                            }

                                        }else{
                                            String rentalAvgFee=dataNaviEnd.getData().getRouteDetail().getRentalAvgFee();
                                            if (!TextUtils.isEmpty(rentalAvgFee)){
                                                Double avgFee =Double.valueOf(rentalAvgFee);
                                                // Other units charge the fee once. units is "元/日"
                                                // for "2", "元/次" for "3", and null otherwise.
                                                double totalPrice = avgFee * 1;
                                                String units=null;
                                                if ("2".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())){
                                                    units="元/日";
                                                }else if ("3".equals(dataNaviEnd.getData().getRouteDetail().getRentalFeeUnit())) {
                                                    units="元/次";

                                                }
                                                    showMileageDialog(context, String.valueOf(runRoad),avgFee,totalPrice,units);
                                            }

                                        }
                                    }

                                }

                                // Shown right after any fare dialog opens, not after it closes.
                                ToastUtils.showToast("结束行程成功");
                            }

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
            }


            @Override
            public void onLocationFailed(String errorInfo) {
                // The toast shows only when context exists, location is on and both location
                // permissions are held. The client is stopped either way.
                if (context != null) {
                    if (SystemUtils.checkLocationOpenStatus(context)) {
                        if (SystemUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) && SystemUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ToastUtils.showToast("操作失败，请重试");
                        }
                    }
                }
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        });
        locationClient.init(1, 5000, true, true);
        locationClient.start();

    }

    /**
     * Releases the location client when the adapter leaves its RecyclerView; a later endRoute
     * creates a fresh one.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (locationClient != null) {
            locationClient.stop();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private EndRouteDialog endRouteDialog;
    /**
     * Created for each endRoute call; null before the first one and after detach.
     */
    private ILocationClient locationClient;

    /**
     * Builds the fare dialog. Values go into EndRouteBillBody by position: totalMileage, then
     * totalPrice as given, then billingPrice after StringUtils.formatDecimal, then units. The
     * callers pass the unit fee second and the computed total third. affirm only dismisses the
     * dialog.
     */
    private void showMileageDialog(Context context, String totalMileage, double totalPrice, double billingPrice,String units) {
        EndRouteDialog.Builder builder = new EndRouteDialog.Builder(context, new EndRouteDialog.OnClick() {
            @Override
            public void affirm() {
                dismissMileageDialog();
            }
        });
        String formatBillingPrice=StringUtils.formatDecimal(billingPrice);
        EndRouteBillBody data = new EndRouteBillBody(totalMileage, String.valueOf(totalPrice), String.valueOf(formatBillingPrice),units);
        builder.setContentData(data);
        // Kept in a field so affirm can dismiss it through dismissMileageDialog.
        endRouteDialog = builder.create();
        endRouteDialog.show();
    }

    private void dismissMileageDialog() {
        if (endRouteDialog != null) {
            endRouteDialog.dismiss();
        }
    }

    /**
     * Uses the fee from the tip response and the distance from the server's route detail. Fee 1.8
     * with runRoad "10" gives 18.0, and "10" is passed on as the mileage text. Nothing is shown
     * when the tip data, the route detail or the run road is missing.
     */
    private void showDialogRouteInfo(RouteTipBean routeTip, Context context, DataNaviEnd.DataBean.RouteDetailBean routeDetail) {
        if (routeTip.getData()!= null) {
            double rentalAvgFee = routeTip.getData().getRentalAvgFee();
            if (routeDetail != null) {
                String routeInfo2Km = routeDetail.getRunRoad();
                if (!TextUtils.isEmpty(routeInfo2Km)){
                    double runRoad = Double.valueOf(routeDetail.getRunRoad());
                    double totalPrice = rentalAvgFee * runRoad;
                    showMileageDialog(context, routeInfo2Km, rentalAvgFee, totalPrice,"元/公里");
                }

            }
        }
    }

    //继续行程
    public void toRestRoute(Context context, ApprovalRouteBean.ApprovalBean.RouteData dataBean, String continueRouteType, String routeTypes) {
        // Opens the rest-route screen aimed at the record's expected end point. expectEndLocal has
        // to hold two comma-separated numbers, the first used as latitude: "39.9,116.4" gives
        // LatLng(39.9, 116.4). A null value, a missing comma or a non-number is caught and shown
        // as a toast instead of a launch.
        Poi end = null;
        DataNaviBegin.DataBean endRouteData;
        try {
            endRouteData = new DataNaviBegin.DataBean();
            endRouteData.setRouteId(dataBean.getId());//后台routeID
            endRouteData.setCarType(dataBean.getCarType());
            String expectEndLocal = dataBean.getExpectEndLocal();
            String[] split = expectEndLocal.split(",");
            LatLng end_info = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            end = new Poi(dataBean.getExpectEndAddress(), end_info, null);
            ActivityLauncher.viewRestRouteShowActivity(context, null, end, continueRouteType, endRouteData, null, routeTypes);
        } catch (Exception e) {
            ToastUtils.showToast("获取结束坐标异常");
            e.printStackTrace();
        }
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {

    }

    /**
     * Holder for the trailing "more" row. holderOnClickListener opens the approval screen for any
     * holder that is not an ItemViewHolder.
     */
    static class MoreViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_route_home_cv)
        LinearLayout listItemRouteHomeCv;

        public MoreViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for one record row, with its buttons gathered in tvs for reset and
     * setttingTvLastColorOrange.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.list_item_route_home_time)
        TextView listItemRouteHomeTime;
        @BindView(R.id.list_item_route_home_start)
        TextView listItemRouteHomeStart;
        @BindView(R.id.list_item_route_home_end)
        TextView listItemRouteHomeEnd;

        @BindView(R.id.item_list_approval_btn_zf)
        TextView itemListApprovalBtnZf;
        @BindView(R.id.item_list_approval_btn_qxbx)
        TextView itemListApprovalBtnQxbx;
        @BindView(R.id.item_list_approval_btn_cxtjsq)
        TextView itemListApprovalBtnCxtjsq;
        @BindView(R.id.item_list_approval_btn_bxbx)
        TextView itemListApprovalBtnBxbx;
        @BindView(R.id.item_list_approval_btn_qbx)
        TextView itemListApprovalBtnQbx;
        @BindView(R.id.item_list_approval_btn_cxbx)
        TextView itemListApprovalBtnCxbx;
        @BindView(R.id.item_list_approval_btn_tjsqcx)
        TextView itemListApprovalBtnTjsqcx;
        @BindView(R.id.item_list_approval_btn_jsxc)
        TextView itemListApprovalBtnJsxc;
        @BindView(R.id.item_list_approval_btn_jxxc)
        TextView itemListApprovalBtnJxxc;
        @BindView(R.id.item_list_approval_btn_ksxc)
        TextView itemListApprovalBtnKsxc;
        @BindView(R.id.item_list_approval_btn_qxsq)
        TextView itemListApprovalBtnQxsq;
        @BindView(R.id.item_list_approval_btn_cxsq)
        TextView itemListApprovalBtnCxsq;
        @BindView(R.id.list_item_route_home_cv)
        LinearLayout listItemRouteHomeCv;
        @BindView(R.id.item_list_approval_btn)
        View vBtn;

        @BindView(R.id.item_list_approval_btn_bw)
        TextView itemListApprovalBtnBw;

        /**
         * Order matters: later entries win the orange highlight, and itemListApprovalBtnBw, listed
         * first, has the lowest priority.
         */
        private TextView[] tvs = null;


        public ItemViewHolder(View itemView, IViewHolderListener listener) {
            super(itemView, listener);
            // Binding has to come before tvs is built, since the fields stay null until bind fills
            // them.
            ButterKnife.bind(this, itemView);
            tvs = new TextView[]{itemListApprovalBtnBw, itemListApprovalBtnZf, itemListApprovalBtnQxbx, itemListApprovalBtnCxtjsq, itemListApprovalBtnBxbx, itemListApprovalBtnQbx, itemListApprovalBtnCxbx, itemListApprovalBtnTjsqcx, itemListApprovalBtnJsxc, itemListApprovalBtnJxxc, itemListApprovalBtnKsxc, itemListApprovalBtnQxsq, itemListApprovalBtnCxsq};
            // The holder is the row's click listener, and reset sets it on every button as well.
            // holderOnClickListener tells them apart by view ID.
            itemView.setOnClickListener(this);
            // Width is the screen width minus 45dp.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(itemView.getContext()) - ScreenUtils.dpToPx(itemView.getContext(), 45), LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        /**
         * Hides the whole button strip; used for the finished expense statuses.
         */
        public void setApprovalDone() {
            vBtn.setVisibility(View.GONE);
        }

        /**
         * Restores the default state before each bind: strip visible, and every button hidden,
         * given blue text and background and the holder as listener.
         */
        public void reset() {
            vBtn.setVisibility(View.VISIBLE);
            if (tvs != null) {
                for (TextView tv : tvs) {
                    tv.setOnClickListener(this);
                    tv.setVisibility(View.GONE);
                    tv.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_zuofei_667bc2));
                    tv.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_blue_home);
                }
            }
        }

        /**
         * Scans tvs backwards and turns the first visible button it finds orange, which is the
         * visible one latest in tvs. Example: with itemListApprovalBtnBxbx and
         * itemListApprovalBtnQbx visible, Qbx turns orange. If no button is visible, the strip is
         * hidden.
         */
        public void setttingTvLastColorOrange() {
            if (tvs != null) {
                int size = tvs.length;
                for (int i = size - 1; i >= 0; i--) {
                    if (tvs[i].getVisibility() == View.VISIBLE) {
                        tvs[i].setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_ff9d48));
                        tvs[i].setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_orange_home);
                        return;
                    }
                }
            }
            vBtn.setVisibility(View.GONE);
        }

        public void showIv(int resId) {
        }

        public void showTopRight(String string, int color) {

        }
    }


}
