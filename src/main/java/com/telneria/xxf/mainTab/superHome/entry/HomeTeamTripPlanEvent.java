/*
 * Serializable event holding one flag, whether the team trip plan is checked; the constructor
 * always sets it, so the false initializer never shows.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.io.Serializable;

public class HomeTeamTripPlanEvent implements Serializable{
    private boolean mIsTeamTripPlanChecked = false;

    public HomeTeamTripPlanEvent(boolean isTeamTripPlanChecked) {
        mIsTeamTripPlanChecked = isTeamTripPlanChecked;
    }

    public boolean isTeamTripPlanChecked() {
        return mIsTeamTripPlanChecked;
    }

    public void setIsTeamTripPlanChecked(boolean isTeamTripPlanChecked) {
        mIsTeamTripPlanChecked = isTeamTripPlanChecked;
    }
}
