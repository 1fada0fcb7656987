// Stand-in for Alibaba's real-person verification SDK (RPSDK, not served; a recognition service): no
// face is checked here, so every start() reports AUDIT_NOT, unless a test has set another result.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {
    public enum AUDIT { AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    private static AUDIT testResult = AUDIT.AUDIT_NOT;

    /** For tests: the result that start() reports. */
    public static void setTestResult(AUDIT result) {
        testResult = result;
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        if (listener != null) listener.onAuditResult(testResult, testResult == AUDIT.AUDIT_PASS ? "1" : "-1");
    }
}
