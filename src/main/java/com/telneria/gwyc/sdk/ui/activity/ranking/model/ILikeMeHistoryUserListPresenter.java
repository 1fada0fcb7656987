/*
 * Declares the request that loads one page of users who liked a ranking item.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface ILikeMeHistoryUserListPresenter extends IBasePresenter {

    void getLikeMeHistoryUserList(String itemId, int pageNum);
}
