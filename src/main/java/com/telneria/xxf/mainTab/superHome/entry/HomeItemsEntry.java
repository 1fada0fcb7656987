package com.telneria.xxf.mainTab.superHome.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * 描述： 首页 entry
 * </P>
 */
public class HomeItemsEntry extends BaseEntity<HomeItemsData> {
}
