/*
 * Shows a single destination field. Tapping the row opens the city selection screen through
 * ActivityLauncher, and the chosen city comes back through `setSelectCity`, which stores it as an
 * Address and shows its name. `getRequestContent` turns the stored address into a one-element JSON
 * array with Gson. `isCheckPass` holds back a required field until a city has been set. `init`
 * must run before the other methods, since it binds the views and stores the template item.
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
 * 目的地--模板
 **/
public class TemplateDestination extends BaseTemplate {
    private static final String TAG = TemplateDestination.class.getSimpleName();
    private TextView tv_dot;
    private TextView tv_title;
    private TextView tv_content;
    private LinearLayout ll;
    private TemplateInfo.Response.TemplateItemDetail templateItemDetail;
    /**
     * Stays null until `setSelectCity` receives a non-null city, and is replaced on each later
     * selection.
     */
    private StartApprovalBean.Request.Address selectAddress;//用户选择的结果

    public TemplateDestination(Activity context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_select_item;
    }

    public void init(TemplateInfo.Response.TemplateItemDetail _templateItemDetail) {
        findViewById();
        this.templateItemDetail = _templateItemDetail;

        if (templateItemDetail != null) {

            tv_dot.setVisibility(templateItemDetail.required?View.VISIBLE:View.INVISIBLE);
            tv_title.setText(templateItemDetail.titleVal!=null?(String) templateItemDetail.titleVal:"");

            if (templateItemDetail.len > 0){
                tv_content.setMaxEms(templateItemDetail.len);
            }
            tv_content.setHint(templateItemDetail.placeholderVal!=null?(String) templateItemDetail.placeholderVal:"");
            // The template type is passed to the selection screen; whatever handles its result
            // must call `setSelectCity` for the choice to be kept.
            ll.setOnClickListener(v -> ActivityLauncher.viewSelectCityActivity(myContext,templateItemDetail.type));
        }
    }

    public void setSelectCity(RegionListBean.City city) {
        // A null city is ignored, keeping the previous address and text.
        if (city != null) {
            selectAddress = new StartApprovalBean.Request.Address();
            selectAddress.address = city.name;
            selectAddress.lat = city.latitude;
            selectAddress.lng = city.longitude;
            tv_content.setText(city.name);
        }
    }

    /**
     * findViewById()
     */
    private void findViewById() {
        tv_dot = findViewById(R.id.tv_dot);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        ll = findViewById(R.id.ll);
    }

    @Override
    public StartApprovalBean.Request.ApplyFilesListBean getRequestContent() {
        if (templateItemDetail != null) {
            StartApprovalBean.Request.ApplyFilesListBean applyFilesListBean = new StartApprovalBean.Request.ApplyFilesListBean();
            applyFilesListBean.fieldName = templateItemDetail.fieldName;
            applyFilesListBean.fieldText = (String) templateItemDetail.titleVal;
            applyFilesListBean.fieldType = templateItemDetail.type;
            applyFilesListBean.otherType = 0;
            List<StartApprovalBean.Request.Address> list = new ArrayList<>();
            // With no selection the list holds one null element, so Gson writes "[null]".
            list.add(selectAddress);
            applyFilesListBean.fieldValue = new Gson().toJson(list);
            return applyFilesListBean;
        }
        return null;
    }

    @Override
    public boolean isCheckPass() {
        // The check uses the stored address, not the text view, so text set by other means does
        // not count as a selection.
        if (templateItemDetail != null && templateItemDetail.required && selectAddress == null) {
            showToast("请选择" + tv_title.getText());
            return false;
        }
        return true;
    }
}
