/*
 * Declares saving the ranking privacy flags for a settings id and reading the current flags back.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

public interface IRankingSettingPresenter extends IBasePresenter {

    void setRankingPrivacy(String isShow,String imgShow,String id);

    void getRankingPrivacy();
}
