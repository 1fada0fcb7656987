package com.telneria.xxf.mainTab.mine.subSchedule.entry;

public class TeamScheduleItemEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class TeamScheduleItemData implements java.io.Serializable {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
