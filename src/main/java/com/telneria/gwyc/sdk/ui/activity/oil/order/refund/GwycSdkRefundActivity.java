/*
 * Shows a refund request screen for one order: the order number and amount arrive as intent
 * extras, the user types a reason, and the submit button hands all three to the presenter. The
 * presenter answers through applyRefundSucc or applyRefundFail, and each of these closes the
 * progress dialog opened on submit. A successful refund posts two EventBus notices so other
 * screens holding order data can refresh. It then finishes the activity once the user confirms the
 * tip.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataRefund;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

import org.greenrobot.eventbus.EventBus;

public class GwycSdkRefundActivity extends BaseMvpActivity<IRefundPresenter> implements IRefundView {

    /**
     * Extra keys read in initData; a launcher must put both as strings, otherwise the screen shows
     * the data error tip.
     */
    public static final String PARAM_ORDERNO = "orderNo";
    public static final String PARAM_MONEY = "money";
    @BindView(R2.id.refund_et_money)
    TextView refundEtMoney;
    @BindView(R2.id.refund_tv_number)
    TextView tvNumber;
    @BindView(R2.id.refund_et_reason)
    EditText refundEtReason;

    /**
     * Both fields are set once in initData and later sent unchanged with the refund request.
     */
    private String orderNo;
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_refund;
    }

    @Override
    protected void configToolBar(View view, TextView tvTitle) {
        tvTitle.setText("退款申请");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            orderNo = intent.getStringExtra(PARAM_ORDERNO);
            money = intent.getStringExtra(PARAM_MONEY);
        }
        // A missing or empty extra skips initView, so the amount and counter are never filled; the
        // tip is the only way out, and its confirm button finishes the activity.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(money)) {
            TipUtils.showTip(this, "数据异常，请联系客服", new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    finish();
                }
            });
        } else {
            initView();
        }
    }

    private void initView() {
        // The amount is shown as given plus a unit suffix, e.g. "30.00" becomes "30.00元"; no
        // parsing or rounding happens.
        refundEtMoney.setText(money + "元");
        // The length filter caps the reason at 200 characters, which keeps the counter below at
        // "200/200" at most.
        refundEtReason.setFilters(new InputFilter[]{new InputEmailLegalFilter(), new InputFilter.LengthFilter(200)});
        refundEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed after every edit, including pasted or deleted text,
                // e.g. 15 characters display "15/200".
                int length = refundEtReason.getText().toString().length();
                tvNumber.setText(length + "/200");
            }
        });
    }

    @Override
    protected IRefundPresenter createPresenter() {
        return new RefundPresenter(this);
    }


    @OnClick(R2.id.refund_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.refund_btn) {
            String reason = refundEtReason.getText().toString();
            // Only a truly empty reason is rejected; TextUtils.isEmpty does not trim, so a reason
            // made of spaces is submitted.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast("请输入退款原因");
                return;
            }
            // The progress dialog must open before the request, since both presenter callbacks
            // hide it.
            showProgressDialog();
            mPresenter.applyRefund(orderNo, money, reason);
        }
    }


    @Override
    public void applyRefundSucc(DataRefund.DataBean data) {
        hideProgressDialog();
        EventBus.getDefault().post(new NoticeEvent.OderInfoUpdate());
        EventBus.getDefault().post(new NoticeEvent.OderFormUpdateList());
        TipUtils.showTip(this, "退款成功！", new ConfirmDialog.PositiveListener() {
            @Override
            public void onClick(View v, ConfirmDialog dialog) {
                finish();
            }
        });
    }

    @Override
    public void applyRefundFail(String msg) {
        hideProgressDialog();
        ToastUtils.showToast(msg);
    }
}
