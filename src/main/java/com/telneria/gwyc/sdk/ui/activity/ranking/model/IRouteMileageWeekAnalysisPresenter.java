/*
 * Declares three requests: read the ranking settings, update them by id, and upload a file.
 */
package com.telneria.gwyc.sdk.ui.activity.ranking.model;

import com.telneria.gwyc.sdk.mvp.IBasePresenter;

import java.io.File;

public interface IRouteMileageWeekAnalysisPresenter extends IBasePresenter {
    void getRankingSettings();

    void updateRankingSettings(String id,String isShow,String imgShow);

    void uploadFile(File file);
}
