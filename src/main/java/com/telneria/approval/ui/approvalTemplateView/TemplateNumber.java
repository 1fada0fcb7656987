/*
 * A numeric form field that is either typed by the user or filled automatically. `init` configures
 * it and locks four duration or day fields as read-only. Locked fields get their values from
 * `updateContent`, which takes hours or days from an AutoTimeBean and drops values above the
 * template maximum via `isOverMax`. A text watcher copies condition-field values into
 * `CheckBase.branchItem` and posts a Check_Data_Event on every change. It also caps typed overtime
 * duration at the template maximum. `getRequestContent` and `isCheckPass` read the current text.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.AutoTimeBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 数值--模板
 **/
public class TemplateNumber extends BaseTemplate {
    private static final String TAG = TemplateNumber.class.getSimpleName();
    private TextView tv_dot;
    private TextView tv_title;
    private EditText et;
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;

    public TemplateNumber(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_number;
    }

    public void init(TemplateInfo.Response.TemplateItemDetail _templateItemDetail) {
        findViewById();
        this.templateItemDetail = _templateItemDetail;

        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 可输入小数、整数

            // These four fields cannot be edited by the user; their text only changes through
            // `updateContent`.
            if ("beoutDuration".equals(templateItemDetail.fieldName) || "travelDuration".equals(templateItemDetail.fieldName)
                    || "travelDays".equals(templateItemDetail.fieldName) || "leaveDuration".equals(templateItemDetail.fieldName)) {
                et.setFocusable(false);//不可获得焦点
                et.setFocusableInTouchMode(false);//不可输入
                et.setCursorVisible(false);//不显示输入光标
                et.setTextColor(myContext.getResources().getColor(R.color.three_left_title_textColor));
            }
            if (templateItemDetail.len > 0) {
                et.setMaxEms(templateItemDetail.len);
            }
            et.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : "");

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // setText also fires this watcher, so values filled by `updateContent` update
                    // `branchItem` under the field name and post the GetLink event just as typing
                    // does.
                    if (templateItemDetail != null && templateItemDetail.isConditionField) {
                        CheckBase.branchItem.put(templateItemDetail.fieldName, et.getText().toString());
                        EventBus.getDefault().post(new Check_Data_Event(myContext.getString(R.string.GetLink)));
                    }

                    // Reads the captured init parameter, which is the same object as the field.
                    if ("overTimeDuration".equals(_templateItemDetail.fieldName)) {
                        // minMax must hold exactly two entries, min then max. Only the max is
                        // enforced; the min appears only in the message.
                        if (_templateItemDetail.minMax != null && _templateItemDetail.minMax.size() == 2) {
                            if (!TextUtils.isEmpty(editable)) {
                                Float srcFloat;
                                try {
                                    // Partial input such as "." fails to parse and skips the range
                                    // check until more is typed.
                                    srcFloat = Float.parseFloat(editable.toString());
                                } catch (NumberFormatException e) {
                                    // 输入尚不完整（如只输入了"."）时不做校验
                                    return;
                                }
                                Float maxFloat = Float.parseFloat(_templateItemDetail.minMax.get(1));
                                Log.e(TAG, "@@...dev...leaveDuration  srcFloat  = " + srcFloat);
                                Log.e(TAG, "@@...dev...leaveDuration  maxFloat  = " + maxFloat);
                                // With a max of "24", typing "30" shows the range toast and resets
                                // the text to "0". That setText runs the watcher again with 0,
                                // which passes when the max is not negative.
                                if (srcFloat > maxFloat) {
                                    showToast(_templateItemDetail.titleVal + "需在范围："
                                            + _templateItemDetail.minMax.get(0) + "-" + _templateItemDetail.minMax.get(1)
                                            + "内 ，当前为：" + srcFloat);
                                    et.setText("0");
                                }

                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 回填自动计算的时长/天数
     * @param bean
     */
    public void updateContent(AutoTimeBean bean) {
        if (bean != null && templateItemDetail != null) {
            // A non-200 code empties the field and shows the server's message as its hint.
            if (bean.code == 200) {
                if ("beoutDuration".equals(templateItemDetail.fieldName)
                        || "travelDuration".equals(templateItemDetail.fieldName)
                        || "leaveDuration".equals(templateItemDetail.fieldName)) {
                    // The three duration fields take `data.hour` and travelDays takes `data.day`;
                    // any other field name leaves the text unchanged.
                    String duration = bean.data.hour;
                    //如果超过范围MaxDuration-MinDuration，则不填入自动计算后的值
                    if (isOverMax(duration)) {
                        duration = "";
                    }
                    et.setText(duration);
                } else if ("travelDays".equals(templateItemDetail.fieldName)) {
                    String travelDays = bean.data.day;
                    //如果超过范围MaxDuration-MinDuration，则不填入自动计算后的值
                    if (isOverMax(travelDays)) {
                        travelDays = "";
                    }

                    et.setText(travelDays);
                }
            } else {
                et.setText("");
                et.setHint(bean.message);
            }

        } else {
            // A null bean, or no template item, empties the field.
            et.setText("");
        }
    }

    /**
     * findViewById()
     */
    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        et = findViewById(R.id.et);
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            applyFilesListBean.fieldText = (String) templateItemDetail.titleVal;
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            // The shown text is sent, including values filled automatically.
            applyFilesListBean.fieldValue = et.getText().toString();
            return applyFilesListBean;
        }
        return null;
    }

    /**
     * 判断是否超过要求的MaxDuration-MinDuration;true-超过；false-没有超过
     */
    private boolean isOverMax(String duration) {
        boolean isOverMax = false;
        // Returns true only when minMax has two entries, duration is non-null and its value
        // exceeds the max. For example, duration "8.5" with max "8" gives true, and the min is not
        // compared.
        if (templateItemDetail != null && templateItemDetail.minMax != null && templateItemDetail.minMax.size() == 2) {
            if (duration != null) {
                Float srcFloat = Float.parseFloat(duration);
                Float maxFloat = Float.parseFloat(templateItemDetail.minMax.get(1));
                Log.e(TAG, "@@...dev...isOverMax  srcFloat  = " + srcFloat);
                Log.e(TAG, "@@...dev...isOverMax  maxFloat  = " + maxFloat);
                if (srcFloat > maxFloat) {
                    isOverMax = true;
                }
            }
        }
        // The toast repeats the same guards and is shown only for a true result.
        if (isOverMax) {
            if (templateItemDetail != null && templateItemDetail.minMax != null && templateItemDetail.minMax.size() == 2) {
                if (duration != null) {
                    Log.e(TAG, "@@...dev...showToast min  = " + templateItemDetail.minMax.get(0));
                    Log.e(TAG, "@@...dev...showToast max  = " + templateItemDetail.minMax.get(1));
                    showToast(templateItemDetail.titleVal + "需在范围："
                            + templateItemDetail.minMax.get(0) + "-" + templateItemDetail.minMax.get(1)
                            + "内 ，当前为：" + duration);
                }
            }
        }
        Log.e(TAG, "@@...dev...isOverMax 返回 isOverMax  = " + isOverMax);
        return isOverMax;
    }

    @Override
    public boolean isCheckPass() {
        // Optional fields always pass; required ones only need non-empty text, with no range check
        // here.
        if (templateItemDetail != null && templateItemDetail.required) {
            if (TextUtils.isEmpty(et.getText().toString())) {
                showToast("请输入" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
