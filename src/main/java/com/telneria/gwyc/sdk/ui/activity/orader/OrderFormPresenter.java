/*
 * Forwards the order-list screen's actions (list, delete, cancel, cancel violation, pay, cancel
 * refund) to OrderFormModel and routes each asynchronous answer back to the attached
 * IOrderFormView. Every request follows one pattern: the model runs the call and invokes an
 * RxCallBack, whose onSuccess splits on the result's isSucc flag into the view's success or
 * failure method, while onFailed sends the throwable's message to that same failure method. Every
 * callback first checks getView() for null, so a view detached before the answer arrives gets no
 * calls.
 */
package com.telneria.gwyc.sdk.ui.activity.orader;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.bean.OrderFormBean;
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.oil.order.OilPayModel;

public class OrderFormPresenter extends BasePresenter<IOrderFormView> implements IOrderFormPresenter {

    /**
     * Performs every network call made by this presenter; it is created once, in the constructor.
     */
    private OrderFormModel orderFormModel;
    private OilPayModel oilPayModel;

    /**
     * Hands the view to BasePresenter, whose getView() the callbacks read later, then creates both
     * models.
     */
    public OrderFormPresenter(IOrderFormView rentView) {
        super(rentView);
        orderFormModel = new OrderFormModel();
        oilPayModel = new OilPayModel();
    }

    /**
     * All twelve filter, paging and session values go to the model unchanged, as strings, so any
     * formatting or validation must happen before this call.
     */
    @Override
    public void getOrderFormList( String type, String status, String beginTime, String endTime,
                                  String page, String pageSize, String keyword, String shopId,
                                  String channel, String userId, String token, String version) {
        orderFormModel.getOrderForm(type, status, beginTime, endTime, page, pageSize, keyword, shopId,channel, userId, token, version,new RxCallBack<OrderFormBean>() {
            @Override
            public void onSuccess(OrderFormBean result) {
                // Guards against a view released while the request was in flight; without it the
                // callback would call a method on null.
                if (getView() == null) {
                    return;
                }
                // A delivered response can still carry a server-side rejection, which isSucc
                // separates from the transport errors that arrive through onFailed instead.
                if (result.isSucc()) {
                    getView().getOrderFormSuccess(result);
                } else {
                    // Server rejections and transport errors end in the same failure method, so
                    // the view only ever receives a message string to show.
                    getView().getOrderFormFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getOrderFormFailure(throwable.getMessage());
            }
        });
    }

    /**
     * Delete and cancel share the OrderFormDeleteBean result type but report to separate view
     * methods, so their outcomes are never mixed.
     */
    @Override
    public void getDeleteOrderForm(String orderId, String userId) {
        orderFormModel.getDeleteOrderForm(orderId, userId,new RxCallBack<OrderFormDeleteBean>() {
            @Override
            public void onSuccess(OrderFormDeleteBean result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSucc()) {
                    getView().getDeleteFormSuccess(result);
                } else {
                    getView().getDeleteFormFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getDeleteFormFailure(throwable.getMessage());
            }
        });
    }

    @Override
    public void getCancelOrderForm(String orderId, String userId) {
        orderFormModel.getCancelOrderForm(orderId, userId,new RxCallBack<OrderFormDeleteBean>() {
            @Override
            public void onSuccess(OrderFormDeleteBean result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSucc()) {
                    getView().getCancelFormSuccess(result);
                } else {
                    getView().getCancelFormFailure(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() == null) {
                    return;
                }
                getView().getCancelFormFailure(throwable.getMessage());
            }
        });
    }

    /**
     * Takes only the order number, unlike the other order actions, which also take a user id.
     */
    @Override
    public void getCancelOrderViolation(String orderNo) {
        orderFormModel.getCancelOrderViolation(orderNo,new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSucc()) {
                    // Success carries no payload here, so the view gets only a notification.
                    getView().getCancelOrderViolationSuccess();
                } else {
                    getView().getCancelOrderViolationFail(result.getMessage());
                }
            }
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Same null guard as the other callbacks, written as a positive check instead of
                // an early return.
                if (getView() != null) {
                    getView().getCancelOrderViolationFail(throwable.getMessage());
                }
            }
        });
    }

    /**
     * 调用支付接口
     * @param request 请求参数
     */
    @Override
    public void pay(PayRequest request) {
        // Runs through OrderFormModel rather than the oil payment model, even though both are
        // held.
        orderFormModel.pay(request, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct result) {
                if (getView() == null) {
                    return;
                }
                if (result.isSucc()) {
                    // Only the data inside DataCreateOrderByAcct reaches the view, not the wrapper
                    // with its status fields.
                    getView().paySucc(result.getData());
                } else {
                    getView().payFail(result.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().payFail(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Identifies the refund by both the user order id and the refund id, passing both through as
     * given.
     */
    @Override
    public void cancelRefund(String userOrderId, String refundId) {
        orderFormModel.cancelRefund(userOrderId, refundId, new RxCallBack<BaseResult>() {

            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() == null) {
                    return ;
                }

                if (baseResult.isSucc()) {
                    // As with the violation cancel, success reports no data, so the view must
                    // refresh anything it shows itself.
                    getView().cancelRefundSucc();
                } else {
                    getView().cancelRefundFail(baseResult.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().cancelRefundFail(throwable.getMessage());
                }
            }
        });
    }
}
