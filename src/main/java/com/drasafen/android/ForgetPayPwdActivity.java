/*
 * Runs the SMS check in a pay-password reset: the user enters a mobile number, asks for a code,
 * then submits a six-character code. Each button puts the charge identifiers and the user's input
 * into a TreeMap, extends it with ParamsUtil.getStandbyParams, signs it with the agent sign key
 * and hands it to DataModel. DataModel answers through the ISMSVerify callbacks on this activity.
 * A passed check opens SetNewPwdForgetActivity with the mobile and code. An OK result from that
 * screen also closes this one. Both click handlers depend on charge, baseUrl and model, which are
 * set in initData.
 */
package com.drasafen.android;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.networkmonitor.annon.NetworkMonitor;
import com.drasafen.android.util.ParamsUtil;
import com.drasafen.android.util.SignUtil;
import com.drasafen.android.widget.TimerView;

import java.util.TreeMap;

/**
 * 忘记密码页面
 */
public class ForgetPayPwdActivity extends BaseJHActivity implements IContract.ISMSVerify {

    /**
     * Intent key used both to read the incoming Charge and to forward it to the new-password
     * screen.
     */
    public static final String EXTRA_CHARGE = "charge";
    private Charge charge;
    private Intent intent;
    private String baseUrl;
    boolean checked_status = false;
    DataModel model;
    private View toolback;
    private int open_type;
    private EditText edt_phone_jh, edt_msgcode_jh;
    private TimerView account_send_sms_jh;
    private Button btn_next_jh;
    /**
     * Set by checkoutInput on each click; code is refreshed only when the code field is checked,
     * so the send button never changes it.
     */
    private String mobile, code;
    private TextView pwd_title_jh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_jh;
    }

    @Override
    protected int getStatusBarTintColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    protected int getNavigationBarColor() {
        return R.color.juhe_pay_sdk_title_bar_bg_color;
    }

    @Override
    public void initView() {

        edt_phone_jh = findViewById(R.id.edt_phone_jh);
        edt_msgcode_jh = findViewById(R.id.edt_msgcode_jh);
        account_send_sms_jh = findViewById(R.id.account_send_sms_jh);
        btn_next_jh = findViewById(R.id.btn_next_jh);
        toolback = findViewById(R.id.tool_back);
        pwd_title_jh = findViewById(R.id.pwd_title_jh);
    }

    @Override
    public void initData() {
        model = new DataModel();
        intent = getIntent();
        charge = intent.getParcelableExtra(EXTRA_CHARGE);
        // A Charge with no base URL falls back to the build-type environment URL; for example, an
        // empty getBaseUrl() sends both requests to PayApi.getBuildTypesEnvBaseUrl().
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? com.drasafen.android.PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
    }

    @Override
    public void initListener() {
        toolback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPayPwdActivity.this.finish();
            }
        });
        account_send_sms_jh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the network monitor dialog is visible.
                if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                    return;
                }
                if (!ForgetPayPwdActivity.this.checkoutInput(false)) return;
                // TreeMap keeps the keys in sorted order when the map is passed to
                // getStandbyParams and SignUtil.
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("agentNo", charge.getAgentNo());
                treeMap.put("companyOpenId", charge.getCompanyOpenId());
                treeMap.put("userOpenId", charge.getUserOpenId());
                treeMap.put("mobile", mobile);
                TreeMap<String, String> treeMap1 = ParamsUtil.getStandbyParams(treeMap, charge);
                // The signature is computed over all the other parameters and then stored under
                // "sign"; the sign key itself is not put in the map.
                treeMap1.put("sign", SignUtil.signature(treeMap1, charge.getAgentSignKey()));
                // The progress dialog opened here is closed in onMsgCodeSend.
                showDialog();
                model.sendSMS(baseUrl, treeMap1,
                        ForgetPayPwdActivity.this);
            }
        });
        btn_next_jh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkMonitorDialogHelper != null && networkMonitorDialogHelper.isShowing()) {
                    return;
                }
                if (!ForgetPayPwdActivity.this.checkoutInput(true)) return;
                TreeMap<String, String> treeMap = new TreeMap<>();
                treeMap.put("agentNo", charge.getAgentNo());
                treeMap.put("companyOpenId", charge.getCompanyOpenId());
                treeMap.put("userOpenId", charge.getUserOpenId());
                treeMap.put("mobile", mobile);
                // Same parameters as the send request, plus the entered code.
                treeMap.put("code", code);
                TreeMap<String, String> treeMap1 = ParamsUtil.getStandbyParams(treeMap, charge);
                treeMap1.put("sign", SignUtil.signature(treeMap1, charge.getAgentSignKey()));
                showDialog();
                model.validSMS(baseUrl, treeMap1, ForgetPayPwdActivity.this);
            }
        });
    }

    /**
     * Re-reads the fields on every call and stops at the first failed rule with a message. Only
     * emptiness of the mobile is checked. With is_ext set, the code must have exactly 6
     * characters, so "12345" fails.
     */
    private boolean checkoutInput(boolean is_ext) {
        mobile = edt_phone_jh.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showUserMsg("2", getString(R.string.input_mobile_no_jh));
            return false;
        }
        if (is_ext) {
            code = edt_msgcode_jh.getText().toString();
            if (TextUtils.isEmpty(code) || code.length() != 6) {
                showUserMsg("2", getString(R.string.input_msg_code_jh));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onMsgCodeValid(boolean isSuccess, String errMsg, PwdVerifykBean result) {
        // Closes the dialog opened by the next-step click, then shows the success string or the
        // server's errMsg.
        dismissDialog();
        showUserMsg("2", isSuccess ? getString(R.string.msg_code_succ_jh) : errMsg);
        if (isSuccess) {
            // Passes the code and mobile that were just validated, along with the charge and
            // openType "forget".
            Intent intent = new Intent(ForgetPayPwdActivity.this, SetNewPwdForgetActivity.class);
            intent.putExtra(EXTRA_CHARGE, charge);
            intent.putExtra("openType", "forget");
            intent.putExtra("code", code);
            intent.putExtra("mobile", mobile);
            startActivityForResult(intent, 1010);
        }
    }

    @Override
    public void onMsgCodeSend(boolean isSuccess, String errMsg, PwdVerifykBean result) {
        dismissDialog();
        // The send button's countdown starts only after the send request succeeds.
        if (isSuccess) account_send_sms_jh.start();
        showUserMsg("2", isSuccess ? getString(R.string.msg_send_secc_jh) : errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns OK closes this screen as well; requestCode is
        // not checked.
        if (resultCode == RESULT_OK) finish();
    }

    /**
     * Types 1, 2 and 3 hide the network dialog; any other delivered type, such as 5, shows it,
     * which blocks both buttons.
     */
    @NetworkMonitor(netTypes = {3, 2, 5, 1}, sticky = true)
    public void networkMonitor(int currentType) {
        if (currentType == 1 || currentType == 2 || currentType == 3) {
            closeNetworkMonitorDialog();
        } else {
            showNetworkMonitorDialog();
        }
    }

}
