/*
 * Declares the HTTP endpoints the app calls for user and company data, trips and routes, car use,
 * home-page content, and the online fuel card and payment flows, as Retrofit method signatures
 * that a Retrofit instance turns into working calls. Each method returns an RxJava Observable that
 * sends its request only when subscribed, so building the Observable alone does nothing. Every
 * method except getWeatherByQQ wraps its payload in BaseHttpResult, so callers unwrap one common
 * envelope; getWeatherByQQ parses the reply straight into WeatherDataV2 and takes its whole
 * address from the caller. Arguments travel as query strings, path segments, form fields or a
 * request body, depending on the annotation on each parameter. Paths that carry their own fixed
 * query text, such as size=9999, keep it alongside the parameters Retrofit adds. The interface
 * holds no state, and no method here enforces an order between calls.
 */
package com.telneria.gwyc.sdk.newbase.network.api;

import com.telneria.gwyc.sdk.entity.DataNaviBegin;
import com.telneria.gwyc.sdk.entity.DataNaviEnd;
import com.telneria.gwyc.sdk.entity.DataOilCard;
import com.telneria.gwyc.sdk.entity.DataOilInfo;
import com.telneria.gwyc.sdk.entity.DataOperComInfo;
import com.telneria.gwyc.sdk.entity.DataRouteInfo;
import com.telneria.gwyc.sdk.entity.DataSuspenRoute;
import com.telneria.gwyc.sdk.entity.DataTraceRouteByGps;
import com.telneria.gwyc.sdk.entity.FixedAddressData;
import com.telneria.gwyc.sdk.entity.FuliPayParamsBean;
import com.telneria.gwyc.sdk.entity.MineCarStatusData;
import com.telneria.gwyc.sdk.entity.OilGunQualityBean;
import com.telneria.gwyc.sdk.entity.WeatherDataV2;
import com.telneria.gwyc.sdk.entity.WetRentDriverCar;
import com.telneria.gwyc.sdk.entity.bean.ApprovalRouteBean;
import com.telneria.gwyc.sdk.entity.bean.CanUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CloudOilBean;
import com.telneria.gwyc.sdk.entity.bean.CarCompanyBean;
import com.telneria.gwyc.sdk.entity.bean.CompanyCarNumBean;
import com.telneria.gwyc.sdk.entity.bean.CompanySetBean;
import com.telneria.gwyc.sdk.entity.bean.CooperationOilBean;
import com.telneria.gwyc.sdk.entity.bean.DataUserInfoBean;
import com.telneria.gwyc.sdk.entity.bean.MileageInfoBean;
import com.telneria.gwyc.sdk.entity.bean.OilScreenBean;
import com.telneria.gwyc.sdk.entity.bean.OnlineBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.PayQrBean;
import com.telneria.gwyc.sdk.entity.bean.PayStatusBean;
import com.telneria.gwyc.sdk.entity.bean.ScanWhiteInfo;
import com.telneria.gwyc.sdk.entity.bean.TaskBean;
import com.telneria.gwyc.sdk.entity.bean.UsableCarBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarRecordBean;
import com.telneria.gwyc.sdk.entity.bean.WhiteBarBean;
import com.telneria.gwyc.sdk.entity.response.CarBusinessTravelPlanAppHomeListBean;
import com.telneria.gwyc.sdk.entity.response.DataApprovalList;
import com.telneria.gwyc.sdk.entity.response.DataStaffAcctInfoByUserId;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeRecommendInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.HomeTabInfo;
import com.telneria.gwyc.sdk.module.home.model.bean.OftenAddressBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.UserConfigInfo;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.BindAccountRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.GetActivateCaptchaRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.OilingPayOrderRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.request.RechargeAndBuyCardRequestBody;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ActivateAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilOilingOrderInfoBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.BrightOilRechargeOrderInfoBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.ConfirmRegisteringAccountBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RechargeCardProductBean;
import com.telneria.gwyc.sdk.module.mvp.model.bean.oil.response.RegisterAccountBean;
import com.telneria.gwyc.sdk.module.search.model.bean.BannerData;
import com.telneria.gwyc.sdk.module.search.model.bean.CarMonthLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.CheckBean;
import com.telneria.gwyc.sdk.module.search.model.bean.DayRouteInfoBean;
import com.telneria.gwyc.sdk.module.search.model.bean.OtherTicketBean;
import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.UseCarLeaseBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.module.task.TaskDetailBean;
import com.telneria.gwyc.sdk.newbase.network.BaseHttpResult;
import com.telneria.gwyc.sdk.voice.bean.SpeechBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MainApiService {

    //获取用户信息
    @GET("user/ztSysUserInfo/getUserInfo")
    Observable<BaseHttpResult<DataUserInfoBean>> getUserInfo();
    //获取搜索页Banner数据
    @GET("platform/cms/banner/app/listOnline")
    Observable<BaseHttpResult<List<BannerData.Info>>> getBannerByCode(@Query("positionCode") String positionCode);
    //获取支付二维码数据
    @GET("oil/oilorder/getPayQrcode")
    Observable<BaseHttpResult<PayQrBean>> getPayQrData(@Query("memberId") String memberId);
    //获取支付二维码状态
    @GET("oil/oilorder/getPayQrcodeStatus")
    Observable<BaseHttpResult<PayStatusBean>> getPayStatusInfo(@Query("qrcode") String qrcode);

    /**
     * Reads the unExpense data for one route and passes routeId as the only query parameter. If
     * routeId is null, Retrofit leaves the parameter out of the URL rather than sending an empty
     * value, so the server receives a request naming no route. The payload is a single
     * DataRouteInfo.DataBean, not a list.
     */
    @GET("car/carroute/unExpense")
    Observable<BaseHttpResult<DataRouteInfo.DataBean>> getNoApplyForInfo(@Query("routeId") String routeId);
    //获取线上默认地址
    @GET("custombusiness/fixed/route/pc/v1/{startLongitude}/{startLatitude}/{companyId}/{name}/{staffId}?size=9999")
    Observable<BaseHttpResult<FixedAddressData>> getFixedAddressData(@Path("startLongitude") double startLongitude,
                                                                     @Path("startLatitude") double startLatitude,
                                                                     @Path("companyId") String companyId,
                                                                     @Path("name") String name,
                                                                     @Path("staffId") String staffId);

    /**
     * Posts a caller-built okhttp RequestBody as it stands. Its content and media type come
     * entirely from the caller, because Retrofit passes a RequestBody through without running any
     * converter on it. The reply is parsed as a list of DayRouteData entries inside
     * BaseHttpResult, so an empty schedule arrives as an empty list inside a normal envelope.
     */
    @POST("car/carTodaySchedule/getTodayScheduleList")
    Observable<BaseHttpResult<List<DayRouteInfoBean.DayRouteData>>> getTodayScheduleData(@Body RequestBody body);

    //获取当月租车费用
    @GET("rent/car/expense/predict/list")
    Observable<BaseHttpResult<List<CarMonthLeaseBean.LeaseData>>> getCarMonthLeaseBillData(@Query("employeeId") String employeeId);

    /**获取硬件设备Gps轨迹数据*/
    @GET("car/carcoordinates/getTraceRouteByGps")
    Observable<BaseHttpResult<List<DataTraceRouteByGps.DataBean>>> getHardwareScreenData(
            @Query("employeeId") String employeeId ,@Query("carId") String carId , @Query("startTime") String startTime, @Query("endTime") String endTime
    );

    /**获取用户配置*/
    @GET("car/carempconfig/getEmpConfig")
    Observable<BaseHttpResult<List<UserConfigInfo>>> getUserConfigData(
            @Query("companyId") String companyId, @Query("configType") String configType
    );

    /**修改用户配置*/
    @GET("car/carempconfig/updateConfig")
    Observable<BaseHttpResult<Object>> updateUserConfig(
            @Query("companyId") String companyId, @Query("configType") String configType,@Query("value") String value
    );
    /**获取我的界面数据*/
    @GET("car/app/personal/data/getCarData")
    Observable<BaseHttpResult<MineCarStatusData.Data>> getCarsData(@Query("employeeId") String employeeId, @Query("companyId") String companyId);

    /**获取审批数*/
    @POST("tool/backlog/queryMyApproval")
    Observable<BaseHttpResult<CheckBean>> getCheckCountData(@Query("companyId") String companyId, @Query("empId") String empId,
                                                            @Query("page") String page, @Query("pageSize") String pageSize);

    /**获取未完成行程列表*/
    @GET("car/carroute/getUnFinishedRoute")
    Observable<BaseHttpResult<DataApprovalList.DataBeanX>> getUnFinishedRouteData(@Query("companyId") String companyId,@Query("isMatch") String isMatch,
                                                                                  @Query("beginDate") String beginDate,@Query("endDate") String endDate,
                                                                                  @Query("status") String status,@Query("isTask") String isTask,
                                                                                  @Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
                                                                                  @Query("isGpsHardware") String isGpsHardware);

    /**消息通知 标记已读*/
    @POST("car/media/notice/view")
    Observable<BaseHttpResult<Object>> readNewsDetail(@Body RequestBody body);

    /**任务列表*/
    @GET("car/carroute/getRouteListWithStatus")
    Observable<BaseHttpResult<TaskBean>> getTaskListInfo(@Query("beginDate") String beginDate, @Query("endDate") String endDate,
                                                         @Query("companyId") String companyId, @Query("status") String status,
                                                         @Query("carInfoId") String carInfoId, @Query("isMatch") String isMatch,
                                                         @Query("isTask") String isTask, @Query("taskComanyId") String taskComanyId,
                                                         @Query("isGpsHardware") String isGpsHardware, @Query("pageNum") String pageNum,
                                                         @Query("pageSize") String pageSize);

    /**获取扫码白名单*/
    @POST("rent/whitelist/queryList")
    Observable<BaseHttpResult<ScanWhiteInfo>> getScanQRCodeWhiteData();

    //获取已提交的用车申请
    @GET("rent/carCompanyrentService/subService")
    Observable<BaseHttpResult<String>> getSubmitApplyForCompanyData(@Query("userId") String userId);

    //获取高频地址数据
    @POST("car/commonAddress/getEmpIdOrUserIdAddress")
    Observable<BaseHttpResult<OftenAddressBean>> getOftenAddressData(@Body RequestBody body);

    //新增或修改高频地址
    @POST("car/commonAddress/addOrUpdateCommonAddress")
    Observable<BaseHttpResult<OftenAddressBean>> updateOftenAddressData(@Body RequestBody body);

    //删除高频地址
    @POST("car/commonAddress/getIdDelAddress")
    Observable<BaseHttpResult<Object>> deleteOftenAddressData(@Body RequestBody body);

    //获取油费卡设置
    @POST("oil/oilcardinfo/getCarInfoByPlateNumberListV1")
    Observable<BaseHttpResult<List<DataOilCard.DataBean>>> getOilCardInfo(@Query("plateNumberList") String carNumber,
                                                                          @Query("companyId") String companyId);

    //更新高频地址使用次数
    @FormUrlEncoded
    @POST("car/commonAddress/updateNum")
    Observable<BaseHttpResult<Object>> getUpdateCommonAddressData(@Field("ids") String ids);

    //获取公司集合配置项
    @GET("car/carconfig/getConfigMapByCompanyId")
    Observable<BaseHttpResult<CompanySetBean.CompanyBean>> getCompanySettingData(@Query("companyId") String companyId);

    /**获取用车服务数据*/
    @POST("platform/platformService/pc/v1/queryServiceByCodeAndCstm")
    Observable<BaseHttpResult<List<UseCarLeaseBean.CarLeaseData>>> getUseCarService(@Body RequestBody body);

    //获取归属公司
    @GET("car/carinfo/groupCompanyAssignCarListByUser")
    Observable<BaseHttpResult<List<CompanyCarNumBean.CompanyData>>> getHaveCarCompanyData(@Query("userId") String userId);

    //获取归属公司，换车弹窗用
    @GET("car/carinfo/groupCompanyAssignCarListByUser")
    Observable<BaseHttpResult<List<CarCompanyBean>>> getHaveCarCompanyList(@Query("userId") String userId);

    /**可用车辆接口*/
    @GET("car/carinfo/findAppointAndAssignByEmployeeId")
    Observable<BaseHttpResult<List<CanUseCarBean.UseCarData>>> getUseCardInfo(@Query("employeeId") String employeeId);

    //获取天气，地址由调用方传入
    @GET
    Observable<WeatherDataV2> getWeatherByQQ(@Url String baseUrl, @Query("source") String source, @Query("weather_type") String weatherType,
                                             @Query("province") String province, @Query("city") String city);

    /**
     * Form-encodes each entry of the map as a field, turning each value into a string through its
     * toString conversion. A map of two entries becomes a body of two name=value pairs joined by
     * an ampersand, each part URL-encoded. Retrofit rejects a null map, a null key or a null value
     * with an IllegalArgumentException when the request is built. Callers must therefore drop
     * absent entries before calling rather than pass nulls. The order of the POST and
     * FormUrlEncoded annotations has no effect.
     */
    @POST("nlp/routeTemplate/understanding")
    @FormUrlEncoded
    Observable<BaseHttpResult<SpeechBean>> nlp(@FieldMap Map<String, Object> requestBody);

    /**修改默认公司*/
    @GET("user/ztSysStaffInfo/setLoginCompany")
    Observable<BaseHttpResult<Object>> setLoginCompanyData(@QueryMap Map<String, Object> queryBody);

    /**
     *  获取用车记录
     */
    @GET("car/caruserecordapply/app/countCurrentMonthByAppStatus")
    Observable<BaseHttpResult<UseCarRecordBean>> getUseCarRecordData(@Query("employeeId") String employeeId);

    /**
     *  获取里程统计记录
     */
    @POST("car/carRouteApply/statisticsMyMileage")
    Observable<BaseHttpResult<MileageInfoBean>> getRouteBillRecord(@Body RequestBody requestBody);

    /**
     *  获取周榜人员信息
     */
    @GET("car/routeTop/weekTopInfo")
    Observable<BaseHttpResult<WeekTopBean.TopData>> getWeekTopData(@Query("companyId") String companyId, @Query("userId") String userId,
                                                                   @Query("week") String week);
    /**
     *  获取周榜列表
     */
    @GET("car/routeTop/weekTop")
    Observable<BaseHttpResult<RouteRankingBean.RankingData>> getRouteRankingData(@Query("companyId") String companyId, @Query("week") String week
            , @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**点赞/点踩*/
    @GET("car/routeTop/like")
    Observable<BaseHttpResult<Object>> toPraiseUser(@Query("type") String type, @Query("itemId") String itemId,
                                                    @Query("isLike") String isLike);
    /**获取热门H5*/
    @GET("platform/cms/apptransformers/app/getUserTransformersById")
    Observable<BaseHttpResult<OtherTicketBean.OtherData>> getH5LinkData(@Query("id") String id, @Query("companyId") String companyId
    , @Query("employeeId") String employeeId);
    /**暂停行程*/
    @POST("car/carroute/suspendRoute")
    Observable<BaseHttpResult<DataSuspenRoute.DataBean>> suspendRoute(@Body RequestBody body);

    /**开始行程*/
    @POST("car/carroute/beginRoute")
    Observable<BaseHttpResult<DataNaviBegin.DataBean>> beginRoute(@Body RequestBody body);

    /**结束行程并获取详情*/
    @POST("car/carroute/endRouteAndGetDetail")
    Observable<BaseHttpResult<DataNaviEnd.DataBean>> endRouteAndGetDetail(@Body RequestBody body);

    /**获取可用车辆*/
    @GET("car/carinfo/app/listRouteCarByEmployeeId")
    Observable<BaseHttpResult<List<UsableCarBean.UsableCar>>> getUsableContainHardwareCar(@QueryMap Map<String, Object> queryBody);

    /**设置使用车辆*/
    @POST("car/carinfo/settingUsingCar")
    Observable<BaseHttpResult<Boolean>> setDriveCarInfo(@Body RequestBody body);

    /**
     * Reads the getWetDriverCarInfo list for one company and employee, passed as the companyId and
     * empId query parameters. A null argument is left out of the URL instead of being sent empty.
     * The result is a list of WetRentDriverCar inside the usual envelope, so callers must handle
     * an empty list as well as an error status in BaseHttpResult.
     */
    @GET("rent/wetCarRent/getWetDriverCarInfo")
    Observable<BaseHttpResult<List<WetRentDriverCar>>> getWetDriverCarList(@Query("companyId") String companyId, @Query("empId") String empId);

    /**
     * 是否开启了商旅服务
     */
    @GET("custombusiness/carbusinesstravelinfo/checkBusinessTravelServiceOpenStatus")
    Observable<BaseHttpResult<Boolean>> checkBusinessTravelServiceOpenStatus(@Query("companyId") String companyId);

    /**
     * 商旅订单列表
     */
    @GET("custombusiness/carbusinesstravelplan/getCarBusinessTravelPlanAppHomeList")
    Observable<BaseHttpResult<List<CarBusinessTravelPlanAppHomeListBean>>> getCarBusinessTravelInfoAppHomeList(@QueryMap Map<String, Object> queryBody);

    /**获取信用借条数据*/
    @GET("tool/payment/queryIouInfo")
    Observable<BaseHttpResult<List<WhiteBarBean>>> getWhiteBarData(@Query("userId") String userId, @Query("companyId") String companyId);

    //获取首页Tab数据
    @GET("platform/galaxycard/queryNewAllBar")
    Observable<BaseHttpResult<ArrayList<HomeTabInfo>>> getHomeTabData();

    //获取首页底部banner
    @GET("platform/cms/apptransformers/app/listOnline")
    Observable<BaseHttpResult<List<OnlineBean>>> getOnlineData(@Query("businessCode") String businessCode, @Query("companyId") String companyId,
                                                               @Query("employeeId") String employeeId, @Query("type") String type);

    // 经纬度、推荐场景编码获取
    @POST("platform/recommendation/list")
    Observable<BaseHttpResult<List<HomeRecommendInfo>>> getHomeRecommendData(@Body RequestBody body);

    /**
     * 获取批量申请路线列表
     */
    @GET("car/carroutebatchapplyinfo/getBatchApplyRouteList")
    Observable<BaseHttpResult<ApprovalRouteBean.ApprovalBean>> getBatchTaskListInfo(@Query("companyId") String companyId, @Query("beginDate")String beginDate,
                                                                                      @Query("endDate")String endDate,@Query("pageNum")String pageNum,
                                                                                      @Query("pageSize")String pageSize,@Query("isTask")String isTask);

    /**获取任务路线*/
    @GET("car/carroute/getRouteList")
    Observable<BaseHttpResult<ApprovalRouteBean.ApprovalBean>> getRouteData(@Query("id") String id);

    /**获取行程详情*/
    @GET("car/carroute/getRouteDetail")
    Observable<BaseHttpResult<TaskDetailBean>> getTaskDetail(@Query("routeId") String routeId);

    /**获取订单详情*/
    @GET("tool/payment/selectOrderPage")
    Observable<BaseHttpResult<OrderFormBean.DataBean>> getOrderDetail(@Query("id") String id);

    // 以下功能 在线油卡

    //根据用户ID获取员工账户信息
    @GET("oil/account/acctstaffinfo/queryStaffAcctInfoByUserId")
    Observable<BaseHttpResult<List<DataStaffAcctInfoByUserId.DataBean>>> getAccountInfo(@Query("companyId") String companyId,
                                                                                        @Query("userId") String userId);
    //查询运营公司信息
    @GET("oil/oilaccountinfo/queryOperCompanyInfo")
    Observable<BaseHttpResult<DataOperComInfo.DataBean>> getQueryOpenOilInfo(@Query("companyId") String companyId);

    //检查是否可以注册
    @GET("oil/oilghuserinfo/verificationMember")
    Observable<BaseHttpResult<CloudOilBean>> queryWhetherCanRegister(@Query("companyId") String companyId,
                                                                     @Query("userId") String userId);

    //查询是否注册为会员
    @GET("oil/oilghuserinfo/getMemberInfo")
    Observable<BaseHttpResult<CloudOilBean>> getMemberInfo(@Query("companyId") String companyId,
                                                           @Query("userId") String userId);

    //查询油站会员信息
    @GET("oil/oilghuserinfo/getMemberInfo")
    Observable<BaseHttpResult<CloudOilBean>> getOilStationMemberInfo(@Query("companyId") String companyId,
                                                                     @Query("userId") String userId);

    //设置绑定支付标记
    @POST("oil/oilghuserinfo/updateBindingPayFlag")
    Observable<BaseHttpResult<Object>> bindAliPayOrWechatPay(@Body RequestBody body);

    /**
     * Posts a typed OilingPayOrderRequestBody to createOrderByWallet. Unlike the methods that take
     * a raw RequestBody, this object is serialized by the converter registered on the Retrofit
     * instance. Renaming or removing a field in that class therefore changes what the server
     * receives. The reply is a FuliPayParamsBean, the same type that rechargeAndBuyCard returns,
     * so both flows can share the code that reads those parameters.
     */
    @POST("oil/oilorder/createOrderByWallet")
    Observable<BaseHttpResult<FuliPayParamsBean>> createFuliPayOilingOrder(@Body OilingPayOrderRequestBody oilingPayOrderRequestBody);

    /**
     * Posts a typed BindAccountRequestBody to updateBindingPayFlag, the same path that
     * bindAliPayOrWechatPay uses with a caller-built RequestBody. Here the converter serializes
     * the body, while there the caller supplies the bytes. Both return an untyped Object payload,
     * so callers can check only the envelope's status and message.
     */
    @POST("oil/oilghuserinfo/updateBindingPayFlag")
    Observable<BaseHttpResult<Object>> setBoundAccountStatus(@Body BindAccountRequestBody bindAccountRequestBody);

    /**
     * Takes the same OilingPayOrderRequestBody as createFuliPayOilingOrder but posts it to
     * createOrderByAcct, so one request object serves both order paths. The payload here is a
     * plain String rather than a parameter bean. Code that handles both orders cannot treat their
     * results the same way.
     */
    @POST("oil/oilorder/createOrderByAcct")
    Observable<BaseHttpResult<String>> createRemainingPayOilingOrder(@Body OilingPayOrderRequestBody oilingPayOrderRequestBody);

    //查询加油订单信息
    @FormUrlEncoded
    @POST("oil/oilorder/getOrderInfoByNo")
    Observable<BaseHttpResult<BrightOilOilingOrderInfoBean>> getOilingOrderInfo(@Field("orderNo") String orderNo);

    /**
     * Registers through a caller-built RequestBody and returns a RegisterAccountBean. Because no
     * converter runs, the caller decides both the field layout and the media type. The
     * neighbouring bank-card calls differ: getActivateCaptcha sends a typed body, and
     * registerBankAccount sends query parameters.
     */
    @POST("oil/oilghuserinfo/register")
    Observable<BaseHttpResult<RegisterAccountBean>> registerAccount(@Body RequestBody requestBody);

    //获取银行卡激活验证码
    @POST("oil/oilghuserinfo/activateBankCard")
    Observable<BaseHttpResult<ActivateAccountBean>> getActivateCaptcha(@Body GetActivateCaptchaRequestBody getActivateCaptchaRequestBody);

    /**
     * Sends memberId, signSeqNo and smsCode as query parameters on a GET to confirmBankCard, so
     * all three appear in the request URL, each URL-encoded by Retrofit. Any null argument is left
     * out of the URL instead of sent empty, so the request still goes out with fewer parameters.
     * The reply is parsed into a ConfirmRegisteringAccountBean inside the usual envelope.
     */
    @GET("oil/oilghuserinfo/confirmBankCard")
    Observable<BaseHttpResult<ConfirmRegisteringAccountBean>> registerBankAccount(@Query("memberId") String memberId,
                                                                                  @Query("signSeqNo") String signSeqNo,
                                                                                  @Query("smsCode") String smsCode);

    //获取充值卡产品信息
    @GET("oil/oilghuserinfo/getProductInfo")
    Observable<BaseHttpResult<RechargeCardProductBean>> getRechargeCardProductInfo(@Query("memberId") String memberId);

    //充值购卡
    @POST("oil/oilghuserinfo/ghBuyCard")
    Observable<BaseHttpResult<FuliPayParamsBean>> rechargeAndBuyCard(@Body RechargeAndBuyCardRequestBody rechargeAndBuyCardRequestBody);

    //查询充值购卡订单信息
    @GET("oil/oilghuserinfo/ghBuyCardOrderInfo")
    Observable<BaseHttpResult<BrightOilRechargeOrderInfoBean>> getBrightOilRechargeOrderInfo(@Query("orderNo") String orderNo);

    /**
     * Posts a caller-built RequestBody to oilstation/getInfo and reads a single
     * DataOilInfo.DataBean. getOilListInfo, just below, posts a body in the same style to
     * getCooperationStation and gets back a list of CooperationOilBean. For both, the caller must
     * set the body's content and media type, since Retrofit sends a RequestBody without converting
     * it.
     */
    @POST("oil/oilstation/getInfo")
    Observable<BaseHttpResult<DataOilInfo.DataBean>> getOilDetailInfo(@Body RequestBody body);

    //获取合作油站列表
    @POST("oil/oilstation/getCooperationStation")
    Observable<BaseHttpResult<List<CooperationOilBean>>> getOilListInfo(@Body RequestBody body);

    //获取油枪信息
    @GET("oil/oilGunInfo/getByStationId")
    Observable<BaseHttpResult<List<OilGunQualityBean>>> getOilGunInfo(@Query("stationId") String stationId,
                                                                      @Query("channelId") String channelId);

    //获取油站筛选字典项
    @GET("platform/ztsysdictionaryinfo/listByType?")
    Observable<BaseHttpResult<List<OilScreenBean>>> getOilScreenInfo(@Query("type") String type);

}
