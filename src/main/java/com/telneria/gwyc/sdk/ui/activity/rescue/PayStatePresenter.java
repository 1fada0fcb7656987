/*
 * Turns payment calls into view updates for IPayStateView, delegating the network work to a
 * PayStateModel that the constructor creates. Both methods pass an anonymous callback that checks
 * getView() before touching the view, so a result that arrives while it returns null is dropped. A
 * response whose isSucc() is false is reported as a failure with the server's message, the same
 * way as a request error or token error from onFailed.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue;

import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct;
import com.telneria.gwyc.sdk.entity.request.PayRequest;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class PayStatePresenter extends BasePresenter<IPayStateView> implements IPayStatePresenter {
    /**
     * Created once per presenter and reused for every payment call.
     */
    private PayStateModel payStateModel;
    public PayStatePresenter(IPayStateView view) {
        super(view);
        payStateModel = new PayStateModel();
    }

    @Override
    public void getPayOrderForm(String acctpayType,String payType,String orderNo,String amount) {
        payStateModel.getPayOrder(acctpayType,payType,orderNo,amount, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct payOrderFormBean) {
                if(getView()!=null){
                    // A parsed response can still be a business failure, so isSucc() decides which
                    // view method runs.
                    if(payOrderFormBean.isSucc()) {
                        getView().getPaySuccess(payOrderFormBean);
                    }else {
                        getView().getPayFailure(payOrderFormBean.getMessage());
                    }
                }
            }

            // Covers request errors and the model's empty-token case, whose message asks the user
            // to log in again.
            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView()!=null){
                    getView().getPayFailure(responseThrowable.getMessage());
                }
            }
        });
    }

    @Override
    public void getPay(PayRequest payRequest) {
        payStateModel.getPay(payRequest, new RxCallBack<DataCreateOrderByAcct>() {
            @Override
            public void onSuccess(DataCreateOrderByAcct payOrderFormBean) {
                if(getView()!=null){
                    if(payOrderFormBean.isSucc()) {
                        getView().getPaySuccess(payOrderFormBean);
                    }else {
                        getView().getPayFailure(payOrderFormBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable responseThrowable) {
                if(getView()!=null){
                    getView().getPayFailure(responseThrowable.getMessage());
                }
            }
        });
    }

}
