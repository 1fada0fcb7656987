/*
 * Paired failure and success callbacks for the route ranking, week top and like requests; like
 * success carries no payload, unlike the other two success callbacks.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.module.search.model.bean.RouteRankingBean;
import com.telneria.gwyc.sdk.module.search.model.bean.WeekTopBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRouteRankingView extends IBaseView {
    void getRouteRankingFailure(String message);

    void getRouteRankingSuccess(RouteRankingBean data);

    void getWeekTopFailure(String message);

    void getWeekTopSuccess(WeekTopBean data);

    void toPraiseFailure(String errorMsg);

    void toPraiseUserSuccess();
}
