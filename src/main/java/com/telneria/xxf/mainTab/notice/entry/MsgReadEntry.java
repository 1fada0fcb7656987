/*
 * Response wrapper whose BaseEntity payload is a single String.
 */
package com.telneria.xxf.mainTab.notice.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class MsgReadEntry extends BaseEntity<String> {
}
