/*
 * Login screen that checks the phone number locally and passes it with the password to
 * LoginPresenter. initData binds the views and registers the activity as the button's click
 * listener and as a text listener on both fields, so every edit copies the trimmed text into
 * phoneNumber and password. The button runs login(), which shows a tip for a bad number or starts
 * the password login. The presenter then calls back: loginWithPwdSucc starts the user-info fetch,
 * userInfoSuccess opens CheckWorkAttendanceActivityLib and finishes this screen, and either
 * failure dismisses the dialog and shows a toast.
 */
package com.telneria.attendance.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telneria.attendance.R;
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib;
import com.telneria.commonHrm.base.mvp.BaseMvpActivity;
import com.telneria.commonHrm.utils.ToastUtils;

public class LoginActivityLib extends BaseMvpActivity<LoginPresenter>
        implements TextWatcher, LoginContract.IView, View.OnClickListener {
    EditText mEdPhoneNumber;
    EditText mEdPwd;
    Button btn;
    TextView mTvTip;

    private static final long DIFF_DEFAULT_BACK_TIME = 2000;
    private long mBackTime = -1;
    // 2: 账号密码登录
    private int loginType = 2;
    // 密码可见标记 隐藏 : false 可见 : true
    private boolean eyeStatus = false;
    private static int helloClick = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_lib;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {


        mEdPhoneNumber = findViewById(R.id.ed_phone_number);
        mEdPwd = findViewById(R.id.ed_pwd);
        btn = findViewById(R.id.btn);
        mTvTip = findViewById(R.id.tv_tip);
        btn.setOnClickListener(this);
        mEdPhoneNumber.addTextChangedListener(this);
        mEdPwd.addTextChangedListener(this);
        // Forces the password branch in login(); changeSelected() also seeds the cached values
        // from any text the fields already hold.
        loginType = 2;
        changeSelected();
    }

    @Override
    protected void configToolBar(LinearLayout barLayout, Toolbar toolBar, TextView mTvBarTitle) {
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        toolBar.setVisibility(View.INVISIBLE);
    }

    /*~~~~~~~~~~~~~~~~~~~~ 输入框文字变化的监听 ~~~~~~~~~~~~~~~~~~~~~*/

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit refreshes the cached values, so login() always reads the current trimmed text
        // rather than the EditTexts.
        changeSelected();
    }

    private String phoneNumber;
    private String password;
    private String verificationCode;
    private String msgId;
    /**
     * Trimming means a number typed with surrounding spaces is checked and sent without them.
     */
    private void changeSelected() {
        phoneNumber = mEdPhoneNumber.getText().toString().trim();
        password = mEdPwd.getText().toString().trim();
    }

    /**
     * 处理登录的校验
     */
    private void login() {
        // Rule: non-empty, at least 11 characters, first character "1"; a 10-character number
        // fails on length, and one starting with "2" fails on the prefix. The password is not
        // checked here.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11 || !phoneNumber.startsWith("1")) {
            mTvTip.setText(R.string.phone_rule_err);
         return;
         } else {
         //账号密码登录
        if (loginType == 2) {
        // The dialog opened here is dismissed by loginWithPwdSucc or loginWithPwdFail when the
        // presenter reports back.
        showProgressDialog();
        mPresenter.loginWithPwd(phoneNumber, password);
         }
         }
    }

    @Override
    public void loginWithPwdSucc() {
        dissProgressDialog();
        // Swaps the login dialog for one with the user-info message before the second request
        // starts.
        showProgressDialog(getString(R.string.get_user_info));
        mPresenter.getUserCenterInfo(true);
    }

    @Override
    public void loginWithPwdFail(String result) {
        dissProgressDialog();
        ToastUtils.showCenterToast(result);
    }

    @Override
    public void userInfoSuccess() {
        ToastUtils.showCenterToast("登录成功");
        Intent intent = new Intent(this, CheckWorkAttendanceActivityLib.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void userInfoFail(String result) {
        dissProgressDialog();
        ToastUtils.showCenterToast(result);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clearing the text also fires afterTextChanged, which resets the cache; the direct
        // assignment gives the same empty value.
        if (id == R.id.fl_clear_phone_number) {
            mEdPhoneNumber.setText("");
            phoneNumber = "";
        } else if (id == R.id.fl_clear_pwd) {
            mEdPwd.setText("");
            password = "";
        } else if (id == R.id.btn) {
            login();
        }
    }

}
