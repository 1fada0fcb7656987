/*
 * Bottom-sheet dialog with two year-month-day wheels, each built from the builder's PickerOptions.
 * The constructor colours the title, builds one wheel inside each of two layouts and sets both to
 * the same starting day. getCustomCommonDialog builds the CommonDialog and keeps it in
 * mCommonDialog: cancel only dismisses, while confirm runs confirm(). confirm() parses both
 * wheels, checks their order, sends the pair to the listener and then dismisses. updateShowTime
 * can move either wheel later.
 */
package com.telneria.xxf.mainTab.superHome.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.WheelTime;
import com.draredex.baselibrary.UIUtils;
import com.draredex.baselibrary.framework.dialog.CommonBusinessDialog;
import com.draredex.baselibrary.framework.dialog.CommonDialog;
import com.draredex.baselibrary.framework.toast.ToastUtil;
import com.draredex.baselibrary.utils.OnMultiClickListener;
import com.telneria.xxf.R;
import com.telneria.xxf.utils.CRMTimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A custom period: a start day and an end day on two date wheels. Confirm hands both, as
 * yyyy-MM-dd, to the listener; an end before the start is refused.
 */
public class HomeTimeSelectDialog extends CommonBusinessDialog<HomeTimeSelectDialog> {

    public interface OnCustomTimeSelectListener {
        void onCustomTimeSelect(String startDateString, String endDateString);
    }

    private PickerOptions mOptions;
    private WheelTime mStartWheel;
    private WheelTime mEndWheel;
    private OnCustomTimeSelectListener mListener;

    HomeTimeSelectDialog(Context context, PickerOptions options, OnCustomTimeSelectListener listener) {
        super(context);
        // Must be assigned before the wheels are built, because wheel() reads all its settings
        // from mOptions.
        mOptions = options;
        mListener = listener;
        getView(R.id.rl_title).setBackgroundColor(options.bgColorTitle);
        mStartWheel = wheel(getView(R.id.ll_start_time));
        mEndWheel = wheel(getView(R.id.ll_end_time));
        // Both wheels start on the same day: the builder's date if one was set, otherwise the
        // current time.
        Calendar date = options.date == null ? Calendar.getInstance() : options.date;
        setPicker(mStartWheel, date.getTime());
        setPicker(mEndWheel, date.getTime());
    }

    private WheelTime wheel(LinearLayout parent) {
        // The six flags turn on year, month and day and turn off hour, minute and second, so the
        // wheels pick whole days; textSizeContent comes from the PickerOptions defaults, since the
        // builder has no setter for it.
        WheelTime wheel = new WheelTime(parent, new boolean[]{true, true, true, false, false, false}, mOptions.textGravity, mOptions.textSizeContent);
        // Unit labels go on the three visible columns; the three hidden time columns get empty
        // labels.
        wheel.setLabels("年", "月", "日", "", "", "");
        wheel.setItemsVisible(mOptions.itemsVisibleCount);
        wheel.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
        wheel.setTextColorCenter(mOptions.textColorCenter);
        wheel.isCenterLabel(mOptions.isCenterLabel);
        return wheel;
    }

    /**
     * Splits the date into fields in the default time zone, and the month is passed as Calendar
     * gives it, zero-based, so a March day is sent as month 2. The hidden time columns get zeros.
     */
    private static void setPicker(WheelTime wheel, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        wheel.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }

    @Override
    protected CommonDialog getCustomCommonDialog(Context context) {
        // Full width, fixed height, slides in from the bottom and closes on an outside touch; the
        // dialog is also stored in mCommonDialog, which both click handlers and confirm() dismiss.
        mCommonDialog = new CommonDialog.Builder(context)
                .fullWidth()
                .setHeight(UIUtils.getDimension(R.dimen.crm_dp_510))
                .animateFromBottom()
                .setCanceledOnTouchOutside(true)
                .setContentView(R.layout.crm_dialog_home_time_select)
                .setOnClickListener(R.id.tv_cancel, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(android.view.View v) {
                        // Closes the dialog without calling the listener, so the wheels' positions
                        // are dropped.
                        mCommonDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.btn_time_confirm, new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(android.view.View v) {
                        confirm();
                    }
                })
                .build();
        return mCommonDialog;
    }

    private void confirm() {
        try {
            // Each wheel's text is parsed back with WheelTime's own dateFormat, the same format
            // used to produce it, which turns it back into a Date.
            Date start = WheelTime.dateFormat.parse(mStartWheel.getTime());
            Date end = WheelTime.dateFormat.parse(mEndWheel.getTime());
            // Only a strictly earlier end is refused, so the same day at both ends passes as a
            // one-day period; after the toast the dialog stays open for correction.
            if (end.before(start)) {
                ToastUtil.show("结束时间不能早于开始时间");
                return;
            }
            // Day precision only; a new formatter is made on each confirm.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // With no listener the choice is lost, but the dialog still closes.
            if (mListener != null) mListener.onCustomTimeSelect(day.format(start), day.format(end));
            mCommonDialog.dismiss();
        } catch (ParseException e) {
            // If parsing fails, nothing is reported to the listener and the dialog stays open.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the listener passed in by the builder; passing null makes confirm() only close the
     * dialog.
     */
    public void setOnTimeSelectListener(OnCustomTimeSelectListener listener) {
        mListener = listener;
    }

    /** Shows the given period on the wheels. */
    public void updateShowTime(Date start, Date end) {
        // A null date leaves that wheel where it is, so one end can be moved alone.
        if (start != null) setPicker(mStartWheel, start);
        if (end != null) setPicker(mEndWheel, end);
    }

    /**
     * Both strings go through CRMTimeUtils.parseDate before the Date overload is called; if a
     * string yields null, its wheel is not moved.
     */
    public void updateShowTime(String start, String end) {
        updateShowTime(CRMTimeUtils.parseDate(start), CRMTimeUtils.parseDate(end));
    }
}
