/*
 * Lets the user choose a pick-up and a return date-time for a car, and blocks the periods that are
 * already booked. initData reads the booked periods from the intent and splits them into a list of
 * fully blocked days and a per-day map of blocked time spans. It hands both to the vertical
 * calendar, and later hands the map to the hour-minute picker as well. Picking a day on the
 * calendar opens the picker for the active field. Confirming a time writes it to that field,
 * clears the end when the start changes, and recomputes the total shown. The confirm button
 * returns both strings and their millisecond values as the activity result.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.BaseActivity;
import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.utils.ColorTransformUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.view.TimerHmPick;
import com.maning.calendarlibrary.MNCalendarVertical;
import com.maning.calendarlibrary.entity.UnSelectTime;
import com.maning.calendarlibrary.listeners.OnCalendarRangeChooseListener;
import com.maning.calendarlibrary.model.MNCalendarVerticalConfig;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择有车的用车时间，过滤已经选择的时间
 */
public class GwycSdkCalendarActivity extends BaseActivity implements OnCalendarRangeChooseListener {
    //正在使用的车辆的已存在的时间表
    public static final String PARAM_CAR_USERTIME = "car_usertime";
    /**
     * A process-wide flag that is true from initData until onDestroy, so other code can tell
     * whether this screen is open.
     */
    public static boolean activity_is_start = false;

    /**
     * Result extra keys: the two string keys carry the "yyyy-MM-dd HH:mm" text, and the two _SS
     * keys carry the same times as long milliseconds.
     */
    public static final String RESULT_STARTTIME = "startTime";
    public static final String RESULT_ENDTIME = "endTime";
    public static final String RESULT_STARTTIME_MILLIS = "startTime_SS";
    public static final String RESULT_ENDTIME_MILLIS = "endTime_SS";


    @BindView(R.id.tv_show_all_time)
    TextView tvShowAllTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_use_time)
    LinearLayout llUseTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_give_back_time)
    LinearLayout llGiveBackTime;
    @BindView(R.id.mnCalendarVertical)
    MNCalendarVertical mnCalendarVertical;
    @BindView(R.id.bt_affirm)
    Button btAffirm;

    private TimerHmPick timerNewPick;
    private boolean isStart = true;
    /**
     * The text view that the next confirmed picker time is written into; onRangeDate reassigns it
     * before each picker is shown.
     */
    private TextView tvCurrentTime = tvStartTime;

    private List<DataFindLendTimeByCarId.DataBean> dataBeanList;

    /**
     * 不能选择的所有日期
     */
    private List<String> listAllDay;
    /**
     * 按天区分的非法选择时间
     */
    private Map<String, List<UnSelectTime.TimeDay>> listTimeDay;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_calendar;
    }

    @Override
    protected void configToolBar(View toolbarView, TextView mTvTitle) {
        mTvTitle.setText("选择用车时间");
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        activity_is_start = true;
        // This is an unchecked cast of the serializable extra; a missing extra arrives as null and
        // is handled by initUnSelectTime.
        List<DataFindLendTimeByCarId.DataBean> temp = (List<DataFindLendTimeByCarId.DataBean>)
                intent.getSerializableExtra(PARAM_CAR_USERTIME);
        dataBeanList = temp;
        //清空时间
        initUnSelectTime(temp);
        //设置监听
        mnCalendarVertical.setOnCalendarRangeChooseListener(this);
        //更改主题
        MNCalendarVerticalConfig.Builder bu = MNCalendarVerticalConfig.getDefultBuilder()
                .setMnCalendar_ShowTipText(true)
                .setMnCalendar_text("取车", "还车", "取还")
                .setMnCalendar_colorBeforeToday(ColorTransformUtils.changeColor(R.color.gwycsdk_color_333333_new))
                .setMnCalendar_colorTitle(ColorTransformUtils.changeColor(R.color.gwycsdk_color_text_30384f))
                .setMnCalendar_colorSolar(ColorTransformUtils.changeColor(R.color.gwycsdk_color_text_30384f));

        // The theme is applied before setUnSelect, so the blocked days are drawn with this
        // configuration.
        mnCalendarVertical.setConfig(bu.build());

        //设置不能使用的日期
        mnCalendarVertical.setUnSelect(listAllDay, listTimeDay);
    }

    /**
     * Rebuilds both blocked-time collections from scratch. A null or empty list still leaves them
     * empty rather than null, so setUnSelect and the picker always receive real collections. For a
     * booking inside one day D, D gets the span (start, end). For a booking from D1 to D2, D1 gets
     * (start, null) and D2 gets (null, end). The days in between are not in the map; they are
     * blocked whole through getDuration.
     */
    private void initUnSelectTime(List<DataFindLendTimeByCarId.DataBean> beans) {
        //非法内容的所有日期
        listAllDay = new ArrayList<>();
        //按天区分的非法选择时间
        listTimeDay = new HashMap<>();

        if (beans == null || beans.size() == 0) {
            return;
        }

        for (DataFindLendTimeByCarId.DataBean bean : beans) {
            try {
                // The day key is the text before the first space of the time string, so the map is
                // keyed by the date part only.
                String startTimeYMD = bean.getStartTime().split(" ")[0];
                String endTimeYMD = bean.getEndTime().split(" ")[0];

                if (startTimeYMD.equals(endTimeYMD)) {
                    addTimeDay(startTimeYMD, bean.getStartTime(), bean.getEndTime());
                } else {
                    addTimeDay(startTimeYMD, bean.getStartTime(), null);
                    addTimeDay(endTimeYMD, null, bean.getEndTime());
                }
            } catch (Exception e) {
                // A malformed bean only loses its per-day spans; its duration days below are still
                // added.
                e.printStackTrace();
            }
            //如果是多天情况，这里 需要全部都加入列表
            List<String> timeList = bean.getDuration();
            for (String temp : timeList) {
                listAllDay.add(temp);
            }
        }
    }

    /**
     * Appends one span to a day's list and creates the list on first use. A null start or end
     * marks the side of a booking that runs past that day.
     */
    public void addTimeDay(String day, String startTime, String endTime) {
        List<UnSelectTime.TimeDay> temp = listTimeDay.get(day);
        if (temp == null) {
            temp = new ArrayList<>();
            temp.add(new UnSelectTime.TimeDay(startTime, endTime));
            listTimeDay.put(day, temp);
        } else {
            temp.add(new UnSelectTime.TimeDay(startTime, endTime));
        }
    }

    @Override
    public void onRangeDate(boolean isStart, Date date) {
        this.isStart = isStart;
        if (isStart) {
            tvCurrentTime = tvStartTime;
        } else {
            tvCurrentTime = tvEndTime;
        }
        showPickTime(date);
    }

    @Override
    public void onRangeDateFail(String msg) {
        // A rejected range from the calendar is shown to the user as its message, and no field
        // changes.
        TipUtils.showTip(this, msg);
    }

    @OnClick({R.id.bt_affirm, R.id.tv_start_time, R.id.tv_end_time})
    protected void onClick(View v) {
        // Both fields must be filled, or a toast is shown and the screen stays open. The
        // millisecond extras are parsed with the same pattern the picker writes.
        if (R.id.bt_affirm == v.getId()) {
            String timeStart = tvStartTime.getText().toString();
            String timeEnd = tvEndTime.getText().toString();

            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
                ToastUtils.showToast("请选择用车和取车时间");
                return;
            }
            Intent intentB = new Intent();
            intentB.putExtra(
                    RESULT_STARTTIME, timeStart);
            intentB.putExtra(
                    RESULT_ENDTIME, timeEnd);
            intentB.putExtra(
                    RESULT_STARTTIME_MILLIS, FormatDataUtil.stringToLong(timeStart, "yyyy-MM-dd HH:mm"));
            intentB.putExtra(
                    RESULT_ENDTIME_MILLIS, FormatDataUtil.stringToLong(timeEnd, "yyyy-MM-dd HH:mm"));
            setResult(Activity.RESULT_OK, intentB);
            finish();

        } else if (R.id.tv_start_time == v.getId()) {
            // Tapping a time field only switches the calendar between start and end selection and
            // updates the highlight; it does not open the picker.
            mnCalendarVertical.setStart(true);
            changeSelectBtn();
        } else if (R.id.tv_end_time == v.getId()) {
            mnCalendarVertical.setStart(false);
            changeSelectBtn();
        }
    }

    /**
     * 弹出时间选择器
     */
    public void showPickTime(Date defaultDate) {
        // The picker is built once and reused. Its callback reads tvCurrentTime when it fires, so
        // it writes to whichever field is current at that moment.
        if (timerNewPick == null) {
            timerNewPick = new TimerHmPick(this, new TimerHmPick.TimerPickNewCallback() {
                @Override
                public void done(String time, long aLong) {
                    tvCurrentTime.setText(time);
                    // A new start invalidates any chosen end, so the end is cleared on screen and
                    // in the calendar, and the total returns to zero.
                    if (mnCalendarVertical.isStart()) {
                        //取消结束时间选择
                        tvEndTime.setText("");
                        mnCalendarVertical.setEndDate(null);
                        tvShowAllTime.setText("共0天0小时0分钟");
                    }
                    //设置日历的 显示
                    try {
                        // If the time cannot be parsed, the error is only logged and the calendar
                        // keeps its previous date.
                        mnCalendarVertical.setDate(FormatDataUtil.getTheDate(time, "yyyy-MM-dd HH:mm"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //时间选择完毕后，重新计算共计多少时
                    String starttime = tvStartTime.getText().toString();
                    String endtime = tvEndTime.getText().toString();
                    //若是数据完事了，则计算时间
                    if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
                        Date dateStart = null;
                        Date dateEnd = null;
                        try {
                            dateStart = FormatDataUtil.getTheDate(starttime, "yyyy-MM-dd HH:mm");
                            dateEnd = FormatDataUtil.getTheDate(endtime, "yyyy-MM-dd HH:mm");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateEnd != null && dateStart != null) {
                            // The difference is passed as whole minutes. For example, 90000000 ms
                            // / 1000 / 60 gives 1500 minutes.
                            long a = dateEnd.getTime() - dateStart.getTime();
                            tvShowAllTime.setText("共" + FormatDataUtil.formatDHm(a / 1000 / 60, "天", "小时", "分钟"));
                        } else {
                            // If either field cannot be parsed, the total shows zeros rather than
                            // a stale value.
                            tvShowAllTime.setText("共0天0小时0分钟");
                        }
                    }
                    // The highlight is refreshed because the calendar's start or end mode may have
                    // changed during the pick.
                    changeSelectBtn();
                }
            });
            //设置不能选择的时间
            timerNewPick.setUnSelect(listTimeDay);
            timerNewPick.setStartTv(tvStartTime);
            timerNewPick.setEndTv(tvEndTime);
        }
        timerNewPick.show(tvCurrentTime, defaultDate, "yyyy-MM-dd HH:mm");
    }

    private void changeSelectBtn() {
        // The background whose name ends in _41 marks the active field, and the other field gets
        // the plain background.
        if (mnCalendarVertical.isStart()) {
            llUseTime.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8f8f8_41);
            llGiveBackTime.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8f8f8);
        } else {
            llUseTime.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8f8f8);
            llGiveBackTime.setBackgroundResource(R.drawable.gwycsdk_bg_common_btn_25dp_f8f8f8_41);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared only after the base class has finished its destroy work.
        activity_is_start = false;
    }
}
