/*
 * Fetches the batch approval route list from the server for a date range, page and task flag. It
 * reads the stored access token and sends it as the Authorization header. It also adds the login
 * company id when one is set, and passes the callback through RxUtils' default subscriber. Without
 * a token it shows a re-login toast and sends nothing.
 */
package com.telneria.gwyc.sdk.ui.activity.batchapply.routelist;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

/**
 * ApplyRouteListModel
 *
 */
public class ApplyRouteListModel  {

    public void getBatchApplyRouteList(String startTime, String endTime,String pageNum,String isTask, RxCallBack<ApprovalRouteBean> callback){

        String token = AccessTokenSP.getInstance().getAccessToken();

        // Returns without calling the callback, so neither onSuccess nor onFailed fires and the
        // caller must not wait for a result.
        if(TextUtils.isEmpty(token)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);

        HashMap<String, String> params = new HashMap<>();

        TextUtils.isEmpty(UserHelper.getInstance().getStaffId());

        String comId = UserHelper.getInstance().getLoginComId();
        // companyId is sent only when non-empty; otherwise the parameter is left out entirely.
        if(TextUtils.isEmpty(comId)){

        }else{
            params.put("companyId",comId);
        }

        params.put("beginDate",startTime);
        params.put("endDate",endTime);
        params.put("pageNum",pageNum);
        // A fixed page size of 10000 means one page normally holds the whole range, so pageNum
        // rarely goes past the first page.
        params.put("pageSize","10000");
        params.put("isTask",isTask);

        RetrofitClient.getInstance()
                .getAsync(ApprovalRouteBean.class,HttpConfig.RequestUrl.getBatchApplyRouteList(), params,headers)
                .subscribe(RxUtils.getDefaultSubscriber(callback));

    }
}
