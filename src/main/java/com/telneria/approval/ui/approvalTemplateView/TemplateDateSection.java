/*
 * Renders a start/end date pair for an approval form from a template item, lets the user pick each
 * date in a wheel picker, and reports both as one comma-joined field. `init` must run first: it
 * binds the views, stores the item, derives `finalDateFormat` from `dategs`, and wires row clicks
 * to `showDatePicker`. Each confirmed pick writes the formatted date into its text view. It then
 * posts an "action_auto_cal_time" EventBus message with both dates, padded to whole seconds by
 * `addDateSuffix`. `getRequestContent` and `isCheckPass` read the two text views back, so the
 * shown text is the only record of the selection.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.attendance.calendarview.utils.CalendarUtils;
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.telneria.commonHrm.bean.EventBusMessage;
import com.telneria.commonHrm.kt.utils.KeyBoardUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 日期区间--模板
 **/
public class TemplateDateSection extends BaseTemplate {
    private static final String TAG = TemplateDateSection.class.getSimpleName();
    private LinearLayout ll_start_date;
    private TextView tv_dot_start_date;
    private TextView tv_title_start_date;
    private TextView tv_start_date;
    private LinearLayout ll_end_date;
    private TextView tv_dot_end_date;
    private TextView tv_title_end_date;
    private TextView tv_end_date;
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;

    public TemplateDateSection(Activity context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_date_section;
    }

    public void init(TemplateInfo.Response.TemplateItemDetail _templateItemDetail) {
        findViewById();
        this.templateItemDetail = _templateItemDetail;

        if (templateItemDetail != null) {
            //解析dateFormat
            if (templateItemDetail.dategs != null) {
                // Only the first "mm" becomes "MM", so month is fixed and minutes stay lowercase:
                // "yyyy-mm-dd hh:mm" turns into "yyyy-MM-dd HH:mm", which equals DATE_FORMAT3.
                finalDateFormat = templateItemDetail.dategs.replaceFirst("mm", "MM").replace("hh", "HH");
            } else {
                finalDateFormat = DATE_FORMAT1;
            }
            // INVISIBLE still keeps the dot's space in the layout, unlike GONE.
            tv_dot_start_date.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);
            tv_dot_end_date.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);

            // A length of zero or less leaves the layout's own width limit.
            if (templateItemDetail.len > 0) {
                tv_start_date.setMaxEms(templateItemDetail.len);
                tv_end_date.setMaxEms(templateItemDetail.len);
            }

            if (templateItemDetail.dateList != null && templateItemDetail.dateList.size() > 0) {

                // Only entries 0 (start) and 1 (end) are used and later ones are ignored; a null
                // entry is skipped and leaves that side's layout title and hint untouched.
                for (int i = 0; i < templateItemDetail.dateList.size(); i++) {
                    TemplateInfo.Response.DateInfo dateInfo = templateItemDetail.dateList.get(i);
                    if (dateInfo == null){
                        continue;
                    }
                    if (i == 0){
                        tv_title_start_date.setText(dateInfo.titleVal != null ? dateInfo.titleVal : "");
                        tv_start_date.setHint(dateInfo.placeholderVal != null ? dateInfo.placeholderVal : "");
                    }else if (i == 1){
                        tv_title_end_date.setText(dateInfo.titleVal != null ? dateInfo.titleVal : "");
                        tv_end_date.setHint(dateInfo.placeholderVal != null ? dateInfo.placeholderVal : "");
                    }
                }
            }

            // The current text is passed as the default, so the picker reopens on the date already
            // chosen for that side.
            ll_start_date.setOnClickListener(v -> {
                KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                showDatePicker(1,tv_start_date.getText().toString());
            });

            ll_end_date.setOnClickListener(v -> {
                KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                showDatePicker(2,tv_end_date.getText().toString());
            });

        }
    }

    /**
     * Stays null until `init` receives a non-null item; click listeners are only set in that case,
     * so the picker never sees it null.
     */
    private String finalDateFormat;//最终的日期格式

    private void showDatePicker(int requestType,String defaultDate) {
        //自定义控制年月日时分秒的显示与隐藏
        boolean[] type = {true, true, true, true, true, false};
        // The six flags are year, month, day, hour, minute, second. For example, "yyyy-MM-dd HH"
        // shows only the hour wheel after the day. A format matching none of the three constants
        // keeps the default, which shows up to minutes.
        if (DATE_FORMAT1.equals(finalDateFormat)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (DATE_FORMAT2.equals(finalDateFormat)) {
            type = new boolean[]{true, true, true, true, false, false};
        } else if (DATE_FORMAT3.equals(finalDateFormat)) {
            type = new boolean[]{true, true, true, true, true, false};
        }
        Calendar mSelectedDate = null;
        // The calendar is created before parsing, so text that fails to parse leaves the current
        // time as the preselected date.
        if (!TextUtils.isEmpty(defaultDate)){
            try {
                mSelectedDate = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(finalDateFormat);
                Date dateTime = simpleDateFormat.parse(defaultDate);
                mSelectedDate.setTime(dateTime);
            }catch (ParseException e){
                e.printStackTrace();
            }
        }else{
            mSelectedDate = CalendarUtils.getInstance().getCalendar();
        }
        Calendar mStartDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 1970 to 31 December
        // 2099. The time-of-day fields keep the current time from getInstance.
        mStartDate.set(1970, 0, 1);
        Calendar mEndDate = Calendar.getInstance();
        mEndDate.set(2099, 11, 31);
        // Runs on confirm. requestType 1 updates the start view and 2 the end view; the other side
        // of the message is read from its text view as it stands.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(myContext, (date, v) -> {
            if (requestType == 1){
                tv_start_date.setText(TimeFormatUtil.getDateStr(date, finalDateFormat));
                //自动计算时间
                EventBusMessage message = new EventBusMessage();
                message.setAction("action_auto_cal_time");
                // With DATE_FORMAT1, picking 27 Oct 2020 sends startTime "2020-10-27 00:00:00".
                message.putObject("startTime", addDateSuffix(TimeFormatUtil.getDateStr(date, finalDateFormat),finalDateFormat));
                message.putObject("endTime", addDateSuffix(tv_end_date.getText().toString(),finalDateFormat));
                EventBus.getDefault().post(message);
            }else if (requestType == 2){
                tv_end_date.setText(TimeFormatUtil.getDateStr(date, finalDateFormat));
                //自动计算时间
                EventBusMessage message = new EventBusMessage();
                message.setAction("action_auto_cal_time");
                message.putObject("startTime", addDateSuffix(tv_start_date.getText().toString(),finalDateFormat));
                message.putObject("endTime", addDateSuffix(TimeFormatUtil.getDateStr(date, finalDateFormat),finalDateFormat));
                EventBus.getDefault().post(message);
            }

        });
        // setDate preselects the wheels and setRangDate bounds them to the range built above.
        timePickerBuilder
                .setType(type)
                .setBgColor(getResources().getColor(R.color.bg_white))
                .setRangDate(mStartDate, mEndDate)
                .setCancelText(myContext.getResources().getString(R.string.cancel))
                .setDate(mSelectedDate)
                .setCancelColor(getResources().getColor(R.color.text_gray_e))
                .setSubmitText(myContext.getResources().getString(R.string.sure))
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
                .setContentTextSize(21)
                .setTextColorCenter(getResources().getColor(R.color.one_title_textColor))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.bg_gray_normal))

                .build().show();
    }

    /**
     * findViewById()
     */
    private void findViewById() {
        ll_start_date = findViewById(R.id.ll_start_date);
        tv_dot_start_date = findViewById(R.id.tv_dot_start_date);
        tv_title_start_date = findViewById(R.id.tv_title_start_date);
        tv_start_date = findViewById(R.id.tv_start_date);
        ll_end_date = findViewById(R.id.ll_end_date);
        tv_dot_end_date = findViewById(R.id.tv_dot_end_date);
        tv_title_end_date = findViewById(R.id.tv_title_end_date);
        tv_end_date = findViewById(R.id.tv_end_date);
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            // Titles are joined in the same start,end order as fieldValue.
            applyFilesListBean.fieldText = tv_title_start_date.getText().toString()+","+tv_title_end_date.getText().toString();
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            String startDate = tv_start_date.getText().toString();
            String endDate = tv_end_date.getText().toString();
            // With DATE_FORMAT3 the value looks like "2020-10-27 09:00:00,2020-10-28 18:00:00". An
            // empty side adds nothing, so a missing end gives "2020-10-27 09:00:00," and two empty
            // sides give ",".
            applyFilesListBean.fieldValue = (TextUtils.isEmpty(startDate) ? "" : addDateSuffix(startDate,finalDateFormat)) + "," + (TextUtils.isEmpty(endDate) ? "" : addDateSuffix(endDate,finalDateFormat));
            return applyFilesListBean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        // Start is checked before end, so only the first missing date is reported; optional fields
        // always pass.
        if (templateItemDetail != null && templateItemDetail.required){
            if (TextUtils.isEmpty(tv_start_date.getText().toString())){
                showToast("请选择" + tv_title_start_date.getText());
                return false;
            }

            if (TextUtils.isEmpty(tv_end_date.getText().toString())){
                showToast("请选择" + tv_title_end_date.getText());
                return false;
            }
        }
        return true;
    }

    /**
     * These are compared with equals against `finalDateFormat`; any other format gets default
     * picker wheels and no suffix from `addDateSuffix`.
     */
    private static final String DATE_FORMAT1 = "yyyy-MM-dd";
    private static final String DATE_FORMAT2 = "yyyy-MM-dd HH";
    private static final String DATE_FORMAT3 = "yyyy-MM-dd HH:mm";

    /**
     * 处理日期后缀
     * @param date
     * @param format
     * @return
     */
    private String addDateSuffix(String date,String format){
        // Pads the date to seconds, for example "2020-10-27 17" plus ":00:00" gives "2020-10-27
        // 17:00:00". An unknown format returns the date unchanged.
        String newDate = date;
        if (DATE_FORMAT1.equals(format)) {
            newDate = date + " 00:00:00";
        } else if (DATE_FORMAT2.equals(format)) {
            newDate = date + ":00:00";
        } else if (DATE_FORMAT3.equals(format)) {
            newDate = date + ":00";
        }
        return newDate;
    }

    /**
     * 服务器接收格式：2020-10-27T17:00:00.000Z
     * 需要拼接成这种格式才行
     * @param oldFormat2
     * @return
     */
    public static String getFormatDate(String oldFormat2){
        // Spaces become "T" and ":00.000Z" is appended, so "2020-10-27 17:00" gives
        // "2020-10-27T17:00:00.000Z". The input is expected to end at minutes; empty or null input
        // gives "".
        if (!TextUtils.isEmpty(oldFormat2)){
            String newStr = oldFormat2.replace(" ", "T");
            return newStr + ":00.000Z";
        }
        return "";
    }
}
