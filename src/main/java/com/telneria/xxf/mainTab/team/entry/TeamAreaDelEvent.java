/*
 * Serializable event pairing a list position with the area node it refers to. Both values are set
 * in the constructor and can be replaced through the setters. The getter for the node is spelled
 * geTeamAreaData.
 */
package com.telneria.xxf.mainTab.team.entry;

import java.io.Serializable;

public class TeamAreaDelEvent implements Serializable{
    private int mCurrentPosition;
    private TeamAreaData mTeamAreaData;

    public TeamAreaDelEvent(int currentPosition,TeamAreaData teamAreaData){
        mCurrentPosition = currentPosition;
        mTeamAreaData = teamAreaData;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
    }

    public TeamAreaData geTeamAreaData() {
        return mTeamAreaData;
    }

    public void setTeamAreaData(TeamAreaData teamAreaData) {
        mTeamAreaData = teamAreaData;
    }
}
