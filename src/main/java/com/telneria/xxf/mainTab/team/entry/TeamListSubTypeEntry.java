/*
 * Response type whose BaseEntity payload is a list of TeamListSubTypeData.
 */
package com.telneria.xxf.mainTab.team.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class TeamListSubTypeEntry extends BaseEntity<List<TeamListSubTypeData>> {
}
