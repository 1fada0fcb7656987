/*
 * Response wrapper whose BaseEntity payload is a list of AppApiContactGetListByPageItem.Bean
 * contact rows.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.telneria.xxf.mainFunctionModule.contacts.entry.AppApiContactGetListByPageItem;

import java.util.ArrayList;

public class RelevantCommonListContactDataItem extends BaseEntity<ArrayList<AppApiContactGetListByPageItem.Bean>> { }
