/*
 * Declares the route ranking requests: one page of a week's ranking, that week's top data, and
 * liking a ranked item.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRouteRankingPresenter extends IBasePresenter {

    void getRouteRankingInfo(String week,String pageNum,String pageSize);

    void getWeekTop(String week);

    void toPraiseUser(String type,String itemId,String isLike);
}
