/*
 * Loads pages of users who liked an item through RouteRankingModel and forwards each outcome to
 * the attached view. The type is fixed to WEEK and the page size to 10, so callers choose only the
 * item and the page number. A server-rejected response and a transport failure both end in the
 * same failure callback, each with its message.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.base.PageData;
import com.telneria.gwyc.sdk.entity.request.BaseResponseData;
import com.telneria.gwyc.sdk.entity.response.LikeMeUser;
import com.telneria.gwyc.sdk.mvp.BasePresenter;
import com.telneria.gwyc.sdk.net.ResultExceptionUtils;
import com.telneria.gwyc.sdk.net.RxCallBack;

public class LikeMeHistoryUserListPresenter extends BasePresenter<ILikeMeHistoryUserListView> implements ILikeMeHistoryUserListPresenter  {

    private RouteRankingModel model=new RouteRankingModel();
    public LikeMeHistoryUserListPresenter(ILikeMeHistoryUserListView routeMileageView) {
        super(routeMileageView);
    }

    @Override
    public void getLikeMeHistoryUserList(String itemId, int pageNum) {
        model.getLikeMeHistoryUserList("WEEK", itemId, pageNum, 10, new RxCallBack<BaseResponseData<PageData<LikeMeUser>>>() {
            @Override
            public void onSuccess(BaseResponseData<PageData<LikeMeUser>> pageDataBaseResponseData) {
                // The response arrives asynchronously; if the view has detached by then, getView()
                // is null and the result is dropped without any callback.
                if(null==getView()){
                    return;
                }
                if(pageDataBaseResponseData.isSucc()){
                    getView().getLikeMeHistoryUserListSuccess(pageDataBaseResponseData.getData());
                }else{
                    getView().getLikeMeHistoryUserListFailure(pageDataBaseResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                if (null ==getView()){
                    return;
                }
                getView().getLikeMeHistoryUserListFailure(throwable.message);
            }
        });
    }
}
