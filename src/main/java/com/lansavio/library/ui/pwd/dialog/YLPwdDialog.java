/*
 * Collects a six-digit payment password through a HYLPwdEditTextView that has its own keyboard,
 * and reports the password encrypted rather than as plain text. initialize builds a cipher key
 * from the current time in GMT+08 plus a random four-digit number and gives it to the edit view;
 * setPlugRandomKey can replace it later. When the text reaches six characters, a task runs 100 ms
 * later that reads the ciphertext and the key then held by the view, passes both to
 * onPayPwdListener and dismisses. The pending task lives in disposable and is dropped on each text
 * change, dismiss and cancel.
 */
package com.lansavio.library.ui.pwd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lansavio.base.dialog.AppDialogHelper;
import com.lansavio.base.utils.CheckEmptyUtil;
import com.lansavio.library.red.R;
import com.lansavio.library.ui.pwd.view.HYLPwdEditTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class YLPwdDialog extends BasePwdDialog implements TextWatcher {

    private HYLPwdEditTextView pwdEditTextView;
    private AppDialogHelper dialogHelper;
    private String accountCode = null;//账户号
    /**
     * Holds the delayed report scheduled in afterTextChanged, so that any further edit or a close
     * can drop it.
     */
    private Disposable disposable;

    public YLPwdDialog(Context context, String accountCode) {
        super(context);
        this.accountCode = accountCode;
    }

    public YLPwdDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public YLPwdDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_safe_pwd_yl_dialog;
    }

    @Override
    protected void initView() {
        pwdEditTextView = findViewById(R.id.edit);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The time is formatted as fourteen digits in the GMT+08 zone whatever the device zone is, so
     * the key's time part does not depend on device settings.
     */
    @Override
    protected void initialize() {
        setTitle("请输入银联网络支付密码");
        pwdEditTextView.addTextChangedListener(this);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String time = dateFormat.format(new Date());
        String cipherKey = getCipherKey(time);
        pwdEditTextView.setCipherKey(cipherKey);
    }

    /**
     * 使用H5回传的密钥替换当前cipherKey，为空时忽略
     */
    public void setPlugRandomKey(String  pptRandom) {
        if (CheckEmptyUtil.isEmpty(pptRandom)){
            return;
        }
        pwdEditTextView.setCipherKey(pptRandom);
    }

    /**
     * 生成cipherKey
     * yyyyMMddHHmmss+yyyyMMddHHmmss+随机四位数
     */
    public static String getCipherKey(String time) {
        int i = new SecureRandom().nextInt(9000) + 1000;
        return time + time + i;
    }

    @Override
    protected void onForgetClick(View v) {
        // With a listener set, the caller handles the forget action and this dialog stays open;
        // otherwise a tip dialog is shown and this one is cancelled.
        if (onPayPwdForgetListener != null) {
            onPayPwdForgetListener.onPayPwdForget();
        } else {
            showForgetPwdDialog();
            cancel();
        }

    }

    private void showForgetPwdDialog() {
        // The helper is created once and reused on later forget clicks; its only button dismisses
        // it.
        if (dialogHelper == null) {
            dialogHelper = new AppDialogHelper(getContext());
        }
        dialogHelper.showDialog(getContext().getString(R.string.hyl_forget_pwd_tips), false, "知道了",
                v1 -> dialogHelper.dismiss());
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is started only when it is not already showing, so calling show again does
        // not start it a second time.
        if (pwdEditTextView != null && !pwdEditTextView.isKeyBoardShowing()) {
            pwdEditTextView.StartPassGuardKeyBoard();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Exceptions raised while tearing down the keyboard are printed instead of thrown out of
        // the detach callback.
        try {
            if (pwdEditTextView != null) {
                pwdEditTextView.removeTextChangedListener(this);
                if (pwdEditTextView.isKeyBoardShowing()) {
                    pwdEditTextView.StopPassGuardKeyBoard();
                }
                // Dropping the reference means the detached view cannot be reached from this
                // dialog once it has left the window.
                pwdEditTextView = null;
            }
            if (dialogHelper != null) {
                dialogHelper.isShowing();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        onDisposable();
        if (s.length() == 6 && onPayPwdListener != null) {
            disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    //加密后密文
                    String ciphertext = pwdEditTextView.getRSAAESCiphertext();
                    onPayPwdListener.onPayPwd(ciphertext,pwdEditTextView.getCipherKey());
                    dismiss();
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void dismiss() {
        // Dropping the pending task here stops a report from arriving after the dialog has closed.
        super.dismiss();
        onDisposable();
    }

    @Override
    public void cancel() {
        super.cancel();
        onDisposable();
    }

    private void onDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
