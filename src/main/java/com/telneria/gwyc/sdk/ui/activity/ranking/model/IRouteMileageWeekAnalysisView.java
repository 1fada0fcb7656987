/*
 * Paired failure and success callbacks for the presenter's three requests; update success echoes
 * the imgShow value that was sent, and upload success carries the server's string data.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRouteMileageWeekAnalysisView extends IBaseView {

    void getRankingSettingsFailure(String errorMsg);

    void getRankingSettingsSuccess(RankingSettingBean.SettingData data);

    void updateRankingSettingsFailure(String errorMsg);

    void updateRankingSettingsSuccess(String imgShow);

    void uploadFileFailure(String errorMsg);

    void uploadFileSuccess(String data);
}
