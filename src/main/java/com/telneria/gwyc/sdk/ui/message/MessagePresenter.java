/*
 * Connects the message list view to MessageModel for loading a page, marking one message read and
 * deleting several. Each operation forwards its result to a matching success or failure method on
 * the view, choosing between a server message, an exception message or a fixed text. It does
 * nothing when getView() returns null by the time the reply arrives.
 */
package com.telneria.gwyc.sdk.ui.message;

import com.telneria.gwyc.sdk.entity.BaseResult;
import com.telneria.gwyc.sdk.entity.bean.MessageBean;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;
import com.google.gson.Gson;

import java.util.List;

public class MessagePresenter extends BasePresenter<IMessageView> implements IMessagePresenter {
    private MessageModel messageModel = new MessageModel();

    public MessagePresenter(IMessageView view) {
        super(view);
    }

    /**
     * @param pageNum  页数
     * @param pageSize 每页显示条数
     */
    @Override
    public void getMessageList(String pageNum, String type, String pageSize) {
        // Three outcomes reach the view: a parsed MessageBean on success, the server's message
        // when isSucc() is false, and the exception message when the request itself fails; a
        // conversion error gives the fixed text instead.
        messageModel.getMessageList(pageNum, type, pageSize, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (getView() != null) {
                    if (baseResult.isSucc()) {
                        try {
                            Gson gson = new Gson();
                            // getData() is untyped, so it is written back to JSON and read again
                            // as a MessageBean.
                            MessageBean messageBean = gson.fromJson(gson.toJson(baseResult.getData()), MessageBean.class);
                            getView().getMessageSuccess(messageBean);
                        } catch (Exception e) {
                            getView().getMessageFailure("数据异常请联系客服");
                            e.printStackTrace();
                        }

                    } else {
                        getView().getMessageFailure(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getMessageFailure(e.getMessage());
                }
            }

        });
    }
    /**
     * @param client_id app消息id
     */
    @Override
    public void getSingRead(String client_id) {
        // A successful mark-read carries no data, only the fact that it succeeded; the view
        // decides how to update the row.
        messageModel.getSignRead(client_id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult resultBean) {
                if (getView() != null) {
                    if (resultBean.isSucc()) {
                        getView().getMessageReadSuccess();
                    } else {
                        getView().getMessageReadFailure(resultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getMessageReadFailure(e.getMessage());
                }
            }
        });
    }



    /**
     * @param client_id app消息id
     */
    @Override
    public void getDeleteMessage(List<Integer> client_id,List<Integer> positions) {
        // Only the message ids go to the server; the positions are held by the callback and handed
        // back unchanged on success, so they refer to rows as the list stood when the delete was
        // sent.
        messageModel.getDeleteMessage(client_id, new RxCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult resultBean) {
                if (getView() != null) {
                    if (resultBean.isSucc()) {
                        getView().getMessageDeleteSuccess(positions);
                    } else {
                        getView().getMessageDeleteFailure(resultBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                if (getView() != null) {
                    getView().getMessageDeleteFailure(e.getMessage());
                }
            }
        });
    }


}
