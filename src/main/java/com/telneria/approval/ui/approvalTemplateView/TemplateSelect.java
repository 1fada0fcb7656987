/*
 * A single-choice form row: tapping it opens a wheel picker of strings, and the chosen string
 * becomes the row's content text. For the leave-type field the choices come from a server call,
 * are loaded into holidayTypeList and reused on later taps. For any other field they are parsed
 * from the template's option text. When the template marks the field as a condition field, each
 * pick is also written into the shared CheckBase.branchItem map and a Check_Data_Event is posted
 * on the default EventBus. The submitted value and the required check both read the displayed
 * text, so that text is the only record of the selection.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.R;
import com.telneria.approval.bean.HolidayType;
import com.telneria.approval.bean.Option;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.telneria.approval.cache.CheckBase;
import com.telneria.approval.cache.Check_Data_Event;
import com.telneria.approval.model.MyApprovalModel;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telneria.commonHrm.kt.utils.KeyBoardUtilsKt;
import com.telneria.commonHrm.network.BaseResult;
import com.telneria.commonHrm.network.rx.ResultExceptionUtils;
import com.telneria.commonHrm.network.rx.RxCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择：参会人员类型、组织类型、附件、请假类型
 */

public class TemplateSelect extends BaseTemplate {

    /**
     * fieldName is compared with this value to choose between the server-loaded list and the
     * template's own options.
     */
    public static final String LEAVETYPE = "leaveType";//请假类型-字段名

    private TextView tv_dot;//提示文字
    private TextView tv_title;//标题（理由）
    private TextView tv_content;//内容
    private LinearLayout ll;
    private static final String TAG = TemplateSelect.class.getSimpleName();
    /**
     * Filled by getEnableHoliday and kept for the life of this row, so later taps reuse it without
     * another request.
     */
    private ArrayList<String> holidayTypeList = new ArrayList<>();//请假类型

    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;

    public TemplateSelect(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_select_item;
    }

    private void findViewById() {
        tv_dot = (TextView) findViewById(R.id.tv_dot);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll = (LinearLayout) findViewById(R.id.ll);
    }

    /**
     * 初始化布局
     *
     * @param templateItemDetail
     */
    public void init(TemplateInfo.Response.TemplateItemDetail templateItemDetail) {
        findViewById();
        if (templateItemDetail != null) {

            // Assigned only for a non-null detail; otherwise it stays null, getRequestContent
            // returns null and isCheckPass returns true.
            this.templateItemDetail = templateItemDetail;
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);
            Log.e("hrm_test", "item.titleVal222 =  " + templateItemDetail.titleVal);
            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            if (templateItemDetail.len > 0) tv_content.setMaxEms(templateItemDetail.len);
            tv_content.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : "");

            if (LEAVETYPE.equals(this.templateItemDetail.fieldName)) {//字段名=leaveType
                //请假类型
                ll.setOnClickListener(v -> {
                    KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                    // A non-empty list counts as already loaded. If a fetch returned nothing, the
                    // list stays empty and the next tap fetches again.
                    if (holidayTypeList != null && holidayTypeList.size() > 0) {
                        showOptionsPicker(holidayTypeList);
                    } else {
                        getEnableHoliday();
                    }
                });
            } else {
                if (templateItemDetail.option != null) {
                    // Wraps the raw option text as the value of an "option" key so Gson can map it
                    // onto Options.option. The key is unquoted, so this depends on Gson's
                    // fromJson(String) reading leniently.
                    String option = "{option:" + templateItemDetail.option + "}";
                    TemplateInfo.Response.Options options = new Gson().fromJson(option, TemplateInfo.Response.Options.class);

                    // If parsing gives no options, no click listener is set and tapping the row
                    // does nothing.
                    if (options != null && options.option != null && options.option.size() > 0) {
                        ll.setOnClickListener(v -> {
                            KeyBoardUtilsKt.hideSoftKeyboard(myContext);
                            // The list is rebuilt on every tap and null options are skipped, so
                            // picker positions index this filtered list.
                            ArrayList<String> data = new ArrayList<>();
                            for (Option option1 : options.option) {
                                if (option1 != null) {
                                    data.add(option1.value);
                                }
                            }
                            showOptionsPicker(data);
                        });
                    }
                }
            }
        }
    }

    /**
     * 获取请假类型
     */
    private void getEnableHoliday() {
        // The dialog is dismissed in both callbacks, so neither success nor failure leaves it on
        // screen.
        showProgressDialog();
        MyApprovalModel.getEnableHoliday(new RxCallBack<BaseResult<ArrayList<HolidayType>>>() {
            @Override
            public void onSucessed(BaseResult<ArrayList<HolidayType>> response) {
                dismissProgressDialog();
                // A null or empty response closes the dialog without a picker or a toast. Null
                // entries are skipped, so only valid names are appended.
                if (response != null && response.data != null && response.data.size() > 0) {
                    for (HolidayType item : response.data) {
                        if (item != null) {
                            holidayTypeList.add(item.holidayTypeName);
                        }
                    }
                    // The picker opens straight after loading, so the first tap both fetches and
                    // shows the choices.
                    showOptionsPicker(holidayTypeList);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable failInfo) {
                dismissProgressDialog();
                showToast("获取请假类型失败");
            }
        });
    }

    private void showOptionsPicker(ArrayList<String> items) {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(myContext, (options1, option2, options3, v) -> {
            // options1 indexes the same list passed to setPicker, so the stored value matches the
            // string shown. The map is updated before the event is posted, so anything reacting to
            // the event sees the new value.
            if (templateItemDetail != null && templateItemDetail.isConditionField) {
                CheckBase.branchItem.put(templateItemDetail.fieldName, items.get(options1));
                //条件字段修改时触发
                EventBus.getDefault().post(new Check_Data_Event(myContext.getString(R.string.GetLink)));
            }
            // The displayed text is the only record of the choice; getRequestContent and
            // isCheckPass both read it back.
            tv_content.setText(items.get(options1));
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview))
                .setCancelText(myContext.getResources().getString(R.string.cancel))//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText(myContext.getResources().getString(R.string.sure))//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))//确定按钮文字颜色
                .setContentTextSize(21)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//设置选中项文字颜色
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0)//默认选中项
                .build();

        pvOptions.setPicker(items);//一级选择器
        pvOptions.show();
    }

    // 获取请求内容
    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean files = new StartApprovalBean.Request.ApplyFilesListBean();
            files.fieldName = templateItemDetail.fieldName;
            files.fieldText = (String) templateItemDetail.titleVal;
            files.fieldType = templateItemDetail.type;
            files.otherType = 0;
            // The value submitted is the chosen display string itself, not an index or code, and
            // it is an empty string when nothing was picked.
            files.fieldValue = tv_content.getText().toString();

            return files;
        }

        return null;
    }

    @Override
    public boolean isCheckPass() {
        if (templateItemDetail != null && templateItemDetail.required) {
            // Only non-empty text is required; any picked string passes.
            if (TextUtils.isEmpty(tv_content.getText().toString())) {
                showToast("请选择" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
