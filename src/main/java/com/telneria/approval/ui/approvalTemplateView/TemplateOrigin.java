/*
 * A form row for picking a city as an origin or destination. init reads the template field to set
 * the required marker, title, width limit and hint, and makes the row open a city selector. The
 * chosen city arrives through setSelectCity, which keeps it as an address with coordinates and
 * shows its name. getRequestContent submits that address as a one-element JSON array, and
 * isCheckPass stops a required row that has no city. init binds the views, so it has to run before
 * the other methods.
 */
package com.telneria.approval.ui.approvalTemplateView;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.approval.ActivityLauncher;
import com.telneria.approval.R;
import com.telneria.approval.bean.RegionListBean;
import com.telneria.approval.bean.StartApprovalBean;
import com.telneria.approval.bean.TemplateInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 出发地目的地
 */

public class TemplateOrigin extends BaseTemplate {
    private static final String TAG = TemplateOrigin.class.getSimpleName();

    private TextView tv_dot;//提示文字
    private TextView tv_title;//标题（理由）
    private TextView tv_content;//内容
    private LinearLayout ll;

    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;
    private StartApprovalBean.Request.Address selectAddress;

    public TemplateOrigin(Activity context) {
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
        // The views are bound here, so setSelectCity and isCheckPass both depend on init having
        // run first.
        findViewById();
        this.templateItemDetail = templateItemDetail;
        if (templateItemDetail != null) {
            tv_dot.setVisibility(templateItemDetail.required ? View.VISIBLE : View.INVISIBLE);

            tv_title.setText(templateItemDetail.titleVal != null ? (String) templateItemDetail.titleVal : "");
            // A len of zero or less leaves the layout's own width in place.
            if (templateItemDetail.len > 0) tv_content.setMaxEms(templateItemDetail.len);
            tv_content.setHint(templateItemDetail.placeholderVal != null ? (String) templateItemDetail.placeholderVal : "");

            // The listener only opens the selector and stores nothing, so selectAddress stays null
            // until setSelectCity is called.
            ll.setOnClickListener(v -> ActivityLauncher.viewSelectCityActivity(myContext, templateItemDetail.type));
        }
    }

    /**
     * 设置已选择的城市
     *
     * @param city
     */
    public void setSelectCity(RegionListBean.City city) {
        // A null city keeps any earlier selection and its displayed name.
        if (city != null) {
            selectAddress = new StartApprovalBean.Request.Address();
            selectAddress.address = city.name;
            selectAddress.lat = city.latitude;
            selectAddress.lng = city.longitude;
            tv_content.setText(city.name);
        }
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
            List<StartApprovalBean.Request.Address> fieldValueList = new ArrayList<>();
            // With no city chosen the list holds a single null element, which Gson writes as
            // "[null]".
            fieldValueList.add(selectAddress);
            files.fieldValue = new Gson().toJson(fieldValueList);

            return files;
        }

        return null;
    }

    @Override
    public boolean isCheckPass() {
        // An optional row always passes, even when no city was picked.
        if (templateItemDetail != null && templateItemDetail.required) {
            if (selectAddress == null) {
                showToast("请选择" + tv_title.getText());
                return false;
            }
        }
        return true;
    }
}
