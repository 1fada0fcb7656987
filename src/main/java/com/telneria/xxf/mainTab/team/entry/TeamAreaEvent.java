/*
 * Serializable event holding an int type code and, optionally, an area node. When the one-argument
 * constructor is used, geTeamAreaData returns null until setTeamAreaData is called.
 */
package com.telneria.xxf.mainTab.team.entry;

import java.io.Serializable;

public class TeamAreaEvent implements Serializable {
    private int mType;
    private TeamAreaData mTeamAreaData;

    public TeamAreaEvent(int type){
        mType = type;
    }

    public TeamAreaEvent(int type, TeamAreaData teamAreaData){
        mType = type;
        mTeamAreaData = teamAreaData;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public TeamAreaData geTeamAreaData() {
        return mTeamAreaData;
    }

    public void setTeamAreaData(TeamAreaData teamAreaData) {
        mTeamAreaData = teamAreaData;
    }

}
