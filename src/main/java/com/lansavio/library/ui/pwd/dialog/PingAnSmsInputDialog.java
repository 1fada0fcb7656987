/*
 * Shows a dialog for entering a six-digit SMS code. Its text watcher waits for six characters;
 * after a short delay it hides the keyboard, passes the plain code to onPayPwdListener, clears the
 * field and hides the dialog. The caller starts and stops a countdown TimerView through
 * startSmsTimer and stopSmsTimer, and a click on that countdown goes to onPayPwdForgetListener.
 * setPhoneNum writes a masked number into the tip text, coloured for the current night mode. The
 * one pending report is held in disposable and is dropped on every text change, dismiss and
 * cancel.
 */
package com.lansavio.library.ui.pwd.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lansavio.base.utils.KeyBoardHelper;
import com.lansavio.base.utils.L;
import com.lansavio.base.utils.SensitiveUtil;
import com.lansavio.base.view.TimerView;
import com.lansavio.library.red.R;
import com.lansavio.library.ui.pwd.view.CommonPwdEditTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PingAnSmsInputDialog extends BasePwdDialog implements TextWatcher {

    private CommonPwdEditTextView pwdEditTextView;
    private TimerView countDownTextView;
    private TextView titleTextView;
    private String phoneNum;
    /**
     * Holds the delayed report scheduled in onTextChanged. It is null until six characters are
     * first typed, and it is replaced each time a new report is scheduled.
     */
    private Disposable disposable;

    public PingAnSmsInputDialog(Context context) {
        super(context);
    }

    public PingAnSmsInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PingAnSmsInputDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the SensitiveUtil-masked number and builds the tip from the pingan_sms_code_tips
     * string, wrapping the masked number in a font tag with the night-mode colour.
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = SensitiveUtil.formatToMask(3, 4, phoneNum, 4);
        String htmlStr = context.getString(R.string.pingan_sms_code_tips, "<font color=\"" + getValueTextColor() + "\">" + this.phoneNum+"</font>");
        Spanned spanned;
        // From API 24 the two-argument fromHtml with legacy mode is used; older devices only have
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(htmlStr);
        }
        // If this runs before initView has bound the title view, only the field is updated and the
        // tip is not shown.
        if (titleTextView != null) {
            titleTextView.setText(spanned);
        }
    }

    /**
     * Masking uiMode with UI_MODE_NIGHT_MASK leaves NIGHT_NO, NIGHT_YES or NIGHT_UNDEFINED. Only
     * NIGHT_YES picks the second colour.
     */
    private String  getValueTextColor(){
        int currentNightMode = getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        L.e("深色模式--" + currentNightMode);
        switch (currentNightMode) {

            case Configuration.UI_MODE_NIGHT_NO:
                return "#5A76FF";
            case Configuration.UI_MODE_NIGHT_YES:
                return "#5856D6";
        }
        // An undefined night mode falls through to here and gets the same colour as day mode.
        return "#5A76FF";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sms_edit_pingan_new;
    }

    /**
     * Must run before initialize and initListener, because both use the views bound here without a
     * null check.
     */
    @Override
    protected void initView() {
        pwdEditTextView = findViewById(R.id.pwd_edit_view);
        titleTextView = findViewById(R.id.title_text_hint);
        countDownTextView = findViewById(R.id.count_down_text_again);
        countDownTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        countDownTextView.setCountTextRes(R.string.pingan_count_text);
        countDownTextView.setAutoRecovery(false);
    }

    /**
     * The null check lets callers use this and stopSmsTimer before the views are bound without a
     * crash.
     */
    public void startSmsTimer() {
        if (countDownTextView != null) {
            countDownTextView.start();
        }
    }

    public void stopSmsTimer() {
        if (countDownTextView != null) {
            countDownTextView.stop();
        }
    }

    /**
     * Hides the forget-password entry, so the countdown click in initListener is this dialog's
     * only route to onPayPwdForgetListener.
     */
    @Override
    protected void initialize() {
        pwdEditTextView.addTextChangedListener(this);
        setTitle("请输入短信验证码");
        setShowForgetPwd(false);
    }

    @Override
    protected void initListener() {
        countDownTextView.setOnClickListener(view -> {
            if (onPayPwdForgetListener != null) {
                onPayPwdForgetListener.onPayPwdForget();
            }
        });
    }

    /**
     * Stops the countdown and drops any pending report, so a code typed just before closing is
     * never reported after the dialog has gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopSmsTimer();
        onDisposable();
    }

    @Override
    protected void onForgetClick(View v) {
        cancel();
    }

    /**
     * Focus is requested before the soft keyboard is shown, so typed digits go into the code
     * field.
     */
    @Override
    public void show() {
        super.show();
        if (pwdEditTextView != null) {
            pwdEditTextView.requestFocus();
            KeyBoardHelper.showSoftInput(getContext(), pwdEditTextView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pwdEditTextView != null) {
            KeyBoardHelper.hideSoftInput(getContext(), pwdEditTextView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        onDisposable();
        if (charSequence.length() == 6 && onPayPwdListener != null) {
            // The code is reported 100 ms later on the main thread. Any change of the text drops
            // the task still pending.
            disposable = AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    KeyBoardHelper.hideSoftInput(getContext(), pwdEditTextView);
                    // The second argument is always empty here, because the SMS code is passed as
                    // plain text with no key.
                    onPayPwdListener.onPayPwd(charSequence.toString(), "");
                    // Clearing the field fires onTextChanged again with length 0. That drops the
                    // disposable and schedules nothing, so the next six digits start fresh.
                    pwdEditTextView.setText("");
                    // hide() does not go through the overridden dismiss, so the timer keeps
                    // running and the dialog can be shown again.
                    hide();
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void cancel() {
        super.cancel();
        onDisposable();
    }

    /**
     * Disposing only when the task is not already disposed means repeated calls from text changes,
     * dismiss and cancel do nothing extra.
     */
    private void onDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
