/*
 * A start/end time row. Tapping either half hands the tap to a callback when other choosing is
 * set, or else opens a date-time picker preset to the text already shown. The picker is created
 * once and shared by both halves, and the state and tvSelect fields, set on each tap, tell its
 * done callback which half to fill. A pick goes to selectTimeBefore first, which can reject it by
 * returning true; otherwise the text and the matching millisecond field are updated and
 * selectTimeDone is called.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ViewUtils;
import com.telneria.gwyc.sdk.utils.timepick.CarTimePick;

import java.text.ParseException;

public class TimeSelectView extends RelativeLayout {
    @BindView(R.id.item_time_tv_start)
    TextView itemTimeTvStart;
    @BindView(R.id.item_time_tv_end)
    TextView itemTimeTvEnd;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;

    /**
     * Which half the current picker session fills, STATE_START or STATE_END; set on each tap
     * before the picker shows.
     */
    private int state = 0;
    private long startTime;
    private long endTime;
    public static final int STATE_START = 0;
    public static final int STATE_END = STATE_START + 1;

    /**
     * Only set when the context is an Activity; without it, showPick does nothing.
     */
    private Activity mActivity;
    /**
     * TextView of the half tapped last; the picker writes the chosen text into it.
     */
    private TextView tvSelect;
    /**
     * Created on the first pick and reused afterwards, so its callback reads state and tvSelect
     * when a time is chosen rather than when it was built.
     */
    private CarTimePick timerNewPick;

    private CallBack callBack;
    /**
     * When false, taps on either half do nothing.
     */
    private boolean mIsChoseTime = true;
    /**
     * When true, taps go to CallBack.onClickCallBack instead of opening the picker.
     */
    private boolean mIsOther = false;


    public TimeSelectView(Context context) {
        super(context);
        init();
    }

    public TimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initData();
        initView();
    }


    private void initData() {
        if (getContext() instanceof Activity) {
            mActivity = (Activity) getContext();
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gwycsdk_item_time_select, null);
        // Binds the annotated fields and the click handler against the inflated layout; they stay
        // null until this runs.
        ButterKnife.bind(this, view);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(view);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * ClickUtil adds a quick-click check on top of the binding's debouncing listener.
     */
    @OnClick({R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        if (ClickUtil.isQuickClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_start) {
            click(STATE_START, itemTimeTvStart);
        } else if (id == R.id.ll_end) {
            click(STATE_END, itemTimeTvEnd);
        }
    }

    /**
     * Despite the parameter names, both halves come through here, each with its own state and
     * TextView.
     */
    private void click(int stateStart, TextView itemTimeTvStart) {
        if (mIsChoseTime) {
            state = stateStart;
            tvSelect = itemTimeTvStart;
            if (mIsOther) {
                if (callBack != null) {
                    callBack.onClickCallBack();
                }
            } else {
                // Presets the picker by parsing the shown text as yyyy-MM-dd HH:mm; empty or
                // unparsable text gives -1.
                showPick(getTime(itemTimeTvStart.getText().toString()));
            }
        }

    }

    private void showPick(long date) {
        if (mActivity == null) {
            return;
        }

        // Hides the soft keyboard before the picker appears.
        ViewUtils.closeKeybord(TimeSelectView.this);

        if (timerNewPick == null) {
            // Five columns labeled year to minute, with a blank sixth label and a pattern without
            // seconds, matching what getTime parses back.
            CarTimePick.Config config = new CarTimePick.Config().setType(true, true, true, true, true, false)
                    .setLabel("年", "月", "日",
                            "时", "分", "")
                    .setFormat("yyyy-MM-dd HH:mm");
            timerNewPick = new CarTimePick(mActivity, config, new CarTimePick.Callback() {
                @Override
                public boolean done(String datestr, long dateStamp, Object o) {
                    if (callBack != null) {
                        if (callBack.selectTimeBefore(state, dateStamp, datestr)) {
                            return true;
                        }
                    }
                    if (tvSelect != null) {
                        tvSelect.setText(datestr);
                    }
                    if (state == STATE_START) {
                        startTime = dateStamp;

                    } else {
                        endTime = dateStamp;
                    }
                    if (callBack != null) {
                        callBack.selectTimeDone(state, dateStamp, datestr);
                    }
                    return false;
                }
            });
        }
        // date is -1 when the field was empty or its text could not be parsed.
        timerNewPick.show(this, date, null);
    }

    /**
     * Millisecond values come from the last pick or setter and stay 0 until either runs.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the shown text rather than the stored millisecond value.
     */
    public String getStartTimes() {
        return itemTimeTvStart.getText().toString();
    }

    public String getEndTimes() {
        return itemTimeTvEnd.getText().toString();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        setTime(itemTimeTvStart, startTime);
    }

    /**
     * -1 clears the text; any other value is formatted by FormatDataUtil.dateFormatWithoutSS.
     */
    private void setTime(final TextView textView, long showMillisTime) {
        if (showMillisTime == -1) {
            textView.setText("");
        } else {
            textView.setText(FormatDataUtil.dateFormatWithoutSS(showMillisTime));
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        setTime(itemTimeTvEnd, endTime);
    }

    public void setOtherChose(boolean otherChose) {
        this.mIsOther = otherChose;
    }

    public void setIsChoseTime(boolean isChoseTime) {
        this.mIsChoseTime = isChoseTime;
    }

    /**
     * Parse failures are printed and give -1.
     */
    private long getTime(String user_time) {
        long l = -1;
        try {
            l = FormatDataUtil.getTheDate(user_time, "yyyy-MM-dd HH:mm").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * selectTimeBefore runs before the view changes and returns true to reject the pick;
     * onClickCallBack is only called when other choosing is on.
     */
    public interface CallBack {
        boolean selectTimeBefore(int state, long time, String str);

        /**
         * @param state 为STATE_START为开始
         * @param time  指的是选择的时间戳
         * @param str   指的是选择时间 格式为：yyyy-MM-dd HH:mm
         */
        void selectTimeDone(int state, long time, String str);

        void onClickCallBack();
    }

}
