/*
 * Builds a dialog asking the user to open the system location settings, with a settings button and
 * a cancel button wired to an optional OnDialogListener. Two constructors are private and one is
 * protected, so code outside the class gets an instance through newInstance. newInstance inflates
 * the layout, applies ConventionDialogStyle and wires both buttons before returning the dialog
 * unshown.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneria.gwyc.sdk.R;

public class ToLocationOpenStatusSettingPageDialog extends Dialog {

    private ToLocationOpenStatusSettingPageDialog(@NonNull Context context) {
        super(context);
    }

    private ToLocationOpenStatusSettingPageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ToLocationOpenStatusSettingPageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The listener may be null; both buttons then only close the dialog.
     */
    public static ToLocationOpenStatusSettingPageDialog newInstance(Context context, OnDialogListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final ToLocationOpenStatusSettingPageDialog dialog = new ToLocationOpenStatusSettingPageDialog(context, R.style.ConventionDialogStyle);
        View layout = inflater.inflate(R.layout.gwycsdk_dialog_to_set_system_location_status, null);
        Button btnToSetting = layout.findViewById(R.id.btn_to_setting);
        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        btnToSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onPositive runs, so a listener that opens the
                // settings screen does so while the dialog is already closing.
                dialog.dismiss();
                if (null != listener) {
                    listener.onPositive();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing back or touching outside also cancels the dialog but does not call
                // listener.onCancel; only this button reaches the listener.
                dialog.cancel();
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(layout);
        return dialog;
    }

    public interface OnDialogListener {
        /**
         * 点击去设置
         */
        void onPositive();

        /**
         * 点击取消
         */
        void onCancel();
    }
}
