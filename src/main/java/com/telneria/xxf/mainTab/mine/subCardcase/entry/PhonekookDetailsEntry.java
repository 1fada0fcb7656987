/*
 * Typed response whose BaseEntity payload is one PhonekookDetails object.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class PhonekookDetailsEntry extends BaseEntity<PhonekookDetails> {
}
