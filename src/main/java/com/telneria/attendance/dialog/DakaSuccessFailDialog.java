/*
 * Builds a clock-in result dialog through a Builder: the status and time are collected, then
 * create lays them out as two centred texts. statusText turns the status code into its message.
 * Only status "1" is drawn in the green colour; every other value is red.
 */
package com.telneria.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The result of a clock-in: its status ("1" normal, "2" late, "3" leaving early, "4" field,
 * "7" outside the clock-in area) and time.
 */
public class DakaSuccessFailDialog extends Dialog {

    private DakaSuccessFailDialog(Context context) {
        super(context);
    }

    /**
     * String.valueOf turns a null status into "null", so null, "1" or any unlisted code falls to
     * the default 打卡成功.
     */
    static String statusText(String status) {
        switch (String.valueOf(status)) {
            case "2":
                return "迟到打卡";
            case "3":
                return "早退打卡";
            case "4":
                return "外勤打卡";
            case "7":
                return "不在打卡范围内";
            default:
                return "打卡成功";
        }
    }

    /**
     * The setters return the builder, so calls chain. Each create builds a new dialog with fresh
     * views.
     */
    public static class Builder {
        private final Context context;
        private String status;
        private String time;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDakaStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setDakaTime(String time) {
            this.time = time;
            return this;
        }

        public DakaSuccessFailDialog create() {
            DakaSuccessFailDialog dialog = new DakaSuccessFailDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setBackgroundColor(Color.WHITE);
            // 24dp converted to pixels; at density 3 it is 72px on every edge.
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            content.setPadding(pad, pad, pad, pad);
            TextView statusView = new TextView(context);
            statusView.setText(statusText(status));
            statusView.setTextSize(18);
            // The colour is chosen apart from statusText. A null status reads 打卡成功 yet is drawn
            // red, since only the exact string "1" gets green.
            statusView.setTextColor("1".equals(status) ? Color.parseColor("#2EC7B8") : Color.parseColor("#F75050"));
            TextView timeView = new TextView(context);
            timeView.setText(time);
            timeView.setTextColor(Color.DKGRAY);
            content.addView(statusView);
            content.addView(timeView);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
