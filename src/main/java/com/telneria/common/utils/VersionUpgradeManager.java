/*
 * Shows the upgrade prompt for a VersionModel as a custom XPopup attached to the activity given to
 * the constructor.
 */
package com.telneria.common.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.telneria.common.db.data.VersionModel;
import com.telneria.common.view.popupview.VersionUpgradePopupView;
import com.telneria.xpopup.XPopup;

/**
 * Description:版本更新
 *
 */
public class VersionUpgradeManager {

    private AppCompatActivity mContext;

    public VersionUpgradeManager(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    public void checkUpdateInfo(VersionModel versionModel) {
        VersionUpgradePopupView versionUpgradePopupView = new VersionUpgradePopupView(mContext, versionModel);
        // Update type 1 lets the user dismiss the popup by tapping outside it or pressing back;
        // any other value turns both off.
        int upgradeType = versionModel.getUpdateType();
        new XPopup.Builder(mContext)
                .dismissOnTouchOutside(upgradeType == 1)
                .hasShadowBg(true)
                .dismissOnBackPressed(upgradeType == 1)
                .asCustom(versionUpgradePopupView)
                .show();
    }
}
