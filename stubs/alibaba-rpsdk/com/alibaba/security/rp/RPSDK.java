// Stand-in for Alibaba's real-person verification SDK (RPSDK, not served; a recognition service): no
// face is checked here, so every start() reports AUDIT_NOT.
package com.alibaba.security.rp;

import android.content.Context;

public class RPSDK {
    public enum AUDIT { AUDIT_NOT, AUDIT_IN_AUDIT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        if (listener != null) listener.onAuditResult(AUDIT.AUDIT_NOT, "-1");
    }
}
