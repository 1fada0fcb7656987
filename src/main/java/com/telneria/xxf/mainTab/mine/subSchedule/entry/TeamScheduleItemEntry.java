/*
 * Response wrapper whose BaseEntity payload is TeamScheduleItemData, which holds one list of
 * MineScheduleItem. The list stays null until set.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class TeamScheduleItemEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<TeamScheduleItemEntry.TeamScheduleItemData> {

    public static class TeamScheduleItemData implements java.io.Serializable {
        private java.util.List<MineScheduleItem> data;

        public java.util.List<MineScheduleItem> getData() {
            return data;
        }

        public void setData(java.util.List<MineScheduleItem> data) {
            this.data = data;
        }
    }
}
