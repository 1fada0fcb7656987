/*
 * Builds and sends authenticated asynchronous GET requests for employee lists and department
 * trees, and hands each parsed response to the caller's RxCallBack through
 * RxUtils.getDefaultSubscriber. Each method first reads the access token from AccessTokenSP; when
 * it is empty, the method shows a toast and returns without ever invoking the callback. The two
 * staff queries do the same when the company id from GwycUserUtils is empty. The token goes into
 * its own map under "Authorization", kept apart from the request parameters, and both maps are
 * passed to RetrofitClient.getAsync. No state is kept between calls.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.staff;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.DataDepartmentList;
import com.telneria.gwyc.sdk.entity.DataSaff;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class StaffModel {

    /**
     * Job status codes sent as the jobStatus parameter; both staff queries send only
     * JOB_STATUS_ON.
     */
    public static final String JOB_STATUS_OFF = "0";//离职
    public static final String JOB_STATUS_ON = "1";//在职

    /**
     * Requests one page of active employees of the current company, optionally narrowed by keyword
     * and department; departId, pageNum and synchFlag go into the map unchanged, even when null.
     */
    public void getStaffs(String searchText, String departId, String pageNum, String tag, String synchFlag, RxCallBack<DataSaff> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        String companyId = GwycUserUtils.getCompanyId();
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showLocalToast("企业id为空");
            return;
        }

        HashMap<String, String> getParames = new HashMap<>();
        getParames.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchText)) {
            //注意，searchText可能为null，需要进行判空
            params.put("keyword", searchText);
        }
        params.put("companyId", companyId);
        params.put("jobStatus", JOB_STATUS_ON);
        // subDepFlag is added only when browsing a department without a keyword: departId "12"
        // with a null searchText adds it, while departId "-1" or any non-empty keyword leaves it
        // out. A null departId also adds it, since "-1".equals(null) is false.
        if (!"-1".equals(departId) && TextUtils.isEmpty(searchText)) {
            params.put("subDepFlag", "subDepFlag");
        }
        params.put("departmentId", departId);
        params.put("pageNum", pageNum);
        params.put("synchFlag", synchFlag);

        RetrofitClient
                .getInstance()
                .getAsync(DataSaff.class, HttpConfig.RequestUrl.getStaffs(), params, getParames)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }


    /**
     * 拉取顶级部门信息
     */
    public void getFirstDepatrInfo(String tId, RxCallBack<DataDepartmentList> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> getParames = new HashMap<>();
        getParames.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        // Unlike the staff queries, the company id here comes from the caller as tId and is not
        // checked for emptiness.
        params.put("companyId", tId);
        RetrofitClient
                .getInstance()
                .getAsync(DataDepartmentList.class, HttpConfig.RequestUrl.getFirstDepatrInfo(), params, getParames)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }


    /**
     * Fetches the child departments of one department, keyed by departId; like getFirstDepatrInfo
     * it checks only the access token.
     */
    public void querySbuDepartInfoById(String depId, RxCallBack<DataDepartmentList> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        HashMap<String, String> getParames = new HashMap<>();
        getParames.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        params.put("departId", depId);
        RetrofitClient
                .getInstance()
                .getAsync(DataDepartmentList.class, HttpConfig.RequestUrl.querySbuDepatrInfoById(), params, getParames)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));

    }

    /**
     * Pages through active employees by keyword alone, with no department filter; page is sent as
     * its decimal string, so page 3 becomes "3".
     */
    public void queryStaffs(String searchText, int page, int count, final RxCallBack<BaseResponseData<List<DataSaff.DataBeanX.DataBean>>> callback) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }

        String companyId = GwycUserUtils.getCompanyId();
        if (TextUtils.isEmpty(companyId)) {
            ToastUtils.showLocalToast("企业id为空");
            return;
        }

        HashMap<String, String> getParames = new HashMap<>();
        getParames.put("Authorization", accessToken);

        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchText)) {
            //注意，searchText可能为null，需要进行判空
            params.put("keyword", searchText);
        }
        params.put("companyId", companyId);
        //jobStatus=1表示在职
        params.put("jobStatus", JOB_STATUS_ON);
        params.put("pageNum", String.valueOf(page));

        // A TypeToken carries the full generic type, so the response is parsed as BaseResponseData
        // wrapping a list of DataBean rather than as the DataSaff class used by getStaffs.
        RetrofitClient
                .getInstance()
                .getAsync(new TypeToken<BaseResponseData<List<DataSaff.DataBeanX.DataBean>>>() {
                }.getType(), HttpConfig.RequestUrl.queryStaffPage(), params, getParames)
                .subscribe(RxUtils.getDefaultSubscriber(callback));

    }


}
