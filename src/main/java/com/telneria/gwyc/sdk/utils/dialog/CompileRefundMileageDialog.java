/*
 * Shows a dialog for editing a refund mileage value, with live input cleanup and the soft keyboard
 * raised on open. The Builder holds the initial value, builds the dialog, and also acts as the
 * text watcher. As the user types, it trims the input to at most two decimal places and removes
 * malformed leading zeros or dots. On confirm, it validates the text, formats it with
 * StringUtils.formatDecimal and passes it to the callback.
 */
package com.telneria.gwyc.sdk.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class CompileRefundMileageDialog extends Dialog {
    public CompileRefundMileageDialog(Context context) {
        super(context);
    }

    public CompileRefundMileageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CompileRefundMileageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Serves as both builder and text watcher, so the edit field and the last cleaned text are
     * kept in its fields.
     */
    public static class Builder implements TextWatcher {

        private Context mContext;
        private OnClick mOnClick;
        private String mInitMileage;
        /**
         * Latest trimmed field text. It is seeded with the initial value, so confirming without
         * typing submits that value.
         */
        private String mEtMileage;
        private EditText etMileage;

        public Builder(Context context, OnClick onClick) {
            this.mContext = context;
            this.mOnClick = onClick;
        }

        public Builder setData(String initMileage) {
            this.mInitMileage = initMileage;
            return this;
        }

        public CompileRefundMileageDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CompileRefundMileageDialog dialog = new CompileRefundMileageDialog(mContext, R.style.ConventionDialogStyle);
            // Clearing this flag allows the EditText inside the dialog to bring up the soft
            // keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            View layout = inflater.inflate(R.layout.gwycsdk_dialog_compile_refund_mileage, null);
            etMileage = layout.findViewById(R.id.et_mileage);
            etMileage.setText(mInitMileage);
            mEtMileage = mInitMileage;
            layout.findViewById(R.id.tv_dialog_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) etMileage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etMileage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.tv_dialog_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Blocks empty input with a toast. Unlike the cancel button, this button never
                    // dismisses the dialog, so closing it after onAffirm is up to the caller.
                    if (TextUtils.isEmpty(mEtMileage)) {
                        ToastUtils.showLocalToast("报销里程不能为空");
                        return;
                    }
                    InputMethodManager imm = (InputMethodManager) etMileage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etMileage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The watcher limits the text to digits with one dot, so input such as 12.5
                    // parses to 12.5 before formatting.
                    double doubleMileage = Double.parseDouble(mEtMileage);
                    String formatMileage = StringUtils.formatDecimal(doubleMileage);
                    mOnClick.onAffirm(formatMileage);
                }
            });
            etMileage.addTextChangedListener(this);
            etMileage.setFocusableInTouchMode(true);
            etMileage.requestFocus();
            // Shows the keyboard 100 ms later, after the focus request has taken effect.
            AppHolder.mMainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) etMileage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etMileage, 0);
                }

            }, 100L);

            dialog.setContentView(layout);
            return dialog;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Truncates to two decimals: 12.345 becomes 12.34. The setText call re-enters this
            // watcher, but the shortened text no longer triggers truncation, so the recursion
            // stops.
            if (s.toString().contains(".")) {        //判断是否有小数点
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {        //判断小数点的位数
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etMileage.setText(s);
                    etMileage.setSelection(s.length());
                }
            }
            // Input that starts with a dot is replaced by 0., so .5 becomes 0. and the rest must
            // be typed again.
            if (s.toString().startsWith(".")) {
                etMileage.setText("0.");
                etMileage.setSelection(etMileage.length());
            }
            // A leading zero followed by anything other than a dot is reduced to just 0, so 05
            // becomes 0. Input such as 0.5 is left alone.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    etMileage.setText(s.subSequence(0, 1));
                    etMileage.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than s, so that the stored value reflects any rewrite
            // made in onTextChanged.
            mEtMileage = etMileage.getText().toString().trim();
        }
    }

    public interface OnClick {
        void onAffirm(String text);
    }


}
