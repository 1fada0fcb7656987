package com.telneria.xxf.mainTab.notice.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

/**
 *    desc  : 消息内容
 */
public class MsgContentEntry extends BaseEntity<MsgContentData> {

}
