/*
 * Picks the three known keys out of the Alipay SDK's result map into fields. Other keys are
 * ignored, and a null map or a missing key leaves that field null.
 */
package com.drasafen.android.widget;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's answer to a payment: its status code, the result data and a memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each entry is checked against the three names; later matches overwrite nothing, since
        // map keys are unique.
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            if (TextUtils.equals(e.getKey(), "resultStatus")) {
                resultStatus = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "result")) {
                result = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "memo")) {
                memo = e.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Each field is wrapped in braces, and a null field prints as "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
