/*
 * Wraps the car-application and car-rental HTTP endpoints. Each method reads the current access
 * token into a header map under the key Authorization, then builds a parameter map or takes a
 * request object. It calls RetrofitClient with the endpoint from HttpConfig.RequestUrl and
 * subscribes with RxUtils' default subscriber, so the typed result reaches the caller's RxCallBack
 * asynchronously. The class holds no fields, so calls are independent of each other, and the token
 * and any company or staff id are read from their singletons at each call.
 */
package com.telneria.gwyc.sdk.ui.activity.applyfor.model;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.entity.BaseJsonData;
import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataFindLendTimeByCarId;
import com.telneria.gwyc.sdk.entity.DataListCarIdle;
import com.telneria.gwyc.sdk.entity.DataListCarIdlePage;
import com.telneria.gwyc.sdk.entity.bean.ApplyForUseCarBean;
import com.telneria.gwyc.sdk.entity.bean.CarRentOrderBean;
import com.telneria.gwyc.sdk.entity.bean.UseCarReasonBean;
import com.telneria.gwyc.sdk.entity.request.CarApplyRequest;
import com.telneria.gwyc.sdk.entity.request.RentCarApplyRequest;
import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.net.RetrofitClient;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.net.RxUtils;
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP;

import java.util.HashMap;

public class ApplyForCarModel {

  /**
   * Looks up lend times for one car. The start and end are optional and are left out of the query
   * when null or empty, so passing neither sends only carInfoId.
   */
  public void findLendTimeByCarId(String carInfo, String startTime, String endTime,
      RxCallBack<DataFindLendTimeByCarId> callback) {
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("carInfoId", carInfo);
    if (!TextUtils.isEmpty(startTime)) {
      params.put("lendStartTime", startTime);
    }
    if (!TextUtils.isEmpty(endTime)) {
      params.put("lendEndTime", endTime);
    }
    RetrofitClient.getInstance()
        .getAsync(DataFindLendTimeByCarId.class, HttpConfig.RequestUrl.findLendTimeByCarId(), params,
            stringStringHashMap).subscribe(RxUtils.<DataFindLendTimeByCarId>getDefaultSubscriber(callback));
  }

  /**
   * Unlike findLendTimeByCarId, all three values are put into the map without an emptiness check.
   */
  public void checkCarStateById(String carInfo, String startTime, String endTime,
      RxCallBack<BaseJsonData> callback) {
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("carInfoId", carInfo);
    params.put("lendStartTime", startTime);
    params.put("lendEndTime", endTime);
    RetrofitClient.getInstance()
        .getAsync(BaseJsonData.class, HttpConfig.RequestUrl.checkCarStateById(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseJsonData>getDefaultSubscriber(callback));
  }

  /**
   * 获取所有车辆
   */
  public void getCarinfoList(RxCallBack<DataListCarIdle> callback) {
    // Takes no filter from the caller: the company comes from the logged-in user and is sent under
    // the key companyInfoId, while the other company-scoped queries here use companyId.
    String token = AccessTokenSP.getInstance().getAccessToken();
    String companyId = UserHelper.getInstance().getLoginComId();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("companyInfoId", companyId);
    RetrofitClient.getInstance()
        .getAsync(DataListCarIdle.class, HttpConfig.RequestUrl.getCarinfoList(), params, stringStringHashMap)
        .subscribe(RxUtils.<DataListCarIdle>getDefaultSubscriber(callback));
  }

  /**
   * A paged idle-car query with the page size set to "10" and pageNum passed through as given.
   * carInfoId and companyId are added only when non-empty, while both times are always put into
   * the map.
   */
  public void pageCarIdle(String carInfo, String startTime, String endTime, String pageNum,
      RxCallBack<DataListCarIdlePage> callback) {
    String token = AccessTokenSP.getInstance().getAccessToken();
    String companyId = UserHelper.getInstance().getLoginComId();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    if (!TextUtils.isEmpty(carInfo)) {
      params.put("carInfoId", carInfo);
    }
    params.put("lendStartTime", startTime);
    params.put("lendEndTime", endTime);
    if (!TextUtils.isEmpty(companyId)) {
      params.put("companyId", companyId);
    }
    params.put("pageNum", pageNum);
    params.put("pageSize", "10");
    RetrofitClient.getInstance().getAsync(DataListCarIdlePage.class, HttpConfig.RequestUrl.pageCarIdle(), params,
        stringStringHashMap).subscribe(RxUtils.<DataListCarIdlePage>getDefaultSubscriber(callback));
  }

  //申请用车
  public void carApply(CarApplyRequest params, RxCallBack<BaseJsonData> callback) {
    // Posts the request object itself through postAsync instead of building a parameter map.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    RetrofitClient.getInstance()
        .postAsync(BaseJsonData.class, HttpConfig.RequestUrl.carApply(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseJsonData>getDefaultSubscriber(callback));
  }

  /**
   * 搜索可用车俩信息
   *
   * @param carInfoId     车俩type
   * @param lendStartTime 开始时间
   * @param lendEndTime   结束时间
   */
  public void listCarIdle(String carInfoId, String lendStartTime, String lendEndTime,
      RxCallBack<DataListCarIdle> callback) {
    // Sends the time window, plus companyId when the login company id is non-empty.
    String token = AccessTokenSP.getInstance().getAccessToken();
    String companyId = UserHelper.getInstance().getLoginComId();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("lendStartTime", lendStartTime);
    params.put("lendEndTime", lendEndTime);
    if (!TextUtils.isEmpty(companyId)) {
      params.put("companyId", companyId);
    }
    RetrofitClient.getInstance()
        .getAsync(DataListCarIdle.class, HttpConfig.RequestUrl.listCarIdle(), params, stringStringHashMap)
        .subscribe(RxUtils.<DataListCarIdle>getDefaultSubscriber(callback));
  }


  /**
   * 用车原因
   */
  public void UseCarReason(String companyId, RxCallBack<UseCarReasonBean> callback) {
    // Uses the company id passed in rather than reading the logged-in one.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("companyId", companyId);
    RetrofitClient.getInstance()
        .getAsync(UseCarReasonBean.class, HttpConfig.RequestUrl.getUseCarReasonPort(), params, stringStringHashMap)
        .subscribe(RxUtils.<UseCarReasonBean>getDefaultSubscriber(callback));
  }

  /**
   * 根据用户id和公司id来获取审批流程
   */
  public void getBusinessFlowInfo(String companyId, String userId, RxCallBack<BaseResult> callback) {
    // fromKey is always the literal car_apply; the company and user ids come from the caller.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("fromKey", "car_apply");
    params.put("companyId", companyId);
    params.put("userId", userId);
    RetrofitClient.getInstance().getAsync(BaseResult.class, HttpConfig.RequestUrl.getBusinessFlowInf(), params,
        stringStringHashMap).subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));
  }

  /**
   * 获取 申请用车 详情
   */
  public void getApplyForUseInfo(String id, RxCallBack<ApplyForUseCarBean> callback) {
    // Fetches one application by id and parses it into an ApplyForUseCarBean.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("id", id);
    RetrofitClient.getInstance()
        .getAsync(ApplyForUseCarBean.class, HttpConfig.RequestUrl.getApplyForUseCarInfo(), params, stringStringHashMap)
        .subscribe(RxUtils.<ApplyForUseCarBean>getDefaultSubscriber(callback));
  }

  /**
   * 申请租车
   */
  public void applyRentCar(RentCarApplyRequest params, RxCallBack<BaseResult> callback) {
    // Posts the rental request object through postAsync and parses the reply as a BaseResult.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    RetrofitClient.getInstance()
        .postAsync(BaseResult.class, HttpConfig.RequestUrl.rentCarApply(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));
  }

  /**
   * 租车列表（查询 全部列表 不传状态 ）
   */
  public void rentCarList(String userId, String pageNum, int status, RxCallBack<BaseResult> callback) {
    // A status of 0 adds no appStatus key; any other value is sent as text, so 3 becomes "3". This
    // list is sent with postAsyncFromBody, unlike the GET queries above.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap params = new HashMap<>();
    params.put("employeeId", userId);
    params.put("pageNum", pageNum);
    if (status != 0) {
      params.put("appStatus", status + "");
    }

    RetrofitClient.getInstance()
        .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.getRentCarApply(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));
  }


  /**
   * 重新申请租车
   *
   * @param id
   */
  public void rentCarDetil(String id, RxCallBack<CarRentOrderBean> callback) {
    // Reads the order detail from the reapplyDetail endpoint by order id.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("id", id);
    RetrofitClient.getInstance()
        .getAsync(CarRentOrderBean.class, HttpConfig.RequestUrl.reapplyDetail(), params, stringStringHashMap)
        .subscribe(RxUtils.<CarRentOrderBean>getDefaultSubscriber(callback));
  }


  /**
   * 根据流程ID作废申请单
   */
  public void cancelRentCar(String processInstanceId, RxCallBack<BaseResult> callback) {
    // Sends the process id under processId, plus the current staff id as userId, which is read at
    // call time rather than passed in.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("processId", processInstanceId);
    params.put("userId", UserHelper.getInstance().getStaffId());
    RetrofitClient.getInstance()
        .postAsyncFromBody(BaseResult.class, HttpConfig.RequestUrl.cancelCarRentDetailById(), params,
            stringStringHashMap).subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));

  }

  /**
   * 根据ID删除租车单
   */
  public void dropRentCar(String id, RxCallBack<BaseResult> callback) {
    // Posts only the order id, through postAsync.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("id", id);
    RetrofitClient.getInstance()
        .postAsync(BaseResult.class, HttpConfig.RequestUrl.dropCarRentDetailById(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));
  }

  /**
   * 无需申请车辆列表
   */
  public void getUseCarNoApplyFor(String id, RxCallBack<BaseResult> callback) {
    // Posts a single id through postAsync and hands back the reply as a plain BaseResult.
    String token = AccessTokenSP.getInstance().getAccessToken();
    HashMap<String, String> stringStringHashMap = new HashMap<>();
    stringStringHashMap.put("Authorization", token);
    HashMap<String, String> params = new HashMap<>();
    params.put("id", id);
    RetrofitClient.getInstance()
        .postAsync(BaseResult.class, HttpConfig.RequestUrl.getUseCarNoApplyFor(), params, stringStringHashMap)
        .subscribe(RxUtils.<BaseResult>getDefaultSubscriber(callback));

  }
}
