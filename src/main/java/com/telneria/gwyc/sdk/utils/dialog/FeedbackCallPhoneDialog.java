/*
 * Shows a phone number with cancel and call buttons and opens the dialer on call. newInstance
 * stores the number in the arguments and initData copies it into the text view. onClick reads it
 * back from the text view, strips dashes and starts a dial intent, asking for the call permission
 * first if it is not yet granted. Back and outside touches do not cancel the dialog, so it closes
 * through its buttons.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.utils.request.PermissionsRequest;

public class FeedbackCallPhoneDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_phone)
    TextView mTvPhone;

    public static FeedbackCallPhoneDialog newInstance(String phone){
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);

        FeedbackCallPhoneDialog feedbackCallPhoneDialog  =  new FeedbackCallPhoneDialog();
        feedbackCallPhoneDialog.setArguments(bundle);
        return  feedbackCallPhoneDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gwycsdk_dialog_feedback_call_phone;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // With no arguments there is no number to show, so the dialog closes right away.
        if(arguments==null){
            dismiss();
            return;
        }
        String phone = arguments.getString("phone");
        mTvPhone.setText(phone);
    }

    @Override
    public void initView(View view) {
        setCancelable(false);
    }


    @OnClick({R2.id.btn_cancel, R2.id.btn_call})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_cancel) {
            dismiss();
        } else if (i == R.id.btn_call) {
            String phone = mTvPhone.getText().toString();
            // A blank or whitespace-only number gives nothing to dial, so the dialog just closes.
            if(StringUtils.isTrimEmpty(phone)){
                dismiss();
                return;
            }
            if (ActivityCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                // Dashes are removed before dialing, e.g. 400-123-4567 becomes 4001234567.
                if (phone.contains("-")) {
                    call(phone.replaceAll("-", ""));
                } else {
                    call(phone);
                }
            } else {
                // Without the permission it is asked for first, and the dialer opens once granted.
                PermissionsRequest.requestPermission_CALL_PHONE(new PermissionsRequest.PermissionRequestCallback() {
                    @Override
                    public void onSuccess() {
                        // The grant can arrive after the dialog has gone; startActivity needs an
                        // attached fragment, so the call is skipped in that case.
                        if (isAdded()) {
                            call(phone.replaceAll("-", ""));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }


    private void call(String toNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, and the user
        // still places the call.
        intent.setData(Uri.parse("tel:" + toNumber));
        startActivity(intent);
    }

}
