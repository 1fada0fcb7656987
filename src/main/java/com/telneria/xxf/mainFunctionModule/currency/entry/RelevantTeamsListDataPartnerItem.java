/*
 * Carries a list of related-team rows: BaseEntity takes Bean as its type argument, and Bean's only
 * field is that data list, which stays null until setData stores the caller's list itself.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class RelevantTeamsListDataPartnerItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<RelevantTeamsListDataPartnerItem.Bean> {

    public static class Bean implements java.io.Serializable {
        private java.util.ArrayList<RelevantTeamsListDataItem.Bean> data;

        public java.util.ArrayList<RelevantTeamsListDataItem.Bean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<RelevantTeamsListDataItem.Bean> data) {
            this.data = data;
        }
    }
}
