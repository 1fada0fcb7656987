/*
 * Response wrapper whose BaseEntity payload is a list of CommonDetailsPartnerItem.Bean.DataBean
 * partner rows.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem;

import java.util.ArrayList;

public class RelevantCommonListPartnerDataItem extends BaseEntity<ArrayList<CommonDetailsPartnerItem.Bean.DataBean>> { }
