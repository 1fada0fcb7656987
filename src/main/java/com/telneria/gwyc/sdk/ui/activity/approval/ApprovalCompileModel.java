/*
 * Sends the approval-route list request and the route delete request, each with the stored access
 * token in an Authorization header. Both methods read the token first; if it is empty they show a
 * toast and return, and the callback is never called. The list request sends its arguments as a
 * parameter map via getAsync, and the delete request posts the list of ids as a JSON body. In both
 * cases the result reaches the caller's RxCallBack through RxUtils' default subscriber.
 */
package com.telneria.gwyc.sdk.ui.activity.approval;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.ApprovalCompileBean;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ApprovalCompileModel implements IApprovalCompileModel {

    /**
     * 获取审批行程列表
     *
     * @param beginDates  开始时间
     * @param endDate     结束时间
     * @param employeeId  员工id
     * @param status      状态
     * @param isMatch     是否匹配
     * @param pageNum     页码
     * @param pageSize    每页数据
     * @param back        回调
     */
    @Override
    public void getApprovalList(String beginDates, String endDate, String employeeId, String status, String isMatch,
                                String pageNum, String pageSize, RxCallBack<ApprovalRouteBean> back) {
        // The token is read again on each call, so a token that was cleared since the last call is
        // caught here.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", accessToken);
        HashMap<String, String> paramsMap = new HashMap<>();
        // companyId is sent only when the login company id is non-empty, so the request may leave
        // it out entirely.
        String comId = UserHelper.getInstance().getLoginComId();
        if (!TextUtils.isEmpty(comId)) {
            paramsMap.put("companyId", comId);
        }
        // These parameters are added as given, with no empty check, unlike companyId.
        paramsMap.put("beginDate", beginDates);
        paramsMap.put("endDate", endDate);
        paramsMap.put("employeeId", employeeId);
        paramsMap.put("status", status);
        paramsMap.put("isMatch", isMatch);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);


        // Both the parameter map and the header map are passed, and the parsed ApprovalRouteBean
        // or error reaches back through the default subscriber.
        RetrofitClient.getInstance().getAsync(ApprovalRouteBean.class, HttpConfig.RequestUrl.getApprovalRoute(), paramsMap, hashMap)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }

    /**
     * 删除审批行程
     *
     * @param approvalList 选中的行程列表
     * @param back         回调
     */
    @Override
    public void deleteApprovalCompile(List<String> approvalList, RxCallBack<ApprovalCompileBean> back) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Authorization", accessToken);
        // The whole list of ids goes in one request body, and the outcome arrives in back as an
        // ApprovalCompileBean.
        RetrofitClient.getInstance().postJsonStringList(ApprovalCompileBean.class, HttpConfig.RequestUrl
                .deleteApprovalRoute(), approvalList, hashMap)
                .subscribe(RxUtils.getDefaultSubscriber(back));
    }
}
