/*
 * A date or time field of an approval form: it shows a title, required marker and hint from a
 * template item, opens a wheel picker on tap, and writes the chosen value as text into tv_content.
 * The item's dategs pattern is normalised once in init, then decides both which picker columns
 * appear and how that text is formatted and parsed. getRequestContent packages the text as a form
 * field. isCheckPass enforces the required flag and, depending on businessTypeItem.chooseItem,
 * rejects overtime dates before today or patch-card times after the current minute. init binds the
 * views, so it must run before the other methods.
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
import com.telneria.commonHrm.utils.TimeFormatUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.telneria.commonHrm.kt.utils.KeyBoardUtilsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * description：时间选择器
 */
public class TemplateDate extends BaseTemplate {

    private static final String TAG = TemplateDate.class.getSimpleName();
    /**
     * chooseItem values that switch on the extra date checks in isCheckPass.
     */
    private static final String CHOOSE_ITEM_APPROVAL_TYPE_SHIFTDUTY = "APPROVAL_TYPE_SHIFTDUTY";//加班
    private static final String CHOOSE_ITEM_APPROVAL_TYPE_PATCHCARD = "APPROVAL_TYPE_PATCHCARD";//补卡

    /**
     * The three patterns showDatePicker maps to column sets; any other pattern gets the default
     * year-to-minute columns.
     */
    private static final String DATE_FORMAT1 = "yyyy-MM-dd";
    private static final String DATE_FORMAT2 = "yyyy-MM-dd HH";
    private static final String DATE_FORMAT3 = "yyyy-MM-dd HH:mm";

    private TemplateInfo.Response.TemplateItemDetail businessTypeItem;

    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;
    private TextView tv_dot;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout ll;

    public TemplateDate(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_date;
    }

    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        ll = findViewById(R.id.ll);
    }

    public void init(TemplateInfo.Response.TemplateItemDetail businessTypeItem, TemplateInfo.Response
            .TemplateItemDetail templateItemDetail) {
        findViewById();
        this.businessTypeItem = businessTypeItem;
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            String placeholderVal = "";
            String dategs = DATE_FORMAT1;//日期格式：年月日
            // Turns a lower-case pattern into a SimpleDateFormat one. Example: "yyyy-mm-dd
            // hh:mm:ss" becomes "yyyy-MM-dd hh:mm:ss" (only the first mm, the month, changes),
            // then "yyyy-MM-dd HH:mm:ss", then "yyyy-MM-dd HH:mm".
            if (templateItemDetail.dategs != null) {
                dategs = templateItemDetail.dategs;
                dategs = dategs.replaceFirst("mm", "MM");
                dategs = dategs.replace("hh", "HH");
                dategs = dategs.replace(":ss", "");
            }

            tv_dot.setVisibility(templateItemDetail.required == true ? View.VISIBLE : View.INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            //限制内容长度
            if (templateItemDetail.len > 0) {
                // setMaxEms limits the view's width in ems, not the number of characters.
                tv_content.setMaxEms(templateItemDetail.len);
            }
            tv_content.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : placeholderVal);

            // Copied into a final local so the lambda can capture the pattern as it stands now.
            final String dateformat = dategs;
            ll.setOnClickListener(view -> {
                KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                showDatePicker(tv_content.getText().toString(), dateformat);
            });
        }
    }

    private void showDatePicker(String selectDate, final String format) {
        //默认显示年月日时分
        boolean[] type = new boolean[]{true, true, true, true, true, false};
        if (DATE_FORMAT1.equals(format)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (DATE_FORMAT2.equals(format)) {
            type = new boolean[]{true, true, true, true, false, false};
        } else if (DATE_FORMAT3.equals(format)) {
            type = new boolean[]{true, true, true, true, true, false};
        }
        Calendar calendar = null;
        if (!TextUtils.isEmpty(selectDate)) {
            try {
                // The calendar is set to now before parsing, so text that fails to parse opens the
                // picker at the current time.
                calendar = Calendar.getInstance();
                calendar.setTime(new SimpleDateFormat(format).parse(selectDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            calendar = Calendar.getInstance();
        }
        // 控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);
        // The pick is written back using the same pattern, so the next tap can parse it again and
        // reopen on it.
        new TimePickerBuilder(myContext, (date, v) -> tv_content.setText(TimeFormatUtil.getDateStr(date, format))).setType(type).setBgColor(getResources().getColor(R.color.bg_white)).setRangDate(startDate, endDate).setCancelText(myContext.getResources().getString(R.string.cancel)).setDate(calendar).setCancelColor(getResources().getColor(R.color.text_gray_e)).setSubmitText(myContext.getResources().getString(R.string.sure)).setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color)).setContentTextSize(21).setTextColorCenter(getResources().getColor(R.color.one_title_textColor)).setLineSpacingMultiplier(1.8f).setDividerColor(getResources().getColor(R.color.bg_gray_normal)).build().show();
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean bean = new StartApprovalBean.Request.ApplyFilesListBean();
            bean.fieldName = templateItemDetail.fieldName;
            bean.fieldText = (String) templateItemDetail.titleVal;
            bean.fieldType = templateItemDetail.type;
            bean.otherType = 0;
            // The displayed text is sent as-is, so an empty string is sent when nothing was
            // picked.
            bean.fieldValue = tv_content.getText().toString();
            return bean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        String date = tv_content.getText().toString();
        if (templateItemDetail != null) {
            if (templateItemDetail.required && TextUtils.isEmpty(date)) {
                showToast("请选择" + tv_title.getText());
                return false;
            }
        }
        //加班
        if (businessTypeItem != null && CHOOSE_ITEM_APPROVAL_TYPE_SHIFTDUTY.equals(businessTypeItem.chooseItem)) {
            Calendar calendar1 = Calendar.getInstance();
            try {
                calendar1.setTime(new SimpleDateFormat(DATE_FORMAT1).parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar calendar2 = Calendar.getInstance();
            // Zeroing the time fields makes the comparison day-based.
            calendar2.set(Calendar.HOUR_OF_DAY, 0);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
            if (calendar1.compareTo(calendar2) >= 0) {
                return true;
            }
            showToast(tv_title.getText().toString() + "请选择将来时间");
            return false;
        } else if (businessTypeItem != null && CHOOSE_ITEM_APPROVAL_TYPE_PATCHCARD.equals(businessTypeItem.chooseItem)) {
            //补卡
            Calendar calendar2 = Calendar.getInstance();
            // Patch card: now is truncated to the minute, so a time in the current minute passes.
            calendar2.set(Calendar.MILLISECOND, 0);
            calendar2.set(Calendar.SECOND, 0);

            Calendar calendar1 = Calendar.getInstance();
            try {
                // Tries date plus time first, then date only (midnight). If both fail, calendar1
                // holds the current instant, read after calendar2 with its seconds intact, so it
                // normally fails the check below.
                calendar1.setTime(new SimpleDateFormat(DATE_FORMAT3).parse(date));
            } catch (ParseException e) {
                try {
                    calendar1.setTime(new SimpleDateFormat(DATE_FORMAT1).parse(date));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
            }

            if (calendar1.compareTo(calendar2) <= 0) {
                return true;
            }
            showToast(tv_title.getText().toString() + "请选择过去时间");
            return false;
        }
        // Other business types need only the required check.
        return true;
    }

}
