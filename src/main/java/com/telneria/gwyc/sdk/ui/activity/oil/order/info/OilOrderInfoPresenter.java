/*
 * Presenter for the oil order detail screen. Its four detail requests go through OilPayModel, and
 * each callback first checks that the view is still attached, then reports success or the server
 * or network message to the matching view method. All generic order form actions, including order
 * cancellation, are passed unchanged to an OrderFormPresenter that shares this same view.
 */
package com.telneria.gwyc.sdk.ui.activity.oil.order.info;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.DataOrderInfo;
import com.telneria.gwyc.sdk.entity.bean.AnnualReportBean;
import com.telneria.gwyc.sdk.entity.bean.PeccancyBean;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.telneria.gwyc.sdk.ui.activity.oil.order.OilPayModel;
import com.telneria.gwyc.sdk.ui.activity.orader.OrderFormPresenter;

/**
 * 油卡订单详情的
 */
public class OilOrderInfoPresenter extends BasePresenter<IOilOrderInfoView> implements IOilOrderInfoPresenter {

    /**
     * Handles every shared order form request, so results for those requests reach the view
     * through that presenter's callbacks.
     */
    private OrderFormPresenter presenter;
    private OilPayModel oilPayModel = new OilPayModel();

    public OilOrderInfoPresenter(IOilOrderInfoView view) {
        super(view);
        // Gets the same view, so its success and failure callbacks land on this screen.
        presenter = new OrderFormPresenter(view);
    }


    @Override
    public void getOrderInfoByNo(String orderNo) {
        oilPayModel.getOrderInfoByNo(orderNo, new RxCallBack<DataOrderInfo>() {
            @Override
            public void onSuccess(DataOrderInfo bean) {
                // The view may have been detached before the network reply arrived; a reply that
                // comes after detach is ignored.
                if (getView() == null) {
                    return;
                }
                // A reply can arrive without a network error yet still be marked unsuccessful; in
                // that case its message goes to the fail callback.
                if (bean.isSucc()){
                    getView().getOrderInfoByNoSucc(bean.getData());
                }else {
                    getView().getOrderInfoByNoFail(bean.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getOrderInfoByNoFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void enableRefund(String orderNo) {
        oilPayModel.enableRefund(orderNo, new RxCallBack<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                if (getView() == null) {
                    return;
                }
                // The data field is untyped, so it is only passed on when it really is a Boolean;
                // a null or non-Boolean value is reported as a type conversion error.
                if (result.isSucc() && result.getData() != null && result.getData() instanceof Boolean) {
                    boolean data = (boolean) result.getData();
                    getView().enableRefundSucc(data);
                } else {
                    getView().enableRefundFail("类型转化错误");
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().enableRefundFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getPeccancyOrderDetail(String orderNo) {
        oilPayModel.getPeccancyOrderDetail(orderNo, new RxCallBack<PeccancyBean>() {
            @Override
            public void onSuccess(PeccancyBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()){
                        // The whole bean is passed on, not an inner data field as in
                        // getOrderInfoByNo.
                        getView().getPeccancyOrderDetailSucc(bean);
                    }else {
                        getView().getPeccancyOrderDetailFail(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getPeccancyOrderDetailFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getAnnualReportDetail(String orderNo) {
        oilPayModel.getAnnualReportDetail(orderNo, new RxCallBack<AnnualReportBean>() {
            @Override
            public void onSuccess(AnnualReportBean bean) {
                if (getView() != null) {
                    if (bean.isSucc()){
                        getView().getAnnualReportDetailSucc(bean);
                    }else {
                        getView().getAnnualReportDetailFail(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (getView() != null) {
                    getView().getAnnualReportDetailFail(throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void getCancelOrderViolation(String orderId) {
        // Cancellation is not handled by this presenter, so its result comes back through the
        // view's getCancelOrderViolation callbacks.
        presenter.getCancelOrderViolation(orderId);
    }

    /************************************************** OrderForm *************************************************************/
    @Override
    public void getOrderFormList(String pageNum, String staffId, String tenantId, String uniqueKey, String userId, String bizType, String orderStatus, String orderStatusNot, String startDateTimestamp, String endDateTimestamp, String searchTimeType, String searchName) {
        // Every argument is passed on unchanged and in the same order.
        presenter.getOrderFormList( pageNum,  staffId,  tenantId,  uniqueKey,  userId,  bizType,  orderStatus,  orderStatusNot,  startDateTimestamp,  endDateTimestamp,  searchTimeType,  searchName);
    }

    @Override
    public void getDeleteOrderForm(String userId, String orderId) {
        presenter.getDeleteOrderForm(userId,orderId);
    }

    @Override
    public void getCancelOrderForm(String orderId, String reasonType) {
        presenter.getCancelOrderForm(orderId,reasonType);
    }
    @Override
    public void pay(PayRequest bean) {
      presenter.pay(bean);
    }

    @Override
    public void cancelRefund(String orderId, String reason) {
        presenter.cancelRefund(orderId,reason);
    }
}
