/*
 * Response type whose BaseEntity payload is a single string.
 */
package com.telneria.xxf.mainTab.team.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class TeamH5DetailEntry extends BaseEntity<String> {
}
