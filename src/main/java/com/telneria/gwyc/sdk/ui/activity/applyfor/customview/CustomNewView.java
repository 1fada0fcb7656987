/*
 * Builds a dynamic form from a template fetched by key: init loads the field list, drops the entry
 * with one fixed title, and hands the rest to setData, which inflates one row per field from the
 * type-to-layout map. Row clicks open a web page, a date picker, or a shared bottom popup for
 * single or multiple choice, and each writes its result into the row's placeholder TextView.
 * isDone and getJsonData later read those same TextViews, checking required fields and collecting
 * non-empty values keyed by field name.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.customview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.base.pop.BasePopupWiondow;
import com.telneria.gwyc.sdk.base.recycleview.BaseViewHolder;
import com.telneria.gwyc.sdk.entity.DataCustom;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.ui.pup.model.PublicModel;
import com.telneria.gwyc.sdk.utils.ClickUtil;
import com.telneria.gwyc.sdk.utils.CommonUtils;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomNewView extends BaseCustomView<DataCustom.DataBean, String> {


    /**
     * Values callers can pass to init as the template key handed to the model.
     */
    public static final String FROMKEY_CAR_APPLY = "car_apply";
    public static final String FROMKEY_CAR_USE_RECORD = "car_use_record";
    public static final String FROMKEY_ROUTE_APPLY = "route_apply";

    private BasePopupWiondow pop;
    private RecyclerView rv;
    private PublicModel model;
    /**
     * Guards init against loading a second time once a template has been applied.
     */
    private boolean isInit = false;



    public CustomNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        model = new PublicModel();
    }

    @Override
    protected Map<String, Integer> getMapLayoutId() {
        Map<String, Integer> map = new HashMap<>();
        // Keys are the type strings from DataBean.getType; a field whose type is absent here gets
        // no row at all.
        map.put("readOnly", R.layout.gwycsdk_view_custom_readonly_new);
        map.put("text", R.layout.gwycsdk_view_custom_text_new);
        map.put("textarea", R.layout.gwycsdk_view_custom_textarea_new);
        map.put("number", R.layout.gwycsdk_view_custom_number_new);
        map.put("radio", R.layout.gwycsdk_view_custom_radio_new);
        map.put("checkbox", R.layout.gwycsdk_view_custom_checkbox_new);
        map.put("select", R.layout.gwycsdk_view_custom_select_new);
        map.put("money", R.layout.gwycsdk_view_custom_money_new);
        map.put("date", R.layout.gwycsdk_view_custom_date_new);
        map.put("explain", R.layout.gwycsdk_view_custom_explain_new);
        map.put("link", R.layout.gwycsdk_view_custom_link_new);
        return map;
    }

    @Override
    protected void loadView(Helper helper, DataCustom.DataBean dataBean) {

        helper.addText(R.id.custom_tv_titleval, dataBean.getTitleVal());
        helper.addText(R.id.custom_tv_name, dataBean.getName());
        // The hint shows the placeholder plus a required or optional suffix, e.g. placeholder
        // "Destination" on a required field shows "Destination(必填)"; the entered text lives in
        // this same view and is what isDone and getJsonData read.
        helper.addHint(R.id.custom_tv_placeholder, dataBean.getPlaceholderVal() + (dataBean.isRequired() ? "(必填)" : "(选填)"));

        helper.addText(R.id.custom_tv_link, dataBean.getLinkUrl());
        helper.addText(R.id.custom_tv_choose_item, dataBean.getChooseItem());
        helper.setIsShowRed(R.id.custom_tv_titleval, dataBean.isRequired());
    }

    @Override
    protected String getType(DataCustom.DataBean dataBean) {
        // The type string both selects the layout and, for "checkbox", changes how getJsonData
        // encodes the value.
        return dataBean.getType();
    }

    public void init(String fromKey) {
        if (isInit) {
            return;
        }
        model.getCustomTemplateContents(fromKey, new RxCallBack<DataCustom>() {
            @Override
            public void onSuccess(DataCustom dataCustom) {
                if (dataCustom != null) {
                    // Set before filtering, so any non-null response counts as loaded, even one
                    // with no fields.
                    isInit = true;
                    List<DataCustom.DataBean> mData = dataCustom.getData();
                    DataCustom.DataBean removeBean = null;
                    if (mData != null && mData.size() > 0) {
                        // The loop keeps the last match, so if several entries carry this title
                        // only the last one is removed.
                        for (DataCustom.DataBean data : mData) {
                            if ("用车事由说明".equals(data.getTitleVal())) {
                                removeBean = data;
                            }
                        }
                        if (removeBean != null) {
                            mData.remove(removeBean);
                        }
                    }
                    // setData rebuilds every row, replacing any fields shown before.
                    setData(dataCustom.getData());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // isInit stays false here, so a later init call fetches again.
                ToastUtils.showLocalToast(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {

        if (ClickUtil.isQuickClick()) { // 快速点击不响应
            return;
        }

        // Closes the soft keyboard before a picker or popup opens over the form.
        if (getContext() instanceof Activity) {
            CommonUtils.hideKeyboard((Activity) getContext());
        }

        Object tagObj = view.getTag();
        // Only rows built by setData carry a Helper tag whose own tag is the field's DataBean; any
        // other click is ignored.
        if (tagObj == null || !(tagObj instanceof Helper)) {
            return;
        }
        Helper helper = (Helper) tagObj;
        Object obj = helper.getTag();

        if (obj == null || !(obj instanceof DataCustom.DataBean)) {
            return;
        }
        DataCustom.DataBean dataBean = (DataCustom.DataBean) obj;
        // Dispatch uses the layout resolved from the type, so readOnly, text, textarea, number,
        // money and explain rows do nothing on click.
        int layoutId = getLauoutId(dataBean);
        if (layoutId == R.layout.gwycsdk_view_custom_link_new) { // 链接类型
            String url = dataBean.getLinkUrl();
            if (url != null && !url.startsWith("http")) {
                url = "http://" + url;

            }
            ActivityLauncher.viewH5WebActivity(getContext(), url);
        } else if (layoutId == R.layout.gwycsdk_view_custom_date_new) {

            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            if (textView != null) {
                // The picker writes the chosen date back into this placeholder view.
                showPickTimer(textView);
            }

        } else if (layoutId == R.layout.gwycsdk_view_custom_radio_new ||
                layoutId == R.layout.gwycsdk_view_custom_select_new) {
            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            // radio and select share single choice: one tap sets the value and closes the popup.
            showPop(dataBean.getOption(), true, textView);
        } else if (layoutId == R.layout.gwycsdk_view_custom_checkbox_new) {
            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            // checkbox uses multiple choice; the value is written when the popup closes.
            showPop(dataBean.getOption(), false, textView);
        }

    }

    private TimerNewPick pick;

    private void showPickTimer(final TextView textView) {
        if (getContext() instanceof Activity) {
            // The picker needs an Activity, so any other context only gets an error toast.
            pick = new TimerNewPick((Activity) getContext(), new TimerNewPick.TimerPickNewCallback() {
                @Override
                public void done(String text, long timeStamp) {

                    textView.setText(text);
                }
            });
            // Opens anchored on the field, with the current time formatted by FormatDataUtil as
            // its starting value.
            pick.show(textView, FormatDataUtil.dateFormatFORMAT_DATE_YYYYMMdd_HHmm(System.currentTimeMillis()));
        } else {
            ToastUtils.showLocalToast("页面异常，请联系客服");
        }

    }

    private void showPop(final List<DataCustom.DataBean.DataBeanX> list, boolean isSigle, final TextView textView) {

        if (getContext() instanceof Activity) {


            if (list == null || list.size() == 0) {
                ToastUtils.showLocalToast("数据异常，请联系客服");
            }

            // The popup and its RecyclerView are created once and reused by every choice field of
            // this view; later clicks only swap the adapter and the button label.
            if (pop == null) {
                pop = BasePopupWiondow.getIntance((Activity) getContext(),
                        R.layout.gwycsdk_pop_custom_view_sigle_select);
                rv = pop.getLayout().findViewById(R.id.recyclerview);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                pop.setOnClick(null, R.id.tv_cancel);
            }

            if (isSigle) { // 单选
                TextView tv = pop.getLayout().findViewById(R.id.tv_cancel);
                // In single mode the button only cancels, since a row tap already commits the
                // choice.
                tv.setText("取消");

                rv.setAdapter(new SigleSelectAdapter(list, new BaseViewHolder.IViewHolderListener() {
                    @Override
                    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
                        // Writes the tapped option's value into the field that opened the popup.
                        textView.setText(list.get(position).getValue());
                        pop.dismiss();
                    }

                    @Override
                    public void holderOnLongClickListener(View view, BaseViewHolder holder, int position) {

                    }
                }));
            } else {
                TextView tv = pop.getLayout().findViewById(R.id.tv_cancel);
                tv.setText("确定");
                // The adapter gets the view-wide map field, so all checkbox fields of this view
                // are handed one shared option-to-Boolean map.
                final MutiSelectAdapter adapter = new MutiSelectAdapter(list, map);
                rv.setAdapter(adapter);
                // The text is written on dismiss, so closing the popup in any way commits the
                // adapter's current selection.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // getJsonData later splits this text on commas into array items.
                        textView.setText(adapter.getText());
                        pop.dismiss();
                    }
                });
            }
            pop.showAsBottom();
        } else {
            ToastUtils.showLocalToast("页面异常，请联系客服");
        }

    }

    /**
     * Passed to each MutiSelectAdapter and public, so callers can read it or reset it.
     */
    public Map<DataCustom.DataBean.DataBeanX, Boolean> map = new HashMap<>();

    public boolean isDone() {
        // With no rows there is nothing to require, so the form counts as complete.
        if (getHelps() == null || getHelps().size() == 0) {
            return true;
        } else {
            for (Helper helper : getHelps()) {
                Object tagObj = helper.getTag();
                if (tagObj != null && (tagObj instanceof DataCustom.DataBean)) {
                    DataCustom.DataBean dataBean = (DataCustom.DataBean) tagObj;
                    if (dataBean.isRequired()) {
                        TextView tv = (TextView) helper.getView(R.id.custom_tv_placeholder);

                        // Fields lacking a placeholder view pass; the first empty required field
                        // in row order gets a toast naming its title and ends the check with
                        // false.
                        if (tv != null && TextUtils.isEmpty(tv.getText().toString())) {
                            ToastUtils.showLocalToast("请填写" + dataBean.getTitleVal());
                            return false;
                        }
                    }
                }

            }
        }


        return true;
    }

    public JsonObject getJsonData() {
        // Null comes back both when there are no rows and when an exception is caught below.
        if (getHelps() == null || getHelps().size() == 0) {
            return null;
        } else {
            try {
                JsonObject obj = new JsonObject();
                for (Helper helper : getHelps()) {
                    Object tagObj = helper.getTag();
                    if (tagObj != null && (tagObj instanceof DataCustom.DataBean)) {
                        DataCustom.DataBean dataBean = (DataCustom.DataBean) tagObj;
                        TextView tv = (TextView) helper.getView(R.id.custom_tv_placeholder);
                        if (tv != null) {
                            String str = tv.getText().toString();
                            // Empty fields are left out entirely rather than sent as empty
                            // strings.
                            if (!TextUtils.isEmpty(str)) {
                                if ("checkbox".equals(dataBean.getType())) {
                                    // Checkbox text such as "A,B" becomes the array ["A","B"],
                                    // stored through toString, so the property holds that array as
                                    // a string, not a nested JSON array.
                                    String[] strArray = str.split(",");
                                    JsonArray array = new JsonArray();
                                    for (String s : strArray) {
                                        array.add(s);
                                    }
                                    obj.addProperty(dataBean.getFieldName(), array.toString());
                                } else {
                                    // addProperty replaces an earlier entry, so if two fields
                                    // share a field name the later row's value is kept.
                                    obj.addProperty(dataBean.getFieldName(), str);
                                }
                            }
                        }


                    }
                }
                return obj;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;

    }



}
