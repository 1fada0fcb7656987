/*
 * Shows one rescue order's details and drives the single action button that fits the order's
 * state. initData registers for EventBus events, reads the order number from the launching intent
 * and asks the presenter for the detail; onResume repeats the fetch, and so do the Complaint and
 * OderInfoUpdate events and a timer after a cancel. getOrderDetailSuccess fills every view, stores
 * the detail in detailData and picks a value for status, which onClick later reads to choose
 * between cancelling, urging, paying or opening the reimbursement pages. Paying is a chain of
 * presenter calls (pay order form, then pay request) ending in the payment utility, with the
 * progress dialog kept up until the last step reports back.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormPayBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.opensdk.GWYCManager;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.pub.toweb.ToWeb;
import com.telneria.gwyc.sdk.ui.activity.rescue.adapter.RescueOrderFormImageAdapter;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the rescue-order MVP pair: it calls methods on mPresenter and receives
 * each result through one success and one failure callback per request.
 */
public class GwycSdkRescueOrderFormActivity extends BaseMvpActivity<IRescueOrderPresenter> implements IRescueOrderView {

    /**
     * 救援订单表单数据
     */
    public static final String RESCUE_ORDER_FORM_DATA = "OrderFormData";
    /**
     * Views bound by ButterKnife through numeric resource ids; the ll* containers are shown or
     * hidden per order state in getOrderDetailSuccess, while the matching tv* fields receive the
     * values.
     */
    @BindView(6428)
    LinearLayout llRescueOrderForm;
    @BindView(7898)
    TextView tvRescueOrderForm;
    @BindView(6397)
    LinearLayout llOrderFormTime;
    @BindView(7791)
    TextView tvOrderFormTime;
    @BindView(6396)
    LinearLayout llOrderFormName;
    @BindView(7789)
    TextView tvOrderFormName;
    @BindView(6431)
    LinearLayout llRescueState;
    @BindView(7901)
    TextView tvRescueState;
    @BindView(7693)
    TextView tvHint;
    @BindView(5213)
    Button btAffirm;
    @BindView(7052)
    RelativeLayout rlAffirm;
    @BindView(7657)
    TextView tvExpense;
    @BindView(6315)
    LinearLayout llAmount;
    @BindView(7821)
    TextView tvPayMoney;
    @BindView(6457)
    LinearLayout llTakeInOrderForm;
    @BindView(7948)
    TextView tvTakeInOrderForm;
    @BindView(6432)
    LinearLayout llRescueTeacher;
    @BindView(7902)
    TextView tvRescueTeacher;
    @BindView(6352)
    LinearLayout llContactNumber;
    @BindView(7614)
    TextView tvContactNumber;
    @BindView(6425)
    LinearLayout llRescueCompleteTime;
    @BindView(7895)
    TextView tvRescueCompleteTime;
    @BindView(6416)
    LinearLayout llRealityRescueMileage;
    @BindView(7869)
    TextView tvRealityRescueMileage;
    @BindView(6417)
    LinearLayout llRealityRescueMoney;
    @BindView(7870)
    TextView tvRealityRescueMoney;
    @BindView(6406)
    LinearLayout llPayTime;
    @BindView(7829)
    TextView tvPayTime;
    @BindView(6415)
    LinearLayout llRealityPayMoney;
    @BindView(7868)
    TextView tvRealityPayMoney;
    /**
     * Horizontal photo strip filled with the order's file URLs; llRvPhoto wraps it and is hidden
     * in most states.
     */
    @BindView(6977)
    RecyclerView recyclerview;
    @BindView(6442)
    LinearLayout llRvPhoto;
    @BindView(6370)
    LinearLayout llFaultCar;
    @BindView(7662)
    TextView tvFaultCar;
    @BindView(6433)
    LinearLayout llRescueType;
    @BindView(7903)
    TextView tvRescueType;
    @BindView(6430)
    LinearLayout llRescueStart;
    /**
     * Label in front of the start location; for every rescue type other than 01 it is relabelled
     * to read as the single rescue location.
     */
    @BindView(7894)
    TextView tvRescueAddress;
    @BindView(7900)
    TextView tvRescueStart;
    @BindView(6426)
    LinearLayout llRescueEnd;
    @BindView(7896)
    TextView tvRescueEnd;
    @BindView(6429)
    LinearLayout llRescuePredict;
    @BindView(7899)
    TextView tvRescuePredict;
    @BindView(6371)
    LinearLayout llFaultPlace;
    @BindView(7663)
    TextView tvFaultPlace;
    @BindView(6427)
    LinearLayout llRescueMoney;
    @BindView(7897)
    TextView tvRescueMoney;
    /**
     * Row shown only for rescue type 02, with need_crane saying whether a crane is needed.
     */
    @BindView(5836)
    LinearLayout is_need_crane;
    @BindView(6580)
    TextView need_crane;

    /*
     * 救援单号
     * */
    private String resuceOrderNo;

    /**
     * Created empty in initData and refilled with photo URLs whenever a detail arrives that
     * carries a file list.
     */
    private RescueOrderFormImageAdapter mAdapter;

    /**
     * status holds one of these five values and onClick dispatches on it; the values only need to
     * be distinct from each other.
     */
    public final int BTN_COMFIR_EXPENSESTATUS_EXPENSEST = 1;//去报销
    public final int BTN_COMFIR_EXPENSESTATUS_EXPENSEST_INFO = 2;//查看报销详情
    /*
     * 取消订单
     * */
    public final int BTN_COMFIR_CANCLE = 3;//取消订单
    /*
     * 服务催促
     * */
    public final int BTN_COMFIR_DING = 4;//服务催促
    /*
     * 去支付
     * */
    public final int BTN_COMFIR_PAY = 5;//去支付

    /**
     * Latest detail received; null until the first successful fetch, which is why onClick refuses
     * button presses before then.
     */
    private OrderFormDetailBody.DetailData detailData;
    /**
     * Starts in cancel mode; detail responses overwrite it in the branches that offer an action,
     * while branches that hide the button leave the previous value untouched.
     */
    private int status = BTN_COMFIR_CANCLE;
    /**
     * Complaint entry in the title bar; getOrderDetailSuccess makes it visible only for rescue
     * status 5, and its label switches to 查看投诉 once a complaint exists.
     */
    private TextView titlebarTvRight;
    /**
     * Copied from each detail; "1" opens the feedback form, any other non-empty value opens the
     * complaint result, and null or empty makes the title tap do nothing.
     */
    private String isComplaint;
    /**
     * Copied from each detail's order number and used as the key for both complaint screens.
     */
    private String QUESTION_RESCUE_NO; //投诉 单号

    @Override
    protected IRescueOrderPresenter createPresenter() {
        // The presenter gets this activity as its view, so its results come back through the
        // IRescueOrderView callbacks below.
        return new RescueOrderPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_rescue_order_form;
    }

    @Override
    protected void configToolBar(View rootView, TextView tvTitle) {
        tvTitle.setText("订单详情");
        //titlebarTvRight设置文字和文字颜色
        titlebarTvRight = getTitlebarTvRight();
        titlebarTvRight.setText("投诉");
        titlebarTvRight.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
    }

    @Override
    public void clickTitlebarTvRight() {
        super.clickTitlebarTvRight();
        // Before any detail arrives isComplaint is null, so a tap is ignored rather than opening a
        // screen with no order number.
        if (TextUtils.isEmpty(isComplaint)) return;
        if (isComplaint.equals("1")) { //投诉
            //投诉反馈
            ActivityLauncher.viewFeedBackActivity(this, "投诉", QUESTION_RESCUE_NO);
        } else {
            ActivityLauncher.viewComplaintResultActivity(this, QUESTION_RESCUE_NO);
        }
    }

    /**
     * 传递数据
     */
    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        //初始化eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


        ActivityManager.getInstance().registerActivity(this);
        if (intent != null) {
            resuceOrderNo = getIntent().getStringExtra(RESCUE_ORDER_FORM_DATA);
            // The dialog shown here is hidden by getOrderDetailSuccess or getOrderDetailFailure
            // once the presenter answers.
            showProgressDialog();
            request();
        }

        // Horizontal orientation so the order photos scroll side by side.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        /*
         * 设置适配器
         * */
        mAdapter = new RescueOrderFormImageAdapter(this, new ArrayList<>());
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Re-reading the extra and fetching on every resume keeps the state and pay status
            // current whenever the screen comes back to the foreground; any exception is swallowed
            // so the screen just keeps its current content.
            resuceOrderNo = getIntent().getStringExtra(RESCUE_ORDER_FORM_DATA);
            request();
        } catch (Exception e) {

        }

    }

    private void request() {
        // An empty or missing order number sends no request, leaving the views as they are.
        if (!TextUtils.isEmpty(resuceOrderNo))
            mPresenter.getOrderDetail(resuceOrderNo);
    }

    /**
     * Bound to the same two ids used for btAffirm and tvContactNumber; the body tells them apart
     * by R.id.
     */
    @OnClick({5213, 7614})
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.bt_affirm) {
            // Every mode reads detailData, so presses before a detail arrives only show a toast.
            // The two reimbursement modes pass getExpenseApprovalId to the web pages, with "-1" as
            // the second argument when a new claim is started.
            if (detailData == null) {
                ToastUtils.showLocalToast("数据异常");
                return;
            }
            //取消订单
            if (status == BTN_COMFIR_CANCLE) {
                showCancelDialog();
            }
            //服务催促
            else if (status == BTN_COMFIR_DING) {
                showProgressDialog();
                mPresenter.getServiceUrgeOrderForm(detailData.getResuceOrderNo());
            }
            //去支付
            else if (status == BTN_COMFIR_PAY) {
                // The fee is sent as the string form of the double, e.g. 120.5 gives "120.5" and
                // 120 gives "120.0". The dialog stays up through getPayOrderFormSuccess and getPay
                // and is hidden only by getPaySuccess or one of the failure callbacks.
                showProgressDialog();
                String loginComId = UserHelper.getInstance().getLoginComId();
                String staffId = UserHelper.getInstance().getStaffId();
                String orderNo = detailData.getResuceOrderNo();
                double totalFee = detailData.getTotalFee();
                mPresenter.getPayOrderForm(loginComId, staffId, orderNo, String.valueOf(totalFee));
            } else if (status == BTN_COMFIR_EXPENSESTATUS_EXPENSEST) {
                //开始申请
                ToWeb.getIntece().toReimbursementTicket(GwycSdkRescueOrderFormActivity.this,
                        detailData.getExpenseApprovalId(), "-1");
            } else if (status == BTN_COMFIR_EXPENSESTATUS_EXPENSEST_INFO) {
                //开始订单详情
                ToWeb.getIntece().toReimbursementInfo(GwycSdkRescueOrderFormActivity.this, detailData.getExpenseApprovalId());
            }
        } else if (id == R.id.tv_contact_number) {
            // Tapping the driver's number goes through the permission check before the dialer
            // opens.
            showRequestPermission();
        }
    }

    private void callPhone() {
        // The text comes from getDriverPhone in getOrderDetailSuccess; empty text gives a toast.
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        if (!TextUtils.isEmpty(tvContactNumber.getText())) {
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + tvContactNumber.getText())));
        } else {
            ToastUtils.showLocalToast("电话号码错误");
        }
    }

    private void showRequestPermission() {
        // With CALL_PHONE already granted the dialer opens at once; otherwise the request callback
        // opens it on success, and a refusal shows a toast instead.
        boolean hasPermission = PermissionsRequest.hasPermission_CALL_PHONE(this);
        if (!hasPermission) {
            PermissionsRequest.requestPermission_CALL_PHONE(new PermissionsRequest.PermissionRequestCallback() {
                @Override
                public void onSuccess() {
                    callPhone();
                }

                @Override
                public void onCancel() {
                    ToastUtils.showLocalToast(GWYCManager.getApplication(), R.string.permission_need_camera_tip);
                }
            });
        } else {
            callPhone();
        }
    }

    private void showCancelDialog() {
        // The cancel request is sent only after the user confirms; getCancelOrderFormSuccess or
        // getCancelOrderFormFailure later hides the progress dialog started here.
        TipUtils.showTip(this, "提示", "确认取消订单？", "确定",
                true, new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View view, ConfirmDialog dialog) {
                        showProgressDialog();
                        mPresenter.getCancelOrderForm(detailData.getResuceOrderNo());
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void getComplaintSuccess(ComplaintBean data) {
        // Answer to the getComplaint call that each detail response starts. Non-empty ticket
        // content means a complaint exists, so the title is relabelled; the title tap itself still
        // decides by isComplaint, not by this label.
        Log.e("mes", data.toString());
        if (data.getData() != null)
            if (!data.getData().getTickeyContent().equals("")) {
                titlebarTvRight.setText("查看投诉");
            }
    }

    /**
     * A failed complaint lookup leaves the title text unchanged.
     */
    @Override
    public void getComplaintFailure(String msg) {

    }

    @Override
    public void getOrderDetailSuccess(OrderFormDetailBody body) {
        hideProgressDialog();
        // A null body or null data leaves every view and field unchanged.
        if (body != null && body.getData() != null) {
            // Stored before the branches so onClick, showBtnExpense and showTextHint all read the
            // same object; the complaint lookup started next finishes later in
            // getComplaintSuccess.
            detailData = body.getData();
            tvRescueOrderForm.setText(detailData.getResuceOrderNo());
            mPresenter.getComplaint(detailData.getResuceOrderNo());
            QUESTION_RESCUE_NO = detailData.getResuceOrderNo();
            // An empty rescue status skips the whole state block, so status, the button and the
            // state label keep their earlier values.
            if (!TextUtils.isEmpty(detailData.getRescueStatus())) {
                // Statuses 1 and 2 (awaiting acceptance) offer only cancelling; the driver,
                // completion, payment and photo rows stay hidden.
                if (detailData.getRescueStatus().equals("1") || detailData.getRescueStatus().equals("2")) {//待接单
                    titlebarTvRight.setVisibility(View.GONE);
                    status = BTN_COMFIR_CANCLE;
                    tvRescueState.setText("待接单");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_f77d20));
                    tvHint.setText("正在为您安排救援，请耐心等候...");
                    btAffirm.setText("取消订单");
                    btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_hollow_25dp_111a34);
                    btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
                    rlAffirm.setVisibility(View.VISIBLE);
                    llAmount.setVisibility(View.VISIBLE);
                    llTakeInOrderForm.setVisibility(View.GONE);
                    llRescueTeacher.setVisibility(View.GONE);
                    llContactNumber.setVisibility(View.GONE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else if (detailData.getRescueStatus().equals("3") || detailData.getRescueStatus().equals("4")) {//待救援
                    titlebarTvRight.setVisibility(View.GONE);
                    status = BTN_COMFIR_DING;
                    tvRescueState.setText("待救援");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_d37171));
                    tvHint.setText("正在为您安排救援，请耐心等候...");
                    btAffirm.setText("服务催促");
                    btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_hollow_25dp_111a34);
                    btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
                    rlAffirm.setVisibility(View.VISIBLE);
                    llAmount.setVisibility(View.VISIBLE);
                    llTakeInOrderForm.setVisibility(View.VISIBLE);
                    llRescueTeacher.setVisibility(View.VISIBLE);
                    llContactNumber.setVisibility(View.VISIBLE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else if (detailData.getRescueStatus().equals("5")) {//救援完成，按支付状态展示
                    llTakeInOrderForm.setVisibility(View.VISIBLE);
                    llRescueTeacher.setVisibility(View.VISIBLE);
                    llContactNumber.setVisibility(View.VISIBLE);
                    llRescueCompleteTime.setVisibility(View.VISIBLE);
                    llRealityRescueMileage.setVisibility(View.VISIBLE);
                    llRealityRescueMoney.setVisibility(View.VISIBLE);
                    llRvPhoto.setVisibility(View.VISIBLE);
                    titlebarTvRight.setVisibility(View.VISIBLE);
                    // A pay status outside 01 to 04 matches no branch, so the button, status and
                    // pay rows keep whatever they had.
                    if (!TextUtils.isEmpty(detailData.getPayStatus())) {
                        // Pay statuses 01 and 04 both set pay mode and differ only in label and
                        // text.
                        if (detailData.getPayStatus().equals("01")) {
                            status = BTN_COMFIR_PAY;
                            tvRescueState.setText("待支付");
                            tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_415294));
                            btAffirm.setText("去支付");
                            btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_black_25dp_true);
                            btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_white));
                            rlAffirm.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.GONE);
                            llRealityPayMoney.setVisibility(View.GONE);
                        } else if (detailData.getPayStatus().equals("04")) {
                            status = BTN_COMFIR_PAY;
                            tvRescueState.setText("支付失败");
                            tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_415294));
                            btAffirm.setText("重新支付");
                            btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_black_25dp_true);
                            btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_white));
                            // The button is shown so the payment can be retried; status is set
                            // to pay.
                            btAffirm.setVisibility(View.VISIBLE);
                            rlAffirm.setVisibility(View.VISIBLE);
                            llPayTime.setVisibility(View.GONE);
                            llRealityPayMoney.setVisibility(View.GONE);
                        } else if (detailData.getPayStatus().equals("03")) {
                            tvRescueState.setText("已完成");
                            tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_28aa91));
                            rlAffirm.setVisibility(View.GONE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llRealityPayMoney.setVisibility(View.VISIBLE);

                            showBtnExpense(body.getData());
                            showTextHint(body.getData());
                        } else if (detailData.getPayStatus().equals("02")) {
                            tvRescueState.setText("付款中");
                            tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_28aa91));
                            rlAffirm.setVisibility(View.GONE);
                            llPayTime.setVisibility(View.GONE);
                            llRealityPayMoney.setVisibility(View.GONE);
                        }
                    } else {
                        status = BTN_COMFIR_PAY;
                        tvRescueState.setText("待支付");
                        tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_415294));
                        btAffirm.setText("去支付");
                        btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_black_25dp_true);
                        btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_white));
                        rlAffirm.setVisibility(View.VISIBLE);
                        llPayTime.setVisibility(View.GONE);
                        llRealityPayMoney.setVisibility(View.GONE);
                    }
                    // Set only for status 5; the double is concatenated directly, so a fee of 88
                    // reads ¥88.0.
                    tvPayMoney.setText("¥" + detailData.getTotalFee());
                } else if (detailData.getRescueStatus().equals("8")) {//已取消
                    titlebarTvRight.setVisibility(View.GONE);
                    tvRescueState.setText("已取消");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_868c9d));
                    tvHint.setText("您已取消订单");
                    btAffirm.setVisibility(View.GONE);
                    rlAffirm.setVisibility(View.VISIBLE);
                    llAmount.setVisibility(View.VISIBLE);
                    llTakeInOrderForm.setVisibility(View.GONE);
                    llRescueTeacher.setVisibility(View.GONE);
                    llContactNumber.setVisibility(View.GONE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else if (detailData.getRescueStatus().equals("10")) {//拒绝取消订单-空驶
                    status = BTN_COMFIR_DING;
                    titlebarTvRight.setVisibility(View.GONE);
                    tvRescueState.setText("拒绝取消订单-空驶");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_d37171));
                    btAffirm.setText("服务催促");
                    btAffirm.setBackgroundResource(R.drawable.gwycsdk_bg_common_hollow_25dp_111a34);
                    btAffirm.setTextColor(getResources().getColor(R.color.gwycsdk_color_41485d));
                    rlAffirm.setVisibility(View.GONE);
                    llAmount.setVisibility(View.GONE);
                    llTakeInOrderForm.setVisibility(View.GONE);
                    llRescueTeacher.setVisibility(View.GONE);
                    llContactNumber.setVisibility(View.GONE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else if (detailData.getRescueStatus().equals("12")) {//取消中
                    titlebarTvRight.setVisibility(View.GONE);
                    tvRescueState.setText("取消中");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_f77d20));
                    tvHint.setText("您的订单正在取消，请耐心等候...");
                    rlAffirm.setVisibility(View.GONE);
                    llAmount.setVisibility(View.VISIBLE);
                    llTakeInOrderForm.setVisibility(View.GONE);
                    llRescueTeacher.setVisibility(View.GONE);
                    llContactNumber.setVisibility(View.GONE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.GONE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else if (detailData.getRescueStatus().equals("14")) {//结算中
                    titlebarTvRight.setVisibility(View.GONE);
                    tvRescueState.setText("结算中");
                    tvRescueState.setTextColor(getResources().getColor(R.color.gwycsdk_color_868c9d));
                    tvHint.setText("您已取消订单");
                    btAffirm.setVisibility(View.GONE);
                    rlAffirm.setVisibility(View.GONE);
                    llAmount.setVisibility(View.GONE);
                    llTakeInOrderForm.setVisibility(View.VISIBLE);
                    llRescueTeacher.setVisibility(View.VISIBLE);
                    llContactNumber.setVisibility(View.VISIBLE);
                    llRescueCompleteTime.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.VISIBLE);
                    llRealityRescueMoney.setVisibility(View.GONE);
                    llRvPhoto.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.GONE);
                    llRealityPayMoney.setVisibility(View.GONE);
                } else {
                    titlebarTvRight.setVisibility(View.GONE);
                    tvRescueState.setVisibility(View.GONE);
                }
            }
            //投诉检测
            isComplaint = detailData.getFlagComplaint();
            // These rows are filled for every state, including rows hidden above; e.g. a charge
            // distance of 12.5 reads "12.5 km".
            tvOrderFormTime.setText(detailData.getCreateTime());
            tvOrderFormName.setText(detailData.getReporterName());

            tvTakeInOrderForm.setText(detailData.getResuceOrderTime());
            tvRescueTeacher.setText(detailData.getDriverName());
            tvContactNumber.setText(detailData.getDriverPhone());
            tvRescueCompleteTime.setText(detailData.getResuceFishTime());
            tvRealityRescueMileage.setText(detailData.getChargeDistance() + " km");
            tvRealityRescueMoney.setText("¥" + detailData.getTotalFee());
            tvPayTime.setText(detailData.getPayTime());
            tvRealityPayMoney.setText("¥" + detailData.getTotalFee());


            // A null file list leaves the previous photos showing; a non-null list, even an empty
            // one, replaces them with its URLs in order.
            if (detailData.getCarResuceFileList() != null) {
                List<String> photoList = new ArrayList<>();
                for (OrderFormDetailBody.DetailData.CarList r : detailData.getCarResuceFileList()) {
                    photoList.add(r.getFileUrl());
                }
                mAdapter.setData(photoList);
                mAdapter.notifyDataSetChanged();
            }

            // Plate followed by vehicle type in parentheses, e.g. plate P and type T read "P(T)".
            tvFaultCar.setText(detailData.getVehicleNo() + "(" + detailData.getVehicleType() + ")");
            // Runs after the state block and overrides its mileage row: for type 01 the row shows
            // only with rescue status 5, so status 14 with type 01 hides the mileage that the 14
            // branch showed. Every other type hides the destination, mileage and
            // predicted-distance rows. An empty type skips the block.
            if (!TextUtils.isEmpty(detailData.getResuceType())) {
                if (detailData.getResuceType().equals("01")) {
                    tvRescueType.setText("拖车");
                    if ("5".equals(detailData.getRescueStatus())) {
                        llRealityRescueMileage.setVisibility(View.VISIBLE);
                    } else {
                        llRealityRescueMileage.setVisibility(View.GONE);
                    }
                } else if (detailData.getResuceType().equals("02")) {
                    tvRescueType.setText("困境");
                    llRescueEnd.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRescuePredict.setVisibility(View.GONE);
                    tvRescueAddress.setText("救援地点");
                    is_need_crane.setVisibility(View.VISIBLE);
                    // "0" reads as not needed; any other value reads as needed.
                    if (detailData.getIsCrane().equals("0")) {
                        need_crane.setText("不需要");
                    } else {
                        need_crane.setText("需要");
                    }
                } else if (detailData.getResuceType().equals("03")) {
                    tvRescueType.setText("搭电");
                    llRescueEnd.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRescuePredict.setVisibility(View.GONE);
                    tvRescueAddress.setText("救援地点");
                } else {
                    tvRescueType.setText("换胎");
                    llRescueEnd.setVisibility(View.GONE);
                    llRealityRescueMileage.setVisibility(View.GONE);
                    llRescuePredict.setVisibility(View.GONE);
                    tvRescueAddress.setText("救援地点");
                }
            }
            // Start, destination and predicted distance are set even when their rows were hidden
            // for non-towing types.
            tvRescueStart.setText(detailData.getCaseLocationShow());
            tvRescueEnd.setText(detailData.getCaseDestLocationShow());
            tvRescuePredict.setText(detailData.getExpectMiles() + " km");
            // 1 reads 路面, 2 reads 地库 and any other non-empty value 小区; empty leaves the field as
            // it was.
            if (!TextUtils.isEmpty(detailData.getProblemType())) {
                if (detailData.getProblemType().equals("1")) {
                    tvFaultPlace.setText("路面");
                } else if (detailData.getProblemType().equals("2")) {
                    tvFaultPlace.setText("地库");
                } else {
                    tvFaultPlace.setText("小区");
                }
            }
            // Expected price is shown in every state, formatted like the other amounts.
            tvRescueMoney.setText("¥" + detailData.getExpectPrice());
        }
    }

    /**
     * 展示 文字说明
     *
     * @param data
     */
    private void showTextHint(OrderFormDetailBody.DetailData data) {
        // Called only for rescue status 5 with pay status 03. Builds a two-part HTML snippet with
        // the label followed by the coloured status word; e.g. "2" shows 报销中 in #415294. A status
        // outside 1 to 7, including "15" which showBtnExpense accepts, hides the text, as does an
        // empty one.
        if (data == null) return;
        if (TextUtils.isEmpty(data.getExpenseStatus())) {
            tvExpense.setVisibility(View.GONE);
        } else {
            String htmlText = null;
            if ("1".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#F77D20' size='14px'>" + "待报销" + "</font>";
            } else if ("2".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#415294' size='14px'>" + "报销中" + "</font>";
            } else if ("3".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#F75050' size='14px'>" + "报销拒绝" + "</font>";
            } else if ("4".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#868C9D' size='14px'>" + "报销已撤销" + "</font>";
            } else if ("5".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#868C9D' size='14px'>" + "已报销" + "</font>";
            } else if ("6".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#868C9D' size='14px'>" + "报销失败" + "</font>";
            } else if ("7".equals(data.getExpenseStatus())) {
                htmlText = "<font color='' size='14px'>" + "报销状态：" + "</font>" +
                        "<font color='#868C9D' size='14px'>" + "报销进行中" + "</font>";
            }
            if (htmlText == null) {
                tvExpense.setVisibility(View.GONE);
                return;
            }
            tvExpense.setText(Html.fromHtml(htmlText));
            tvExpense.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示 按钮状态
     */
    private void showBtnExpense(OrderFormDetailBody.DetailData data) {
        // Forces the container and button visible and hides the amount row, then an empty expense
        // status hides the container again without touching status. Statuses 1, 3, 4, 6 and 15
        // select claim mode; any other non-empty value selects view-details mode.
        if (data == null) return;
        rlAffirm.setVisibility(View.VISIBLE);
        llAmount.setVisibility(View.GONE);
        btAffirm.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(data.getExpenseStatus())) {
            rlAffirm.setVisibility(View.GONE);
        } else {
            if ("1".equals(data.getExpenseStatus()) ||
                    "3".equals(data.getExpenseStatus()) ||
                    "4".equals(data.getExpenseStatus()) ||
                    "6".equals(data.getExpenseStatus()) ||
                    "15".equals(data.getExpenseStatus())) {
                status = BTN_COMFIR_EXPENSESTATUS_EXPENSEST;
                btAffirm.setText("去报销");
            } else {
                status = BTN_COMFIR_EXPENSESTATUS_EXPENSEST_INFO;
                btAffirm.setText("查看报销详情");
            }
        }
    }

    @Override
    public void getOrderDetailFailure(String msg) {
        // The views keep their previous content; only the dialog is closed and the message shown.
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getCancelOrderFormSuccess(String msg) {
        // Refetches the detail after 1000 ms. The task runs once on the Timer's own thread and
        // then cancels the timer so that thread ends.
        hideProgressDialog();
        /**
         * 延迟1秒钟再重新请求订单详情
         */
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                request();
                timer.cancel();
            }
        };
        timer.schedule(task, 1000);
    }

    @Override
    public void getCancelOrderFormFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getServiceUrgeSuccess(String msg) {
        // The server message is ignored and a fixed success text is shown.
        hideProgressDialog();
        ToastUtils.showLocalToast("服务催促成功");
    }

    @Override
    public void getServiceUrgeFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getPayOrderFormSuccess(RescueOrderFormPayBody body) {
        // Turns the pay-order response into a PayRequest for the second step; the dialog stays up
        // because getPay is still outstanding.
        RescueOrderFormPayBody.PayData data = body.getData();
        PayRequest payRequest = new PayRequest();
        payRequest.setAmount(String.valueOf(data.getAmount()));
        payRequest.setOrderNo(data.getOrderNo());
        mPresenter.getPay(payRequest);
    }

    @Override
    public void getPayOrderFormFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    public void getPaySuccess(DataCreateOrderByAcct dataCreateOrderByAcct) {
        // Null data only closes the dialog. Otherwise the data becomes a FuliPay, serialized by
        // Gson to JSON for CarPayUtils, and a RescueList event is posted for the list screens;
        // this activity has no subscriber for that event.
        hideProgressDialog();
        if (dataCreateOrderByAcct.getData() != null) {
            FuliPay fuliPay = FuliPay.getFuliPay(dataCreateOrderByAcct.getData());

            //直接使用工具类调用支付SDK
            CarPayUtils.pay(this, new Gson().toJson(fuliPay));

            //通知列表刷新订单
            EventBus.getDefault().post(new NoticeEvent.RescueList());
        }
    }

    @Override
    public void getPayFailure(String msg) {
        hideProgressDialog();
        ToastUtils.showLocalToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; refreshing after other screens relies on onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread; relabels the title and refetches so isComplaint picks up the
     * new flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.Complaint e) {
        titlebarTvRight.setText("查看投诉");
        request();
    }

    /**
     * Any order-update event refetches the current order's detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NoticeEvent.OderInfoUpdate e) {
        request();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown; initData registers only when not yet
        // registered, so each registration is matched by this call.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
