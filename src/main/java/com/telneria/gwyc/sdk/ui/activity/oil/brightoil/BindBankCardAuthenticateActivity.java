/*
 * Runs an identity check that ties a bank card to the user's account. The user fills in name, ID
 * card, bank card, phone and an SMS code, asks for the code, then submits it. init prefills name
 * and phone from UserHelper, attaches watchers that gate the two buttons, and shows
 * WaitingRegisterAccountFragment in the container. A code request starts a 60-tick countdown and
 * calls the presenter; getActivateAccountCaptchaSuccess stores the request snapshot and the
 * response that onClickCommit needs, so commit does nothing until a code request has succeeded.
 * Confirming either shows the waiting fragment again or asks the presenter for member info, and
 * showCloudOilData caches that data, opens the bind-card screen and finishes.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.brightoil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.base.DataHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.module.mvp.contract.BindBankCardAuthenticateContract;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ActivateAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ConfirmRegisteringAccountBean;
import com.telneria.gwyc.sdk.module.mvp.presenter.BindBankCardAuthenticatePresenter;
import com.telneria.gwyc.sdk.newbase.base.BaseMvpActivity;
import com.telneria.gwyc.sdk.newbase.utils.WaitingDialog;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.model.ActivateAccountRequest;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindBankCardAuthenticateActivity extends BaseMvpActivity<BindBankCardAuthenticatePresenter> implements BindBankCardAuthenticateContract.View {

    @BindView(R2.id.titlebar_tv_title)
    TextView mTvTitle;

    @BindView(R2.id.et_name)
    EditText etName;

    @BindView(R2.id.et_id_card)
    EditText etIdCard;

    @BindView(R2.id.et_bank_card)
    EditText etBankCard;

    @BindView(R2.id.et_phone)
    EditText etPhone;

    @BindView(R2.id.et_captcha)
    EditText etCaptcha;

    @BindView(R2.id.tv_get_captcha)
    TextView tvGetCaptcha;

    @BindView(R2.id.tv_commit)
    TextView tvCommit;

    private String companyId;

    /**
     * Number of one-second ticks in the resend countdown; because the first tick is emitted at
     * once, the button stays locked for about 59 seconds.
     */
    private static final int GET_CAPTCHA_INTERVAL = 60;

    /**
     * Handle of the running countdown, set when a countdown starts and cleared by
     * stopLockGetCaptchaButton; while it is non-null the phone watcher keeps the code button
     * disabled.
     */
    private Disposable disposableLockGetCaptchaButton;

    /**
     * Format string for the countdown label; its %1$d receives the remaining seconds.
     */
    private String gettingCaptchaTemplate;

    /**
     * Field values sent with the last successful code request; onClickCommit compares them with
     * the current inputs so a code is only submitted for the data it was sent for.
     */
    private ActivateAccountRequest activateAccountRequest;

    /**
     * Response to that request; it supplies the memberId and sequenceId sent with the code on
     * commit.
     */
    private ActivateAccountBean activateAccount;

    /**
     * The intent carries no extras; the screen takes its starting values from UserHelper and
     * GwycUserUtils.
     */
    public static Intent generateIntent(Context context) {
        return new Intent(context, BindBankCardAuthenticateActivity.class);
    }

    @Override
    protected BindBankCardAuthenticatePresenter createPresenter() {
        return new BindBankCardAuthenticatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_bind_bank_card_authenticate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("身份认证");
        gettingCaptchaTemplate = "正在获取%1$d";
        companyId = GwycUserUtils.getCompanyId();
        // The prefill values come from the cached user info and are applied only after the
        // watchers below are attached.
        String tempRealName = UserHelper.getInstance().getUserInfo().getUserName();
        String tempTelePhone = UserHelper.getInstance().getUserInfo().getPhoneNumber();
        // Shared watcher that recomputes whether commit is allowed: all five fields must hold
        // text. It is attached to the ID card, bank card, phone and captcha fields, but not to the
        // name field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCommit.setEnabled(etName.getText().length() > 0 && etIdCard.getText().length() > 0
                        && etBankCard.getText().length() > 0 && etPhone.getText().length() > 0 && etCaptcha.getText().length() > 0);
            }
        };
        // Extra watcher on the phone field that also gates the code button: it is enabled only
        // when no countdown is running and StringUtils.isMobilePhoneNo accepts the number, so
        // editing the phone during a countdown does not unlock it early.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCommit.setEnabled(etName.getText().length() > 0 && etIdCard.getText().length() > 0
                        && etBankCard.getText().length() > 0 && etPhone.getText().length() > 0 && etCaptcha.getText().length() > 0);
                tvGetCaptcha.setEnabled(disposableLockGetCaptchaButton == null
                        && StringUtils.isMobilePhoneNo(etPhone.getText().toString()));
            }
        });
        etIdCard.addTextChangedListener(textWatcher);
        etBankCard.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etCaptcha.addTextChangedListener(textWatcher);
        // Text is set after the listeners are registered so that the phone watchers run once and
        // compute the initial button states from the prefilled number.
        etName.setText(tempRealName);
        etIdCard.setText("");
        etPhone.setText(tempTelePhone);

        // Puts WaitingRegisterAccountFragment into fragment_container on start;
        // confirmRegisteringAccountSuccess shows a fresh one again when no account number comes
        // back.
        showWaitingRegister();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog that commit may have left open and stops the countdown before the
        // base class tears down.
        WaitingDialog.dismiss();
        stopLockGetCaptchaButton();
        super.onDestroy();
    }

    /**
     * Checks the four identity fields in order and stops at the first failure with a toast; the
     * captcha field is not checked here. On success it locks the button, starts the countdown and
     * asks the presenter to send the code.
     */
    @OnClick(R2.id.tv_get_captcha)
    public void onClickGetCaptcha() {
        String name = etName.getText().toString();
        String idCard = etIdCard.getText().toString();
        String bankCard = etBankCard.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showToast("身份证号不能为空");
            return;
        }
        if (TextUtils.isEmpty(bankCard)) {
            ToastUtils.showToast("银行卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码不能为空");
            return;
        }
        if (!StringUtils.isMobilePhoneNo(phone)) {
            ToastUtils.showToast("手机号码格式错误");
            return;
        }
        // Locks the button at once; onNext keeps it locked until the count reaches zero.
        tvGetCaptcha.setEnabled(false);
        // Emits the first tick immediately and then once a second on the io scheduler;
        // bindToLifecycle ends the stream with the activity, and observeOn moves the label updates
        // to the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Per-countdown counter, starting at 60 for each new observer.
                    int second = GET_CAPTCHA_INTERVAL;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposableLockGetCaptchaButton = disposable;
                    }

                    @Override
                    public void onNext(Long number) {
                        // The counter is decremented before it is shown: tick 0 shows 59 and tick
                        // 58 shows 1. Tick 59, about 59 s after the tap, reaches 0, which restores
                        // the label, re-enables the button and disposes the stream.
                        second--;
                        if (second > 0) {
                            String gettingCaptchaText = String.format(gettingCaptchaTemplate, second);
                            tvGetCaptcha.setText(gettingCaptchaText);
                        } else {
                            tvGetCaptcha.setText("获取验证码");
                            tvGetCaptcha.setEnabled(true);
                            stopLockGetCaptchaButton();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The request is sent after the countdown starts; if it fails, showError with type
        // getActivateAccountCaptcha stops the countdown so the user can retry at once.
        mPresenter.getActivateAccountCaptcha(name, idCard, bankCard, phone);
    }

    /**
     * Disposes the countdown only if it is still live, and clears the handle so the phone watcher
     * can re-enable the button. The label reset is guarded because the view fields can be null
     * after unbinding.
     */
    private void stopLockGetCaptchaButton() {
        if (disposableLockGetCaptchaButton != null && !disposableLockGetCaptchaButton.isDisposed()) {
            disposableLockGetCaptchaButton.dispose();
            disposableLockGetCaptchaButton = null;
        }
        if (tvGetCaptcha != null) {
            tvGetCaptcha.setEnabled(true);
            tvGetCaptcha.setText("获取验证码");
        }
    }

    /**
     * Does nothing until a code request has succeeded and stored both the request snapshot and the
     * response.
     */
    @OnClick(R2.id.tv_commit)
    public void onClickCommit() {
        if (activateAccountRequest == null) {
            return;
        }
        if (activateAccount == null) {
            return;
        }
        // Any edit to name, ID card, bank card or phone since the code was requested blocks
        // submission with a toast; the captcha field is the only one free to change.
        if (!activateAccountRequest.getName().equals(etName.getText().toString())
                || !activateAccountRequest.getIdCard().equals(etIdCard.getText().toString())
                || !activateAccountRequest.getBankCard().equals(etBankCard.getText().toString())
                || !activateAccountRequest.getPhone().equals(etPhone.getText().toString())) {
            ToastUtils.showToast("信息已修改，请重新获取验证码");
            return;
        }
        String captcha = etCaptcha.getText().toString();
        // The waiting dialog opened next is closed by confirmRegisteringAccountSuccess or
        // showError.
        mPresenter.confirmRegisteringAccount(activateAccount.getMemberId(), activateAccount.getSequenceId(), captcha);
        WaitingDialog.show(this, "");
    }

    /**
     * Every presenter error closes the waiting dialog and toasts the message, and isShowToast is
     * not consulted. Only the code-request error type also ends the countdown.
     */
    @Override
    public void showError(String errorMsg, boolean isShowToast, String type) {
        WaitingDialog.dismiss();
        ToastUtils.showToast(errorMsg);
        if (!TextUtils.isEmpty(type)
                && type.equals("getActivateAccountCaptcha")) {
            stopLockGetCaptchaButton();
        }
    }

    @Override
    public void getActivateAccountCaptchaSuccess(ActivateAccountRequest request, ActivateAccountBean activateAccount) {
        // A false result returns before anything is stored, so commit keeps using what an earlier
        // successful request stored, or stays blocked if there was none.
        if (!activateAccount.getResult()) {
            ToastUtils.showToast("短信发送失败");
            return;
        }
        this.activateAccountRequest = request;
        this.activateAccount = activateAccount;
        // A non-empty electronic account number means the account is already active: the code step
        // is skipped, the bind-card screen opens with that number and this screen closes.
        if (!TextUtils.isEmpty(activateAccount.getElectronicAccountNo())) {
            ToastUtils.showToast("账号已激活");
            ActivityLauncher.viewBindBankCardActivity(BindBankCardAuthenticateActivity.this, activateAccount.getElectronicAccountNo());
            finish();
            return;
        }
        // Enables commit only while all five fields are non-empty.
        tvCommit.setEnabled(etName.getText().length() > 0 && etIdCard.getText().length() > 0
                && etBankCard.getText().length() > 0 && etPhone.getText().length() > 0 && etCaptcha.getText().length() > 0);
    }

    @Override
    protected void requestNet() {

    }

    /**
     * An empty account number in the confirmation shows the waiting fragment again; otherwise
     * member info is requested from the presenter.
     */
    @Override
    public void confirmRegisteringAccountSuccess(ConfirmRegisteringAccountBean data) {
        WaitingDialog.dismiss();
        if (TextUtils.isEmpty(data.getElectronicAccountNo())) {
            showWaitingRegister();
        } else {
            mPresenter.getMemberInfo();
        }
    }

    @Override
    public void showCloudOilData(CloudOilBean data) {
        DataHolder.getInstance().setCloudOilBean(data);
        ActivityLauncher.viewBindBankCardActivity(BindBankCardAuthenticateActivity.this, data.getElecAcctNo());
        finish();
    }

    /**
     * replace swaps out whatever fragment is already in the container, so repeated calls do not
     * stack copies.
     */
    private void showWaitingRegister() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new WaitingRegisterAccountFragment())
                .commit();
    }
}
