/*
 * Typed response whose BaseEntity payload is one MineScheduleInfoData object.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class MineScheduleInfoEntry extends BaseEntity<MineScheduleInfoData> {
}
