/*
 * Builds the "apply to open car service" panel and sets its status label from a server query.
 * request asks GwycHttpUtils about the company application and picks the label from the result.
 * resume repeats that query only after a first request has returned and the user has a company id.
 * The apply row opens the lease application H5 page, and destroy calls destroy on the HTTP helper.
 */
package com.telneria.gwyc.sdk.module.home.hepler;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.telneria.gwyc.sdk.R;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.GwycHttpUtils;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;

// 用车申请开通

public class UseCarApplyOpenHelper {

    private AppCompatActivity mActivity;
    private View contentView;
    private TextView tvApplyOpen;
    /**
     * Stays true until the first request returns, by success or failure, so resume never queries
     * before the host's own first call to request.
     */
    private boolean isFirstRequest = true;
    private GwycHttpUtils httpUtils;

    public UseCarApplyOpenHelper(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
        init();
    }

    private void init() {
        httpUtils = GwycHttpUtils.getInstance();
        contentView = LayoutInflater.from(mActivity).inflate(R.layout.gwycsdk_layout_no_use_car_service, null);
        contentView.findViewById(R.id.ll_apply_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.viewH5WebActivity(mActivity, HttpConfig.RequestUrl.getLeaseCarV2());
            }
        });
        tvApplyOpen = (TextView) contentView.findViewById(R.id.tv_content_status);
    }

    /**
     * The host must call this once to start, because resume skips the query while isFirstRequest
     * is still true.
     */
    public void request() {
        if(httpUtils == null){
            return;
        }
        httpUtils.getSubmitApplyForCompanyData(new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                isFirstRequest = false;
                if (tvApplyOpen == null) {
                    return;
                }
                // Only the exact string "0" gives the 申请开通 label; any other value, including null,
                // shows the submitted/modify label.
                if ("0".equals(data)) {
                    tvApplyOpen.setText("申请开通");
                } else {
                    tvApplyOpen.setText("资料已提交/修改");
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode, boolean isNetWorkError) {
                isFirstRequest = false;
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    public void resume() {
        String companyId = GwycUserUtils.getCompanyId();
        if (!isFirstRequest && !StringUtils.isEmpty(companyId)) {
            request();
        }
    }

    /**
     * Calls destroy on the instance obtained from GwycHttpUtils.getInstance() in init.
     */
    public void destroy(){
        if(httpUtils != null){
            httpUtils.destroy();
        }
    }
}
