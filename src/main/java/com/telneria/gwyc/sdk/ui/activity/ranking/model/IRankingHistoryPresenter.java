/*
 * Declares the request for one page of ranking history, with paging values given as strings.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRankingHistoryPresenter extends IBasePresenter {

    void getRankingHistory(String pageNum,String pageSize);
}
