/*
 * Shows an hour-and-minute wheel picker for choosing the start or end time of a booking, and
 * rejects choices that are in the past, that are less than 30 minutes apart, or that overlap
 * blocked time ranges. The caller supplies the blocked ranges (setUnSelect, a map from day string
 * to ranges) and the start and end TextViews before calling show. show gathers the ranges for the
 * shown day and, when picking the end, also the ranges for the start's day. show also records
 * which field is being edited in isStart. The confirm button asks the picker to return its data,
 * and onTimeSelect runs the checks. Only a choice that passes them closes the picker and reaches
 * TimerPickNewCallback.done.
 */
package com.telneria.gwyc.sdk.utils.view;

import android.app.Activity;
import android.text.TextUtils;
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
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.maning.calendarlibrary.entity.UnSelectTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class TimerHmPick implements View.OnClickListener {
    private GwycTimePickerView pvCustomTime;
    private TextView tvTime;
    private long mlongTime;
    private String dataTime;
    private TimerPickNewCallback mTimerPickNewCallback;
    private TextView ibClose;
    private TextView ibAffirmPick;
    private TextView text_tip;
    /**
     * Blocked ranges keyed by day string; must be set through setUnSelect before show, since show
     * reads it without a null check.
     */
    private Map<String, List<UnSelectTime.TimeDay>> unSelect;
    /**
     * Ranges for the day being shown only; setTip builds the tip text from these.
     */
    private List<UnSelectTime.TimeDay> timeTodays = null;
    private TextView startTv, endTv;
    /**
     * Ranges used for the overlap check: the shown day's, plus the start day's when picking the
     * end time.
     */
    private List<UnSelectTime.TimeDay> timeDays = null;
    /**
     * True while editing the start field; onTimeSelect uses it to decide which end of the interval
     * the chosen time replaces.
     */
    private boolean isStart;

    public TimerHmPick(Activity activity, TimerPickNewCallback timerPickNewCallback) {
        mTimerPickNewCallback = timerPickNewCallback;
        initViewTimerPick(activity);
    }

    public void show(View view, Date date) {
        show(view, date, "yyyy-MM-dd HH:mm");
    }

    /**
     * A null date falls back to now. Any failure while gathering ranges is printed and skipped, so
     * the picker still opens. The format argument is not read here; the label always uses the
     * hour-minute formatter.
     */
    public void show(View view, Date date, String format) {
        long time = System.currentTimeMillis();
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            timeTodays = unSelect.get(FormatDataUtil.dateFormatYYYY_MM_dd(date));
            // A fresh list on every call, so ranges from an earlier show do not carry over.
            timeDays = new ArrayList<>();
            if (timeTodays != null)
                timeDays.addAll(timeTodays);
            // isStart is set for this call before the blocked ranges are gathered. When false, the
            // start day's blocked ranges are also checked, so an interval spanning two days is
            // tested against both days.
            isStart = view == startTv;
            if (!isStart)
                addTimDays(startTv.getText().toString());
            pvCustomTime.setDate(calendar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataTime = FormatDataUtil.dateFormatWithoutSS(time);
        mlongTime = time;
        pvCustomTime.show(view);
        tvTime.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(date));
        if (view == startTv) {
            isStart = true;
        } else {
            isStart = false;
        }
        setTip();
    }

    private void initViewTimerPick(Activity activity) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 1 and 2 here are the second and third months.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new GwycTimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // Times before the current moment are rejected, so earlier times cannot be
                    // confirmed even though the wheels show them.
                    if (date.before(new Date())) {
                        ToastUtils.showToast("选择时间不能小于当前时间");
                        return;
                    }
                    // The start and end field texts are parsed as "yyyy-MM-dd HH:mm". Either one
                    // may be empty and then stays null.
                    String stime = startTv.getText().toString();
                    String etime = endTv.getText().toString();
                    Date startDate = null;
                    Date endDate = null;
                    if (!TextUtils.isEmpty(stime))
                        startDate = FormatDataUtil.getTheDate(stime, "yyyy-MM-dd HH:mm");
                    if (!TextUtils.isEmpty(etime))
                        endDate = FormatDataUtil.getTheDate(etime, "yyyy-MM-dd HH:mm");
                    // Picking a start drops the existing end, so only the new instant is checked
                    // against the blocked ranges, and endTv is cleared once it is accepted.
                    if (isStart) {
                        startDate = date;
                        endDate = null;
                    } else {
                        endDate = date;
                    }
                    if (startDate != null && endDate != null) {
                        if (endDate.before(startDate)) {
                            ToastUtils.showToast("结束时间不能小于开始时间");
                            return;
                        }
                        long open = endDate.getTime() - startDate.getTime();
                        // 30 minutes is 1,800,000 ms. For example, 09:00 to 09:20 gives 1,200,000
                        // ms and is rejected.
                        long time = 30 * 60 * 1000;
                        if (open < time) {
                            ToastUtils.showToast("开始与结束时间必须间隔30分钟");
                            return;
                        }
                    }
                    // With one side missing, the interval collapses to the chosen instant, so the
                    // overlap loop tests a single point.
                    if (startDate == null)
                        startDate = date;
                    if (endDate == null)
                        endDate = date;

                    if (timeDays != null && timeDays.size() > 0) {
                        for (UnSelectTime.TimeDay tim : timeDays) {
                            if (tim != null) {
                                // A range with neither bound aborts the whole selection with a
                                // toast instead of being skipped.
                                if (TextUtils.isEmpty(tim.startTime) && TextUtils.isEmpty(tim.endTime)) {
                                    ToastUtils.showLocalToast("数据有误");
                                    return;
                                }
                                Date nstartDate = null;
                                Date endDate1 = null;
                                if (!TextUtils.isEmpty(tim.startTime))
                                    nstartDate = FormatDataUtil.getTheDate(tim.startTime, "yyyy-MM-dd HH:mm");
                                if (!TextUtils.isEmpty(tim.endTime))
                                    endDate1 = FormatDataUtil.getTheDate(tim.endTime, "yyyy-MM-dd HH:mm");
                                // An open-ended range gets a synthetic bound. A missing start
                                // becomes the range end minus 8 hours. A missing end becomes the
                                // selected start plus 16 hours.
                                if (nstartDate == null) {
                                    nstartDate = new Date(endDate1.getTime() - 8 * 60 * 60 * 1000);
                                }
                                if (endDate1 == null) {
                                    endDate1 = new Date(startDate.getTime() + 16 * 60 * 60 * 1000);
                                }
                                boolean f = startDate.before(nstartDate);
                                boolean flag = endDate.before(nstartDate);
                                boolean f1 = startDate.after(endDate1);
                                boolean flag1 = endDate.after(endDate1);
                                // A range is cleared only if the whole chosen interval lies
                                // strictly before its start or strictly after its end. For
                                // example, with a blocked range of 10:00~12:00, 12:30~13:30
                                // passes, while 11:00~13:00 touches it and is refused.
                                if ((f && flag) || (f1 && flag1)) {
                                    continue;
                                }
                                ToastUtils.showToast("该时间已经有人使用此车");
                                return;
                            }
                        }
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Accepting a new start clears the end field, so the end must be picked again
                // after the start.
                if (isStart) {
                    endTv.setText("");
                }
                pvCustomTime.dismiss();
                if (mTimerPickNewCallback != null) {
                    mTimerPickNewCallback.done(FormatDataUtil.dateFormatWithoutSS(date), date.getTime());
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(false)//是否显示为对话框样式
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(activity, R.color.gwycsdk_color_aeaeae))
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.gwycsdk_color_303030))
                .setDividerType(WheelView2.DividerType.WRAP)
                .setLayoutRes(R.layout.gwycsdk_dialog_time_hm_picker, new CustomListener() {
                    // Wires the custom layout: a click on the root, the cancel button or the
                    // confirm button all go to onClick.
                    @Override
                    public void customLayout(View v) {
                        v.setOnClickListener(TimerHmPick.this);
                        text_tip = (TextView) v.findViewById(R.id.text_tip);
                        ibClose = (TextView) v.findViewById(R.id.timepicker_cancle);
                        ibAffirmPick = (TextView) v.findViewById(R.id.timepicker_done);
                        tvTime = (TextView) v.findViewById(R.id.timepicker_time);
                        ibAffirmPick.setOnClickListener(TimerHmPick.this);
                        ibClose.setOnClickListener(TimerHmPick.this);
                    }
                })
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        tvTime.setText(FormatDataUtil.dateFormatFORMAT_DATE_HM(date));
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setLineSpacingMultiplier(1.4f)//设置两横线之间的间隔倍数
                .setLabel("", "", "", "时", "分", "")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .build();

    }


    @Override
    public void onClick(View v) {
        // Clicks with any other id, such as the layout root, do nothing.
        int id = v.getId();
        if (id == R.id.timepicker_cancle) {
            pvCustomTime.dismiss();
        } else if (id == R.id.timepicker_done) {
            // Makes the picker deliver the current wheel value to onTimeSelect, which decides
            // whether to dismiss.
            pvCustomTime.returnData();
        }
    }

    public interface TimerPickNewCallback {
        /**
         * Receives the accepted time as text without seconds and as epoch milliseconds.
         */
        void done(String duFormat, long ldong);
    }

    public void setUnSelect(Map<String, List<UnSelectTime.TimeDay>> unSelect) {
        this.unSelect = unSelect;
    }

    public void setStartTv(TextView startTv) {
        this.startTv = startTv;
    }

    public void setEndTv(TextView endTv) {
        this.endTv = endTv;
    }

    /**
     * Parses the start field's text into a day key and appends that day's ranges. Empty text or a
     * day without an entry adds nothing.
     */
    private void addTimDays(String text) {
        if (!TextUtils.isEmpty(text)) {
            String newTxt = FormatDataUtil.dateFormatYYYY_MM_dd(text, "yyyy-MM-dd");
            if (timeDays == null)
                timeDays = new ArrayList<>();
            List<UnSelectTime.TimeDay> timeDayList = unSelect.get(newTxt);
            if (timeDayList != null) {
                timeDays.addAll(timeDayList);
            }
        }
    }

    /**
     * One line per range of the shown day. A missing start reads as blocked before the end, and a
     * missing end reads as blocked after the start. An empty or absent list clears the tip.
     */
    public void setTip() {
        if (timeTodays != null && timeTodays.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("提示:\n");
            for (UnSelectTime.TimeDay t : timeTodays) {
                if (TextUtils.isEmpty(t.startTime)) {
                    stringBuilder.append("该天" + FormatDataUtil.dateFormatFORMAT_DATE_HM(t.endTime, "yyyy-MM-dd HH:mm") + "之前不可预定\n");
                } else if (TextUtils.isEmpty(t.endTime)) {
                    stringBuilder.append("该天" + FormatDataUtil.dateFormatFORMAT_DATE_HM(t.startTime, "yyyy-MM-dd HH:mm") + "之后不可预定\n");
                } else {
                    stringBuilder.append((TextUtils.isEmpty(t.startTime) ? "00:00" : FormatDataUtil.dateFormatFORMAT_DATE_HM(t.startTime, "yyyy-MM-dd HH:mm")) +
                            "~" + (TextUtils.isEmpty(t.endTime) ? "24:00" : FormatDataUtil.dateFormatFORMAT_DATE_HM(t.endTime, "yyyy-MM-dd HH:mm")) + "期间不可预定\n");
                }
            }
            text_tip.setText(stringBuilder.toString());
        } else
            text_tip.setText("");
    }

}
