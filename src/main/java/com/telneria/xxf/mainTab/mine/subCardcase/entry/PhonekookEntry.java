/*
 * Typed response whose BaseEntity payload is a list of PhonekookItem.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

public class PhonekookEntry  extends BaseEntity<List<PhonekookItem>> {
}
