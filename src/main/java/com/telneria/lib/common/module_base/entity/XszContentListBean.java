package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;

/** One labelled line of a travel message card: its name (外出信息, 出行时长, 预计产生补贴 ...) and value. */
public class XszContentListBean implements Serializable {
    public String contentName;
    public String contentValue;
}
