/*
 * Typed response whose BaseEntity payload is a list of TeamMemberItemData.
 */
package com.telneria.xxf.mainTab.mine.subSchedule.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class TeamMemberItemEntry extends BaseEntity<List<TeamMemberItemData>> {
}
