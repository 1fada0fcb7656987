/*
 * Response entity whose payload is typed as DepartListData through BaseEntity's generic parameter.
 */
package com.telneria.xxf.mainTab.bookpick.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class DepartListEntry extends BaseEntity<DepartListData> {

}
