package com.telneria.xxf.mainTab.mine.subSchedule.entry;

/** Posted when a schedule changes: 101 saved, 102 edited, 103 deleted, 104 clocked in. */
public class MineScheduleEvent extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {
    private int type;

    public MineScheduleEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
