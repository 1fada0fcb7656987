package com.telneria.xxf.mainTab.home.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

/*功能控制查询列表实体*/
public class FuncControlSearchEntry extends BaseEntity<List<FuncControlSearchItem>> {
}
