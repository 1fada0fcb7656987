/*
 * Typed response whose BaseEntity payload is a single MineCollectData object.
 */
package com.telneria.xxf.mainTab.mine.subCollect.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

public class MineCollectEntry extends BaseEntity<MineCollectData> {
}
