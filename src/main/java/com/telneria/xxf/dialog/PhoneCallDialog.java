/*
 * Shows a bottom-sheet dialog with a mobile number and a fixed-line number; it can text or call
 * the mobile number and call the fixed-line number. The numbers are stored in fields that the
 * click handlers read when tapped. showDialog hides the rows whose numbers are missing, and if
 * both are missing it shows a toast instead of the dialog.
 */
package com.telneria.xxf.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;
import com.telneria.xxf.utils.PhoneUtils;

public class PhoneCallDialog extends CommonBusinessDialog<PhoneCallDialog> {

    private String mPhoneNum;
    private String mFixPhoneNum;

    protected PhoneCallDialog(Context context, String phoneNum, String fixPhoneNum) {
        super(context);
        this.mPhoneNum = phoneNum;
        this.mFixPhoneNum = fixPhoneNum;
        // initView dereferences mCommonDialog, so the dialog must already be built when the
        // constructor body runs.
        initView();
    }

    @Override
    protected void onRecycleDialog() {

    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        mCommonDialog = new CommonDialog.Builder(context).fullWidth().animateFromBottom()
                .setCanceledOnTouchOutside(true).setContentView(R.layout.crm_dialog_phone_call)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.iv_email, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // The handler reads mPhoneNum when tapped, so updatePhoneNum affects later
                        // taps.
                        PhoneUtils.gotoSMS(v.getContext(), mPhoneNum);
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.iv_phone, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        PhoneUtils.gotoPhone(v.getContext(), mPhoneNum);
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.iv_fix_phone, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        PhoneUtils.gotoPhone(v.getContext(), mFixPhoneNum);
                        mCommonDialog.dismiss();
                    }
                })
                .build();
        return mCommonDialog;
    }

    private void initView() {
        mCommonDialog.setText(R.id.tv_phone_num, mPhoneNum);
        mCommonDialog.setText(R.id.tv_fix_num, mFixPhoneNum);
    }

    public static PhoneCallDialog newInstance(Context context, String phoneNum, String fixPhoneNum) {
        return new PhoneCallDialog(context, phoneNum, fixPhoneNum);
    }

    /**
     * Refreshes the number texts only; row visibility is recomputed on the next showDialog.
     */
    public void updatePhoneNum(String phoneNum, String fixPhoneNum) {
        this.mPhoneNum = phoneNum;
        this.mFixPhoneNum = fixPhoneNum;
        initView();
    }

    @Override
    public void showDialog() {
        // An empty number, or the literal text "null", counts as missing; the dialog only stays
        // hidden if both numbers are missing.
        if (TextUtils.isEmpty(mPhoneNum) || "null".equals(mPhoneNum)) {
            if (TextUtils.isEmpty(mFixPhoneNum) || "null".equals(mFixPhoneNum)) {
                ToastUtil.show("暂无可用号码");
                return;
            }
        }
        mCommonDialog.setViewVisible(R.id.rlly_phone_parent, !(TextUtils.isEmpty(mPhoneNum) || "null".equals(mPhoneNum)));
        // The divider follows the mobile number only; the fixed-line row has no divider toggle
        // here.
        mCommonDialog.setViewVisible(R.id.view_phone_divider, !(TextUtils.isEmpty(mPhoneNum) || "null".equals(mPhoneNum)));
        mCommonDialog.setViewVisible(R.id.rlly_fix_phone_parent, !(TextUtils.isEmpty(mFixPhoneNum) || "null".equals(mFixPhoneNum)));
        // Visibility is set before the base showDialog runs, so the dialog appears with its final
        // rows.
        super.showDialog();
    }
}
