/*
 * A bottom popup for booking a banquet table. The user picks one of two reservation categories and
 * can then set a time with TimePickerPop, a district with AreaPickerPop, a category and tags with
 * XFeteTypePop, and a head count in an EditText; each choice sets one of four had* flags.
 * Confirming needs a category and at least one flag set. If a time or head count is present, it
 * posts them to the save-order endpoint. It then opens BrowserActivity on the shop-list route
 * built from the district, category, tags and category type, and dismisses itself. Switching the
 * reservation category runs reset(), which clears the category and tag choice but keeps time,
 * district and head count.
 */
package com.telneria.xfete.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.obrenex.slbase.http.Convert;
import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slbase.http.HttpResponse;
import com.obrenex.slbase.http.callback.ResponseCallbackOnUiThread;
import com.obrenex.slbase.http.request.PostJsonRequest;
import com.obrenex.slui.util.FastClickUtils;
import com.obrenex.slutils.ToastUtils;
import com.obrenex.slwebview.view.BrowserActivity;
import com.telneria.base.CommonCityBean;
import com.telneria.base.H5RouteConfig;
import com.telneria.base.XSCInitUtil;
import com.telneria.xfete.R;
import com.telneria.xfete.network.HttpUrlRouter;
import com.telneria.xfete.response.XFeteCommonSearchRspItem;
import com.telneria.xfete.shop_menu.model.javabean.Category;
import com.telneria.xfete.shop_menu.model.javabean.District;
import com.telneria.xfete.shop_menu.model.javabean.Tag;
import com.telneria.xfete.shop_menu.model.jsondata.DataCityDistrict;
import com.telneria.xfete.wheelview.util.WheelUtils;
import com.telneria.xfete.wheelview.widget.AreaPickerPop;
import com.telneria.xfete.wheelview.widget.TimePickerPop;
import com.telneria.xpopup.XPopup;
import com.telneria.xpopup.animator.TranslateAnimator;
import com.telneria.xpopup.core.BottomPopupView;
import com.telneria.xpopup.enums.PopupAnimation;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约餐位弹窗
 */
public class XFeteReservePop extends BottomPopupView {

    public LinearLayout swyqParent, swjdParent;
    public ImageView swyqIv, swjdIv;
    public LinearLayout timeParent, areaParent, typeParent;
    public TextView timeText, areaText, typeText, sureTv;
    public EditText peopleNumTv;
    public ImageView timeIv, areaIv, typeIv;
    /**
     * Minute-precision value from WheelUtils.formatDate, set only when the time picker is
     * confirmed; it is sent as banquetAt, while timeText shows a separate display string.
     */
    public String dateTime;
    public AreaPickerPop areaPickerPop;
    public XFeteTypePop typePop;
    /**
     * Final, so the tag selection is cleared and refilled in place; this same instance is passed
     * to the XFeteTypePop constructor and to setSelectedParams.
     */
    public final List<Tag> mTagList = new ArrayList<>();
    /**
     * Set only by the area picker's confirm; its code becomes the district argument of the
     * shop-list route and stays null until a district is chosen.
     */
    public District mDistrict;
    /**
     * reset() sets it to the "all" category, so it is non-null after onCreate; an id of "all" is
     * sent to the route as null.
     */
    public Category mCategory;

    /**
     * The two reservation category values stored in reserveType, forwarded to the shop-list route
     * and to typePop.setOperateIndustry.
     */
    public static final String TYPE_SWYQ = "1";
    public static final String TYPE_SWJD = "2";

    /***预约类别*/
    public String reserveType = "";


    /**
     * Submission needs at least one of these four flags: hadTime and hadArea are set by their
     * pickers' confirm and never cleared, hadPeopleNum follows whether the EditText is empty, and
     * hadSort is set by the type popup and cleared by reset().
     */
    public boolean hadTime = false;
    public boolean hadPeopleNum = false;
    public boolean hadSort = false;
    public boolean hadArea = false;
    /**
     * Index returned by the last area confirm, handed to each new AreaPickerPop; it stays -1 until
     * a district has been picked.
     */
    public int position = -1;
    /**
     * Given to every network callback; it stays null when the one-argument constructor is used.
     */
    public LifecycleOwner lifecycleOwner;

    public XFeteReservePop(Context context) {
        super(context);
    }

    public XFeteReservePop(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xfete_index_reserve_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        swyqParent = findViewById(R.id.xfete_reserve_swyq_parent);
        swjdParent = findViewById(R.id.xfete_reserve_swjd_parent);
        swyqIv = findViewById(R.id.xfete_reserve_swyq_iv);
        swjdIv = findViewById(R.id.xfete_reserve_swjd_iv);
        // Runs before typeText and typeIv are looked up below, so reset() skips them through its
        // null checks; it still leaves reserveType empty and mCategory set to the "all" category,
        // and typePop is still null here.
        changeTypeState("");

        swyqParent.setOnClickListener(v -> {
            // Tapping the category that is already selected returns early, so reset() does not run
            // and the current category and tag choice survive.
            if (TYPE_SWYQ.equals(reserveType)) {
                return;
            }
            changeTypeState(TYPE_SWYQ);
        });
        swjdParent.setOnClickListener(v -> {
            if (TYPE_SWJD.equals(reserveType)) {
                return;
            }
            changeTypeState(TYPE_SWJD);
        });

        timeParent = findViewById(R.id.xfete_index_reserve_time__);
        areaParent = findViewById(R.id.xfete_index_reserve_area__);
        typeParent = findViewById(R.id.xfete_index_reserve_type__);

        timeText = findViewById(R.id.xfete_index_reserve_time);
        areaText = findViewById(R.id.xfete_index_reserve_area);
        typeText = findViewById(R.id.xfete_index_reserve_type);


        sureTv = findViewById(R.id.xfete_index_reserve_sure);
        peopleNumTv = findViewById(R.id.xfete_index_reserve_people);

        timeIv = findViewById(R.id.xfete_index_reserve_time_iv);
        areaIv = findViewById(R.id.xfete_index_reserve_area_iv);
        typeIv = findViewById(R.id.xfete_index_reserve_type_iv);


        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in this order: category, then at least one choice, then the
                // fast-click guard, so the two toasts are not throttled.
                if (TextUtils.isEmpty(reserveType)) {
                    ToastUtils.showShort("请先选择预订类别");
                    return;
                }

                if (!hadTime && !hadPeopleNum && !hadSort && !hadArea) {
                    ToastUtils.showShort("至少选择一项才能提交～");
                    return;
                }

                if (FastClickUtils.isFastClick()) {
                    return;
                }

                // The order is saved only when a time or head count exists; both are sent even if
                // one is null or empty. Both callbacks do nothing, and the page opens without
                // waiting for the reply.
                if (!TextUtils.isEmpty(dateTime) || !TextUtils.isEmpty(peopleNumTv.getEditableText().toString())) {
                    //订餐提交
                    saveOrderInfo(dateTime,
                            peopleNumTv.getEditableText().toString(),
                            new ResponseCallbackOnUiThread<XFeteCommonSearchRspItem>(lifecycleOwner) {
                                @Override
                                public void onFailure(HttpResponse<XFeteCommonSearchRspItem> response) {
                                }

                                @Override
                                public void onSuccess(Object result, HttpResponse<XFeteCommonSearchRspItem> response) {
                                }
                            });
                }

                final String mDistrictCode = (mDistrict != null ? mDistrict.getCode() : null);
                final String mCategoryId = (mCategory != null ? mCategory.getId() : null);//筛选分类
                // Drops "all" and empty ids, e.g. tags with ids "3", "all", "7" give "3,7"; an
                // empty result is passed to the route as null.
                final String mTagIds = decodeTagIdList(mTagList);//标签

                // The shop list opens only from an Activity context; otherwise the popup just
                // dismisses after any order post.
                if (getContext() instanceof Activity) {
                    new BrowserActivity.Builder()
                            .setUrl("")
                            .setLoadType(1)
                            .setTitleStatus(0)
                            .setTitle("")
                            .setStatusColor(0)
                            .setPackageNameAndRouteParams(
                                    H5RouteConfig.getXFeteShopList(
                                            mDistrictCode,
                                            TextUtils.equals(mCategoryId, "all") ? null : mCategoryId,
                                            TextUtils.isEmpty(mTagIds) ? null : mTagIds,
                                            null,
                                            reserveType))
                            .setFitsSystemWindows(true)
                            .launch((Activity) getContext());
                }

                // Runs whenever validation passed, whether or not the browser was launched.
                dismiss();
            }
        });


        timeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTimeDialog();
            }
        });

        areaParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createAreaDialog();
            }
        });

        typeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // XFeteTypePop is built with reserveType, so a category has to be picked before it
                // can open.
                if (TextUtils.isEmpty(reserveType)) {
                    ToastUtils.showShort("请先选择预订类别");
                    return;
                }
                // Built once and reused; later category changes reach it through
                // setOperateIndustry in changeTypeState.
                if (typePop == null) {
                    typePop = new XFeteTypePop(getContext(), mCategory, mTagList, reserveType, lifecycleOwner)
                            .setOnItemSelectedListener(new XFeteTypePop.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(Category category, List<Tag> tagList) {
                                    // Replaces the category and copies the returned tags into
                                    // mTagList; a null tag list leaves it empty.
                                    hadSort = true;
                                    mCategory = category;
                                    mTagList.clear();
                                    if (tagList != null) {
                                        mTagList.addAll(tagList);
                                    }

                                    if (typeText != null) {
                                        // Label rules: category id "all" shows "全部"; any tag with
                                        // id "all" shows the category name; otherwise the tag
                                        // names are joined, e.g. "A,B".
                                        if ("all".equals(category.getId())) {//全部
                                            typeText.setText("全部");
                                        } else if (isAllTagSelected()) {//分类下的全部
                                            typeText.setText(category.getCategory_name());
                                        } else {//具体分类下具体标签
                                            typeText.setText(decodeTagNameList(mTagList));
                                        }
                                    }
                                    // The light arrow marks an empty label and the dark arrow
                                    // marks a set value; the time and area pickers use the same
                                    // pair.
                                    typeIv.setImageResource((typeText != null && TextUtils.isEmpty(typeText.getText()))
                                            ? R.mipmap.xfete_index_reserve_arrow_down2 : R.mipmap.xfete_index_reserve_arrow_down2_dark);
                                }
                            });
                }

                if (typePop != null) {
                    // Before each showing, the current selection is pushed in, so a reset made by
                    // switching category is reflected in the reused popup.
                    typePop.setSelectedParams(mCategory, mTagList, false);
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .enableDrag(false)
                            .customAnimator(new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom));
                    builder.asCustom(typePop).show();
                }
            }
        });

        peopleNumTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only tracks whether the field is empty; the text is sent as mealNumber without
                // being parsed as a number.
                if (TextUtils.isEmpty(s)) {
                    hadPeopleNum = false;
                } else {
                    hadPeopleNum = true;
                }
            }
        });
    }

    /**
     * 订餐提交
     *
     * @param timeStr  订餐时间
     * @param peopleNo 订餐人数
     */
    public void saveOrderInfo(String timeStr, String peopleNo, ResponseCallbackOnUiThread<XFeteCommonSearchRspItem> callbackOnUiThread) {
        // Posts JSON to the save-order URL with a Gson converter that parses the reply into the
        // callback's type. The Authorization header reads the stored user token at call time, and
        // the params are banquetAt and mealNumber.
        PostJsonRequest request = HttpManager.getInstance().postJson(HttpUrlRouter.Router.saveOrderInfo())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String response, Type type) {
                        Gson gson = new Gson();
                        return gson.fromJson(response, type);
                    }
                });
        // useBaseUrl(false) makes the request use the router's URL as given rather than joining it
        // to a base URL.
        request.useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("banquetAt", timeStr)                 //宴会时间
                .addParam("mealNumber", peopleNo)               //宴会人数
                .execute(callbackOnUiThread);
    }

    /**
     * Joins tag ids with commas, skipping null tags, empty ids and "all".
     */
    private String decodeTagIdList(List<Tag> tagList) {
        StringBuilder idBuilder = new StringBuilder();
        if (tagList != null) {
            for (Tag tag : tagList) {
                if (tag == null || TextUtils.isEmpty(tag.getTagId())) {
                    continue;
                }
                if (TextUtils.equals(tag.getTagId(), "all")) {
                    continue;//全部标签，不拼接
                }
                idBuilder.append(tag.getTagId()).append(",");
            }
        }
        String temp = idBuilder.toString();
        // Removes the trailing comma, e.g. "3,7," becomes "3,7"; nothing appended gives "".
        return TextUtils.isEmpty(temp) ? "" : temp.substring(0, temp.length() - 1);
    }

    /**
     * Returns "&" when the built text starts with "?", and "?" otherwise; e.g. "?a=1" gives "&",
     * "" gives "?".
     */
    private String decodeForSign(StringBuilder stringBuilder) {
        String temp = stringBuilder.toString();
        return temp.startsWith("?") ? "&" : "?";
    }

    private void createTimeDialog() {
        // Created once; the same picker and listener are shown on every tap, so it keeps its state
        // between openings.
        if (timePickerPop == null) {
            timePickerPop = new TimePickerPop(getContext());
            timePickerPop.setClickCallbackListener(new TimePickerPop.ClickCallbackListener() {
                @Override
                public void fromSure(TimePickerPop pop, List<String> selectorDateTime) {
                    // The confirmed list is read as year, month, day, hour, minute, second at
                    // indexes 0–5, so it must hold at least six entries.
                    final String mYear = selectorDateTime.get(0);
                    final String mMonth = selectorDateTime.get(1);
                    final String mDay = selectorDateTime.get(2);
                    final String mHour = selectorDateTime.get(3);
                    final String mMinute = selectorDateTime.get(4);
                    final String mSecond = selectorDateTime.get(5);

                    dateTime = WheelUtils.formatDate(mYear, mMonth, mDay, mHour, mMinute);
                    // The display text also depends on the picker's getCal_cur_time(); only
                    // dateTime is submitted.
                    final String showTime = WheelUtils.formatShowDate(mYear, mMonth, mDay, mHour, mMinute, pop.getCal_cur_time());

                    timeText.setText(showTime);
                    timeIv.setImageResource(TextUtils.isEmpty(showTime) ? R.mipmap.xfete_index_reserve_arrow_down2
                            : R.mipmap.xfete_index_reserve_arrow_down2_dark);
                    hadTime = true;
                    pop.dismiss();
                }

                @Override
                public void fromCancel(TimePickerPop pop) {
                    // A cancel never changes hadTime or dateTime, so an earlier confirmed time
                    // stays in effect.
                    if (!hadTime)
                        hadTime = false;
                    pop.dismiss();
                }
            });
        }


        // A new builder is made on every opening: no keyboard shift, no dragging, and a slide-up
        // animator tied to this popup's content view.
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .customAnimator(new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom));

        builder.asCustom(timePickerPop).show();
    }

    private CommonCityBean getCurrentCity() {
        return XSCInitUtil.getInstance().getCurrentCity();
    }

    private void createAreaDialog() {
        // The district list is fetched again on every tap for the current city's name; the picker
        // appears only after a successful reply with data.
        queryCityDistrict(getCurrentCity().getCityName(), new ResponseCallbackOnUiThread<DataCityDistrict>(lifecycleOwner) {
            @Override
            public void onFailure(HttpResponse<DataCityDistrict> response) {
                ToastUtils.showShort("系统繁忙，请稍后再试");
            }

            @Override
            public void onSuccess(Object result, HttpResponse<DataCityDistrict> response) {
                // A null response, a null body or an empty data list goes to onFailure(null),
                // which shows the busy toast.
                if (response != null && response.body != null) {
                    DataCityDistrict body = response.body;
                    if (body.getData() == null || body.getData().isEmpty()) {//检测数据是否可用
                        onFailure(null);
                        return;
                    }

                    // A new picker is made each time, starting from the last confirmed index in
                    // position.
                    areaPickerPop = new AreaPickerPop(getContext(), body.getData(), position);
                    areaPickerPop.setClickCallbackListener(new AreaPickerPop.ClickCallbackListener() {
                        @Override
                        public void fromSure(AreaPickerPop pop, District district, int p) {
                            // Uses the district's full name, or "" when the district or its name
                            // is missing.
                            final String txt = (district != null && !TextUtils.isEmpty(district.getFullName()) ? district.getFullName() : "");
                            areaText.setText(txt);
                            areaIv.setImageResource(
                                    TextUtils.isEmpty(txt) ? R.mipmap.xfete_index_reserve_arrow_down2
                                            : R.mipmap.xfete_index_reserve_arrow_down2_dark);

                            mDistrict = district;
                            position = p;
                            hadArea = true;
                            pop.dismiss();
                        }

                        @Override
                        public void fromCancel(AreaPickerPop pop) {
                            pop.dismiss();
                        }
                    });

                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false)
                            .enableDrag(false)
                            .customAnimator(new TranslateAnimator(getPopupContentView(), PopupAnimation.TranslateFromBottom));
                    builder.asCustom(areaPickerPop).show();
                    // The field is cleared right after show(); the listener works through its pop
                    // argument, so it does not need the field.
                    areaPickerPop = null;
                } else {
                    onFailure(null);
                }

            }
        });

    }

    /**
     * Lazily created by createTimeDialog and kept for the popup's lifetime.
     */
    public TimePickerPop timePickerPop;

    /**
     * 根据城市名查询点餐地区
     */
    public void queryCityDistrict(String cityName, ResponseCallbackOnUiThread<DataCityDistrict> responseCallback) {
        // Same request shape as saveOrderInfo: JSON post, Gson converter, URL used as given,
        // bearer token header, with cityName as the only param.
        PostJsonRequest request = HttpManager.getInstance().postJson(HttpUrlRouter.Router.queryXfeteDistrictByCityCodeOrCityName())
                .setConverter(new Convert() {
                    @Override
                    public Object convert(String response, Type type) {
                        Gson gson = new Gson();
                        return gson.fromJson(response, type);
                    }
                });
        request.useBaseUrl(false)
                .addHeader("Authorization", XSCInitUtil.getInstance().getUserInfo().getToken())
                .addParam("cityName", cityName)
                .execute(responseCallback);
    }


    private void changeTypeState(String state) {

        // Both icons are cleared first, so at most one is selected; "" or any other value leaves
        // neither selected.
        this.reserveType = state;

        swyqIv.setSelected(false);
        swjdIv.setSelected(false);
        switch (state) {
            case TYPE_SWYQ:
                swyqIv.setSelected(true);
                break;
            case TYPE_SWJD:
                swjdIv.setSelected(true);
                break;
        }
        // Switching category discards the category and tag choice, because the type popup's
        // options depend on the category.
        reset();
        if (typePop != null) {
            typePop.setOperateIndustry(state);
        }
    }

    /**
     * Clears only the category and tag state; time, district, head count and their flags are left
     * unchanged.
     */
    private void reset() {
        if (typeText != null) {
            typeText.setText("");
        }
        if (typeIv != null) {
            typeIv.setImageResource(R.mipmap.xfete_index_reserve_arrow_down2);
        }
        // The default "all" category, which the submit path turns into a null category id.
        mCategory = new Category("全部", "all");
        mTagList.clear();
        hadSort = false;
    }


    //判断筛选页面是否选择了全部
    private boolean isAllTagSelected() {
        // True when any selected tag has id "all", meaning the whole category was chosen rather
        // than specific tags.
        if (mTagList != null) {
            for (Tag tag : mTagList) {
                if (TextUtils.equals(tag.getTagId(), "all")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 标签名称列表，以逗号拼接
     */
    private String decodeTagNameList(List<Tag> list) {
        // Joins tag names with commas, skipping null tags and empty names, e.g. "Hot", "", "Spicy"
        // gives "Hot,Spicy"; an empty result gives "".
        StringBuilder idBuilder = new StringBuilder();
        if (list != null) {
            for (Tag tag : list) {
                if (tag == null || TextUtils.isEmpty(tag.getTagName())) {
                    continue;
                }
                idBuilder.append(tag.getTagName()).append(",");
            }
        }
        String temp = idBuilder.toString();
        return TextUtils.isEmpty(temp) ? "" : temp.substring(0, temp.length() - 1);
    }
}
