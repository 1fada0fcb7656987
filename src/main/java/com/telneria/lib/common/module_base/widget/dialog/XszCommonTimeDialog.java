package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/** Picks a month (1 to 12, the current one first) and reports it on confirm. */
public class XszCommonTimeDialog extends Dialog {

    private NumberPicker monthPicker;

    private XszCommonTimeDialog(Context context) {
        super(context);
    }

    /** The chosen month, "1" to "12". */
    public String getMonthValue() {
        return String.valueOf(monthPicker.getValue());
    }

    public interface OnItemSelectListener {
        void onItemClick(XszCommonTimeDialog xszCommonTimeDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnItemSelectListener selectListener;
        private boolean hideCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectListener(OnItemSelectListener listener) {
            this.selectListener = listener;
            return this;
        }

        /** Months only, no year or day: the one form its callers use. */
        public Builder onlyMonth() {
            return this;
        }

        public Builder hideCancelButton() {
            this.hideCancel = true;
            return this;
        }

        public XszCommonTimeDialog build() {
            XszCommonTimeDialog dialog = new XszCommonTimeDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
            dialog.monthPicker = new NumberPicker(context);
            dialog.monthPicker.setMinValue(1);
            dialog.monthPicker.setMaxValue(12);
            dialog.monthPicker.setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
            root.addView(dialog.monthPicker);
            LinearLayout buttons = new LinearLayout(context);
            if (!hideCancel) {
                Button cancel = new Button(context);
                cancel.setText("取消");
                cancel.setOnClickListener(v -> dialog.dismiss());
                buttons.addView(cancel);
            }
            Button sure = new Button(context);
            sure.setText("确定");
            sure.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onItemClick(dialog);
                }
            });
            buttons.addView(sure);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
