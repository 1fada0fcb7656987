package com.telneria.xxf.mainFunctionModule.contacts.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem;

import java.util.ArrayList;

/**
 *  关联信息--成员列表
 */

public class AppContactGetObjListItem extends BaseEntity<ArrayList<CommonDetailsPartnerItem.Bean.DataBean>> {
}
