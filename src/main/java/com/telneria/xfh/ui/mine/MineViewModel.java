/*
 * Issues the network requests for the profile screens of this package and reports each result
 * through a public SingleLiveEvent field. Each request method builds a HashMap of form parameters,
 * calls a method of XfhRetrofitApi's service, runs it on the io scheduler, observes on the Android
 * main thread and, in a BaseSingleObserver, sets the matching field on success. Most failures only
 * show a toast. A few calls wrap the request in showDialog and dismissDialog, and getXy chains two
 * requests into one combined list.
 */
package com.telneria.xfh.ui.mine;

import android.app.Application;
import android.text.TextUtils;

import com.telneria.xfh.constants.ApiUrl;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.ui.applist.HomeUtils;
import com.telneria.xfh.ui.home.HomeViewModel;
import com.telneria.xfh.ui.home.data.RegisterContentResponse;
import com.telneria.xfh.utils.ToastUtils;
import com.telneria.xfh.utils.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineViewModel extends HomeViewModel {
    public MineViewModel(Application application) {
        super(application);
    }

    /**
     * Results reach callers only through these fields; each one is set by a single method below,
     * and xyResponse carries a merged list instead of a raw entity.
     */
    public SingleLiveEvent<BaseEntity> cancleServiceResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> companyInfoResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> contractListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> invoiceListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> orderListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> userInfoResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> electTicketResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<List<RegisterContentResponse>> xyResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> filesResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> certifyResponse = new SingleLiveEvent<>();

    public SingleLiveEvent<BaseEntity> personInfoResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> fxOrderResponse = new SingleLiveEvent<>();
    //验票权限
    public SingleLiveEvent<BaseEntity> hasPermissionResponse = new SingleLiveEvent<>();

    /**
     * 注销
     *
     * @param accessToken
     * @param registerId
     */
    public void cancleService(String accessToken, String registerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        // The access token goes as its own argument, while the register id travels in the form
        // map.
        XfhRetrofitApi.getXfhApiService().zhuxiao(accessToken, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        cancleServiceResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    public void getPersonInfo(String registerId) {
        // Shows the dialog before the request; both callbacks dismiss it, on success before
        // publishing the result.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // The argument is sent under the key "accessToken", unlike the other requests here, which
        // send "registerId".
        map.put("accessToken", registerId);
        //个人注册查询
        XfhRetrofitApi.getXfhApiService().personInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        personInfoResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    public void getFxOrder(String registerId) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        // This call passes the endpoint ApiUrl.XFH_FX_ORDER as its first argument, unlike the
        // fixed endpoints used elsewhere in this class.
        XfhRetrofitApi.getXfhApiService().getFxOrder(ApiUrl.XFH_FX_ORDER, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        fxOrderResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        // A failure only closes the dialog: fxOrderResponse is left unchanged and
                        // no message is shown.
                        dismissDialog();
                    }
                });
    }

    /**
     * 企业基本信息
     *
     * @param registerId
     */
    @Override
    public void getCompanyInfo(String registerId) {
        // Replaces the inherited getCompanyInfo; its result is published through this class's
        // companyInfoResponse.
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        XfhRetrofitApi.getXfhApiService().companyIofo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        companyInfoResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }


    /**
     * 获取我的证件
     *
     * @param registerId
     */
    public void getMyCertify(String registerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        XfhRetrofitApi.getXfhApiService().getMineCertify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        certifyResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 合同列表
     *
     * @param registerId
     */
    public void getContractList(String registerId, String signType, String startTime, String endTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        // Optional filters are sent only when non-empty; TextUtils.isEmpty treats null as empty,
        // so both null and "" leave the key out.
        if (!TextUtils.isEmpty(signType))
            map.put("signType", signType);
        if (!TextUtils.isEmpty(startTime))
            map.put("startTime", startTime);
        if (!TextUtils.isEmpty(endTime))
            map.put("endTime", endTime);
        XfhRetrofitApi.getXfhApiService().contractList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        contractListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 获取发票列表
     *
     * @param registerId
     * @param state
     * @param startTime
     * @param endTime
     */
    public void getInvoiceList(String registerId, int state, String startTime, String endTime) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        // Only positive states are sent. Example: state 2 sends "2", while 0 or a negative value
        // omits the key entirely.
        if (state > 0)
            map.put("state", String.valueOf(state));
        if (!TextUtils.isEmpty(startTime))
            map.put("startTime", startTime);
        if (!TextUtils.isEmpty(endTime))
            map.put("endTime", endTime);
        XfhRetrofitApi.getXfhApiService().invoiceList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        invoiceListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param registerId
     */
    public void getUserInfo(String registerId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        XfhRetrofitApi.getXfhApiService().getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        userInfoResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 获取我的订单列表
     *
     * @param number
     */
    public void getOrderList(String number, int current) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", number);
        // Example: current 3 with the fixed size of 10 asks for the third page of ten;
        // MineOrderFragment counts pages from 1.
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(10));
        XfhRetrofitApi.getXfhApiService().getMineOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        orderListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                        // Publishing null lets MineOrderFragment tell a failed request apart and
                        // step its page counter back.
                        orderListResponse.setValue(null);
                    }
                });
    }

    /**
     * 钱包活动
     */
    public void stepIntoPocket() {
        // The dialog is shown before the request, and both callbacks dismiss it.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // Reads the register id and company id from the application context instead of taking them
        // as parameters.
        String registerId = UserUtils.getRegistId(getApplication());
        map.put("registerId", registerId);
        map.put("companyId", HomeUtils.getCompanyId(getApplication()));
        XfhRetrofitApi.getXfhApiService().getEleTicket(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        electTicketResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    public void getXy(String registerId) {
        // rList gathers both responses of this call; a new list is made per call, so repeated
        // calls do not mix results.
        List<RegisterContentResponse> rList = new ArrayList<>();
        XfhRetrofitApi.getXfhApiService()
                .getXYListReal(registerId)
                .flatMap(entity -> {
                    if (entity != null && entity.getCode().equals("1")) {
                        if (entity.getData() != null) {
                            // getDataList parses the data as a list of RegisterContentResponse; a
                            // null or empty result adds nothing.
                            List<RegisterContentResponse> responses = entity.getDataList(RegisterContentResponse.class);
                            if (responses != null && responses.size() > 0) {
                                for (RegisterContentResponse response : responses) {
                                    // Items from the first request are tagged with contract type
                                    // 1; items from the second keep whatever type they were parsed
                                    // with.
                                    response.setContractType(1);
                                }
                                rList.addAll(responses);
                            }
                        }
                    }
                    return XfhRetrofitApi.getXfhApiService().getFxListReal(registerId);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        if (entity != null && entity.getCode().equals("1")) {
                            if (entity.getData() != null) {
                                List<RegisterContentResponse> responses = entity.getDataList(RegisterContentResponse.class);
                                if (responses != null && responses.size() > 0) {
                                    rList.addAll(responses);
                                }
                            }
                        }
                        // Example: 2 items from the first request and 3 from the second publish a
                        // five-item list whose first two are tagged type 1.
                        xyResponse.setValue(rList);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        // On error the list gathered so far is still published: if the second
                        // request fails, the first's items arrive alone; if the first fails, the
                        // list is empty.
                        xyResponse.setValue(rList);
                    }
                });
    }

    public void getCancelFiles2(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", number);
        XfhRetrofitApi.getXfhApiService().getCancelFileList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        filesResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        ToastUtils.showShort(e.message);
                    }
                });
    }

    /**
     * 是否有验票权限
     * @param registerId
     */
    public void hasScanInvoicePermission(String registerId){
        HashMap<String, String> map = new HashMap<>();
        map.put("registerId", registerId);
        // The role code is fixed, so this checks only the scanInvoice permission.
        map.put("roleCode", "scanInvoice");
        XfhRetrofitApi.getXfhApiService().hasPermission(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        hasPermissionResponse.setValue(entity);
                    }

                    // Errors are dropped: hasPermissionResponse is not set and no message is
                    // shown, so observers receive nothing.
                    @Override
                    public void doError(ApiException e) {
                    }
                });
    }

}
