/*
 * Shows a rescue payment's result from the Intent extras, and from a failed result lets the user
 * start payment again. A retry runs in two presenter steps: getPayOrderForm creates the payment
 * order, then its success callback calls getPay. getPaySuccess hands the payment data as JSON to
 * CarPayUtils and posts NoticeEvent.RescueList so the order list reloads. The back button finishes
 * every activity registered with ActivityManager.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.FuliPay;
import com.telneria.gwyc.sdk.entity.body.RescueOrderFormPayBody;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.ActivityManager;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.pay.CarPayUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class GwycSdkRescuePayStateActivity extends BaseMvpActivity<IPayStatePresenter> implements IPayStateView {
    @BindView(6040)
    ImageView ivPayState;
    @BindView(7826)
    TextView tvPayState;
    @BindView(5215)
    Button btAgainPay;
    @BindView(5217)
    Button btBack;

    /**
     * The order number and amount come only from the extras, and a retry needs both.
     */
    private String resuceOrderNo;
    private String amount;
    private boolean isPaySuccess = false;

    /**
     * Callers put the result flag, order number and amount under these keys when they start this
     * screen.
     */
    public static String IS_PAY_SUCCESS = "is_pay_state";
    public static String ORDER_FORM_NUM = "order_form";
    public static String PAY_MONEY = "pay_money";


    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_rescue_pay_state;
    }

    @Override
    protected void configToolBar(View toolBar, TextView titleView) {
        titleView.setText(R.string.gwycsdk_pay_finish);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent getIntent) {
        ActivityManager.getInstance().registerActivity(this);
        // With no Intent, isPaySuccess stays false and the icon, texts and fields are left unset.
        if (getIntent != null) {

            isPaySuccess = getIntent.getBooleanExtra(IS_PAY_SUCCESS,false);
            resuceOrderNo = getIntent.getStringExtra(ORDER_FORM_NUM);
            amount = getIntent.getStringExtra(PAY_MONEY);
            if (isPaySuccess) {
                Glide.with(this).load(R.mipmap.gwycsdk_pay_succ).into(ivPayState);
                btAgainPay.setText("查看订单");
                tvPayState.setText(R.string.gwycsdk_pay_success);

            } else {
                Glide.with(this).load(R.mipmap.gwycsdk_icon_pay_state).into(ivPayState);
                btAgainPay.setText("重新支付");
                tvPayState.setText(R.string.gwycsdk_pay_failure);
            }
        }
    }

    @Override
    protected IPayStatePresenter createPresenter() {
        return new PayStatePresenter(this);
    }

    @OnClick({5215, 5217})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_again_pay) {
            if (isPaySuccess) {
                // After a successful payment, this button only closes this screen and goes back to
                // the one below it.
                finish();//关闭当前页面
            } else {
                //重新支付
                showProgressDialog();
                String comId = UserHelper.getInstance().getLoginComId();
                String userId = UserHelper.getInstance().getStaffId();
                // The progress dialog is already showing, so this check must hide it before it
                // returns.
                if (TextUtils.isEmpty(resuceOrderNo) || TextUtils.isEmpty(amount)) {
                    hideProgressDialog();
                    ToastUtils.showLocalToast("订单号或金额异常，请联系管理员");
                    return;
                }
                // The dialog stays up through both steps and is hidden in whichever failure or
                // final success callback ends the chain.
                mPresenter.getPayOrderForm(comId, userId, resuceOrderNo, amount);
            }
        } else if (id == R.id.bt_back) {
            // The list activity registers with ActivityManager too, so it closes along with this
            // screen.
            ActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void getPayOrderFormSuccess(RescueOrderFormPayBody rescueOrderFormPayBody) {
        RescueOrderFormPayBody.PayData payBody = rescueOrderFormPayBody.getData();
        PayRequest payRequest = new PayRequest();
        // The pay request uses the amount and order number returned by the server, not the extras.
        payRequest.setAmount(String.valueOf(payBody.getAmount()));
        payRequest.setOrderNo(payBody.getOrderNo());
        mPresenter.getPay(payRequest);
    }

    @Override
    public void getPayOrderFormFailure(String s) {
        hideProgressDialog();
        ToastUtils.showLocalToast(s);
    }

    @Override
    public void getPaySuccess(DataCreateOrderByAcct dataCreateOrderByAcct) {
        hideProgressDialog();
        // If the response has no data, the dialog is hidden and neither the payment nor the list
        // reload starts.
        if (dataCreateOrderByAcct.getData() != null) {
            FuliPay fuliPay = FuliPay.getFuliPay(dataCreateOrderByAcct.getData());
            // Gson turns the FuliPay object into the JSON string that CarPayUtils.pay takes.
            CarPayUtils.pay(this, new Gson().toJson(fuliPay));
            //重新拉取列表
            EventBus.getDefault().post(new NoticeEvent.RescueList());
        }
    }

    @Override
    public void getPayFailure(String s) {
        hideProgressDialog();
        ToastUtils.showLocalToast(s);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results only go to the base class; this screen does not act on them.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
