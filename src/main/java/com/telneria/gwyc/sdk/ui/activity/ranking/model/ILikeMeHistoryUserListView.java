/*
 * Receives the outcome of a liked-by user list request: either a failure message or one page of
 * users.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.base.PageData;
import com.telneria.gwyc.sdk.entity.response.LikeMeUser;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface ILikeMeHistoryUserListView extends IBaseView {
    void getLikeMeHistoryUserListFailure(String errorMsg);

    void getLikeMeHistoryUserListSuccess(PageData<LikeMeUser> data);
}
