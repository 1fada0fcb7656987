package com.telneria.xxf.mainTab.superHome.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 * 描述： 超级工具 - 管理 - 常用  &  未开启 接口
 * </P>
 */
public class FuncControlEntry extends BaseEntity<FuncControlData> {
}
