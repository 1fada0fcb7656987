/*
 * Shows the detail screen for one order and drives its pay, cancel, delete, refund and
 * reimbursement actions. The order is a traffic-violation order ("unrules"), an annual-inspection
 * order ("annually") or, for any other type, a fuel order. initData reads the order number and
 * type, builds the list's header and footer views, then asks the presenter whether a refund is
 * allowed. Either answer leads requestOrderInfo to fetch the detail call that matches the type.
 * Each detail callback fills the views and sets btnExpenseStatus, which onClick and
 * showOperationDialog later read to decide what the action button does.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataOrderInfo;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.bean.AnnualReportBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.entity.bean.PeccancyBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.LawOrderAdapter;
import com.telneria.gwyc.sdk.ui.activity.oil.adapter.OrderInfoAdapter;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.pay.FuliResult;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GwycSdkOilOrderInfoActivity extends BaseMvpActivity<IOilOrderInfoPresenter> implements IOilOrderInfoView {

    private static String TYPE_ACTIVITY = "oil";
    /**
     * Intent extra keys that initData reads. An empty order number closes the screen at once.
     */
    public static final String PARAM_ORDER_NUMBER = "orderNumber";
    public static final String PARAM_ORDER_TYPE = "orderType";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;

    private LayoutInflater mInflater;
    private OrderInfoAdapter orderInfoAdapter;

    //订单头部控件
    private ImageView ivPayStatus;
    private TextView tvPayStatus;
    private TextView tvMoney;
    private TextView tvTitle;
    private TextView tvStatus;
    private TextView tvOrderName;
    private TextView oilInfo;
    private TextView oilOrderNumber;

    //订单中间控件
    private View orderDetailCenter;
    private View orderDetailLaw;
    private LinearLayout llDealType;
    private TextView tvDealType;
    private LinearLayout llPayStatus;
    private TextView tvOrderPayStatus;
    private TextView tvPlaceAnOrderTime;
    private LinearLayout llPayTime;
    private TextView tvTimeType;
    private TextView tvPayTime;
    private LinearLayout llPayStatus2;
    private TextView tvGoodsType;
    private TextView tvPayType;
    private LinearLayout llPayStatus3;
    private TextView tvTurnDownType;
    private TextView tvTurnDownInfo;
    private LinearLayout llPaymentOrRefund;
    private TextView tvPaymentOrRefundType;
    private TextView tvPaymentOrRefund;

    //订单底部控件
    private LinearLayout llMoney;
    private LinearLayout llEstimate;
    private TextView tvOrderType;
    private TextView tvOrderAmount;
    private LinearLayout llRealityMoney;
    private TextView tvOrderPracticalType;
    private TextView tvOrderPracticalAmount;


    private String orderNumber;
    private String orderType;

    /**
     * The values btnExpenseStatus can hold. Each one selects a branch of onClick and a
     * confirmation message in showOperationDialog.
     */
    public final int EXPENSESTATUS_REFUND = 0;//退款
    public final int EXPENSESTATUS_EXPENSEST = 1;//报销
    public final int EXPENSESTATUS_EXPENSEST_INFO = 2;//报销详情
    public final int EXPENSESTATUS_PAY = 3;//去支付
    public final int EXPENSESTATUS_DELETE = 4;//删除
    public final int EXPENSESTATUS_CANCEL_REFUND = 5;//取消退款

    /**
     * Starts as REFUND, so a tap before any detail arrives goes to the refund branch of onClick,
     * whose null checks stop it with a toast. It is overwritten only by the detail-update methods
     * and showBtnExpense, and only in the status branches that assign it.
     */
    private int btnExpenseStatus = EXPENSESTATUS_REFUND;
    /**
     * Last answer from the presenter's enableRefund check. A failure sets it to false.
     * getOrderInfoByNoSucc copies it into the fuel bean as refundFlag.
     */
    private boolean isRefund = false;
    /**
     * Only the holder that matches orderType is ever filled: dataBean for fuel, mAnnualReportBean
     * for annual inspection, mPeccancyBean for violations. The others stay null.
     */
    private DataOrderInfo.DataBean dataBean;
    private AnnualReportBean mAnnualReportBean;
    private PeccancyBean mPeccancyBean;
    /**
     * Kept after paySucc so that a failed payment result in onActivityResult can still report the
     * trade number.
     */
    private FuliPay fuliPay;

    @Override
    protected IOilOrderInfoPresenter createPresenter() {
        return new OilOrderInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_order_detail_info;
    }

    @Override
    protected void configToolBar(View container, TextView toolBarTitle) {
        hideToolBarLayout(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        // Registering before the empty-order check keeps the unregister in onDestroy paired with a
        // register even when the screen finishes right away.
        EventBus.getDefault().register(this);
        // Adds top padding equal to the status bar height, so the custom title bar sits below the
        // status bar that ImmersionBar makes transparent next.
        llTitleBar.setPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .statusBarColorTransform(R.color.gwycsdk_color_f7f7f8)
                .init();
        mInflater = LayoutInflater.from(getBaseContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items. The order content lives in the header and footer views
        // that initView attaches.
        orderInfoAdapter = new OrderInfoAdapter(null);
        recyclerView.setAdapter(orderInfoAdapter);
        if (intent != null) {
            orderNumber = intent.getStringExtra(PARAM_ORDER_NUMBER);
            orderType = intent.getStringExtra(PARAM_ORDER_TYPE);
        }
        if (TextUtils.isEmpty(orderNumber)) {
            finish();
            return;
        }
        // The views must be built before requestRefund, because its callbacks write straight into
        // the fields initView assigns.
        initView();
        requestRefund();
    }

    /**
     * Inflates four layouts without a parent and attaches them to orderInfoAdapter: a head view, a
     * centre view and a violation-list view as headers, then an amount block as the footer. It
     * keeps every child view the update methods need. requestOrderInfo later hides the centre or
     * violation-list view, depending on the order type.
     */
    private void initView() {

        View view = mInflater.inflate(R.layout.gwycsdk_layout_order_detail_head, null);
        ivPayStatus = view.findViewById(R.id.iv_pay_status);
        tvPayStatus = view.findViewById(R.id.tv_pay_status);
        tvMoney = view.findViewById(R.id.tv_money);
        tvTitle = view.findViewById(R.id.tv_title);
        tvStatus = view.findViewById(R.id.tv_status);
        tvOrderName = view.findViewById(R.id.tv_order_name);
        oilInfo = view.findViewById(R.id.oil_info);
        oilOrderNumber = view.findViewById(R.id.oil_order_number);

        // Copies the number for the current order type: the serial number for violation and
        // inspection orders, the fuel order number otherwise. If the detail has not loaded yet or
        // the number is empty, nothing is copied and no toast appears.
        view.findViewById(R.id.iv_copy).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //违章办理
            if ("unrules".equals(orderType)) {
                if (mPeccancyBean != null && mPeccancyBean.getData() != null) {
                    if (!TextUtils.isEmpty(mPeccancyBean.getData().getSerialNum())) {
                        cmb.setText(mPeccancyBean.getData().getSerialNum());
                        ToastUtils.showLocalToast("复制成功");
                    }
                }
            } else if ("annually".equals(orderType)) {
                if (mAnnualReportBean != null && mAnnualReportBean.getData() != null && mAnnualReportBean.getData().getCarChecheOrderInfo() != null) {
                    if (!TextUtils.isEmpty(mAnnualReportBean.getData().getCarChecheOrderInfo().getSerialNum())) {
                        cmb.setText(mAnnualReportBean.getData().getCarChecheOrderInfo().getSerialNum());
                        ToastUtils.showLocalToast("复制成功");
                    }
                }
            } else {
                if (dataBean != null) {
                    if (!TextUtils.isEmpty(dataBean.getOilOrderNo())) {
                        cmb.setText(dataBean.getOilOrderNo());
                        ToastUtils.showLocalToast("复制成功");
                    }
                }
            }
        });
        orderInfoAdapter.addHeaderView(view);

        orderDetailCenter = mInflater.inflate(R.layout.gwycsdk_layout_order_detail_center, null);

        llDealType = orderDetailCenter.findViewById(R.id.ll_deal_type);
        tvDealType = orderDetailCenter.findViewById(R.id.tv_deal_type);
        llPayStatus = orderDetailCenter.findViewById(R.id.ll_pay_status);
        tvOrderPayStatus = orderDetailCenter.findViewById(R.id.tv_order_pay_status);
        tvPlaceAnOrderTime = orderDetailCenter.findViewById(R.id.tv_place_an_order_time);
        llPayTime = orderDetailCenter.findViewById(R.id.ll_pay_time);
        tvTimeType = orderDetailCenter.findViewById(R.id.tv_time_type);
        tvPayTime = orderDetailCenter.findViewById(R.id.tv_pay_time);
        llPayStatus2 = orderDetailCenter.findViewById(R.id.ll_pay_status_2);
        tvGoodsType = orderDetailCenter.findViewById(R.id.tv_goods_type);
        tvPayType = orderDetailCenter.findViewById(R.id.tv_pay_type);
        llPayStatus3 = orderDetailCenter.findViewById(R.id.ll_pay_status_3);
        tvTurnDownType = orderDetailCenter.findViewById(R.id.tv_turn_down_type);
        tvTurnDownInfo = orderDetailCenter.findViewById(R.id.tv_turn_down_info);
        llPaymentOrRefund = orderDetailCenter.findViewById(R.id.ll_payment_or_refund);
        tvPaymentOrRefundType = orderDetailCenter.findViewById(R.id.tv_payment_or_refund_type);
        tvPaymentOrRefund = orderDetailCenter.findViewById(R.id.tv_payment_or_refund);


        orderInfoAdapter.addHeaderView(orderDetailCenter);

        orderDetailLaw = mInflater.inflate(R.layout.gwycsdk_layout_order_detail_law, null);
        RecyclerView recyclerViewLaa = orderDetailLaw.findViewById(R.id.recycler_view_law);
        recyclerViewLaa.setLayoutManager(new LinearLayoutManager(this));
        // Assigned to the field declared near the end of the class. Only the violation detail
        // fills it, in updateView(PeccancyBean).
        lawOrderAdapter = new LawOrderAdapter(null);
        recyclerViewLaa.setAdapter(lawOrderAdapter);
        orderInfoAdapter.addHeaderView(orderDetailLaw);

        View viewFood = mInflater.inflate(R.layout.gwycsdk_layout_order_detail_food, null);
        llMoney = viewFood.findViewById(R.id.ll_money);
        llEstimate = viewFood.findViewById(R.id.ll_estimate);
        tvOrderType = viewFood.findViewById(R.id.tv_order_type);
        tvOrderAmount = viewFood.findViewById(R.id.tv_order_amount);
        llRealityMoney = viewFood.findViewById(R.id.ll_reality_money);
        tvOrderPracticalType = viewFood.findViewById(R.id.tv_order_practical_type);
        tvOrderPracticalAmount = viewFood.findViewById(R.id.tv_order_practical_amount);

        orderInfoAdapter.addFooterView(viewFood);

    }

    /**
     * Starts a full reload. The refund-permission answer comes back through enableRefundSucc or
     * enableRefundFail, and both of those call requestOrderInfo. That makes this the single entry
     * point reused after paying, cancelling a refund, or receiving an OderInfoUpdate event.
     */
    private void requestRefund() {
        mPresenter.enableRefund(orderNumber);
    }

    /**
     * Chooses the detail request by orderType and hides the header that does not apply. Violation
     * orders hide the centre block. All other types hide the violation list. Any type other than
     * "unrules" or "annually", including null, is treated as a fuel order.
     */
    private void requestOrderInfo() {
        if ("unrules".equals(orderType)) {
            //违章办理
            mPresenter.getPeccancyOrderDetail(orderNumber);
            orderDetailCenter.setVisibility(View.GONE);
        } else if ("annually".equals(orderType)) {
            orderDetailLaw.setVisibility(View.GONE);
            mPresenter.getAnnualReportDetail(orderNumber);
        } else {
            mPresenter.getOrderInfoByNo(orderNumber);
            orderDetailLaw.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the fuel-order views. dataBean is stored first so that the click handlers and paySucc
     * can use it. Status handling comes before the field texts, and none of those texts touch the
     * views the status branches change.
     */
    private void updateView(DataOrderInfo.DataBean data) {
        dataBean = data;
        updateOrderStatus(data);
        tvTitle.setText(data.getOilStationName());
        tvOrderName.setText("加油信息：");
        // Joins the fuel grade and pump name with a Chinese enumeration comma, for example
        // "92#、3号枪" for grade "92#" and pump "3号枪".
        oilInfo.setText(data.getOilQuality() + "、" + data.getOilGunName());
        oilOrderNumber.setText(data.getOilOrderNo());
        tvDealType.setText(data.getPayWaysDesc());
        tvPlaceAnOrderTime.setText(data.getCreateTime());
        // The headline amount is the actual paid amount, not the total fuel amount. Both go
        // through StringUtils.formatDecimal, and the footer lists them on separate rows.
        tvMoney.setText(StringUtils.formatDecimal(data.getOilActualAmount()));
        llPayStatus.setVisibility(View.GONE);
        llPayStatus2.setVisibility(View.VISIBLE);
        tvGoodsType.setText("支付方式：");
        tvPayType.setText(data.getPayWaysDesc());
        tvOrderType.setText("加油金额：");
        tvOrderAmount.setText("¥" + StringUtils.formatDecimal(data.getOilTotalAmount()));
        tvOrderPracticalType.setText("实付金额：");
        tvOrderPracticalAmount.setText("¥" + StringUtils.formatDecimal(data.getOilActualAmount()));
    }

    /**
     * Maps the numeric orderStatus to labels, button text and btnExpenseStatus. 0 is pending
     * payment, 1 completed, 2 or 9 cancelled, 3 deleted, 4 refunded, 5 or 6 refund in progress, 7
     * or 8 rejected. Any other value leaves everything except the two views reset at the top
     * unchanged.
     */
    private void updateOrderStatus(DataOrderInfo.DataBean data) {
        // These two views are reset on every call, so only the branches that need them (completed
        // for the first, pending payment for the second) show them again.
        llPaymentOrRefund.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        if (data.getOrderStatus() == 0) {//待付款
            tvPayStatus.setText("待付款");
            tvStatus.setText("待付款");
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
            tvPayStatus.setVisibility(View.VISIBLE);
            ivPayStatus.setVisibility(View.GONE);
            llButton.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.GONE);
            llRealityMoney.setVisibility(View.GONE);

            tvOperation.setText("去支付");
            tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
            tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_3370eb);
            btnExpenseStatus = EXPENSESTATUS_PAY;
        } else if (1 == data.getOrderStatus()) {//已完成
            tvPayStatus.setVisibility(View.GONE);
            tvPayStatus.setText("已完成");
            ivPayStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("已完成");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
            tvPayTime.setText(data.getPayTime());
            llMoney.setVisibility(View.VISIBLE);
            llPayStatus3.setVisibility(View.GONE);

            // refundFlag is the isRefund value copied in by getOrderInfoByNoSucc. When it is true
            // the button becomes a refund action and the reimbursement status row stays hidden.
            if (data.isRefundFlag()) {
                showBtnExpense(true, data);
            } else {
                showBtnExpense(false, data);
                llPaymentOrRefund.setVisibility(View.VISIBLE);
                // An empty expenseStatus or "1" shows the awaiting-reimbursement text. Values "2"
                // to "7" each have their own label. Any other value leaves the previous text in
                // place. For example, "5" shows the reimbursed label, and showBtnExpense then
                // makes the button open reimbursement details, because "5" is not in its
                // go-reimburse set.
                if (!TextUtils.isEmpty(data.getExpenseStatus()) && !"1".equals(data.getExpenseStatus())) {
                    if ("2".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("报销中");
                    } else if ("3".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("报销拒绝");
                    } else if ("4".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("报销已撤销");
                    } else if ("5".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("已报销");
                    } else if ("6".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("报销失败");
                    } else if ("7".equals(data.getExpenseStatus())) {
                        tvPaymentOrRefund.setText("报销进行中");
                    }
                } else {
                    tvPaymentOrRefund.setText("待报销");
                }
            }
        } else if (2 == data.getOrderStatus() ||
                9 == data.getOrderStatus()) {//已取消
            tvPayStatus.setVisibility(View.VISIBLE);
            tvPayStatus.setText("已取消");
            ivPayStatus.setVisibility(View.GONE);
            tvStatus.setText("已取消");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
            llButton.setVisibility(View.VISIBLE);
            tvOperation.setText("删除订单");
            tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_7e848c));
            tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_f6f6f8);

            llPayStatus3.setVisibility(View.VISIBLE);
            tvTurnDownType.setText("取消原因：");
            tvTurnDownInfo.setText(data.getRemark());

            llPayTime.setVisibility(View.VISIBLE);
            tvTimeType.setText("取消时间：");
            tvPayTime.setText(data.getUpdateTime());
            // Lets onClick route this button to the delete confirmation in showOperationDialog.
            btnExpenseStatus = EXPENSESTATUS_DELETE;
            llPayStatus2.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
        } else if (3 == data.getOrderStatus()) {//订单已删除
            // A deleted order sets no views. The dialog's confirm button dismisses it and closes
            // the screen.
            TipUtils.showTip(this, "该订单已经被删除，点击确定退出此页面", new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View view, ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else if (4 == data.getOrderStatus()) {//已退款
            tvPayStatus.setVisibility(View.VISIBLE);
            tvPayStatus.setText("已退款");
            ivPayStatus.setVisibility(View.GONE);
            tvStatus.setText("已退款");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);

            tvTimeType.setText("退款时间：");
            tvPayTime.setText(data.getApplyArrivalTime());
            // The refund time text is set, but its row is hidden along with the button bar and
            // money block.
            llPayTime.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            llMoney.setVisibility(View.GONE);
        } else if (5 == data.getOrderStatus() || 6 == data.getOrderStatus()) {//退款处理中
            tvPayStatus.setVisibility(View.VISIBLE);
            tvPayStatus.setText("退款处理中");
            ivPayStatus.setVisibility(View.GONE);
            tvStatus.setText("退款中");
            tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_f83b3b));
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_3);

            tvTimeType.setText("退款时间：");
            tvPayTime.setText(data.getApplyArrivalTime());

            llMoney.setVisibility(View.GONE);

            llPayStatus3.setVisibility(View.VISIBLE);
            tvTurnDownType.setText("退款原因：");
            tvTurnDownInfo.setText(data.getReason());

            // When stationSourceChannel is the literal "CZB", no action button is offered.
            // Otherwise the button lets the user cancel the refund through showOperationDialog.
            if ("CZB".equals(data.getStationSourceChannel())) {
                llButton.setVisibility(View.GONE);
            } else {
                llButton.setVisibility(View.VISIBLE);
                tvOperation.setText("取消退款");
                btnExpenseStatus = EXPENSESTATUS_CANCEL_REFUND;
            }

        } else if (7 == data.getOrderStatus() || 8 == data.getOrderStatus()) {//已拒绝
            tvPayStatus.setVisibility(View.VISIBLE);
            tvPayStatus.setText("已拒绝");
            ivPayStatus.setVisibility(View.GONE);
            tvStatus.setText("已拒绝");
            tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
            // A rejected order gets the reimbursement button just like a completed order without
            // refund permission.
            showBtnExpense(false, data);
        }
    }

    /**
     * Fills the views for a violation order and loads its line items into lawOrderAdapter. If
     * getData() is null, only mPeccancyBean is stored. payStatus empty or "0" means pending
     * payment, "1" completed, "2" payment failed (the button still offers payment), "4" cancelled.
     * Any other value leaves the status views unchanged.
     */
    private void updateView(PeccancyBean peccancyBean) {
        mPeccancyBean = peccancyBean;
        if (peccancyBean.getData() != null) {
            PeccancyBean.PeccancyData reportOrder = peccancyBean.getData();
            lawOrderAdapter.setList(peccancyBean.getData().getPeccancyOrderDetailEntities());
            tvTitle.setText("违章办理");
            tvOrderName.setText("车牌号：");
            oilInfo.setText(reportOrder.getCarNumber());
            oilOrderNumber.setText(reportOrder.getSerialNum());
            tvPlaceAnOrderTime.setText(reportOrder.getCreateTime());
            llEstimate.setVisibility(View.GONE);
            tvOrderPracticalAmount.setText(reportOrder.getAmount());
            tvMoney.setText(reportOrder.getAmount());

            if (TextUtils.isEmpty(reportOrder.getPayStatus()) || "0".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("待付款");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
                tvPayStatus.setText("待付款");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvOperation.setText("去支付");
                tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_3370eb);
                btnExpenseStatus = EXPENSESTATUS_PAY;
            } else if ("1".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                tvPayStatus.setVisibility(View.GONE);
                tvPayStatus.setText("已完成");
                ivPayStatus.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else if ("2".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("支付失败");
                tvPayStatus.setText("支付失败");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
                // Overwrites the payment-failed text set two lines above, so the head shows the
                // pending-payment label while the status badge shows payment failed.
                tvPayStatus.setText("待付款");
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvOperation.setText("去支付");
                tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_3370eb);
                btnExpenseStatus = EXPENSESTATUS_PAY;
            } else if ("4".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("已取消");
                tvPayStatus.setText("已取消");
                tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                tvOrderPracticalAmount.setText("0.00");
                tvOperation.setText("删除订单");
                tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_7e848c));
                tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_f6f6f8);
                // The button is set up as delete, but the bar holding it is hidden, so a cancelled
                // violation order offers no action here.
                llButton.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                btnExpenseStatus = EXPENSESTATUS_DELETE;
            }
        }
    }

    /**
     * Fills the views for an annual-inspection order from two independent parts of the response.
     * The inspection part supplies plate, registration date and amounts. The order part supplies
     * the serial number, creation time and payment state. Either part may be missing without
     * blocking the other. The last line hides the payment-method row in every case, even when no
     * data came back.
     */
    private void updateView(AnnualReportBean annualReportBean) {
        mAnnualReportBean = annualReportBean;
        if (annualReportBean.getData() != null && annualReportBean.getData().getCarChecheAnnualInspection() != null) {
            AnnualReportBean.AnnualReportData.AnnualInspection reportOrder = annualReportBean.getData().getCarChecheAnnualInspection();
            tvTitle.setText("年检办理");
            tvOrderName.setText("车牌号：");
            oilInfo.setText(reportOrder.getHphm());
            tvTimeType.setText("登记日期：");
            tvPayTime.setText(reportOrder.getRegisterDate());
            // The order amount falls back to the plain amount when the handling fee is empty. For
            // example, fee "" with amount "150" shows "150", while fee "120" shows "120".
            tvOrderAmount.setText(TextUtils.isEmpty(reportOrder.getDealWithFee()) ? reportOrder.getAmount() : reportOrder.getDealWithFee());
            tvMoney.setText(reportOrder.getAmount());
            tvOrderPracticalAmount.setText(reportOrder.getAmount());
        }

        if (annualReportBean.getData() != null && annualReportBean.getData().getCarChecheOrderInfo() != null) {
            AnnualReportBean.AnnualReportData.CarChecheOrder reportOrder = annualReportBean.getData().getCarChecheOrderInfo();
            oilOrderNumber.setText(reportOrder.getSerialNum());
            tvPlaceAnOrderTime.setText(reportOrder.getCreateTime());
            // Payment-failed ("2") is treated like unpaid and offers the pay button. Only "1" and
            // "4" have their own branches. Any other value falls to the payment-failed branch at
            // the end.
            if (TextUtils.isEmpty(reportOrder.getPayStatus()) || "0".equals(reportOrder.getPayStatus()) || "2".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("待付款");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
                tvPayStatus.setText("待付款");
                ivPayStatus.setVisibility(View.GONE);
                llButton.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvOperation.setText("去支付");
                tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
                tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_3370eb);
                btnExpenseStatus = EXPENSESTATUS_PAY;
            } else if ("1".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                tvPayStatus.setVisibility(View.GONE);
                tvPayStatus.setText("已完成");
                ivPayStatus.setVisibility(View.VISIBLE);
                String refundStatus = reportOrder.getRefundStatus();
                // Refund sub-states apply only when isRefund is "1". refundStatus "0" means no
                // refund, and the button is configured but kept hidden. "1" or "2" means refund in
                // progress, "3" or "4" rejected, "5" cancelled. Any other value is shown as
                // refunded. The button bar stays hidden in all of these cases.
                if ("1".equals(reportOrder.getIsRefund())) {
                    llButton.setVisibility(View.GONE);
                    if ("0".equals(refundStatus)) {// 否
                        tvStatus.setText("已完成");
                        tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                        btnExpenseStatus = EXPENSESTATUS_REFUND;
                        llButton.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        tvOperation.setText("退款");
                        tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_7e848c));
                        tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_f6f6f8);
                        tvOperation.setVisibility(View.GONE);
                    } else if ("1".equals(refundStatus) || "2".equals(refundStatus)) {//退款处理中
                        tvPayStatus.setVisibility(View.VISIBLE);
                        tvPayStatus.setText("退款处理中");
                        ivPayStatus.setVisibility(View.GONE);
                        tvStatus.setText("退款中");
                        tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_3);
                    } else if ("3".equals(refundStatus) || "4".equals(refundStatus)) {//已拒绝
                        tvPayStatus.setVisibility(View.VISIBLE);
                        tvPayStatus.setText("已拒绝");
                        ivPayStatus.setVisibility(View.GONE);
                        tvStatus.setText("已拒绝");
                        tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                    } else if ("5".equals(refundStatus)) {//已取消
                        tvPayStatus.setVisibility(View.VISIBLE);
                        tvPayStatus.setText("已取消");
                        ivPayStatus.setVisibility(View.GONE);
                        tvOrderPracticalAmount.setText("0.00");
                        tvStatus.setText("已取消");
                        tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                    } else {
                        tvPayStatus.setVisibility(View.VISIBLE);
                        tvPayStatus.setText("已退款");
                        ivPayStatus.setVisibility(View.GONE);
                        tvStatus.setText("已退款");
                        tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                    }
                } else {
                    llButton.setVisibility(View.GONE);
                }
            } else if ("4".equals(reportOrder.getPayStatus())) {
                tvStatus.setText("已取消");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_2);
                tvStatus.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_959ba6));
                tvPayStatus.setText("已取消");
                tvOrderPracticalAmount.setText("0.00");
                ivPayStatus.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            } else {
                tvStatus.setText("支付失败");
                tvStatus.setBackgroundResource(R.drawable.gwycsdk_icon_order_status_bg_1);
                tvPayStatus.setText("支付失败");
                tvOrderPracticalAmount.setText("0.00");
                ivPayStatus.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
            }
        }
        llPayStatus2.setVisibility(View.GONE);
    }

    /**
     * Returns early when no fuel order is stored in the field. Otherwise it reads the expense
     * status from its parameter and follows the same grouping as updateOrderStatus.
     */
    private void showTextHint(DataOrderInfo.DataBean data) {
        if (dataBean == null) {
            return;
        }
        String typeFont = "<font color='" + ColorTransformUtils.changeColor(R.color.gwycsdk_color_41485d) + "' size='14px'>报销状态：</font>";
        if (!TextUtils.isEmpty(data.getExpenseStatus()) && !"1".equals(data.getExpenseStatus())) {
            if ("2".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            } else if ("3".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            } else if ("4".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            } else if ("5".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            } else if ("6".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            } else if ("7".equals(data.getExpenseStatus())) {
                ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
            }
        } else {
            ColorTransformUtils.changeColor(R.color.gwycsdk_color_111a34);
        }
    }

    //显示报销按钮
    private void showBtnExpense(boolean isRefund, DataOrderInfo.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        if (!isRefund) {
            if (TextUtils.isEmpty(dataBean.getExpenseStatus()) || "1".equals(dataBean.getExpenseStatus()) ||
                    "3".equals(dataBean.getExpenseStatus()) ||
                    "4".equals(dataBean.getExpenseStatus()) ||
                    "6".equals(dataBean.getExpenseStatus()) ||
                    "15".equals(dataBean.getExpenseStatus())) {
                //去报销
                btnExpenseStatus = EXPENSESTATUS_EXPENSEST;
                tvOperation.setText("去报销");
            } else {
                //报销详情
                btnExpenseStatus = EXPENSESTATUS_EXPENSEST_INFO;
                tvOperation.setText("报销详情");
            }
            tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.theme_white));
            tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_3370eb);
        } else {
            btnExpenseStatus = EXPENSESTATUS_REFUND;
            tvOperation.setText("退款");
            tvOperation.setTextColor(ColorTransformUtils.getColor(R.color.gwycsdk_color_7e848c));
            tvOperation.setBackgroundResource(R.drawable.gwycsdk_ab_common_12dp_f6f6f8);
        }
    }


    @Override
    public void getOrderInfoByNoSucc(DataOrderInfo.DataBean dataBean) {
        // Copies the refund permission into the bean before updateView, because updateOrderStatus
        // reads it from the bean and not from the field. A null bean leaves the screen as it was.
        if (dataBean != null) {
            dataBean.setRefundFlag(isRefund);
            updateView(dataBean);
        }
    }

    @Override
    public void getOrderInfoByNoFail(String detailMsg) {
        // A failed fuel-detail load shows the message in a dialog whose confirm button closes the
        // screen.
        TipUtils.showTip(this, detailMsg, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Both permission callbacks go on to load the detail, so a failed permission check still shows
     * the order, just without refund permission.
     */
    @Override
    public void enableRefundSucc(boolean isRefund) {
        this.isRefund = isRefund;
        requestOrderInfo();
    }

    @Override
    public void enableRefundFail(String detailMsg) {
        isRefund = false;
        requestOrderInfo();
    }

    @Override
    public void getPeccancyOrderDetailSucc(PeccancyBean peccancyBean) {
        if (peccancyBean != null) {
            updateView(peccancyBean);
        }
    }

    @Override
    public void getPeccancyOrderDetailFail(String detailMsg) {
        ToastUtils.showLocalToast(detailMsg);
    }

    @Override
    public void getAnnualReportDetailSucc(AnnualReportBean annualReportBean) {
        if (annualReportBean != null) {
            updateView(annualReportBean);
        }
    }

    @Override
    public void getAnnualReportDetailFail(String detailMsg) {
        ToastUtils.showLocalToast(detailMsg);
    }

    /**
     * Posts a list-refresh event so that screens showing the order list can refresh, then closes
     * this screen, since the order no longer exists.
     */
    @Override
    public void getDeleteFormSuccess(OrderFormDeleteBean orderFormDeleteBean) {
        hideProgressDialog();
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        ToastUtils.showLocalToast("删除成功！");
        finish();
    }

    @Override
    public void getDeleteFormFailure(String msg) {
        hideProgressDialog();
        TipUtils.showTip(this, msg);
    }

    /**
     * Reloads only the detail, not the refund permission. For violation orders it also sends the
     * presenter's violation cancel call. Its result callbacks below leave the screen unchanged.
     */
    @Override
    public void getCancelFormSuccess(OrderFormDeleteBean orderFormDeleteBean) {
        hideProgressDialog();
        requestOrderInfo();
        if ("unrules".equals(orderType)) {
            //违章办理
            mPresenter.getCancelOrderViolation(orderNumber);
        }
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        TipUtils.showTip(this, "取消成功！", new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getCancelFormFailure(String msg) {
        hideProgressDialog();
        TipUtils.showTip(this, msg);
    }

    @Override
    public void getCancelOrderViolationSuccess() {

    }

    @Override
    public void getCancelOrderViolationFail(String msg) {

    }

    @Override
    public void getOrderFormSuccess(OrderFormBean orderFormBean) {

    }

    @Override
    public void getOrderFormFailure(String msg) {

    }

    /**
     * The local dataBean parameter shadows the field, so the fuel branch uses this.dataBean for
     * the payment description, which is the fuel grade. onClick requests payment for fuel only
     * after checking that field is non-null. The other types use a fixed label instead.
     */
    @Override
    public void paySucc(DataCreateOrderByAcct.DataBean dataBean) {
        if ("unrules".equals(orderType)) {
            //违章办理
            fuliPay = FuliPay.getFuliPay(dataBean, "违章办理");
            // The FuliPay object goes to CarPayUtils as JSON. The payment result comes back
            // through onActivityResult.
            CarPayUtils.pay(this, new Gson().toJson(fuliPay));
            hideProgressDialog();
        } else if ("annually".equals(orderType)) {
            //年检办理
            fuliPay = FuliPay.getFuliPay(dataBean, "年检办理");
            CarPayUtils.pay(this, new Gson().toJson(fuliPay));
            hideProgressDialog();
        } else {
            fuliPay = FuliPay.getFuliPay(dataBean, this.dataBean.getOilQuality());
            CarPayUtils.pay(this, new Gson().toJson(fuliPay));
            hideProgressDialog();
        }
    }

    @Override
    public void payFail(String msg) {
        hideProgressDialog();
        TipUtils.showTip(this, msg);
    }

    /**
     * Reloads both the refund permission and the detail, because cancelling a refund can change
     * both.
     */
    @Override
    public void cancelRefundSucc() {
        hideProgressDialog();
        requestRefund();
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        TipUtils.showTip(this, "取消退款成功！");
    }

    @Override
    public void cancelRefundFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_operation, R.id.tv_cancel})
    public void onClick(View view) {
        if (R.id.iv_back == view.getId()) {
            finish();
        } else if (R.id.tv_operation == view.getId()) {
            if (btnExpenseStatus == EXPENSESTATUS_PAY) {//去支付
                // The progress dialog opens before the type checks, so every early return and the
                // unknown-type branch must hide it again. On a successful request, paySucc or
                // payFail hides it.
                showProgressDialog();
                // Only the exact type "oil" can pay here. A fuel order opened with another type
                // string falls through to the last branch, which only hides the progress dialog.
                if ("oil".equals(orderType)) {
                    if (dataBean == null) {
                        hideProgressDialog();
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    PayRequest payRequest = PayRequest.getPayRequest(dataBean, orderType);
                    mPresenter.pay(payRequest);
                } else if ("unrules".equals(orderType)) {
                    //违章办理
                    if (mPeccancyBean == null) {
                        hideProgressDialog();
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    PeccancyBean.PeccancyData data = mPeccancyBean.getData();
                    PayRequest payRequest = PayRequest.getPayRequest(data.getAmount(), data.getSerialNum());
                    mPresenter.pay(payRequest);
                } else if ("annually".equals(orderType)) {
                    //年检办理
                    if (mAnnualReportBean == null) {
                        hideProgressDialog();
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    AnnualReportBean.AnnualReportData.CarChecheOrder data = mAnnualReportBean.getData().getCarChecheOrderInfo();
                    PayRequest payRequest = PayRequest.getPayRequest(data.getAmount(), data.getSerialNum());
                    mPresenter.pay(payRequest);
                } else {
                    hideProgressDialog();
                }

            } else if (btnExpenseStatus == EXPENSESTATUS_REFUND) {//退款

                // Refund opens a separate refund screen with the amount and order number, and no
                // confirmation dialog. For fuel orders the amount passes through
                // StringUtils.formatDecimal, the same formatting used in updateView.
                if ("unrules".equals(orderType)) {
                    //违章办理
                    if (mPeccancyBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    ActivityLauncher.viewRefundActivity(this, mPeccancyBean.getData().getAmount(), mPeccancyBean.getData().getSerialNum());
                } else if ("annually".equals(orderType)) {
                    //年检办理
                    if (mAnnualReportBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    AnnualReportBean.AnnualReportData.CarChecheOrder data = mAnnualReportBean.getData().getCarChecheOrderInfo();
                    ActivityLauncher.viewRefundActivity(this, data.getAmount(), data.getSerialNum());
                } else {
                    if (dataBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    ActivityLauncher.viewRefundActivity(this, StringUtils.formatDecimal(dataBean.getOilActualAmount()), dataBean.getOilOrderNo());
                }

            } else if (btnExpenseStatus == EXPENSESTATUS_EXPENSEST) {//去报销
                // Reimbursement is offered only for fuel orders. Violation and inspection orders
                // return without action. The "-1" argument is passed to toReimbursementTicket
                // unchanged.
                if ("unrules".equals(orderType)) {
                    //违章办理
                    return;
                } else if ("annually".equals(orderType)) {
                    //年检办理
                    return;
                }
                ToWeb.getIntece().toReimbursementTicket(this, dataBean.getExpenseId(), "-1");
            } else if (btnExpenseStatus == EXPENSESTATUS_EXPENSEST_INFO) {//去报销详情
                if (dataBean == null) {
                    ToastUtils.showLocalToast("订单数据异常");
                    return;
                }
                ToWeb.getIntece().toReimbursementInfo(this, dataBean.getExpenseId());
            } else if (btnExpenseStatus == EXPENSESTATUS_DELETE) {//删除订单
                // Deletion confirms first through showOperationDialog. Only fuel orders pass a
                // refund order number; the other types pass null.
                if ("oil".equals(orderType)) {
                    if (dataBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    showOperationDialog(dataBean.getOilOrderNo(), view.getId(), dataBean.getRefundOrderNo());
                } else if ("unrules".equals(orderType)) {
                    //违章办理
                    if (mPeccancyBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    showOperationDialog(mPeccancyBean.getData().getSerialNum(), view.getId(), null);
                } else if ("annually".equals(orderType)) {
                    //年检办理
                    if (mAnnualReportBean == null) {
                        ToastUtils.showLocalToast("订单数据异常");
                        return;
                    }
                    showOperationDialog(mAnnualReportBean.getData().getCarChecheOrderInfo().getSerialNum(), view.getId(), null);
                }

            } else if (btnExpenseStatus == EXPENSESTATUS_CANCEL_REFUND) {//取消退款
                // Cancelling a refund uses the fuel bean only, because updateOrderStatus is the
                // only place that sets this state.
                if (dataBean == null) {
                    ToastUtils.showLocalToast("订单数据异常");
                    return;
                }
                showOperationDialog(dataBean.getOilOrderNo(), view.getId(), dataBean.getRefundOrderNo());
            }
        } else if (R.id.tv_cancel == view.getId()) {
            if ("oil".equals(orderType)) {
                if (dataBean == null) {
                    ToastUtils.showLocalToast("订单数据异常");
                    return;
                }
                showOperationDialog(dataBean.getOilOrderNo(), view.getId(), dataBean.getRefundOrderNo());
            } else if ("unrules".equals(orderType)) {
                //违章办理
                if (mPeccancyBean == null) {
                    ToastUtils.showLocalToast("订单数据异常");
                    return;
                }
                showOperationDialog(mPeccancyBean.getData().getSerialNum(), view.getId(), null);
            } else if ("annually".equals(orderType)) {
                //年检办理
                if (mAnnualReportBean == null) {
                    ToastUtils.showLocalToast("订单数据异常");
                    return;
                }
                showOperationDialog(mAnnualReportBean.getData().getCarChecheOrderInfo().getSerialNum(), view.getId(), null);
            }
        }
    }

    /**
     * Picks the prompt from the tapped view and btnExpenseStatus, then runs the matching presenter
     * call on confirm. btnExpenseStatus is read again inside the listener, so a reload that
     * changes it while the dialog is open changes which call is made. For example, DELETE on
     * tv_operation calls getDeleteOrderForm, while any state on tv_cancel calls
     * getCancelOrderForm.
     */
    private void showOperationDialog(String orderNo, int viewId, String refundOrderNo) {
        String message = null;
        if (viewId == R.id.tv_cancel) {
            message = "您确定要取消此订单？";
        } else {
            if (btnExpenseStatus == EXPENSESTATUS_DELETE) {//删除订单
                message = "您确定要删除此订单？";
            } else if (btnExpenseStatus == EXPENSESTATUS_CANCEL_REFUND) {
                message = "您确定要取消退款？";
            } else if (btnExpenseStatus == EXPENSESTATUS_REFUND) {
                message = "您确定要退款？";
            }
        }
        TipUtils.showTip(this, "提示", message, "确定", true, new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                String staffId = UserHelper.getInstance().getStaffId();
                // With no staff id from UserHelper, nothing is requested and dismiss is never
                // called by this listener.
                if (TextUtils.isEmpty(staffId)) {
                    return;
                }
                // The progress dialog opened here is hidden by the presenter's result callbacks
                // for delete, cancel and refund cancellation.
                showProgressDialog();
                if (viewId == R.id.tv_cancel) {
                    mPresenter.getCancelOrderForm(orderNo, staffId);
                } else {
                    if (btnExpenseStatus == EXPENSESTATUS_DELETE) {//删除订单
                        mPresenter.getDeleteOrderForm(orderNo, staffId);
                    } else if (btnExpenseStatus == EXPENSESTATUS_CANCEL_REFUND) {
                        mPresenter.cancelRefund(orderNo, refundOrderNo);
                    }
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FuliResult reads the payment result from the returned intent. On success it posts a list
        // refresh, reloads this order and opens the pay-success screen with the returned trade
        // number. On failure it opens the same screen with the trade number saved in fuliPay (null
        // if paySucc never ran), the value 1 and the failure message.
        FuliResult.onActivityForResult(requestCode, resultCode, data, new FuliResult.Callback() {
            @Override
            public void callbackSucc(String outTradeNo) {
                EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
                requestRefund();
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilOrderInfoActivity.this, outTradeNo, orderType);
            }

            @Override
            public void callbackFail(String code, String msg) {
                ActivityLauncher.viewOilPaySuccActivity(GwycSdkOilOrderInfoActivity.this, fuliPay != null ? fuliPay.getOutTradeNo() : null,
                        1, msg, orderType);
            }
        });
    }

    /**
     * Created in initView and filled only by updateView(PeccancyBean). For other order types its
     * view is hidden.
     */
    private LawOrderAdapter lawOrderAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the start of initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any OderInfoUpdate event reloads the refund permission and the detail, so changes made on
     * other screens appear here.
     */
    @Subscribe
    public void update(NoticeEvent.OderInfoUpdate oderInfoUpdate) {
        requestRefund();
    }
}
