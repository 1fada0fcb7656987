/*
 * Shows a wheel-based date and time picker over an Activity's content view and hands the chosen
 * time back through Callback. The constructor builds the picker once from a Config, or from the
 * default one when null, and wires a custom layout whose cancel and done buttons route to onClick.
 * show then sets the starting time and a caller tag. Moving the wheels refreshes the header text,
 * and the done button calls returnData. In the selection listener, the date is formatted with the
 * config format, parsed back and passed to the callback with the tag. The picker closes when the
 * callback returns false or when there is no callback.
 */
package com.telneria.gwyc.sdk.utils.timepick;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telneria.gwyc.comm.lib.pickerview.builder.GwycTimePickerBuilder;
import com.telneria.gwyc.comm.lib.pickerview.listener.CustomListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectChangeListener;
import com.telneria.gwyc.comm.lib.pickerview.listener.OnTimeSelectListener;
import com.telneria.gwyc.comm.lib.pickerview.view.GwycTimePickerView;
import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;

import java.util.Calendar;
import java.util.Date;

public class CarTimePick implements View.OnClickListener {
    private GwycTimePickerView pvCustomTime;
    private TextView ibClose;
    private TextView ibAffirmPick, tvTime;
    /**
     * The caller's marker from the latest show, handed back to the callback with the selected
     * time.
     */
    private Object tag = null;
    private Config config = null;
    private Callback callback;

    public CarTimePick(Activity activity, Config config, Callback callback) {
        this.callback = callback;
        if (config != null) {
            this.config = config;
        } else {
            this.config = getDefult();
        }
        // This must follow the config assignment, because building the picker reads the column
        // flags, labels and format from config.
        initViewTimerPick(activity);
    }

    public void show(View view, long showTiem, Object tag) {
        this.tag = tag;
        // A zero or negative time falls back to now, so show(v, 0, tag) opens on the current
        // moment.
        if (showTiem <= 0) {
            showTiem = System.currentTimeMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(showTiem);
        pvCustomTime.setDate(calendar);
        // The header is filled here as well as on wheel changes, so it shows the starting time
        // when the picker opens.
        setTextTime(showTiem);
        pvCustomTime.show(view);//弹出时间选择器，传递参数过去，回调的时候则可以绑定此view
    }

    private void initViewTimerPick(Activity activity) {
        //时间选择器
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Only the date fields are set, so both range bounds keep the current time of day from
        // getInstance.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        pvCustomTime = new GwycTimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (callback != null) {
                    try {
                        // The long passed on is derived from the formatted text rather than from
                        // date, so it holds only what config.format keeps.
                        String time = FormatDataUtil.longToString(date.getTime(), config.format);
                        Date selectDate = FormatDataUtil.getTheDate(time, config.format);
                        // A null parse result skips the callback and leaves the picker open.
                        if (selectDate != null) {
                            if (!callback.done(time, selectDate.getTime(), CarTimePick.this.tag)) {
                                pvCustomTime.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no callback, the done button simply closes the picker.
                    pvCustomTime.dismiss();
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.gwycsdk_color_aeaeae))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.gwycsdk_color_303030))
                .setDividerType(WheelView2.DividerType.WRAP)
                .setLayoutRes(R.layout.gwycsdk_dialog_car_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The root view also gets this listener, but onClick acts only on the
                        // cancel and done ids, so taps elsewhere do nothing.
                        v.setOnClickListener(CarTimePick.this);
                        ibClose = v.findViewById(R.id.timepicker_cancle);
                        ibAffirmPick = v.findViewById(R.id.timepicker_done);
                        tvTime = v.findViewById(R.id.timepicker_time);
                        ibAffirmPick.setOnClickListener(CarTimePick.this);
                        ibClose.setOnClickListener(CarTimePick.this);
                    }
                })
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        setTextTime(date.getTime());
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{config.isShowYear, config.isShowMoth, config.isShowDay, config.isShowHour, config.isShowMin, config.isShowSecond})
                .setLineSpacingMultiplier(1.4f)
                .setLabel(config.yearStr, config.mothStr, config.dayStr, config.hourStr, config.minStr, config.secondStr)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();
    }

    private void setTextTime(long time) {
        String str = FormatDataUtil.longToString(time, config.format);
        tvTime.setText(str);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.timepicker_cancle) {
            pvCustomTime.dismiss();
        } else if (view.getId() == R.id.timepicker_done) {
            // The done button does not dismiss here; the selection listener dismisses after the
            // callback returns false.
            pvCustomTime.returnData();
        }
    }

    /**
     * 获取默认的时间选择器配置
     */
    public static Config getDefult() {
        // Each call builds a new Config that shows all six wheels, with year-to-second labels and
        // a full date-time format.
        Config config = new Config()
                .setType(true, true, true, true, true, true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setFormat("yyyy-MM-dd HH:mm:ss");
        return config;
    }

    /**
     * Builder-style picker settings. The column flags default to false, so a Config built without
     * setType passes all-false flags to the picker, while format already defaults to a full
     * date-time pattern.
     */
    public static class Config {

        private String format = "yyyy-MM-dd HH:mm:ss";
        private boolean isShowYear;
        private boolean isShowMoth;
        private boolean isShowDay;
        private boolean isShowHour;
        private boolean isShowMin;
        private boolean isShowSecond;

        private String yearStr;
        private String mothStr;
        private String dayStr;
        private String hourStr;
        private String minStr;
        private String secondStr;

        public Config setFormat(String format) {
            this.format = format;
            return this;
        }

        public Config setType(boolean isShowYear, boolean isShowMoth, boolean isShowDay, boolean isShowHour, boolean isShowMin, boolean isShowSecond) {
            this.isShowYear = isShowYear;
            this.isShowMoth = isShowMoth;
            this.isShowDay = isShowDay;
            this.isShowHour = isShowHour;
            this.isShowMin = isShowMin;
            this.isShowSecond = isShowSecond;
            return this;
        }

        public Config setLabel(String yearStr, String mothStr, String dayStr, String hourStr, String minStr, String secondStr) {
            this.yearStr = yearStr;
            this.mothStr = mothStr;
            this.dayStr = dayStr;
            this.hourStr = hourStr;
            this.minStr = minStr;
            this.secondStr = secondStr;
            return this;
        }
    }

    public interface Callback {
        /**
         * 选择时间完成所需动作
         *
         * @param show  时间显示值
         * @param value 时间值
         * @param tag   显示时传入的标记
         * @return 为false时关闭选择器
         */
        boolean done(String show, long value, Object tag);
    }
}
