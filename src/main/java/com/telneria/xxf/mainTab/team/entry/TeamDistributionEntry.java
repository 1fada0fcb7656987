/*
 * Wraps a TeamDistributionBean as BaseEntity's type parameter; the bean holds a list of
 * TeamDistributionData and a total kept as a string, so callers that need a number must parse it.
 */
package com.telneria.xxf.mainTab.team.entry;

public class TeamDistributionEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<TeamDistributionEntry.TeamDistributionBean> {

    public static class TeamDistributionBean implements java.io.Serializable {
        private java.util.List<TeamDistributionData> data;
        private String total;

        public java.util.List<TeamDistributionData> getData() {
            return data;
        }

        public void setData(java.util.List<TeamDistributionData> data) {
            this.data = data;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
