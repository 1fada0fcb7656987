package com.telneria.xxf.mainTab.notice.entry;

public class MsgTypeListData implements java.io.Serializable {
}
