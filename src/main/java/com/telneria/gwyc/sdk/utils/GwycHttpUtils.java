/*
 * Wraps the app's backend HTTP calls. Most public methods build parameters from their arguments
 * and from the logged-in user's ids (read through UserHelper or GwycUserUtils), then ask
 * RetrofitUtils.getMainHttpService() for an Observable. Each of those applies
 * RxSchedulers.applySchedulers(), subscribes the caller's observer and registers the result in a
 * CompositeDisposable that is created on first use, so destroy() can cancel pending requests. Some
 * methods send a JSON body built by getRequestBody, while others hand a map or plain values
 * straight to the service. getUserInfo and getCompanySetting subscribe their own observers, store
 * results locally and in UserHelper, and are not registered for disposal; getWeatherData skips
 * Retrofit and uses OkHttp directly. getInstance returns a new object on every call, so a caller
 * must call destroy on the same instance it used.
 */
package com.telneria.gwyc.sdk.utils;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.AppSetting;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.callback.CompanySetCallBack;
import com.telneria.gwyc.sdk.callback.RequestWeatherCallback;
import com.telneria.gwyc.sdk.callback.UserInfoCallback;
import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.FixedAddressData;
import com.telneria.gwyc.sdk.entity.WeatherDataV2;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CarCompanyBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.MileageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.OnlineBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.ScanWhiteInfo;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarRecordBean;
import com.telneria.gwyc.sdk.entity.bean.WeatherData;
import com.telneria.gwyc.sdk.entity.bean.WhiteBarBean;
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent;
import com.telneria.gwyc.sdk.entity.response.CarBusinessTravelPlanAppHomeListBean;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeRecommendInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.UserConfigInfo;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerData;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.newbase.network.BaseObserver;
import com.telneria.gwyc.sdk.newbase.network.RetrofitUtils;
import com.telneria.gwyc.sdk.newbase.network.rx.RxSchedulers;
import com.telneria.gwyc.sdk.voice.bean.SpeechBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance keeps its own set of pending subscriptions; because getInstance builds a fresh
 * object every time, requests started on one instance can only be cancelled through destroy on
 * that instance.
 */
public class GwycHttpUtils {
    /**
     * Stays null until the first request is registered in addDispose; unDispose checks for null,
     * so destroy is harmless on an instance that never sent anything.
     */
    private CompositeDisposable compositeDisposable;

    //请求语音文本解析数据
    public void nlp(String voiceKey, String voiceContent, BaseObserver<SpeechBean> observer) {
        // Sized for its two keys; the map goes to the service as is, not through getRequestBody,
        // so it is not turned into a JSON body here.
        Map<String, Object> map = new HashMap<>(2);
        map.put("fQrKey", voiceKey);
        map.put("text", voiceContent);
        Observable<BaseHttpResult<SpeechBean>> nlp = RetrofitUtils.getMainHttpService().nlp(map);
        // subscribeWith returns the same observer it was given, which is also the Disposable
        // tracked here, so destroy can cut off delivery to it.
        addDispose(nlp.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //=================行程信息相关请求================================================
    //获取行程信息根据路线id 非申请出行的情况下
    public void getNoApplyForData(String routeId, BaseObserver<DataRouteInfo.DataBean> observer) {
        Observable<BaseHttpResult<DataRouteInfo.DataBean>> noApplyForInfo = RetrofitUtils.getMainHttpService().getNoApplyForInfo(routeId);
        addDispose(noApplyForInfo.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取硬件屏数据
    public void getHardwareScreenData(String startTime, String endTime, String type, BaseObserver<List<DataTraceRouteByGps.DataBean>> observer) {
        // The employee id comes from the current user session rather than from the caller, so this
        // must run after login has populated GwycUserUtils.
        String employeeId = GwycUserUtils.getEmployeeId();
        Observable<BaseHttpResult<List<DataTraceRouteByGps.DataBean>>> hardwareScreenData = RetrofitUtils
                .getMainHttpService().getHardwareScreenData(employeeId, startTime, endTime, type);
        addDispose(hardwareScreenData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取订单信息根据订单id 申请出行
    public void getOrderDetail(String orderId, BaseObserver<OrderFormBean.DataBean> observer) {
        Observable<BaseHttpResult<OrderFormBean.DataBean>> orderDetail = RetrofitUtils.getMainHttpService().getOrderDetail(orderId);
        addDispose(orderDetail.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取行程的审批信息
    public void getRouteData(String routeId, BaseObserver<ApprovalRouteBean.ApprovalBean> observer) {
        Observable<BaseHttpResult<ApprovalRouteBean.ApprovalBean>> routeData = RetrofitUtils.getMainHttpService().getRouteData(routeId);
        addDispose(routeData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 资讯列表阅读资讯
     *
     * @param observer
     */
    public void readNewsDetail(String id, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("id",id);
        Observable<BaseHttpResult<Object>> newsDetail = RetrofitUtils.getMainHttpService().readNewsDetail(getRequestBody(map));
        addDispose(newsDetail.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 更新常用地址数据
     *
     * @param id                   常用地址id
     * @param addressHome          家的街道名称
     * @param addressHomeLocal     家的经纬度
     * @param addressCompany       公司的街道名称
     * @param addressCompanyLocal  公司的经纬度
     * @param addressCompanyId     公司地址id
     * @param addressHomeId        家的地址id
     * @param workdaysCommuteState 工作日路线开启状态
     * @param place                xxx地点
     * @param placeLocal           place的地点信息
     * @param placeId              place地址id
     * @param observer
     */
    public void updateOftenAddressData(String id, String addressHome, String addressHomeLocal,
                                       String addressCompany, String addressCompanyLocal,
                                       String addressCompanyId, String addressHomeId,
                                       String workdaysCommuteState, String place, String placeLocal,
                                       String placeId,
                                       BaseObserver<OftenAddressBean> observer) {
        // The three session ids come from UserHelper and are sent with every update, so the caller
        // only supplies the address fields.
        String companyId = UserHelper.getInstance().getLoginComId();
        String employeeId = UserHelper.getInstance().getStaffId();
        String userId = UserHelper.getInstance().getUserId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("employeeId", employeeId);
        map.put("userId", userId);
        map.put("id", id);
        map.put("addressHome", addressHome);
        map.put("addressHomeLocal", addressHomeLocal);
        map.put("addressCompany", addressCompany);
        map.put("addressCompanyLocal", addressCompanyLocal);
        map.put("addressCompanyId", addressCompanyId);
        map.put("addressHomeId", addressHomeId);
        // The commute switch goes out under the key "addressStatus", not under its parameter name;
        // keep this key if the parameter is renamed.
        map.put("addressStatus", workdaysCommuteState);
        map.put("place", place);
        map.put("placeLocal", placeLocal);
        map.put("placeId", placeId);
        Observable<BaseHttpResult<OftenAddressBean>> indexInfo = RetrofitUtils.getMainHttpService()
                .updateOftenAddressData(getRequestBody(map));
        addDispose(indexInfo.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     *
     * 获取用户配置
     *
     * @param configType  配置类型
     * @param observer
     */
    public void getUserConfigData(String configType, BaseObserver<List<UserConfigInfo>> observer){
        // The company id is taken from the session, so callers pass only the configuration type.
        Observable<BaseHttpResult<List<UserConfigInfo>>> userConfigData = RetrofitUtils.getMainHttpService().getUserConfigData(GwycUserUtils.getCompanyId(),configType);
        addDispose(userConfigData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 获取h5链接
     * @param code 出行方式
     */
    public void getH5LinkInfo(String code,BaseObserver<OtherTicketBean.OtherData> observer){
        String companyId = GwycUserUtils.getCompanyId();
        String employeeId = GwycUserUtils.getEmployeeId();
        Observable<BaseHttpResult<OtherTicketBean.OtherData>> h5LinkData = RetrofitUtils.getMainHttpService().getH5LinkData(code,companyId,employeeId);
        addDispose(h5LinkData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 根据code 获取banner列表
     */
    public void getBannerByCode(String code,BaseObserver<List<BannerData.Info>> observer){
        Observable<BaseHttpResult<List<BannerData.Info>>> bannerByCode = RetrofitUtils.getMainHttpService().getBannerByCode(code);
        addDispose(bannerByCode.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 获取今日日程数据
     */
    public void getTodayScheduleData(BaseObserver<List<DayRouteInfoBean.DayRouteData>> observer) {
        // The staff id is sent under the key "employeeId", and together with the company id it is
        // the only content of the JSON body.
        String userId = UserHelper.getInstance().getStaffId();
        String companyId = UserHelper.getInstance().getLoginComId();
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("employeeId", userId);
        Observable<BaseHttpResult<List<DayRouteInfoBean.DayRouteData>>> routeData = RetrofitUtils.getMainHttpService().getTodayScheduleData(getRequestBody(map));
        addDispose(routeData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    /**
     * 榜单
     * startTime  开始周
     * endTime 周
     * observer
     */
    public void getRouteRankingData(String startTime, String endTime, BaseObserver<RouteRankingBean.RankingData> observer) {
        String companyId = UserHelper.getInstance().getLoginComId();
        // Only the company id comes from the session; the fourth argument is the fixed string "3",
        // passed through unchanged on every call.
        Observable<BaseHttpResult<RouteRankingBean.RankingData>> routeRankingData = RetrofitUtils.getMainHttpService().getRouteRankingData(companyId, startTime, endTime, "3");
        addDispose(routeRankingData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * preDate 周
     * 获取 周数据 距离 人数
     */
    public void getWeekTopData(String preDate, BaseObserver<WeekTopBean.TopData> observer){
        String companyId = GwycUserUtils.getCompanyId();
        // The user id from GwycUserUtils.getUserId is passed in the employee position of the
        // service call.
        String employeeId = GwycUserUtils.getUserId();
        Observable<BaseHttpResult<WeekTopBean.TopData>> weekTopData = RetrofitUtils.getMainHttpService().getWeekTopData(companyId, employeeId, preDate);
        addDispose(weekTopData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 点赞
     */
    public void getToPraiseUserData(String bizId, String praiseUserId, String praiseType, BaseObserver<Object> observer){
        // All three arguments go through unchanged, and the result is untyped Object, so callers
        // usually react only to success or failure.
        Observable<BaseHttpResult<Object>> objectObservable = RetrofitUtils.getMainHttpService().toPraiseUser(bizId, praiseUserId, praiseType);
        addDispose(objectObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 获取用车记录
     */
    public void getUseCarRecordData(BaseObserver<UseCarRecordBean> observer){
        // Needs no caller input: the employee id is read from the session when the call is made.
        Observable<BaseHttpResult<UseCarRecordBean>> carRecordData = RetrofitUtils.getMainHttpService().getUseCarRecordData(GwycUserUtils.getEmployeeId());
        addDispose(carRecordData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     *  里程账单
     */
    public void getRouteBillData(BaseObserver<MileageInfoBean> observer){
        HashMap<String, Object> map = new HashMap<>();
        // The JSON body holds only the session's employee id, for example {"employeeId":"E1"} when
        // that id is E1.
        map.put("employeeId", GwycUserUtils.getEmployeeId());
        Observable<BaseHttpResult<MileageInfoBean>> routeBillRecord = RetrofitUtils.getMainHttpService().getRouteBillRecord(getRequestBody(map));
        addDispose(routeBillRecord.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 获取合作油列表
     * @param location 定位经纬度
     * @param stationSort  排序方式 desc降  asc 升
     * @param distance 搜索距离
     * @param oilNumber  油号
     * @param pageNum  页码
     * @param pageSize  每页条数
     */
    public void  getOilListData(String location, String stationSort, String distance, String oilNumber,Integer pageNum,String pageSize, BaseObserver<List<CooperationOilBean>> observer){
        // Several keys differ from the parameter names: oilNumber goes out as "oilQuality" and
        // pageNum as "pageNo". Gson writes the Integer page as a JSON number and pageSize as a
        // string, so page 2 of size "20" becomes "pageNo":2,"pageSize":"20".
        HashMap<String, Object> map = new HashMap<>();
        map.put("location", location);
        map.put("stationSort", stationSort);
        map.put("distance", distance);
        map.put("oilQuality", oilNumber);
        map.put("pageNo", pageNum);
        map.put("pageSize", pageSize);
        // Every request sends the same channel flag, whatever the caller passes.
        map.put("channelFlag", "all");//写死的数据
        Observable<BaseHttpResult<List<CooperationOilBean>>> oilListInfo = RetrofitUtils.getMainHttpService().getOilListInfo(getRequestBody(map));
        addDispose(oilListInfo.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //请求报销提交信息
    public void getSubmitApplyForCompanyData(BaseObserver<String> observer) {
        // The user id is passed where the service expects the employee id.
        String employeeId = GwycUserUtils.getUserId();
        Observable<BaseHttpResult<String>> dataObservable = RetrofitUtils.getMainHttpService().getSubmitApplyForCompanyData(employeeId);
        addDispose(dataObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //修改用户配置
    public void updateUserConfig(String configKey, String configValue, BaseObserver<Object> observer) {
        // Only the company id is added from the session; key and value go through unchanged.
        String companyId = GwycUserUtils.getCompanyId();
        Observable<BaseHttpResult<Object>> objectObservable = RetrofitUtils.getMainHttpService().updateUserConfig(companyId,configKey,configValue);
       addDispose(objectObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //请求白条的信息
    public void getWhiteBar(BaseObserver<List<WhiteBarBean>> observer) {
        // Both ids come from UserHelper and go out company first, then user, which is the argument
        // order getWhiteBarData takes.
        String userId = UserHelper.getInstance().getUserId();
        String companyId = UserHelper.getInstance().getLoginComId();
        Observable<BaseHttpResult<List<WhiteBarBean>>> whiteBarData = RetrofitUtils.getMainHttpService().getWhiteBarData(companyId, userId);
        addDispose(whiteBarData.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //通知服务器结束行程，并获取最终行程信息
    public void endRouteAndGetDetail(Map<String, Object> bodyMap, BaseObserver<DataNaviEnd.DataBean> observer) {
        // The whole caller-built map is serialized as the body, so the caller decides which fields
        // end the route; nothing is added from the session here.
        Observable<BaseHttpResult<DataNaviEnd.DataBean>> dataBeanObservable = RetrofitUtils.getMainHttpService().endRouteAndGetDetail(getRequestBody(bodyMap));
        addDispose(dataBeanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取首页推荐数据
    public void getRecommendData(String code, int page, String cityName, double longitude, double latitude, BaseObserver<List<HomeRecommendInfo>> observer) {
        // The coordinate pair is sent as a JSON array with longitude first, so longitude 116.4 and
        // latitude 39.9 become "location":[116.4,39.9]; swapping the add calls would reverse the
        // order the server receives.
        List<Double> location = new ArrayList<>(2);
        location.add(longitude);
        location.add(latitude);
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("page", page);
        // The session user id is sent under the key "openId".
        map.put("openId", GwycUserUtils.getUserId());
        map.put("cityName", cityName);
        map.put("location", location);
        Observable<BaseHttpResult<List<HomeRecommendInfo>>> indexInfo = RetrofitUtils.getMainHttpService()
                .getHomeRecommendData(getRequestBody(map));
        addDispose(indexInfo.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //请求可用硬件车的请求
    public void getDriveCanUseCar(String employeeId, String startTime, String endTime, String isDefaultCar, BaseObserver<List<UsableCarBean.UsableCar>> observer) {
        // The four parameters are renamed for the service (startTime to "lendStartTime",
        // isDefaultCar to "isDefaultDriving"), and the map is passed as is rather than as a JSON
        // body.
        Map<String, Object> map = new HashMap<>(4);
        map.put("employeeId", employeeId);
        map.put("lendStartTime", startTime);
        map.put("lendEndTime", endTime);
        map.put("isDefaultDriving", isDefaultCar);
        Observable<BaseHttpResult<List<UsableCarBean.UsableCar>>> dataBeanObservable = RetrofitUtils.getMainHttpService().getUsableContainHardwareCar(map);
        addDispose(dataBeanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //设置车辆使用信息 给业务层
    public void setDriveCarInfo(String employeeId, String carId, BaseObserver<Boolean> observer) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("employeeId", employeeId);
        map.put("carId", carId);
        // The same setDriveCarInfo endpoint is used by setDriveCar with a body carrying type and
        // companyIds instead of carId.
        Observable<BaseHttpResult<Boolean>> booleanObservable = RetrofitUtils.getMainHttpService().setDriveCarInfo(getRequestBody(map));
        addDispose(booleanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //开始导航
    public void beginRoute(Map<String, Object> params, BaseObserver<DataNaviBegin.DataBean> observer) {
        Observable<BaseHttpResult<DataNaviBegin.DataBean>> dataBeanObservable = RetrofitUtils.getMainHttpService()
                .beginRoute(getRequestBody(params));
        addDispose(dataBeanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //暂停行程
    public void suspendRoute(String routeId, String endAddress, String endLocal, BaseObserver<DataSuspenRoute.DataBean> observer) {
        // The route id plus the place where it stops are sent as a JSON body; null values are left
        // out of the JSON by Gson's default settings.
        Map<String, Object> paramerts = new HashMap<>();
        paramerts.put("routeId", routeId);
        paramerts.put("endAddress", endAddress);
        paramerts.put("endLocal", endLocal);
        Observable<BaseHttpResult<DataSuspenRoute.DataBean>> dataBeanObservable = RetrofitUtils
                .getMainHttpService().suspendRoute(getRequestBody(paramerts));
        addDispose(dataBeanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //设置用户登录的 公司id
    public void setLoginCompanyData(String companyId, BaseObserver<Object> baseObserver) {
        // The single key goes to the service as a raw map, not through getRequestBody.
        Map<String, Object> paramerts = new HashMap<>(1);
        paramerts.put("companyId", companyId);
        Observable<BaseHttpResult<Object>> objectObservable = RetrofitUtils.getMainHttpService().setLoginCompanyData(paramerts);
        addDispose(objectObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(baseObserver));
    }

    //获取客户经理 客服线上和离线的语音配置信息
    public void getServiceOnlineData(BaseObserver<List<OnlineBean>> observer) {
        // The ids come from UserHelper's login company and staff id, while the business code is
        // read from the static AppSetting field when the call is made.
        String companyId = UserHelper.getInstance().getLoginComId();
        String userId = UserHelper.getInstance().getStaffId();
        Observable<BaseHttpResult<List<OnlineBean>>> data = RetrofitUtils.getMainHttpService()
                .getOnlineData(AppSetting.businessCode, companyId, userId, "9");
        addDispose(data.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    /**
     * 重新请求userInfo
     */
    public void getUserInfo() {
        // With no callback, a failure shows up only as a toast and a success only updates the
        // stored data and posts the refresh event.
        getUserInfo(null);
    }

    /**
     * 重新请求userInfo
     */
    public void getUserInfo(UserInfoCallback userInfoCallback) {
        // This subscription is not added to compositeDisposable, so destroy does not cancel it and
        // the callbacks below run even after the calling screen has gone.
        RetrofitUtils.getMainHttpService().getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DataUserInfoBean>() {
                    @Override
                    public void onSuccess(DataUserInfoBean  baseBean) {
                        // The response is stored as JSON through GreenDaoUtils before the company
                        // settings refresh, the EventBus post and the callback, so anything they
                        // trigger that reads the stored copy sees this response.
                        String userInfoBeanJson = new Gson().toJson(baseBean);
                        GreenDaoUtils.getInstance().saveJsonToLocal(DataUserInfoBean.class, userInfoBeanJson);
                        // Chains a company settings refresh on every user info success; it returns
                        // at once if UserHelper has no login company id yet, and it passes no
                        // callback.
                        GwycHttpUtils.this.getCompanySetting(null);
                        //刷新界面
                        EventBus.getDefault().post(new NoticeEvent.UserInfoNotice());
                        // The EventBus notice has already been posted by now, so callers may see
                        // both the event and this callback for the same response.
                        if (null != userInfoCallback) {
                            userInfoCallback.success(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode, boolean isExpend) {
                        // A failure goes to the callback or to a toast, never both, so a caller
                        // passing a callback must show its own error.
                        if (null != userInfoCallback) {
                            userInfoCallback.failure(errorMsg, errorCode, isExpend);
                        } else {
                            ToastUtils.showLocalToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * 调用公司设置接口
     */
    public void getCompanySetting(CompanySetCallBack callBack) {
        // TextUtils.isEmpty treats both null and "" as empty; in that case nothing is requested
        // and the callback is never invoked, not even with a failure.
        String companyId = UserHelper.getInstance().getLoginComId();
        if (TextUtils.isEmpty(companyId)) {
            return;
        }
        // Like getUserInfo, this subscription is not tracked, so destroy cannot cancel it.
        RetrofitUtils.getMainHttpService().getCompanySettingData(companyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<CompanySetBean.CompanyBean>() {
                    @Override
                    public void onSuccess(CompanySetBean.CompanyBean baseBean) {
                        // The three trip flags are passed to setGoTripWay in a fixed order: apply
                        // and route, route and apply, apply without route. Changing the order here
                        // would store each value in the wrong slot.
                        String has_apply_by_plane = baseBean.getTrip_apply_and_route();
                        String has_apply_not_plane = baseBean.getTrip_route_and_apply();
                        String no_apply = baseBean.getTrip_apply_no_route();
                        UserHelper.getInstance().setGoTripWay(has_apply_by_plane, has_apply_not_plane, no_apply);
                        // The three car flags are stored in UserHelper the same way before the
                        // callback runs, so the callback can read the new values from UserHelper.
                        String free_travel = baseBean.getCar_apply_no_car();
                        String apply_free_car = baseBean.getCar_apply_with_car();
                        String apply_was_assigned = baseBean.getCar_apply_pc_assign();
                        UserHelper.getInstance().setUseCarWay(free_travel, apply_free_car, apply_was_assigned);
                        // The callback hears only about success; on failure it is never called and
                        // the user only sees the toast.
                        if (callBack != null) {
                            callBack.CompanyCallBack(baseBean);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode, boolean isExpend) {
                        ToastUtils.showLocalToast(errorMsg);
                    }
                });
    }

    //获取有车的公司id
    public void getHaveCarCompanyData(BaseObserver<List<CompanyCarNumBean.CompanyData>> observer) {
        // The user id from UserHelper is passed where the service expects the employee id.
        String employeeId = UserHelper.getInstance().getUserId();

        Observable<BaseHttpResult<List<CompanyCarNumBean.CompanyData>>> listObservable = RetrofitUtils.getMainHttpService().getHaveCarCompanyData(employeeId);
        addDispose(listObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取有车的公司（换车弹窗：公司id、名称、是否上级公司）
    public void getHaveCarCompanyList(BaseObserver<List<CarCompanyBean>> observer) {
        // Uses the same user id as getHaveCarCompanyData but asks a different endpoint, which
        // returns full company entries rather than ids with counts.
        String employeeId = UserHelper.getInstance().getUserId();
        Observable<BaseHttpResult<List<CarCompanyBean>>> listObservable = RetrofitUtils.getMainHttpService().getHaveCarCompanyList(employeeId);
        addDispose(listObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //设置使用哪些公司的车辆
    public void setDriveCar(int type, List<CarCompanyBean> companies, BaseObserver<Boolean> observer) {
        // Reduces each company to its id, keeping the list order; companies must not be null, and
        // an empty list sends "companyIds":[]. For companies with ids A and B the body carries
        // ["A","B"].
        List<String> companyIds = new ArrayList<>();
        for (CarCompanyBean company : companies) {
            companyIds.add(company.getComId());
        }
        Map<String, Object> map = new HashMap<>(3);
        map.put("employeeId", GwycUserUtils.getEmployeeId());
        map.put("type", type);
        map.put("companyIds", companyIds);
        // The same endpoint as setDriveCarInfo, but with a body of employeeId, type and companyIds
        // instead of a single carId.
        Observable<BaseHttpResult<Boolean>> booleanObservable = RetrofitUtils.getMainHttpService().setDriveCarInfo(getRequestBody(map));
        addDispose(booleanObservable.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //获取天气数据
    public void getWeatherData(String city, RequestWeatherCallback callback) {
        // A new client is built on every call, and this request is not tracked by
        // compositeDisposable, so destroy cannot cancel it.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("http://wthrcdn.etouch.cn/WeatherApi?city=" + city)
                .get()
                .build();
        // enqueue runs these callbacks on an OkHttp background thread, not on the main thread, so
        // the callback must switch threads itself before touching views.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a failure of the call itself lands here; an HTTP error status still goes to
                // onResponse.
                if (callback != null) {
                    callback.failure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // With no one to receive the result, the response is closed straight away so its
                // connection is released.
                if (callback == null) {
                    response.close();
                    return;
                }
                // string() reads and closes the whole body, which is turned into bytes in the
                // platform default charset and handed to XMLParseUtils. A missing body still
                // counts as success, with null data, so callers must handle success(null).
                if (response.body() != null) {
                    WeatherData data = XMLParseUtils.parseWeather(response.body().string().getBytes());
                    callback.success(data);
                } else {
                    callback.success(null);
                }

            }
        });
    }

    //查询属于你们公司和自己的固定数据
    public void getFixedAddressData(String companyName, double location_x, double location_y, BaseObserver<FixedAddressData> observer) {
        // The coordinates go to the service with location_y first and location_x second; the
        // company id and employee id come from the session.
        addDispose(RetrofitUtils.getMainHttpService().getFixedAddressData(location_y, location_x
                , GwycUserUtils.getCompanyId(), companyName, GwycUserUtils.getEmployeeId())
                .compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    //请求天气信息 v2
    public void getWeather(String province, String city, DisposableObserver<WeatherDataV2> observer) {
        // The full weather URL is passed as an argument along with two fixed strings. The result
        // is not wrapped in BaseHttpResult, which is why a plain DisposableObserver is taken here
        // rather than a BaseObserver.
        Observable<WeatherDataV2> weatherByQQ = RetrofitUtils.getMainHttpService().getWeatherByQQ("https://wis.qq.com/weather/common", "pc", "observe", province, city);
        addDispose(weatherByQQ.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    //获取差旅计划列表
    public void getCarBusinessTravelInfoAppHomeList(BaseObserver<List<CarBusinessTravelPlanAppHomeListBean>> observer) {
        // The body is a raw map holding only the session's company id.
        Map<String,Object> map = new HashMap<>(1);
        map.put("companyId",GwycUserUtils.getCompanyId());
        Observable<BaseHttpResult<List<CarBusinessTravelPlanAppHomeListBean>>> carBusinessTravelInfoAppList = RetrofitUtils.getMainHttpService().getCarBusinessTravelInfoAppHomeList(map);
        addDispose(carBusinessTravelInfoAppList.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }
    // 检查服务开通情况
    public void checkBusinessTravelServiceOpenStatus(BaseObserver<Boolean> observer) {
        // Only the session company id is sent; the Boolean result reports the open status of the
        // service.
        Observable<BaseHttpResult<Boolean>> carBusinessTravelInfoAppList = RetrofitUtils.getMainHttpService().checkBusinessTravelServiceOpenStatus(GwycUserUtils.getCompanyId());
        addDispose(carBusinessTravelInfoAppList.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }

    public void getScanQRCodeWhiteData(BaseObserver<ScanWhiteInfo> observer) {
        // The service call takes no parameters, so the result depends only on what the request
        // carries from the session layer.
        Observable<BaseHttpResult<ScanWhiteInfo>> carBusinessTravelInfoAppList = RetrofitUtils.getMainHttpService().getScanQRCodeWhiteData();
        addDispose(carBusinessTravelInfoAppList.compose(RxSchedulers.applySchedulers()).subscribeWith(observer));
    }


    /**
     * Builds a new instance on every call, so instances are not shared and each caller's destroy
     * affects only its own requests.
     */
    public static GwycHttpUtils getInstance() {
        return new GwycHttpUtils();
    }

    /**
     * The constructor is private, so getInstance is the only way to create an instance.
     */
    private GwycHttpUtils() {

    }
    /**
     * A null disposable is ignored, and the container is created on first use, so instances that
     * never make a tracked request allocate nothing.
     */
    private void addDispose(Disposable disposable) {
        if (null == disposable) {
            return;
        }
        if (null == compositeDisposable) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    //页面销毁时调用 destroy 释放网络请求
    private void unDispose() {
        // clear disposes every tracked request but leaves the container usable, so the same
        // instance can still start new requests after destroy.
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }

    private Gson gson;

    /**
     * The map is serialized to JSON with the application/json media type; by Gson's default
     * settings, map entries with null values are left out, so a null argument becomes a missing
     * key rather than a JSON null.
     */
    private RequestBody getRequestBody(Map<String, Object> map) {
        if (null == gson) {
            gson = new Gson();
        }
        return RequestBody.create(MediaType.parse("application/json"), gson.toJson(map));
    }

    private OkHttpClient weatherOkHttpClient;

    /**
     * Cancels only the requests tracked through addDispose; the getUserInfo, getCompanySetting and
     * getWeatherData calls keep running.
     */
    public void destroy() {
        unDispose();
    }
}
