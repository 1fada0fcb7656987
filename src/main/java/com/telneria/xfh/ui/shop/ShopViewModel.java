/*
 * Calls the cart and product endpoints for the shop screens and hands each reply to its screen
 * through one SingleLiveEvent per request. Each method shows the loading dialog, builds its
 * parameters, runs the request on the io scheduler and receives the result on the Android main
 * thread. The dialog is dismissed on both success and error. Whether a reply's code means success
 * is left to the observers: any entity the request returns is published as it is.
 */
package com.telneria.xfh.ui.shop;

import android.app.Application;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.constants.ApiUrl;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.network.okhttp.OkHttpHelper;
import com.telneria.xfh.ui.shop.data.ShopCarRequest;
import com.telneria.xfh.utils.GsonUtil;
import com.telneria.xfh.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Wraps the cart and product endpoints. Each success is published on its SingleLiveEvent, while
 * errors show a toast and publish nothing (the product list publishes null).
 */
public class ShopViewModel extends BaseViewModel {

    public ShopViewModel(Application application) {
        super(application);
    }

    /**
     * ShopCarActivity observes the buy, cart list, add and delete events; the product events
     * belong to the product screens.
     */
    public SingleLiveEvent<BaseEntity> prodListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> prodDetailResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> addShopCarResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> delShopCarResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> shopCarListResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> buyResponse = new SingleLiveEvent<>();
    public SingleLiveEvent<BaseEntity> ImTicketResponse = new SingleLiveEvent<>();

    /**
     * Posts companyId as the only field; the reply, even one with a failure code, goes to
     * shopCarListResponse.
     */
    public void getShopCarList(String companyId){
        showDialog();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("companyId",companyId);
        // observeOn(mainThread) puts doSuccess and doError, and so setValue and dismissDialog, on
        // the main thread, where the observers update views directly.
        XfhRetrofitApi.getXfhApiService().shopCarList(ApiUrl.XFH_QUERY_SHOP_CAR,hashMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        shopCarListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        // Nothing is published on failure, so ShopCarActivity keeps showing its
                        // previous list.
                        ToastUtils.showShort(ape.message);
                    }
                });
    }

    /**
     * cartPids is the comma-joined id string built by ShopCarActivity, trailing comma included,
     * e.g. "5,9,"; buyCompanyId is the current company.
     */
    public void buy(String buyCompanyId,String cartPids){
        showDialog();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("buyCompanyId",buyCompanyId);
        hashMap.put("cartPids",cartPids);
        XfhRetrofitApi.getXfhApiService().buy(ApiUrl.XFH_CONFIRM_ORDER,hashMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        buyResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        // A failed order publishes nothing, so the cart screen stays open with its
                        // selection intact.
                        ToastUtils.showShort(ape.message);
                    }
                });
    }

    /**
     * ids is either one row id, from a count reduced to 0, or a comma-joined list from the delete
     * dialog; ShopCarActivity tells the two apart by its own delMore flag, not by anything in the
     * reply.
     */
    public void delShopCar(String ids){
        showDialog();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("ids",ids);
        XfhRetrofitApi.getXfhApiService().delShopCar(ApiUrl.XFH_DELETE_SHOP_CAR,hashMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        delShopCarResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        ToastUtils.showShort(ape.message);
                    }
                });
    }

    /**
     * Unlike the other calls, this sends the request object as a JSON body built by GsonUtil
     * instead of a string map; ShopCarActivity uses it to set an existing row's absolute quantity,
     * passing the row id.
     */
    public void addShopCar(ShopCarRequest request){
        showDialog();
        XfhRetrofitApi.getXfhApiService().addShopCar(ApiUrl.XFH_ADD_SHOP_CAR,OkHttpHelper.getJsonRequestBody(GsonUtil.toJson(request))).
                 subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        addShopCarResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        // A failed edit publishes nothing, so the row keeps its old number while
                        // the pending count set by ShopCarActivity stays as it was.
                        ToastUtils.showShort(ape.message);
                    }
                });
    }

    public void getProdList(HashMap<String,String> params){
        showDialog();
        // A copy: the request reads it later, on the io thread, while the screen's map changes.
        XfhRetrofitApi.getXfhApiService().prodList(ApiUrl.XFH_PROD_LIST,new HashMap<>(params)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        prodListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        ToastUtils.showShort(ape.message);
                        prodListResponse.setValue(null);
                    }
                });
    }

    /**
     * Fetches one product by id; on failure prodDetailResponse receives nothing, so its observer
     * gets no reply at all.
     */
    public void getProdDetail(String id){
        showDialog();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id",id);
        XfhRetrofitApi.getXfhApiService().prodDetail(ApiUrl.XFH_PROD_DETAIL,hashMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        prodDetailResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException ape) {
                        dismissDialog();
                        ToastUtils.showShort(ape.message);
                    }
                });
    }

}
