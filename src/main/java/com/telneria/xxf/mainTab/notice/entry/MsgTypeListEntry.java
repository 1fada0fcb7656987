package com.telneria.xxf.mainTab.notice.entry;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;

import java.util.List;

/**
 *    desc  : 获取消息类型列表
 */
public class MsgTypeListEntry extends BaseEntity<List<MsgTypeListData>> {
}
