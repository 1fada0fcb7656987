package com.drasafen.android;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.drasafen.android.lib.base.AbsFmtMgrActivity;

/**
 * Base of the cashier's screens: the charge they are opened with, and the result handed back to
 * the app that opened the cashier.
 */
public abstract class BaseJHActivity extends AbsFmtMgrActivity {

    public static final String EXTRA_CHARGE = PayApi.EXTRA_CHARGE;

    /** Colours the status bar (a colour resource), as a full-screen dialog over the page needs. */
    public void setTranslucentStatusColor(int colorRes) {
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
    }

    /**
     * Ends the screen with its result for the caller: pay_code ("0" paid, "1" failed, "2"
     * cancelled), payState (the trade's state or an error code), pay_message and, under "extras",
     * the order's details. The message is shown unless showMessage is false.
     */
    protected void setResultAndFinish(String payCode, String payState, String message, Bundle extras, boolean showMessage) {
        if (showMessage && !TextUtils.isEmpty(message)) {
            showUserMsg("0", message);
        }
        Intent intent = new Intent();
        intent.putExtra("pay_code", payCode);
        intent.putExtra("pay_message", message);
        intent.putExtra("payState", payState);
        if (extras != null) {
            intent.putExtra("extras", extras);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    protected void setResultAndFinish(String payCode, String payState, String message, Bundle extras) {
        setResultAndFinish(payCode, payState, message, extras, true);
    }

    protected void setResultAndFinish(String payCode, String payState, String message, boolean showMessage) {
        setResultAndFinish(payCode, payState, message, null, showMessage);
    }

    protected void setResultAndFinish(String payCode, String payState, String message) {
        setResultAndFinish(payCode, payState, message, null, true);
    }

    /** Ends the screen as failed ("1") with the message. */
    protected void setResultAndFinish(String message) {
        setResultAndFinish("1", "", message);
    }

    /** Ends the screen as cancelled by the user ("2") with the message. */
    protected void setCancelFinish(String message) {
        setResultAndFinish("2", "", message, false);
    }
}
