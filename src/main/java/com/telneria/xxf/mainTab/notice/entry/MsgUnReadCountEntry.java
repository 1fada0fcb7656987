/*
 * Response wrapper whose BaseEntity payload is an Integer count.
 */
package com.telneria.xxf.mainTab.notice.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class MsgUnReadCountEntry extends BaseEntity<Integer> {
}
