package com.telneria.lib.common.module_base.db;

/** A recommend card kept on the floating window: its message code and the card as JSON. */
public class XszDBFloatingBean {
    public String messageCode;
    public String dataDetail;
}
