/*
 * Builds a picker dialog in code: a title, an optional year NumberPicker, a month NumberPicker,
 * and a button row. The pickers are stored on the dialog instance, which is how getMonthValue and
 * getYearValue read the choice. Confirm only hands the dialog to the select listener. The dialog
 * stays open unless that listener dismisses it, while cancel always closes it.
 */
package com.telneria.lib.common.module_base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/** Picks a month (1 to 12, the current one first), or a year and month, and reports it on confirm. */
public class XszCommonTimeDialog extends Dialog {

    /**
     * Always set by build(), and a dialog can only come from build(), so the getter never sees it
     * unset.
     */
    private NumberPicker monthPicker;
    /**
     * Stays null unless onlyYearMonth() was called before build(); getYearValue checks for that.
     */
    private NumberPicker yearPicker;

    private XszCommonTimeDialog(Context context) {
        super(context);
    }

    /** The chosen month, "1" to "12". */
    public String getMonthValue() {
        return String.valueOf(monthPicker.getValue());
    }

    /** The chosen year, e.g. "2026" (the current year when only a month is picked). */
    public String getYearValue() {
        // The fallback reads the calendar at call time, not the Builder's currentYear. A
        // month-only dialog built after setCurrentYear still reports the present year.
        return String.valueOf(yearPicker != null ? yearPicker.getValue() : Calendar.getInstance().get(Calendar.YEAR));
    }

    public interface OnItemSelectListener {
        void onItemClick(XszCommonTimeDialog xszCommonTimeDialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private OnItemSelectListener selectListener;
        private boolean hideCancel;
        private boolean withYear;
        private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        /**
         * Calendar.MONTH counts from 0, so +1 maps it onto the picker's 1 to 12. For example, a
         * Calendar.MONTH of 2 gives 3.
         */
        private int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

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
            // Month-only is already the default because withYear starts false. This call also does
            // not undo an earlier onlyYearMonth().
            return this;
        }

        /** A year (the last ten up to the current one) and a month. */
        public Builder onlyYearMonth() {
            this.withYear = true;
            return this;
        }

        public Builder setCurrentYear(int year) {
            this.currentYear = year;
            return this;
        }

        public Builder setCurrentMonth(int month) {
            this.currentMonth = month;
            return this;
        }

        /** The cancel button closes the dialog (it always does). */
        public Builder setCancelDismiss() {
            // Changes no state. The cancel listener built below always dismisses.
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
            // The title view is added even when setTitle was never called.
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);
            if (withYear) {
                // The range holds ten years ending now: with Y as the current year, the picker
                // spans Y-9 to Y.
                int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                dialog.yearPicker = new NumberPicker(context);
                dialog.yearPicker.setMinValue(thisYear - 9);
                dialog.yearPicker.setMaxValue(thisYear);
                // The Builder's currentYear is not checked against that range here.
                dialog.yearPicker.setValue(currentYear);
                root.addView(dialog.yearPicker);
            }
            dialog.monthPicker = new NumberPicker(context);
            dialog.monthPicker.setMinValue(1);
            dialog.monthPicker.setMaxValue(12);
            // setCurrentMonth is expected to pass 1 to 12, the picker's range.
            dialog.monthPicker.setValue(currentMonth);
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
            // There is no dismiss here, so the listener decides whether the dialog closes after
            // reading the values.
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
