/*
 * Shows the trip memorandum form: five amount fields, a remark field with a live character
 * counter, and Cancel and Save buttons. On start it reads the route id from the Intent, installs
 * input filters and asks the presenter to load any saved memorandum, which fills the fields and
 * remembers the record id. Save sends the current text to the presenter with that record id and
 * shows a progress dialog; success posts an ApprovalListUpdateEvent on EventBus and closes the
 * screen, while failure hides the dialog and shows the message. Cancel closes the screen only
 * after the user confirms the dialog.
 */
package com.telneria.gwyc.sdk.ui.usercar.EndRouteRecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.R2;
import com.telneria.gwyc.sdk.entity.DataEndRouteRecord;
import com.telneria.gwyc.sdk.entity.event.ApprovalListUpdateEvent;
import com.telneria.gwyc.sdk.mvp.BaseMvpActivity;
import com.telneria.gwyc.sdk.utils.StringUtils;
import com.telneria.gwyc.sdk.utils.TipUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;
import com.telneria.gwyc.sdk.utils.inputfilter.InputEmailLegalFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * 结束行程-备忘录
 */
public class GwycSdkEndRouteRecordActivity extends BaseMvpActivity<IEndRouteRecordPresenter> implements IEndRouteRecordView, TextWatcher {


    /**
     * Intent extra key under which callers pass the route id read in initData.
     */
    public static final String PARAM_ROUTE_ID = "routeId";

    @BindView(R2.id.end_route_record_et_1)
    EditText endRouteRecordEt1;
    @BindView(R2.id.end_route_record_et_2)
    EditText endRouteRecordEt2;
    @BindView(R2.id.end_route_record_et_3)
    EditText endRouteRecordEt3;
    @BindView(R2.id.end_route_record_et_4)
    EditText endRouteRecordEt4;
    @BindView(R2.id.end_route_record_et_5)
    EditText endRouteRecordEt5;
    @BindView(R2.id.end_route_record_et_remark)
    EditText endRouteRecordEtRemark;
    @BindView(R2.id.end_route_record_tv_remark_number)
    TextView tvNumber;


    /**
     * routeId comes from the Intent; recordId stays null until a load returns a DataBean, and a
     * null recordId makes the model leave out the id parameter on save.
     */
    private String routeId = null;
    private String recordId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.gwycsdk_activity_end_route_record;
    }

    @Override
    protected void configToolBar(View toolBar, TextView toolBarTitleTV) {
        toolBarTitleTV.setText("行程备忘");

    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        if (intent != null) {
            // Without an Intent, routeId stays null and the load below goes out without a routeId
            // parameter.
            routeId = intent.getStringExtra(PARAM_ROUTE_ID);
        }
        endRouteRecordEt1.setFilters(new InputFilter[]{new NumberInputFilter()});
        endRouteRecordEt2.setFilters(new InputFilter[]{new NumberInputFilter()});
        endRouteRecordEt3.setFilters(new InputFilter[]{new NumberInputFilter()});
        endRouteRecordEt4.setFilters(new InputFilter[]{new NumberInputFilter()});
        endRouteRecordEt5.setFilters(new InputFilter[]{new NumberInputFilter()});

        // The counter listener is added before the load, so setting a loaded remark also updates
        // the counter.
        endRouteRecordEtRemark.addTextChangedListener(this);
        endRouteRecordEtRemark.setFilters(new InputFilter[]{new InputEmailLegalFilter(),
                new InputFilter.LengthFilter(200)});
        mPresenter.routeMemorandumGetByRouteId(routeId);
    }

    @Override
    protected IEndRouteRecordPresenter createPresenter() {
        return new EndRouteRecordPresenter(this);
    }

    @OnClick({R2.id.end_route_record_tv_cancle, R2.id.end_route_record_tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.end_route_record_tv_cancle) {
            TipUtils.showTip(GwycSdkEndRouteRecordActivity.this, "提示", "取消将不保存此次填写的数据，你确定要退出吗?", "确定", true, new ConfirmDialog.PositiveListener() {
                @Override
                public void onClick(View v, ConfirmDialog dialog) {
                    finish();
                }
            });

        } else if (id == R.id.end_route_record_tv_save) {
            showProgressDialog();
            // Fields map to arguments out of numeric order: et2 is parking, et3 food, et1 bridge,
            // et4 maintenance, et5 accommodation, matching how routeMemorandumGetByRouteIdSucc
            // fills them; changing one side without the other would save a fee under the wrong
            // name.
            mPresenter.routeMemorandumSubmit(recordId, routeId,
                    endRouteRecordEt2.getText().toString(),
                    endRouteRecordEt3.getText().toString(),
                    endRouteRecordEt1.getText().toString(),
                    endRouteRecordEt4.getText().toString(),
                    endRouteRecordEt5.getText().toString(),
                    endRouteRecordEtRemark.getText().toString());

        }
    }

    @Override
    public void routeMemorandumSubmitSucc() {
        hideProgressDialog();
        // Posted before finish() so any EventBus subscriber to ApprovalListUpdateEvent is told of
        // the save.
        EventBus.getDefault().post(new ApprovalListUpdateEvent());
        ToastUtils.showToast("保存成功！");
        finish();
    }

    @Override
    public void routeMemorandumSubmitFail(String message) {
        hideProgressDialog();
        ToastUtils.showToast(message);
    }

    @Override
    public void routeMemorandumGetByRouteIdSucc(DataEndRouteRecord.DataBean dataBean) {
        if (dataBean != null) {
            recordId = dataBean.getId();
            setText(endRouteRecordEt2, dataBean.getParkingFee());
            setText(endRouteRecordEt3, dataBean.getFoodFee());
            setText(endRouteRecordEt1, dataBean.getBridgeFee());
            setText(endRouteRecordEt4, dataBean.getMaintenanceFee());
            setText(endRouteRecordEt5, dataBean.getAccommodationFee());
            setText(endRouteRecordEtRemark, dataBean.getRemark());
        }
    }

    /**
     * A fee of exactly 0 leaves the field unchanged, so an unset amount is not shown as 0; any
     * other value is formatted by StringUtils.formatDecimal.
     */
    private void setText(EditText editText, double fee) {
        if (fee != 0) {
            editText.setText(StringUtils.formatDecimal(fee));
        }
    }

    private void setText(EditText editText, String remark) {
        editText.setText(remark);
    }

    /**
     * The load shows no progress dialog, so there is none to hide here.
     */
    @Override
    public void routeMemorandumGetByRouteIdFail(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Counts the characters of the whole remark, so 45 characters show as "45/200".
        int length = endRouteRecordEtRemark.getText().toString().length();
        tvNumber.setText(length + "/200");

    }

    /**
     * Accepts an edit only if the text it would produce stays below 1E07 and has at most two
     * digits after the point; it rebuilds that text by copying dest and replacing dstart..dend
     * with source[start..end]. If that text does not parse as a double, the exception is caught
     * and the edit is accepted.
     */
    class NumberInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // end == 0 means nothing is inserted, as in a deletion, so the change is accepted
            // without checking.
            if (end == 0) {
                return source;
            }
            try {
                SpannableStringBuilder sp = new SpannableStringBuilder();
                sp.append(dest);
                sp.replace(dstart, dend, source, start, end);
                String ss = sp.toString();
                double x = Double.valueOf(ss);
                // Returning "" drops the inserted characters; for example typing 0 after 1000000
                // gives 10000000, which is rejected.
                if (x >= 1E07) {
                    return "";
                } else {
                    if (ss.contains(".")) {
                        // Example: "12.34" splits to ["12","34"] and is kept, "12.345" has three
                        // decimals and is dropped, and "12." splits to a single part and is kept.
                        String[] split = ss.split("\\.");
                        if (split != null) {
                            if (split.length == 2) {
                                int l = split[1].length();
                                if (l > 2) {
                                    return "";
                                } else {
                                    return source;
                                }
                            } else {
                                return source;
                            }
                        } else {
                            return source;
                        }
                    }
                    return source;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return source;
        }

    }

}
