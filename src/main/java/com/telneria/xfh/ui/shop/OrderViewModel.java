/*
 * Issues the order-list and order-detail requests and exposes each result through its own
 * SingleLiveEvent. Both requests fill one shared parameter map, show the loading dialog, run on
 * the IO scheduler, and deliver on the main thread. Each callback dismisses the dialog.
 */
package com.telneria.xfh.ui.shop;

import android.app.Application;

import com.telneria.xfh.base.BaseViewModel;
import com.telneria.xfh.constants.ApiUrl;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.http.SingleLiveEvent;
import com.telneria.xfh.http.XfhRetrofitApi;
import com.telneria.xfh.network.exception.ApiException;
import com.telneria.xfh.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderViewModel extends BaseViewModel {

    /**
     * OrderActivity observes the first event; the second carries related-order detail results.
     */
    public SingleLiveEvent<BaseEntity> orderListResponse = new SingleLiveEvent<BaseEntity>();
    public SingleLiveEvent<BaseEntity> relationOrderResponse = new SingleLiveEvent<BaseEntity>();

    /**
     * One map is reused by both requests and is cleared before each fill, so it only ever holds
     * the current call's parameters.
     */
    private Map<String, String> map = new HashMap<String, String>();

    public OrderViewModel(Application application) {
        super(application);
    }

    //订单列表
    public void getOrderList(int pageIndex, int pageSize, String registerId) {
        // Every showDialog here is paired with a dismissDialog in both the success and the error
        // callback.
        showDialog();

        map.clear();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("registerId", registerId);
        XfhRetrofitApi.getXfhApiService().orderList(ApiUrl.XFH_DIS_ORDER_LIST, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        orderListResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        ToastUtils.showShort(e.message);
                        // Posting null tells OrderActivity the request failed, so it can roll back
                        // its page counter.
                        orderListResponse.setValue(null);
                    }
                });
    }

    //关联订单详情
    public void getRelationOrder(String subOrderId) {
        showDialog();

        map.clear();
        map.put("subOrderId", subOrderId);
        XfhRetrofitApi.getXfhApiService().orderDetail(ApiUrl.XFH_DIS_ORDER_DETAIL, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserver<BaseEntity>() {
                    @Override
                    public void doSuccess(BaseEntity entity) {
                        dismissDialog();
                        relationOrderResponse.setValue(entity);
                    }

                    @Override
                    public void doError(ApiException e) {
                        dismissDialog();
                        // Errors for the detail request post no event, so observers of
                        // relationOrderResponse see nothing on failure apart from the toast.
                        ToastUtils.showShort(e.message);
                    }
                });
    }
}
