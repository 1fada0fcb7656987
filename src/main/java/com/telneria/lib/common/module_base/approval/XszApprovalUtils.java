package com.telneria.lib.common.module_base.approval;

import com.telneria.lib.common.module_base.R;

/** The stamps of a quota task's states. */
public class XszApprovalUtils {

    private static final XszApprovalUtils INSTALL = new XszApprovalUtils();

    public static XszApprovalUtils getInstall() {
        return INSTALL;
    }

    /** 1 draft, 2 in approval, 3 approved, 4 rejected, 5 withdrawn, 6 voided. */
    public int getStatusImageResource(int status) {
        switch (status) {
            case 2:
                return R.mipmap.xsz_ic_order_approving;
            case 3:
                return R.mipmap.xsz_ic_order_pass;
            case 4:
                return R.mipmap.xsz_ic_order_reject;
            case 5:
                return R.mipmap.xsz_ic_order_withdraw;
            case 6:
                return R.mipmap.xsz_ic_order_void;
            default:
                return R.mipmap.xsz_ic_order_draft;
        }
    }

    /** An approved task's write-off: 0 not yet written off. */
    public int getVerifyStatusImageResource(int verifyStatus) {
        return verifyStatus == 0 ? R.mipmap.xsz_ic_order_pass : R.mipmap.xsz_ic_order_verified;
    }
}
