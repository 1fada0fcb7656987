package com.telneria.xxf.mainTab.superHome.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

/**
 * 功能描述：代办列表展开接口
 */
public class HomeNoticeListEntry extends BaseEntity<List<HomeItemsData.BACKLOGBean.LowerBean>> {
}
