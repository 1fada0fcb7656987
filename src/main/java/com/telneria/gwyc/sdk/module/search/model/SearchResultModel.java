/*
 * Serves the search-result screen with two requests: a food list and a list of cooperating oil
 * stations. Both follow the same pattern. Each reads the access token, returns after a toast when
 * it is empty, and puts it in an Authorization header. It then sends an async request through the
 * RetrofitClient singleton and delivers the parsed result to the caller's RxCallBack through
 * RxUtils' default subscriber.
 */
package com.telneria.gwyc.sdk.module.search.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.entity.request.FootRequest;
import com.telneria.gwyc.sdk.module.search.contract.SearchResultContract;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.ToastUtils;

import java.util.HashMap;

public class SearchResultModel implements SearchResultContract.Model {
    @Override
    public void getFoodListData(int supplierCode, String foodContent, String cityCode, int typeCode, int pageIndex, RxCallBack<FoodBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        // Arguments go to FootRequest by position: pageIndex fills the fourth slot and typeCode
        // the fifth. Reordering the constructor changes what is sent.
        FootRequest mFootRequest = new FootRequest(supplierCode,foodContent,cityCode,pageIndex,typeCode);
        RetrofitClient.getInstance().postAsync(FoodBean.class, HttpConfig.RequestUrl.getFoodList(), mFootRequest, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCooperationOilStations(double lng, double lat, String sortFiled, RxCallBack<CooperationStationItem> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> paramMap = new HashMap<>();
        // Latitude precedes longitude in the combined string; for example, lat 31.23 and lng
        // 121.47 give "31.23,121.47".
        paramMap.put("location", lat + "," + lng);//经纬度
        paramMap.put("stationSort", sortFiled);
        // Only location and stationSort are sent. Distance, oil quality and paging fields are not
        // included in this request.
        RetrofitClient.getInstance().postAsyncFromBody(CooperationStationItem.class, HttpConfig.RequestUrl.getCooperationStationList(), paramMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
