/*
 * Callbacks for a ranking history request; success hands over the whole response bean, not only
 * its data.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.bean.RankingHistoryBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRankingHistoryView extends IBaseView {
    void getRankingHistoryFailure(String errorMsg);

    void getRankingHistorySuccess(RankingHistoryBean data);

}
