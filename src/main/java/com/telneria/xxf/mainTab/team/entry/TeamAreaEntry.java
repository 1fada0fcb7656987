/*
 * Response type whose BaseEntity payload is a list of area nodes.
 */
package com.telneria.xxf.mainTab.team.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class TeamAreaEntry extends BaseEntity<List<TeamAreaData>> {
}
