/*
 * Builds a hardware prompt dialog with a close button and a settings button. Builder.create
 * inflates the layout and builds the dialog with the ConventionDialogStyle theme. It keeps the
 * dialog in a field so the Builder's own click and dismiss handlers can reach it. Every way the
 * dialog goes away, including a settings tap and a touch outside, passes through onDismiss, which
 * reports onClose to the caller.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.gwyc.sdk.R;

public class HardwareDialog extends Dialog {

    public HardwareDialog(Context context) {
        super(context);
    }

    public HardwareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HardwareDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder implements View.OnClickListener, DialogInterface.OnDismissListener {

        private Context mContext;

        private OnClick mOnClick;

        private HardwareDialog hardwareDialog;

        public Builder(Context context, OnClick mOnClick) {
            this.mContext = context;
            this.mOnClick = mOnClick;
        }

        /**
         * Must run before any click can arrive, since onClick dereferences the hardwareDialog
         * field assigned here; calling it again replaces that field with a new dialog.
         */
        public HardwareDialog create() {

            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            hardwareDialog = new HardwareDialog(mContext, R.style.ConventionDialogStyle);
            //获取布局
            View view = inflater.inflate(R.layout.gwycsdk_dialog_hardware, null);


            view.findViewById(R.id.bt_close).setOnClickListener(this);
            view.findViewById(R.id.bt_setting).setOnClickListener(this);

            // The builder itself is the dismiss listener, so onClose fires after the close button,
            // after settings (following onSetting) and after a touch outside the window.
            hardwareDialog.setOnDismissListener(this);
            hardwareDialog.setCanceledOnTouchOutside(true);

            hardwareDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            hardwareDialog.setContentView(view);
            return hardwareDialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Example: a settings tap calls onSetting, then dismiss, which triggers onDismiss and
            // so onClose; the caller gets both callbacks in that order.
            if (id == R.id.bt_close) {
                hardwareDialog.dismiss();
            } else if (id == R.id.bt_setting) {
                mOnClick.onSetting();
                hardwareDialog.dismiss();
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            mOnClick.onClose();
            dialog.dismiss();
        }
    }

    /**
     * Callbacks the caller hands to the Builder; onClose is reported on every dismissal, not only
     * on the close button.
     */
    public interface OnClick {

        void onSetting();

        void onClose();

    }

}
