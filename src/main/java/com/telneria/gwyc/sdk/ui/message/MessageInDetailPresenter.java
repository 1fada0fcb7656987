/*
 * Loads one message's detail through the model and reports it to the attached view either as a
 * MessageInDetailBean or as an error text. Every callback first checks getView() and drops the
 * result when it returns null.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.MessageInDetailBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;

public class MessageInDetailPresenter extends BasePresenter<IMessageInDetailView> implements IMessageInDetailPresenter {
    private MessageInDetailModel messageInDetailModel = new MessageInDetailModel();

    public MessageInDetailPresenter(IMessageInDetailView view) {
        super(view);
    }

    /**
     * @param client_id app消息id
     */
    @Override
    public void getMessageInDetail(String client_id) {
        messageInDetailModel.getMessageInDetail(client_id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // getData() is untyped, so it is written back to JSON and parsed again
                            // to get the bean; a shape that does not fit lands in the catch, and
                            // the view gets the fixed error text instead.
                            MessageInDetailBean messageInDetailBean = gson.fromJson(gson.toJson(baseResult.getData()), MessageInDetailBean.class);
                            getView().getMessageInDetailSuccess(messageInDetailBean);
                        } catch (Exception e) {
                            getView().getMessageInDetailFailure("数据异常请联系客服");
                            e.printStackTrace();
                        }

                    } else {
                        // A reply that arrives but is marked unsuccessful passes the server's own
                        // message through.
                        getView().getMessageInDetailFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getMessageInDetailFailure(e.getMessage());
                }
            }

        });
    }

}
