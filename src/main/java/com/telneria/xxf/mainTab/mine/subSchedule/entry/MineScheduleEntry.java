/*
 * Typed response whose BaseEntity payload is a list of MineScheduleItem.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class MineScheduleEntry extends BaseEntity<List<MineScheduleItem>> {
}
