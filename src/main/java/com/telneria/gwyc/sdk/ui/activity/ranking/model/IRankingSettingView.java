/*
 * Callbacks for the two ranking privacy calls: the getRankingSetting pair answers a save, and the
 * getRankingUserSetting pair answers a read.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.entity.bean.RankingSettingBean;
import com.telneria.gwyc.sdk.mvp.IBaseView;

public interface IRankingSettingView extends IBaseView {
    void getRankingSettingFailure(String errorMsg);

    void getRankingSettingSuccess();

    void getRankingUserSettingFailure(String errorMsg);

    void getRankingUserSettingSuccess(RankingSettingBean data);
}
