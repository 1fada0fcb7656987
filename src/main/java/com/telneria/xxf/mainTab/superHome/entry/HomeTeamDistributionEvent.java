/*
 * Serializable event holding one flag, whether the team distribution plan is checked. The only
 * constructor always overwrites the false initializer, so the flag is whatever the sender passed.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.io.Serializable;

public class HomeTeamDistributionEvent implements Serializable{
    private boolean mIsTeamDistributionPlanChecked = false;

    public HomeTeamDistributionEvent(boolean isTeamDistributionPlanChecked) {
        mIsTeamDistributionPlanChecked = isTeamDistributionPlanChecked;
    }

    public boolean isTeamDistributionPlanChecked() {
        return mIsTeamDistributionPlanChecked;
    }

    public void setIsTeamDistributionPlanChecked(boolean isTeamDistributionPlanChecked) {
        mIsTeamDistributionPlanChecked = isTeamDistributionPlanChecked;
    }
}
