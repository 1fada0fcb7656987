/*
 * Reads the Charge from the starting intent in initData, then on the confirm tap checks the two
 * fields locally, builds a key-sorted parameter map, signs it and hands it to DataModel with this
 * activity as the IPWDSet callback. onPwdSettled closes the loading dialog that submit opened.
 */
package com.drasafen.android;

import android.text.TextUtils;
import android.widget.EditText;

import com.drasafen.android.beans.Charge;
import com.drasafen.android.beans.PwdVerifykBean;
import com.drasafen.android.util.ParamsUtil;
import com.drasafen.android.util.SignUtil;

import java.util.TreeMap;

/**
 * Second step of "forgot pay password" (openType "forget"): the new six-digit password, typed
 * twice, is set with the mobile and SMS code that passed the first step; from the cashier's 去设置
 * (openType "set") a payer's first password goes without them. Done, the screen closes with
 * RESULT_OK.
 */
public class SetNewPwdForgetActivity extends BaseJHActivity implements IContract.IPWDSet {

    private EditText edtPwd;
    private EditText edtPwdAgain;
    private Charge charge;
    private String baseUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pwd_jh;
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
        edtPwd = findViewById(R.id.edt_new_pwd_jh);
        edtPwdAgain = findViewById(R.id.edt_new_pwd_again_jh);
    }

    @Override
    public void initData() {
        charge = getIntent().getParcelableExtra(EXTRA_CHARGE);
        // TextUtils.isEmpty treats null and empty alike, so a Charge with either falls back to
        // PayApi's environment base URL.
        baseUrl = TextUtils.isEmpty(charge.getBaseUrl()) ? PayApi.getBuildTypesEnvBaseUrl() : charge.getBaseUrl();
    }

    @Override
    public void initListener() {
        findViewById(R.id.tool_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm_jh).setOnClickListener(v -> submit());
    }

    private void submit() {
        String pwd = edtPwd.getText().toString();
        // String.matches needs the whole text to match, so exactly six digits pass: "123456" does,
        // "12345" and "1234567" do not.
        if (!pwd.matches("\\d{6}")) {
            showUserMsg("2", getString(R.string.input_new_pwd_jh));
            return;
        }
        if (!pwd.equals(edtPwdAgain.getText().toString())) {
            showUserMsg("2", getString(R.string.pwd_not_same_jh));
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("agentNo", charge.getAgentNo());
        params.put("companyOpenId", charge.getCompanyOpenId());
        params.put("userOpenId", charge.getUserOpenId());
        // getStringExtra yields null when the starting intent carried no mobile or code, and the
        // TreeMap stores that null value.
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("code", getIntent().getStringExtra("code"));
        params.put("payPwd", pwd);
        TreeMap<String, String> signed = ParamsUtil.getStandbyParams(params, charge);
        // The sign is computed over the finished map before it is added, so it covers every other
        // parameter but not itself; a parameter put after this line would go unsigned.
        signed.put("sign", SignUtil.signature(signed, charge.getAgentSignKey()));
        showDialog();
        new DataModel().setPayPwd(baseUrl, signed, this);
    }

    @Override
    public void onPwdSettled(boolean isSuccess, String errMsg, PwdVerifykBean result) {
        // Runs on both outcomes, matching the showDialog in submit; on failure the screen stays
        // open with the typed fields for another try.
        dismissDialog();
        showUserMsg("2", isSuccess ? getString(R.string.pwd_set_succ_jh) : errMsg);
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
