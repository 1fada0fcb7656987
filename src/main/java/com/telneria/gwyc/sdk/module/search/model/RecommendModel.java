/*
 * Implements the data layer of the recommend screen. Each method reads the stored access token and
 * puts it in an Authorization header. It then builds a string parameter map or a request object
 * from the caller's arguments and the logged-in company and employee ids, and fires an async
 * request through the RetrofitClient singleton. The parsed response reaches the caller's
 * RxCallBack through RxUtils' default subscriber. The class keeps no state, so every call reads
 * fresh token and ids. Eight of the thirteen methods stop early with a toast when the token is
 * empty, and in that case the callback is never invoked.
 */
package com.telneria.gwyc.sdk.module.search.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.request.FootRequest;
import com.telneria.gwyc.sdk.module.search.contract.RecommendContract;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerBean;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerData;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CooperationStationItem;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.FoodBean;
import com.telneria.gwyc.sdk.module.search.model.bean.InformationBean;
import com.telneria.gwyc.sdk.module.search.model.bean.KingAreaData;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.module.search.model.bean.TaskRouteBean;
import com.telneria.gwyc.sdk.module.search.model.bean.TodoEntity;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;
import com.telneria.gwyc.sdk.utils.GwycUserUtils;
import com.telneria.gwyc.sdk.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Has no fields, so a single instance can serve any number of overlapping calls without
 * interference.
 */
public class RecommendModel implements RecommendContract.Model {

    @Override
    public void getKingAreaData(String tabId, String code, RxCallBack<KingAreaData> callBack) {
        // The token is read on each call rather than kept, so a new login takes effect on the next
        // request.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        // TextUtils.isEmpty treats both null and "" as missing. The method then returns after the
        // toast without touching callBack, so a caller waiting on the callback gets nothing for
        // this case. The same guard recurs in most methods below.
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        // The stored token is used as the header value exactly as returned, with no prefix added
        // here.
        mHeaders.put("Authorization", accessToken);
        String loginComId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("companyId", loginComId);
        mMap.put("employeeId", staffId);
        // tabId is sent under the key "type" and code under "businessCode". The two ids come from
        // the current login held by UserHelper.
        mMap.put("type", tabId);
        mMap.put("businessCode", code);
        // Sent as a GET with the map as parameters, and the response is parsed into KingAreaData
        // before being handed to callBack.
        RetrofitClient.getInstance().getAsync(KingAreaData.class, HttpConfig.RequestUrl.getHomeRecommendTabKingAreaData(), mMap, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getBannerData(RxCallBack<BannerData> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        // Capacity 1 matches the single key, and the banner slot requested is always the fixed
        // position "index_recommend".
        HashMap<String, String> mMap = new HashMap<>(1);
        mMap.put("positionCode", "index_recommend");
        RetrofitClient.getInstance().getAsync(BannerData.class, HttpConfig.RequestUrl.getHomeRecommendBannerData(), mMap, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getH5Link(String id, RxCallBack<OtherTicketBean> callBack) {
        // There is no token guard here, unlike the methods around it, so the header carries
        // whatever the store returns and the request is always sent.
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String loginComId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("id", id);
        mMap.put("companyId", loginComId);
        mMap.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(OtherTicketBean.class, HttpConfig.RequestUrl.getH5Link(), mMap, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCarMonthLeaseBill(RxCallBack<CarMonthLeaseBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> mMap = new HashMap<>();
        // Only the employee id is sent; the company id is not part of the monthly lease bill
        // query.
        mMap.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(CarMonthLeaseBean.class, HttpConfig.RequestUrl.getMonthLeaseBill(), mMap, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getTodayScheduleData(RxCallBack<DayRouteInfoBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String loginComId = UserHelper.getInstance().getLoginComId();
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("companyId", loginComId);
        mMap.put("employeeId", staffId);
        // Carries the same two ids as the king-area query, but goes through postAsyncFromBody
        // instead of a GET.
        RetrofitClient.getInstance().postAsyncFromBody(DayRouteInfoBean.class, HttpConfig.RequestUrl.getTodayScheduleData(), mMap, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getFoodListData(int supplier, String keyword, String cityCode, int pageSize, int index, RxCallBack<FoodBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        // The FootRequest constructor takes index before pageSize, the reverse of this method's
        // parameter order. Keep the two aligned when editing either side.
        FootRequest mFootRequest = new FootRequest(supplier, keyword, cityCode, index, pageSize);
        // postAsync sends the FootRequest object itself rather than a string map.
        RetrofitClient.getInstance().postAsync(FoodBean.class, HttpConfig.RequestUrl.getFoodList(), mFootRequest, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getHotInformationData(RxCallBack<InformationBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        // null is passed for the parameter map because this request needs only the Authorization
        // header.
        RetrofitClient.getInstance().getAsync(InformationBean.class, HttpConfig.RequestUrl.getHotInformation(), null, mHeaders)
                .subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCooperationOilStations(double lng, double lat, String sortFiled, int distance, String oilQuality, RxCallBack<CooperationStationItem> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> paramMap = new HashMap<>();
        // Latitude comes first, so lat 31.23 and lng 121.47 give "31.23,121.47".
        paramMap.put("location", lat + "," + lng);//经纬度
        paramMap.put("stationSort", sortFiled);
        // The int is converted to text, so a distance of 5000 is sent as "5000".
        paramMap.put("distance", String.valueOf(distance));//站点范围
        paramMap.put("oilQuality", oilQuality);//油品
        //固定查询10条数据
        paramMap.put("pageNo", "0");
        paramMap.put("pageSize", "10");
        // pageNo stays at "0" and channelFlag at "all" on every call, so callers cannot request a
        // later page or a narrower channel through this method.
        paramMap.put("channelFlag", "all");
        RetrofitClient.getInstance().postAsyncFromBody(CooperationStationItem.class, HttpConfig.RequestUrl.getCooperationStationList(), paramMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getLatestTodo(RxCallBack<BaseResponseData<TodoEntity>> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            ToastUtils.showLocalToast("登录失效，请重新登录");
            return;
        }
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String staffId = UserHelper.getInstance().getStaffId();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(new TypeToken<BaseResponseData<TodoEntity>>() {
        }.getType(), HttpConfig.RequestUrl.getLatestTodo(), mMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getUseCarServeData(String departCode, RxCallBack<UseCarLeaseBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String loginComId = UserHelper.getInstance().getLoginComId();
        // This method guards the company id instead of the token. An empty id shows its own toast
        // and returns without calling callBack.
        if (TextUtils.isEmpty(loginComId)) {
            ToastUtils.showLocalToast("企业id不能为空");
            return;
        }
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("companyId", loginComId);
        // departCode is sent under the key "code".
        mMap.put("code", departCode);
        RetrofitClient.getInstance().postAsyncFromBody(UseCarLeaseBean.class, HttpConfig.RequestUrl.getUseCarRent(), mMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getCanUseCarData(RxCallBack<CanUseCarBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        String staffId = UserHelper.getInstance().getStaffId();
        // This method guards the staff id rather than the token, with the same silent return that
        // leaves callBack uncalled.
        if (TextUtils.isEmpty(staffId)) {
            ToastUtils.showLocalToast("员工id不能为空");
            return;
        }
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("employeeId", staffId);
        RetrofitClient.getInstance().getAsync(CanUseCarBean.class, HttpConfig.RequestUrl.getCanUseCarList(), mMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getBannerJumpData(String id, RxCallBack<BannerBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> mMap = new HashMap<>();
        // Looks up a banner's jump target by id. Neither the token nor the id is checked before
        // the request.
        mMap.put("id", id);
        RetrofitClient.getInstance().getAsync(BannerBean.class, HttpConfig.RequestUrl.getAdLink(), mMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }

    @Override
    public void getTaskRouteData(RxCallBack<TaskRouteBean> callBack) {
        String accessToken = AccessTokenSP.getInstance().getAccessToken();
        HashMap<String, String> mHeaders = new HashMap<>();
        mHeaders.put("Authorization", accessToken);
        HashMap<String, String> mMap = new HashMap<>();
        // The company id comes from GwycUserUtils, not from UserHelper as in the other methods
        // here.
        mMap.put("companyId", GwycUserUtils.getCompanyId());
        RetrofitClient.getInstance().getAsync(TaskRouteBean.class, HttpConfig.RequestUrl.getTaskRouteData(), mMap, mHeaders).subscribe(RxUtils.getDefaultSubscriber(callBack));
    }
}
