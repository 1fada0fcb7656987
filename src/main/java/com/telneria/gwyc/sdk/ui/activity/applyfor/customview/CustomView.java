/*
 * Turns a server-defined template into an editable form: init fetches the field list for a key,
 * removes the entry with one fixed title, and passes the rest to setData, which inflates a row per
 * field from the type-to-layout map. Clicking a row opens a web page, a date picker, or a single-
 * or multi-choice bottom popup, each of which writes its result into that row's placeholder
 * TextView. isDone checks required rows against those TextViews and getJsonData collects their
 * non-empty text keyed by field name.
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
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.TimerNewPick;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.telneria.gwyc.sdk.utils.photo.CommonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomView extends BaseCustomView<DataCustom.DataBean, String> {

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
     * Becomes true only after a non-null template is applied, blocking further loads.
     */
    private boolean isInit = false;



    public CustomView(Context context, AttributeSet attrs) {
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
        // Keys are the type strings returned by getType; fields whose type is not listed here are
        // not shown.
        map.put("readOnly", R.layout.gwycsdk_view_custom_readonly);
        map.put("text", R.layout.gwycsdk_view_custom_text);
        map.put("textarea", R.layout.gwycsdk_view_custom_textarea);
        map.put("number", R.layout.gwycsdk_view_custom_number);
        map.put("radio", R.layout.gwyc_view_custom_radio);
        map.put("checkbox", R.layout.gwycsdk_view_custom_checkbox);
        map.put("select", R.layout.gwyc_view_custom_select);
        map.put("money", R.layout.gwyc_view_custom_money);
        map.put("date", R.layout.gwyc_view_custom_date);
        map.put("explain", R.layout.gwycsdk_view_custom_explain);
        map.put("link", R.layout.gwyc_view_custom_link);
        return map;
    }

    @Override
    protected void loadView(Helper helper, DataCustom.DataBean dataBean) {

        helper.addText(R.id.custom_tv_titleval, dataBean.getTitleVal());
        helper.addText(R.id.custom_tv_name, dataBean.getName());
        // The hint joins the placeholder with a required or optional suffix, e.g. "Reason" on an
        // optional field shows "Reason(选填)"; user input goes into this same view, which isDone and
        // getJsonData read.
        helper.addHint(R.id.custom_tv_placeholder, dataBean.getPlaceholderVal() + (dataBean.isRequired() ? "(必填)" : "(选填)"));

        helper.addText(R.id.custom_tv_link, dataBean.getLinkUrl());
        helper.addText(R.id.custom_tv_choose_item, dataBean.getChooseItem());
        helper.setIsShowRed(R.id.custom_tv_titleval, dataBean.isRequired());
    }

    @Override
    protected String getType(DataCustom.DataBean dataBean) {
        // This string picks the row layout and also decides whether getJsonData treats the value
        // as a checkbox list.
        return dataBean.getType();
    }

    public void init(String fromKey) {
        // After one successful load further calls do nothing.
        if (isInit) {
            return;
        }
        model.getCustomTemplateContents(fromKey, new RxCallBack<DataCustom>() {
            @Override
            public void onSuccess(DataCustom dataCustom) {
                if (dataCustom != null) {
                    // Marked loaded before filtering, so even an empty field list stops later
                    // fetches.
                    isInit = true;
                    List<DataCustom.DataBean> mData = dataCustom.getData();
                    DataCustom.DataBean removeBean = null;
                    if (mData != null && mData.size() > 0) {
                        // Only the last entry matching the title is kept in removeBean and
                        // removed; earlier matches stay.
                        for (DataCustom.DataBean data : mData) {
                            if ("用车事由说明".equals(data.getTitleVal())) {
                                removeBean = data;
                            }
                        }
                        if (removeBean != null) {
                            mData.remove(removeBean);
                        }
                    }
                    // Rebuilds all rows from the filtered list, discarding any rows shown earlier.
                    setData(dataCustom.getData());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                // The flag is left unset, so calling init again retries the request.
                ToastUtils.showLocalToast(responseThrowable.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {

        if (ClickUtil.isQuickClick()) { // 快速点击不响应
            return;
        }

        // Hides the soft keyboard before opening any picker or popup.
        if (getContext() instanceof Activity) {
            CommonUtils.hideKeyboard((Activity) getContext());
        }

        Object tagObj = view.getTag();
        // Clicks on views without a Helper tag holding a DataBean are ignored.
        if (tagObj == null || !(tagObj instanceof Helper)) {
            return;
        }
        Helper helper = (Helper) tagObj;
        Object obj = helper.getTag();

        if (obj == null || !(obj instanceof DataCustom.DataBean)) {
            return;
        }
        DataCustom.DataBean dataBean = (DataCustom.DataBean) obj;
        // Branches compare layout ids, so only link, date, radio, select and checkbox rows react;
        // every other type falls through.
        int layoutId = getLauoutId(dataBean);
        if (layoutId == R.layout.gwyc_view_custom_link) { // 链接类型
            String url = dataBean.getLinkUrl();
            if (url != null && !url.startsWith("http")) {
                url = "http://" + url;

            }
            ActivityLauncher.viewH5WebActivity(getContext(), url);
        } else if (R.layout.gwyc_view_custom_date == getLauoutId(dataBean)) {

            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            if (textView != null) {
                // The chosen date is written back into this placeholder view.
                showPickTimer(textView);
            }

        } else if (R.layout.gwyc_view_custom_radio == getLauoutId(dataBean) ||
                R.layout.gwyc_view_custom_select == getLauoutId(dataBean)) {
            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            // radio and select both open single choice, where a tap commits and closes.
            showPop(dataBean.getOption(), true, textView);
        } else if (R.layout.gwycsdk_view_custom_checkbox == getLauoutId(dataBean)) {
            TextView textView = (TextView) helper.getView(R.id.custom_tv_placeholder);
            // checkbox opens multiple choice, committed when the popup is dismissed.
            showPop(dataBean.getOption(), false, textView);
        }

    }

    private TimerNewPick pick;

    private void showPickTimer(final TextView textView) {
        if (getContext() instanceof Activity) {
            // Needs an Activity to show; with any other context only a toast appears.
            pick = new TimerNewPick((Activity) getContext(), new TimerNewPick.TimerPickNewCallback() {
                @Override
                public void done(String text, long timeStamp) {

                    textView.setText(text);
                }
            });
            // Shown against the field, starting from the current time as formatted by
            // FormatDataUtil.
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

            // Created lazily on first use and then shared by every choice field in this view; each
            // click only resets the adapter and button text.
            if (pop == null) {
                pop = BasePopupWiondow.getIntance((Activity) getContext(),
                        R.layout.gwycsdk_pop_custom_view_sigle_select);
                rv = pop.getLayout().findViewById(R.id.recyclerview);
                rv.setLayoutManager(new LinearLayoutManager(getContext()));
                pop.setOnClick(null, R.id.tv_cancel);
            }

            if (isSigle) { // 单选
                TextView tv = pop.getLayout().findViewById(R.id.tv_cancel);
                // In single mode the button only cancels, since choosing a row already sets the
                // value.
                tv.setText("取消");

                rv.setAdapter(new SigleSelectAdapter(list, new BaseViewHolder.IViewHolderListener() {
                    @Override
                    public void holderOnClickListener(View view, BaseViewHolder holder, int position) {
                        // Copies the tapped option's value into the field that opened the popup.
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
                // Each multi-choice adapter is given the same view-wide map field.
                final MutiSelectAdapter adapter = new MutiSelectAdapter(list, map);
                rv.setAdapter(adapter);
                // Committing on dismiss means any way of closing the popup writes the adapter's
                // current text.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // getJsonData later splits this text on commas to build the array it
                        // sends.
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
     * Shared by all MutiSelectAdapter instances of this view and public, so callers can inspect or
     * clear it.
     */
    public Map<DataCustom.DataBean.DataBeanX, Boolean> map = new HashMap<>();

    public boolean isDone() {
        if (getHelps() == null || getHelps().size() == 0) {
            // No rows means no required fields, so the form is treated as done.
            return true;
        } else {
            for (Helper helper : getHelps()) {
                Object tagObj = helper.getTag();
                if (tagObj != null && (tagObj instanceof DataCustom.DataBean)) {
                    DataCustom.DataBean dataBean = (DataCustom.DataBean) tagObj;
                    if (dataBean.isRequired()) {
                        TextView tv = (TextView) helper.getView(R.id.custom_tv_placeholder);

                        // Rows without a placeholder view pass; the first required row with empty
                        // text shows a toast naming its title and returns false.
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
        // Null results both from having no rows and from an exception caught below.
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
                            // Rows with empty text are omitted from the result.
                            if (!TextUtils.isEmpty(str)) {
                                if ("checkbox".equals(dataBean.getType())) {
                                    // "A,B" becomes the array ["A","B"], which is then stored as
                                    // its string form rather than as a JSON array element.
                                    String[] strArray = str.split(",");
                                    JsonArray array = new JsonArray();
                                    for (String s : strArray) {
                                        array.add(s);
                                    }
                                    obj.addProperty(dataBean.getFieldName(), array.toString());
                                } else {
                                    // addProperty overwrites an earlier entry, so rows sharing a
                                    // field name keep the later value.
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
