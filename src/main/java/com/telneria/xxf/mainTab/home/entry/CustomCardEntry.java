package com.telneria.xxf.mainTab.home.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/*首页自定义卡片设置实体类*/
public class CustomCardEntry extends BaseEntity<CustomCardData> {
}
