/*
 * Runs the requests behind a rescue order screen and turns each reply into a call on the
 * IRescueOrderView. Each public method starts one request through RescueOrderModel and passes an
 * RxCallBack whose two handlers map the outcome onto a success or failure method of the view. A
 * reply with isSucc() true goes to the success method, and a false one sends the server message to
 * the failure method. A transport error from onFailed goes to that same failure method.
 * getPayOrderForm also builds a payment callback request from the created order and sends it
 * through a new PayModel before reporting success.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import android.util.Log;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.DataPayCallback;
import com.telneria.gwyc.sdk.entity.bean.ComplaintBean;
import com.telneria.gwyc.sdk.entity.body.OrderFormDetailBody;
import com.telneria.gwyc.sdk.entity.request.PayCallbackRequest;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.pay.PayModel;
import com.telneria.gwyc.sdk.utils.FormatDataUtil;
import com.telneria.gwyc.sdk.utils.ToastUtils;

public class RescueOrderPresenter extends BasePresenter<IRescueOrderView> implements IRescueOrderPresenter {

    /**
     * Created once in the constructor and shared by every request method, so all requests from one
     * presenter go through the same model instance.
     */
    private RescueOrderModel rescueOrderModel;

    public RescueOrderPresenter(IRescueOrderView view) {
        super(view);
        rescueOrderModel = new RescueOrderModel();
    }

    @Override
    public void getOrderDetail(String resuceOrderId) {
        // The order id is handed to the model unchanged, spelled resuceOrderId as in the
        // signature.
        rescueOrderModel.getOrderDetails(resuceOrderId, new RxCallBack<OrderFormDetailBody>() {
            @Override
            public void onSuccess(OrderFormDetailBody bean) {
                // Every handler makes this null check first, so a reply that arrives while
                // getView() returns null is dropped and nothing is shown.
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getOrderDetailSuccess(bean);
                    } else {
                        // The server's own message is passed through, so the view shows whatever
                        // text the reply carried, including null.
                        getView().getOrderDetailFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    // Network or parse errors arrive here instead of onSuccess and reuse the same
                    // failure method, so the view cannot tell a rejected cancel from a failed
                    // connection.
                    getView().getOrderDetailFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getCancelOrderForm(String orderId) {
        rescueOrderModel.getCancelOrder(orderId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // Null data also fails this instanceof test, so a successful reply with no
                        // data, or with an object instead of a String, lands in the toast branch
                        // and the view gets neither its success nor its failure call.
                        if (bean.getData() instanceof String) {
                            getView().getCancelOrderFormSuccess(String.valueOf(bean.getData()));
                        } else {
                            ToastUtils.showLocalToast2kf();
                        }
                    } else {
                        getView().getCancelOrderFormFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getCancelOrderFormFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getServiceUrgeOrderForm(String orderId) {
        rescueOrderModel.getServiceUrge(orderId, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // Same String-only rule as cancelling: any other data type shows the
                        // showLocalToast2kf toast instead of notifying the view.
                        if (bean.getData() instanceof String) {
                            getView().getServiceUrgeSuccess(String.valueOf(bean.getData()));
                        } else {
                            ToastUtils.showLocalToast2kf();
                        }
                    } else {
                        getView().getServiceUrgeFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getServiceUrgeFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getPayOrderForm(String orderId, String payType, String tags, String amount) {
        // The caller's amount goes to the model here and is copied again into the payment callback
        // below, so the reported amount comes from the caller, not from the server reply.
        rescueOrderModel.getPayOrder(orderId, payType, tags, amount, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // Any exception while building or sending the callback, for example a null
                        // getData(), is caught and ignored, so getPaySuccess below still runs.
                        try {
                            //支付回调参数
                            PayCallbackRequest payRequest = new PayCallbackRequest();
                            // Merchant id and order number are taken from the order the server
                            // just created.
                            payRequest.setMerchantId(bean.getData().getMerchantId());
                            payRequest.setOrderNo(bean.getData().getOrderNo());
                            // The bizCode field is filled from the reply's payType.
                            payRequest.setBizCode(bean.getData().getPayType());
                            payRequest.setAmount(amount);
                            // The pay time is the device clock when the reply is handled, not a
                            // time reported by the server.
                            String payTime = FormatDataUtil.dateFormatAll(System.currentTimeMillis());
                            payRequest.setPayTime(payTime);
                            // The created order's id is sent as the transaction id.
                            payRequest.setTransactionId(bean.getData().getId());
                            PayModel payModel = new PayModel();
                            // The outcome of this callback is only logged; getPaySuccess runs
                            // right after this call without waiting on this RxCallBack.
                            payModel.paymentCallback(payRequest, new RxCallBack<DataPayCallback>() {
                                @Override
                                public void onSuccess(DataPayCallback bean) {
                                    try {
                                        // The try keeps any exception thrown while logging, such
                                        // as one from a null message, from escaping the handler.
                                        Log.e("成功回调", bean.getMessage());
                                    } catch (Exception e) {
                                    }

                                }


                                @Override
                                public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                                    try {
                                        Log.e("失败回调", e.getMessage());
                                    } catch (Exception ex) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                        // Uses the outer DataCreateOrderByAcct bean, so the view receives the
                        // created order, not the callback reply.
                        getView().getPaySuccess(bean);
                    } else {
                        getView().getPayFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getPayFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getPay(PayRequest payRequest) {
        // Same success and failure mapping as getPayOrderForm, but the caller supplies a ready
        // PayRequest and no payment callback is sent.
        rescueOrderModel.getPay(payRequest, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        getView().getPaySuccess(bean);
                    } else {
                        getView().getPayFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getPayFailure(e.getMessage());
                }
            }
        });
    }

    @Override
    public void getComplaint(String orderId) {
        rescueOrderModel.getComplaintResult(orderId, new RxCallBack<ComplaintBean>() {
            @Override
            public void onSuccess(ComplaintBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()) {
                        // The whole ComplaintBean is passed on, leaving the reading of its fields
                        // to the view.
                        getView().getComplaintSuccess(bean);
                    } else {
                        getView().getComplaintFailure(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getComplaintFailure(e.getMessage());
                }
            }
        });
    }
}
