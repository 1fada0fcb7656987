/*
 * Event carrying the TeamCountLevelBean of the tapped entry in the team trip chart. The
 * constructor stores the given bean reference as is, with no copy or null check, and the accessors
 * read or swap it.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import java.io.Serializable;

/**
 * 功能描述：团队日程中点击团队行程图中的item事件
 */
public class HomeTeamChartClickEvent implements Serializable {

    private HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean mTeamCountLevelBean;

    public HomeTeamChartClickEvent(HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean teamCountLevelBean) {
        mTeamCountLevelBean = teamCountLevelBean;
    }

    public HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean getTeamCountLevelBean() {
        return mTeamCountLevelBean;
    }

    public void setTeamCountLevelBean(HomeItemsData.STATISTICALANALYSESBean.TeamCountLevelBean teamCountLevelBean) {
        mTeamCountLevelBean = teamCountLevelBean;
    }
}
